/*
 * Shows HTML fragments in an AlertDialog whose content view is a single WebView created once per
 * instance. The constructor configures that WebView with JavaScript, DOM storage and a wide
 * viewport, and clears its cache. Each abrir method wraps the caller's fragment in a full HTML
 * page with a viewport width of 300, loads it as Base64 and shows the dialog. abrirHtmlComAcao
 * also takes a title and adds a neutral button that runs a callback.
 */
package br.com.fennofen.demander.negocio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.fennofen.demander.infraestrutura.util.RString;

import java.io.UnsupportedEncodingException;

public class WebViewDialog {

    private Context context;
    WebView browser;

    public WebViewDialog(Context context) {
        this.context = context;

        browser = new WebView(this.context);
        //Para que obtenha corretamente o link click do webview
        browser.setWebViewClient(new Callback());
        browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);
        browser.clearCache(true);
        browser.getSettings().setUseWideViewPort(true);
        browser.getSettings().setDomStorageEnabled(true);
    }


    /**
     * Uses the fixed observacao title and only an exit button; the body gets a 50px minimum height
     * so that short content still shows.
     */
    public void  abrirHtml(String content) {
        // initiate a web-view

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog));
        alertDialog.setTitle(RString.obter(br.com.fennofen.demander.R.string.observacao));

        // content goes into the body verbatim, without escaping, so it must already be HTML; plain
        // text containing < or & is parsed as markup.
        String summary = "<!DOCTYPE html><html> <head> <meta name=\"viewport\" charset=\"UTF-8\" content=\"width=300\"/> </head> <body style =\"min-height:50px\">"+content+"</body> </html>";

        try {
            // Encode notification to Base64.
            String base64NotoEncoded =
                    Base64.encodeToString(summary.getBytes("UTF-8"), Base64.DEFAULT);

            // And, update browser widget.
            browser.loadData(base64NotoEncoded, "text/html; charset=utf-8", "base64");

        } catch (UnsupportedEncodingException ex) {
            // Reached only if UTF-8 is reported unsupported; the unencoded page is then passed
            // directly.
            browser.loadData(summary, "text/html; charset=utf-8", "utf-8");

        }


        alertDialog.setView(browser);
        alertDialog.setNegativeButton(RString.obter(br.com.fennofen.demander.R.string.sair), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    public void  abrirHtmlComAcao(String titulo, String content, String descricaoAcao, Runnable runOK) {
        // initiate a web-view

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog));
        alertDialog.setTitle(titulo);

        String summary = "<!DOCTYPE html><html> <head> <meta name=\"viewport\" charset=\"UTF-8\" content=\"width=300\"/> </head> <body> "+content+"</body> </html>";

        try {
            // Encode notification to Base64.
            String base64NotoEncoded =
                    Base64.encodeToString(summary.getBytes("UTF-8"), Base64.DEFAULT);

            // And, update browser widget.
            browser.loadData(base64NotoEncoded, "text/html; charset=utf-8", "base64");

        } catch (UnsupportedEncodingException ex) {
            browser.loadData(summary, "text/html; charset=utf-8", "utf-8");

        }


        alertDialog.setView(browser);
        alertDialog.setNegativeButton(RString.obter(br.com.fennofen.demander.R.string.sair), (dialog, which) -> dialog.dismiss());
        // The listener does not dismiss the dialog itself; AlertDialog buttons close it after the
        // listener runs.
        alertDialog.setNeutralButton(descricaoAcao, (dialog, which) -> {
            runOK.run();
        });
        alertDialog.show();
    }

    private class Callback extends WebViewClient{  //Para que obtenha corretamente o link click do webview

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A clicked link is loaded into the same WebView inside the dialog, and returning
            // false lets the WebView handle the navigation rather than handing it to another app.
            browser.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }
    }
}
