/*
 * Renders a chart inside the inherited browser WebView. construirChart inlines the chart-loader.js
 * asset into piechart.html at the {libChartJs} placeholder and loads the resulting HTML as a page.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;

public class GraficoPizzaHtml extends WebViewChart {
    @Override
    public void carregarDados() {
        // The returned list is discarded, so none of the criteria data reaches the page.
        this.criteriaDadosChartCustom.obterDados();
    }

    @Override
    protected void construirChart() {
        String js = obterStrDoAsset("chart-loader.js");
        String html = obterStrDoAsset("piechart.html");
        html = html.replace("{libChartJs}", js);

        this.browser.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        this.chartView = browser;

    }

    @Override
    public String obterTitulo() {
        return RString.obter(R.string.qtde_pedidos_ultimos_7_dias);
    }
}
