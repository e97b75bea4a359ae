/*
 * Draws a pie chart of sales per product group. carregarDados turns each ItemRelatorioCurvaABC
 * from the criteria into a PieEntry holding its value and its description. construirChart places
 * that data in a PieChart that shows no slice labels or values and has a vertical legend centred
 * below it. The criteria must yield ItemRelatorioCurvaABC objects, because the list is cast
 * without any check.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.graphics.Color;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioCurvaABC;
import br.com.fennofen.demander.infraestrutura.util.RString;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class GraficoPizza extends TipoChartCustom<PieData> {

    @Override
    public void carregarDados() {
        List<Object> listaDeDados = this.criteriaDadosChartCustom.obterDados();

        dados = new PieData();
        List<PieEntry> entries1 = new ArrayList<>();
        // The cast through the raw List only retypes the list, so an element of another type fails
        // with ClassCastException when the loop reaches it.
        for (ItemRelatorioCurvaABC item : (List<ItemRelatorioCurvaABC>)(List)listaDeDados) {
            entries1.add(new PieEntry((float)item.getValor(), item.getDescricao()));
        }
        PieDataSet set1 = new PieDataSet(entries1, "teste");
        set1.setValueFormatter(new MyValueFormatter());
        set1.setValueTextSize(0f);
        set1.setValueTextColor(Color.BLACK);
        // Values are hidden both by the zero text size and by setDrawValues(false), so the
        // formatter set above shows nothing.
        set1.setDrawValues(false);
        // The colours come from the inherited cores array; MPAndroidChart reuses them cyclically
        // when there are more slices than colours.
        set1.setColors(this.cores);
        dados.addDataSet(set1);
    }

    @Override
    protected void construirChart() {
        PieChart pieChart = new PieChart(context);
        pieChart.setData(dados);
        pieChart.setMinimumHeight(800);
        // Entry labels are turned off, so the group names appear only in the legend.
        pieChart.setDrawEntryLabels(false);
        pieChart.getDescription().setText("");

        Legend legend = pieChart.getLegend();
        legend.setTextSize(14f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextColor(Color.BLACK);
        legend.setEnabled(true);

        pieChart.invalidate();
        this.chartView = pieChart;
    }

    @Override
    public String obterTitulo() {
        return RString.obter(R.string.Vendas_X_Grupo_de_Produto);
    }
}
