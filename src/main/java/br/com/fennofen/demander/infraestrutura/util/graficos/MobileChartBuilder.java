/*
 * Collects chart objects, gives each one the builder's Context, and runs them in two stages. First
 * carregarDados loads the data of every chart, then obterCharts builds their views and returns
 * them. obterCharts throws if carregarDados has not run yet.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.content.Context;
import android.view.View;

import br.com.fennofen.demander.R;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

public class MobileChartBuilder {
    private List<TipoChartCustom> mobileCharts = new ArrayList<>();
    private List<View> charts = new ArrayList<>();
    private boolean carregouDados = false;
    private Context context;

    public MobileChartBuilder(Context context){
        this.context = context;
    }

    public MobileChartBuilder addGrafico(TipoChartCustom mobileChartCustom){
        this.mobileCharts.add(mobileChartCustom.comContext(context));
        return this;
    }

    public void carregarDados(){
        for (TipoChartCustom mobileChart : this.mobileCharts) mobileChart.comContext(this.context).carregarDados();

        this.carregouDados = true;
    }

    public List<View> obterCharts() throws Exception {
        if(!this.carregouDados)
            throw new ETryedExceptionSemSentry(context.getString(R.string.voce_esqueceu_carregar_dados));

        // Each call builds the views again and appends them to the same list, so a second call
        // returns every view twice.
        construirChart();

        return charts;
    }

    protected void construirChart(){
        // The views come out in the order the charts were added.
        for (TipoChartCustom mobileChart : this.mobileCharts)
            charts.add(mobileChart.obterChart());
    }

    public List<TipoChartCustom> obterGraficos(){
        return this.mobileCharts;
    }
}
