/*
 * Drop-down for picking a date period, configured through chained setters and then inicializar,
 * which attaches the adapter, restores the starting item and wires the selection listener.
 * Choosing Personalizado shows the custom-date layout, any other item hides it, and then the
 * optional callback runs. obterSelecionado turns the chosen label into start and end dates, writes
 * them into that list item and, when a preference key is set, stores the label so the next
 * inicializar reselects it. The list items are shared with the adapter, so each call overwrites
 * dates left by the previous one.
 */
package br.com.fennofen.demander.negocio.ui.periodo_spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MySpinner;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PeriodoSpinner extends MySpinner {

    /**
     * These labels are matched exactly against PeriodoData descriptions in obterSelecionado, so
     * list items must use the same strings.
     */
    public static final String HOJE = "Hoje";
    public static final String ONTEM = "Ontem";
    public static final String AMANHA = "Amanhã";
    public static final String SEM_FILTRO_POR_DATA = "Sem filtro por data";
    public static final String PROXIMOS_7_DIAS = "Próximos 7 dias";
    public static final String ULTIMOS_7_DIAS = "Últimos 7 dias";
    public static final String PROXIMOS_30_DIAS = "Próximos 30 dias";
    public static final String ULTIMOS_30_DIAS = "Últimos 30 dias";
    public static final String ESTE_MES = "Este mês";
    public static final String MES_PASSADO = "Mês passado";
    public static final String ESTE_ANO = "Este ano";
    public static final String ANO_PASSADO = "Ano passado";
    public static final String PERSONALIZADO = "Personalizado";
    /**
     * Used only when no remembered-filter preference is configured; an index past the list's end
     * falls back to 0.
     */
    private int posicaoinicial = 0;
    private List<PeriodoData> lista;
    /**
     * When set, the chosen label is saved under this key and read back at startup, taking
     * precedence over posicaoinicial.
     */
    private Preferences.Config preferenceFiltroLembrado;
    private MyDateBox edtDataInicial;
    private MyDateBox edtDataFinal;
    private LinearLayout llCamposDataPesonalizada;
    private Runnable aoSelecionar;
    private Context context;

    public PeriodoSpinner(Context context) {
        super(context);
        this.context = context;
    }

    public PeriodoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Each setter returns the spinner so configuration can be chained. lista must be set before
     * inicializar, and llCamposDataPesonalizada must be set before any selection event.
     */
    public PeriodoSpinner setContext(Context context){
        this.context = context;
        return PeriodoSpinner.this;
    }

    public PeriodoSpinner setLlCamposDataPesonalizada(LinearLayout llCamposDataPesonalizada) {
        this.llCamposDataPesonalizada = llCamposDataPesonalizada;
        return PeriodoSpinner.this;
    }

    public PeriodoSpinner setPreferenceFiltroLembrado(Preferences.Config preferenceFiltroLembrado) {
        this.preferenceFiltroLembrado = preferenceFiltroLembrado;
        return PeriodoSpinner.this;
    }

    public PeriodoSpinner setListaPeriodos(List<PeriodoData> lista) {
        this.lista = lista;
        return PeriodoSpinner.this;
    }

    public PeriodoSpinner setEdtDataBoxes(MyDateBox edtDataInicial, MyDateBox edtDataFinal) {
        this.edtDataInicial = edtDataInicial;
        this.edtDataFinal = edtDataFinal;
        return PeriodoSpinner.this;
    }

    public PeriodoSpinner setPosicaoinicial(int posicaoinicial) {
        this.posicaoinicial = posicaoinicial;
        return PeriodoSpinner.this;
    }

    public PeriodoSpinner setExecutarAoSelecionar(Runnable aoSelecionar){
        this.aoSelecionar = aoSelecionar;
        return PeriodoSpinner.this;
    }

    public void inicializar() {
        // MEU ADAPTER
        PeriodoSpinnerAdapter adp = new PeriodoSpinnerAdapter(context, android.R.layout.simple_spinner_item, lista);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adp);
        //Período que deve ser setado inicialmente
        if(this.preferenceFiltroLembrado != null){
            // If the stored label is not in the list, setarPeriodoPorDescricao falls back to index
            // 0.
            setarPeriodoPorDescricao(Preferences.getPreference(this.preferenceFiltroLembrado , "" ));
        }
        else {
            if(posicaoinicial < lista.size())
                setSelection(posicaoinicial);
            else
                setSelection(0);
        }

        // quando houver seleção de item, exibe ou oculta os campos de data personalizada e executa a ação configurada
        setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int posicao, long arg3) {

                //Apenas exibe os campos de data personalizada quando o item for personalizado
                if(((PeriodoData)PeriodoSpinner.this.getSelectedItem()).getDescricao().equals(PeriodoSpinner.PERSONALIZADO)){
                    PeriodoSpinner.this.llCamposDataPesonalizada.setVisibility(View.VISIBLE);
                }
                else
                {
                    PeriodoSpinner.this.llCamposDataPesonalizada.setVisibility(View.GONE);
                }
                if(PeriodoSpinner.this.aoSelecionar != null){
                    PeriodoSpinner.this.aoSelecionar.run();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Requires a selected item, and both date boxes for Personalizado. Most cases start from the
     * current moment given by Calendar.getInstance, so the time of day is carried into the dates.
     * A label that matches no case keeps Data.Hoje() for both ends.
     */
    public PeriodoData obterSelecionado(){
        PeriodoData itemSelecionado = ((PeriodoData)PeriodoSpinner.this.getSelectedItem());
        Date dataInicio = Data.Hoje();
        Date dataFim = Data.Hoje();

        Calendar cal = Calendar.getInstance();

        switch(itemSelecionado.getDescricao()){
            case HOJE: {
                dataFim = cal.getTime();
                dataInicio = cal.getTime();
                break;
            }
            case ONTEM: {
                cal.add(Calendar.DATE, -1);
                dataFim = cal.getTime();
                dataInicio = cal.getTime();
                break;
            }
            case AMANHA: {
                cal.add(Calendar.DATE, 1);
                dataFim = cal.getTime();
                dataInicio = cal.getTime();
                break;
            }
            // The fixed years 1950 and 2120 act as an open range; today's month, day and time are
            // kept.
            case SEM_FILTRO_POR_DATA: {
                cal.set(Calendar.YEAR, 1950);
                dataInicio = cal.getTime();
                cal.set(Calendar.YEAR, 2120);
                dataFim = cal.getTime();
                break;
            }
            // Only the end moves, and the start stays at Data.Hoje(); here the calendar is first
            // reset to Data.Hoje() instead of the current moment.
            case PROXIMOS_7_DIAS: {
                cal.setTime(Data.Hoje());
                cal.add(Calendar.DATE, 7);
                dataFim = cal.getTime();
                break;
            }
            // The end is taken before stepping back seven days, so the range runs from seven days
            // ago to now.
            case ULTIMOS_7_DIAS: {
                dataFim = cal.getTime();
                cal.add(Calendar.DATE, -7);
                dataInicio = cal.getTime();
                break;
            }
            case PROXIMOS_30_DIAS: {
                cal.setTime(Data.Hoje());
                cal.add(Calendar.DATE, 30);
                dataFim = cal.getTime();
                break;
            }
            // Only the start moves back 30 days; the end stays at Data.Hoje().
            case ULTIMOS_30_DIAS: {
                cal.setTime(Data.Hoje());
                cal.add(Calendar.DATE, -30);
                dataInicio = cal.getTime();
                break;
            }
            // Example, on the 15th: day 1 gives the month's first day as the start. Adding a month
            // and stepping back one day gives the month's last day, whether the month has 28, 30
            // or 31 days.
            case ESTE_MES: {
                cal.set(Calendar.DAY_OF_MONTH, 1);
                dataInicio = cal.getTime();
                cal.add(Calendar.MONTH, +1);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.DATE, -1);
                dataFim = cal.getTime();
                break;
            }
            // Stepping back one day from the 1st lands on the last day of the previous month,
            // which becomes the end; setting day 1 again gives that month's first day as the
            // start.
            case MES_PASSADO: {
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.DATE, -1);
                dataFim = cal.getTime();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                dataInicio = cal.getTime();
                break;
            }
            // The time of day is kept from now.
            case ESTE_ANO: {
                // The end is 31 December of the current year; changing day to 1 and month to
                // January on the same calendar gives 1 January as the start.
                int ultimoDiaAno = cal.get(Calendar.YEAR);
                cal.set(ultimoDiaAno, Calendar.DECEMBER, 31);
                dataFim = cal.getTime();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                dataInicio = cal.getTime();
                break;
            }
            case ANO_PASSADO: {
                // For current year Y, the start is 1 January of Y-1 and the end is the day before
                // 1 January of Y, which is 31 December of Y-1.
                int primeiroDiaAno = cal.get(Calendar.YEAR);
                cal.set(primeiroDiaAno-1, 0, 1);
                dataInicio = cal.getTime();
                cal.set(primeiroDiaAno, 0, 1);
                cal.add(Calendar.DAY_OF_MONTH, -1);
                dataFim = cal.getTime();
                break;
            }
            case PERSONALIZADO: {
                dataInicio = this.edtDataInicial.getData();
                dataFim = this.edtDataFinal.getData();
                break;
            }
        }

        // Writes into the list item the adapter also holds, so that item now carries these dates.
        itemSelecionado.setDataInicial(dataInicio);
        itemSelecionado.setDataFinal(dataFim);

        // Saving happens on every call, so reading the selection also updates the remembered
        // filter.
        if(this.preferenceFiltroLembrado != null){
            Preferences.SavePreference(this.preferenceFiltroLembrado, itemSelecionado.getDescricao());
        }

        return itemSelecionado;
    }

    /**
     * Scans the whole list without stopping, so with duplicate labels the last match wins; with no
     * match, index 0 is selected.
     */
    public void setarPeriodoPorDescricao(String descricaoPeriodo){
        int newPeriodoSelecionar = 0;
        for (int i = 0; i < this.lista.size(); i++) {
            if(descricaoPeriodo.equals(this.lista.get(i).getDescricao()))
                newPeriodoSelecionar = i;
        }
        setSelection(newPeriodoSelecionar);
    }
}
