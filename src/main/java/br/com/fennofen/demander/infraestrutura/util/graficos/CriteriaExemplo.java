/*
 * Fills the chart data with nine Entry points, where x and y both run from 1 to 9.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import com.github.mikephil.charting.data.Entry;

public class CriteriaExemplo extends CriteriaDadosChartCustom {

    @Override
    protected void construirDados() {

        for (int i = 1; i < 10; i++) {
            dados.add(new Entry(i, i));
        }
    }
}
