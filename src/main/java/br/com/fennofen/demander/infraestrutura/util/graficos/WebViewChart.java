/*
 * Base for charts drawn in an Android WebView. obterChart first creates a fresh WebView with
 * JavaScript enabled, wide viewport and cleared cache, then lets the subclass build into it.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;

public abstract class WebViewChart extends TipoChartCustom<Gson> {

    WebView browser;

    @Override
    public View obterChart() {
        iniciar();
        return super.obterChart();
    }

    public void iniciar() {
        browser = new WebView(context);

        browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);

        browser.clearCache(true);
        browser.getSettings().setUseWideViewPort(true);
    }
}
