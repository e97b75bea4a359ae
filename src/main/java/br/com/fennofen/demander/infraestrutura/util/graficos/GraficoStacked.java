/*
 * Turns Top10Cliente items into bar data with one BarDataSet per client; each set holds a single
 * bar labelled with the client's code and name. construirChart is empty, so no chart view is built
 * here.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class GraficoStacked extends TipoChartCustom<BarData> {
    @Override
    public void carregarDados() {
        List<Object> listaDeDados = this.criteriaDadosChartCustom.obterDados();
        dados = new BarData();
        int cont = 0;
        for (Object obj : listaDeDados) {
            List<BarEntry> dadosClientes = new ArrayList<>();
            Top10Cliente cliente = (Top10Cliente)obj;
            // cont++ gives the old value as the bar's X and leaves cont one ahead, so the colour
            // below is read from cores[1] for the first client and cores[2] for the second.
            dadosClientes.add(new BarEntry(cont++, (float)cliente.valorTotal));
            BarDataSet barDataSet1 = new BarDataSet(dadosClientes, cliente.codCliente + " - " + cliente.nomeFantasia);
            barDataSet1.setColors(new int[]{this.cores[cont]});
            barDataSet1.setValueFormatter(new MyValueFormatter());
            dados.addDataSet(barDataSet1);
        }
    }

    @Override
    public String obterTitulo() {
        return RString.obter(R.string.grafico_stacked);
    }

    @Override
    protected void construirChart() {

    }
}
