/*
 * Displays a web page whose URL and header title come from the "url" and "tituloTela" extras, in a
 * JavaScript-enabled WebView with pull-to-refresh. onCreate checks connectivity, wires the views
 * in mapearCampos, then loads the URL; any exception on that path shows a toast and closes the
 * screen. The WebViewClient keeps navigation inside the view except for whatsapp.com links. It
 * shows a progress dialog during the first load, puts the page title in the header and renders an
 * inline error page on failure. onStart and onStop add and remove a scroll listener that allows
 * refresh only at the top of the page.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;

public class actWebView extends Activity implements View.OnClickListener {
    private WebView webView;
    private SwipeRefreshLayout swipeContainer;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.m_webview);

            // Checked before any view is wired. The thrown message becomes the toast text in the
            // catch below.
            if (!Util.TemConexaoInternet(this)) {
                throw new ETryedExceptionSemSentry("Sem conexão com a internet para abrir a tela.");
            }

            mapearCampos();

            String url = getIntent().getStringExtra("url");
            // The URL comes straight from the extra.
            webView.loadUrl(url);
        } catch (Exception e) {
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);

            finish();
        }
    }

    private void mapearCampos() {
        String tituloTela = getIntent().getStringExtra("tituloTela");

        Util.InflarCabecalho(this, tituloTela);

        MyButton btnFechar = (MyButton) findViewById(R.id.btnFechar);
        btnFechar.setImageLeft(R.drawable.fechar);
        btnFechar.setOnClickListener(this);

        MyButton btnNovo = (MyButton) findViewById(R.id.btnNovo);
        btnNovo.setVisibility(View.GONE);

        MyButton btnMenuContexto = (MyButton) findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(obterWebViewCLient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setSupportZoom(true);

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);

        // Reloads the current page. onPageFinished stops the refresh spinner.
        swipeContainer.setOnRefreshListener(() -> webView.reload());
    }

    private WebViewClient obterWebViewCLient() {
        return new WebViewClient() {
            // Shared by all callbacks of this client. It is created at most once, so after the
            // first dismissal later loads show no dialog.
            ProgressDialog pd;

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!Util.TemConexaoInternet(actWebView.this)) {
                    // Returning false while offline lets the WebView attempt the load itself,
                    // which then ends in onReceivedError.
                    return false;
                }

                if (url.contains(".whatsapp.com")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        MetodosBaseActivity.ExibeMensagemAlert(actWebView.this, "Não consegui abrir o WhatsApp.");
                    }

                    return true;
                } else {
                    // Loading the URL here and returning true keeps every other link inside this
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (this.pd == null) {
                    this.pd = new ProgressDialog(actWebView.this);
                    this.pd.setMessage("Carregando...");
                    this.pd.show();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Whichever callback runs first creates the dialog. Only this path makes it
                // non-cancelable.
                if (this.pd == null) {
                    this.pd = new ProgressDialog(actWebView.this);
                    this.pd.setMessage("Carregando...");
                    this.pd.setCancelable(false);
                    this.pd.show();
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (this.pd.isShowing()) {
                    this.pd.dismiss();
                }

                String title = view.getTitle();
                // Keeps the text before the first "|", so a title like "Pedidos | Portal" becomes
                // "Pedidos " with its trailing space.
                String[] temp = title.split("\\|");

                title = temp[0];

                Util.InflarCabecalho(actWebView.this, title);

                // Ends the pull-to-refresh spinner for loads started by swiping.
                swipeContainer.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The offline toast shows for every load error, not only connectivity ones.
                exibirToastSemInternet();

                String msg = "Erro inesperado aconteceu. Tente atualizar a página ou entre em contato com o suporte.";

                // The generic message is replaced only when the description names
                // ERR_INTERNET_DISCONNECTED.
                if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                    msg = "Sem conexão com a internet!";
                }

                String html = "<html><body><div style=\"display:flex; width:100%; font-size:18px; padding-top:40px; text-align:center; justify-content:center;\"><h1>" + msg + "</h1></div></body></html>";
                // Replaces the failed page with inline HTML so the user sees the message inside
                // the WebView.
                view.loadData(html, "text/html", null);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
    }

    private void exibirToastSemInternet() {
        MyToast.longoComFundoPreto("Sem conexão com a internet para prosseguir.", Gravity.BOTTOM);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnFechar) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is kept in a field so onStop removes the same instance. At scrollY 0
        // refresh is enabled; at 120 it is disabled, so scrolling the page upward is not taken as
        // a pull-to-refresh.
        swipeContainer.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener =
                () -> swipeContainer.setEnabled(webView.getScrollY() == 0));
    }

    @Override
    protected void onStop() {
        super.onStop();

        swipeContainer.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
    }
}
