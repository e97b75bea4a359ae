/*
 * Builds a line chart that compares the cumulative daily goal with the cumulative billed value
 * over the weekdays of one month. carregarDados takes MetaValoParaGrafico rows from the criteria
 * and walks the calendar from the first day of the first row's month, skipping Saturdays and
 * Sundays. While walking it fills two Entry lists and the labelEixoX array of day labels.
 * construirChart then puts dados into a LineChart whose X-axis formatter reads from that array, so
 * carregarDados must run first.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.graphics.Color;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Data;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GraficoLinha extends TipoChartCustom<LineData> {

    /**
     * Turns an X value into its label by indexing labelEixoX; an index outside the array, or an
     * array that is still null, falls into the catch and gives an empty label.
     */
    IAxisValueFormatter formatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            try {
                return labelEixoX[(int) value];

            } catch (Exception ex) {

                return "";
            }
        }
    };

    /**
     * Monta as linhas de meta e de faturado acumulados para cada dia útil do mês.
     */
    @Override
    public void carregarDados() {
        List<Object> lista = this.criteriaDadosChartCustom.obterDados();

        // With no rows the method returns early, so neither dados nor labelEixoX is rebuilt.
        if (lista == null || lista.isEmpty())
            return;

        dados = new LineData();
        List<Entry> metaDiaria = new ArrayList<>();
        List<Entry> valorFaturado = new ArrayList<>();
        Double valMetaDiaria;
        Double valValorFaturado;
        // index points at the current data row; labelEixoXindex counts the weekdays already drawn
        // and is the X coordinate both lines share.
        int index = 0;
        int labelEixoXindex = 0;

        MetaValoParaGrafico metaValorItem;
        Date Data1, dataInicialGrafico;

        Float metaAcumulada = 0f;
        Float totalFaturoAcumulado = 0f;

        metaValorItem = (MetaValoParaGrafico) lista.get(0);
        Data1 = Data.StrSqlLiteToDate(metaValorItem.data);

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(Data1);
        // The walk starts on day 1 of the first row's month, whatever day that row itself falls
        // on.
        calendar.set(calendar.DATE, 1);
        dataInicialGrafico = calendar.getTime();
        //Quantidade de dias uteis do mês atual.
        int diasDoMes = DataUtils.diasUteisDoMesAtual(dataInicialGrafico, Data.getUltimoDiaMes(dataInicialGrafico));

        // There is one label slot per counted day; labelEixoXindex grows in step with indexMes, so
        // it stops at diasDoMes - 1.
        labelEixoX = new String[diasDoMes];

        int indexMes = 1;
        // Each pass handles one calendar day; weekend days move the date forward without raising
        // indexMes, so the loop ends after diasDoMes weekdays have been drawn.
        while (indexMes <= diasDoMes) {

            Calendar diaAtual = Calendar.getInstance();
            diaAtual.setTime(dataInicialGrafico);

            // The current row is read again on every pass; index stays on it until the walk
            // reaches that row's date, so the rows must be in ascending date order.
            metaValorItem = (MetaValoParaGrafico) lista.get(index);
            Data1 = Data.StrSqlLiteToDate(metaValorItem.data);

            valMetaDiaria = metaValorItem.metaDiaria;
            valValorFaturado = metaValorItem.valorFaturado;

            //Se NÃO for mesmo dia.
            if(!isMesmoDia(dataInicialGrafico, Data1)){

                if(isFinalDeSemana(diaAtual)){
                    dataInicialGrafico = Data.somarDias(dataInicialGrafico, 1);
                    continue;
                }

                // A day without its own row borrows metaDiaria from the row still waiting. For
                // example, if the month starts on a weekday and the first rows are for day 3 (goal
                // 100) and day 4 (goal 120), days 1 and 2 each add 100, giving 100 and 200, then
                // day 3 reaches 300 and day 4 reaches 420.
                metaAcumulada += Float.parseFloat(valMetaDiaria.toString());

                metaDiaria.add(new Entry(labelEixoXindex, metaAcumulada));

                //O faturado só é preenchido até a data do aparelho.
                if(isDataAmaiorQueB(Data.Agora(), Data1) && !isDataAmaiorQueB(dataInicialGrafico, Data.Agora())){
                    // On a day without a row, the billed total is repeated unchanged, but only
                    // when today is after the row's date and the walked day is not after today.
                    valorFaturado.add(new Entry(labelEixoXindex, totalFaturoAcumulado));
                }

                labelEixoX[labelEixoXindex] = obterNumeralDoDia(dataInicialGrafico);
                dataInicialGrafico = Data.somarDias(dataInicialGrafico, 1);
                labelEixoXindex += 1;
                indexMes += 1;
                continue;
            }

            //Se for mesmo dia, soma o faturado do item ao total acumulado.
            totalFaturoAcumulado += Float.parseFloat(valValorFaturado.toString());

            //Se for final de semana não será adicionado nada nos eixos.
            if(!isFinalDeSemana(diaAtual)) {
                // A weekend row still adds to the billed total above but gives no point and no
                // label, so its value first shows on the next weekday's point.
                metaAcumulada += Float.parseFloat(valMetaDiaria.toString());
                metaDiaria.add(new Entry(labelEixoXindex, metaAcumulada));
                valorFaturado.add(new Entry(labelEixoXindex, totalFaturoAcumulado));
                labelEixoX[labelEixoXindex] = obterNumeralDoDia(dataInicialGrafico);
                labelEixoXindex += 1;
                indexMes += 1;
            }

            //Avança para o próximo item da lista, se houver.
            if(lista.size() != index + 1)
                index += 1;

            // The date moves one calendar day on every pass, weekend or not, so the walk stays in
            // step with real dates; once the last row is matched, index stays on it and later days
            // take the no-row branch using its metaDiaria.
            dataInicialGrafico = Data.somarDias(dataInicialGrafico, 1);
        }

        LineDataSet set1;
        // The goal line is red and the billed line is blue, both on the left axis; the order the
        // sets are added to dataSets below fixes their order in the chart.
        set1 = new LineDataSet(metaDiaria, RString.obter(R.string.meta));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setCircleColor(Color.RED);
        set1.setColor(Color.RED);

        LineDataSet set2;
        set2 = new LineDataSet(valorFaturado, RString.obter(R.string.faturado));
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setCircleColor(Color.BLUE);
        set2.setColor(Color.BLUE);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        // Replaces the empty LineData created earlier with one that holds both sets.
        dados = new LineData(dataSets);
    }

    /**
     * Obtem os dois númerais iniciais de uma string que representa uma data.
     * @param data
     * @return String do dia de uma data.
     */
    private String obterNumeralDoDia(Date data){
        // Takes the first two characters of the DateTimeToStr text, which is the day number only
        // if that format starts with a two-digit day.
        return Data.DateTimeToStr(data).substring(0, 2);
    }

    /**
     * Uses the default Calendar, so Saturday and Sunday are the only days treated as weekend.
     */
    private boolean isFinalDeSemana(Calendar diaAtual){
        return diaAtual.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
                diaAtual.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    private boolean isDataAmenorQueB(Date data1, Date data2){

        // The time is removed first, so two instants on the same calendar day are neither before
        // nor after each other.
        data1 = Data.removerTime(data1);
        data2 = Data.removerTime(data2);

        return data1.before(data2);
    }

    private boolean isDataAmaiorQueB(Date data1, Date data2){

        data1 = Data.removerTime(data1);
        data2 = Data.removerTime(data2);

        return data1.after(data2);
    }

    private boolean isMesmoDia(Date data1, Date data2){

        // Two dates are the same day when, with times removed, neither one is strictly after or
        // strictly before the other.
        return  (!isDataAmaiorQueB(data1, data2) &&
                (!isDataAmenorQueB(data1, data2)));
    }

    @Override
    protected void construirChart() {

        LineChart lineChart = new LineChart(context);
        // The minimum height is given in pixels, as View.setMinimumHeight expects.
        lineChart.setMinimumHeight(500);
        lineChart.setData(dados);
        lineChart.getDescription().setText("");

        XAxis xAxis = lineChart.getXAxis();
        // A granularity of 1 keeps the X labels on whole indices, matching the slots of
        // labelEixoX.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(8f);
        //Aumentar a distância não temos opção no MPAndroidChart.
        //Podemos apenas rotacionar o texto.
        xAxis.setLabelRotationAngle(45f);

        //Esconde os rótulos do eixo direito.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTextSize(8f);
        rightAxis.setDrawLabels(false);

        lineChart.invalidate();

        // This is the text the chart shows when it has no data to draw.
        lineChart.setNoDataText(RString.obter(R.string.nenhum_grafico_disponivel));

        chartView = lineChart;
    }

    @Override
    public String obterTitulo(){
        // Returns the inherited titulo field as it was set elsewhere, rather than a fixed string
        // like the other charts use.
        return titulo;
    }

}
