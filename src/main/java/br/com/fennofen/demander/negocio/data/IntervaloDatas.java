/*
 * Turns a chosen date filter into a start Date and an end Date. The filter can be a FILTRO_ code,
 * a label matched against localized strings, or two explicit dates. Setintervalos computes both
 * bounds from the current time. The Date getters widen the stored bounds to the start of the first
 * day and to 23:59:59 of the last day, and write that back. The string getters format whatever
 * value is stored at that moment.
 */
package br.com.fennofen.demander.negocio.data;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class IntervaloDatas
{
    /**
     * The codes are neither contiguous nor in date order. Labels reach them through
     * INTERVALO_DATAS.
     */
    public static final int FILTRO_HOJE = 0;
    public static final int FILTRO_ESTE_MES = 2;
    public static final int FILTRO_ESTE_ANO = 3;
    public static final int FILTRO_ANO_PASSADO = 10;
    public static final int FILTRO_UTLIMOS_7_DIAS = 1;
    public static final int FILTRO_ULTIMOS_30_DIAS = 11;
    public static final int FILTRO_PROXIMOS_7_DIAS = 12;
    public static final int FILTRO_PROXIMOS_30_DIAS = 13;
    public static final int FILTRO_SEM_FILTRO = 5;
    public static final int FILTRO_PERSONALIZADO = 6;
    public static final int FILTRO_ONTEM = 7;
    public static final int FILTRO_MES_PASSADO = 4;

    /**
     * Filled only by the label constructor. Its keys are the localized strings, so a label must
     * match one of them exactly.
     */
    private HashMap<String, Integer> INTERVALO_DATAS = new HashMap<>();
    private Date dataInicio = null;
    private Date dataFim = null;
    private Context context = MyApplication.getContext();

    public IntervaloDatas(int tipofiltro, MyDateBox dataInicial, MyDateBox dataFinal)
    {
        Setintervalos(tipofiltro, dataInicial, dataFinal);
    }

    public IntervaloDatas(Object tipofiltro, MyDateBox dataInicial, MyDateBox dataFinal)
    {
        INTERVALO_DATAS.put(context.getString(R.string.Hoje), FILTRO_HOJE);
        INTERVALO_DATAS.put(context.getString(R.string.Este_mes), FILTRO_ESTE_MES);
        INTERVALO_DATAS.put(context.getString(R.string.Este_ano), FILTRO_ESTE_ANO);
        INTERVALO_DATAS.put(context.getString(R.string.Ano_passado), FILTRO_ANO_PASSADO);
        INTERVALO_DATAS.put(context.getString(R.string.Ultimos_7_dias), FILTRO_UTLIMOS_7_DIAS);
        INTERVALO_DATAS.put(context.getString(R.string.Ultimos_30_dias), FILTRO_ULTIMOS_30_DIAS);
        INTERVALO_DATAS.put(context.getString(R.string.Proximos_7_dias), FILTRO_PROXIMOS_7_DIAS);
        INTERVALO_DATAS.put(context.getString(R.string.Proximos_30_dias), FILTRO_PROXIMOS_30_DIAS);
        INTERVALO_DATAS.put(context.getString(R.string.Sem_filtro_por_data), FILTRO_SEM_FILTRO);
        INTERVALO_DATAS.put(context.getString(R.string.Personalizado_informar_datas_manualmente), FILTRO_PERSONALIZADO);
        INTERVALO_DATAS.put(context.getString(R.string.Ontem), FILTRO_ONTEM);

        // An unknown label makes get return null, and unboxing that null to int throws
        // NullPointerException.
        Setintervalos(INTERVALO_DATAS.get(tipofiltro.toString()), dataInicial, dataFinal);
    }

    public IntervaloDatas(Date inicio, Date fim)
    {
        dataInicio = inicio;
        dataFim = fim;
    }

    private void Setintervalos(int tipofiltro, MyDateBox dataInicial, MyDateBox dataFinal)
    {
        Calendar now = Calendar.getInstance();

        // There is no default case, so a code outside the constants leaves both bounds null and
        // the getters return null.
        switch (tipofiltro)
        {
            case FILTRO_HOJE:
                // Both bounds are the current instant. The getters later stretch them to cover the
                // whole day.
                dataFim = now.getTime();
                dataInicio = now.getTime();
                break;
            case FILTRO_ONTEM:
                now.add(Calendar.DAY_OF_MONTH, -1);
                dataFim = now.getTime();
                dataInicio = now.getTime();
                break;
            // With the getters' widening, a run on the 10th covers the 3rd at 00:00 to the 10th at
            // 23:59:59, which is eight calendar days.
            case FILTRO_UTLIMOS_7_DIAS:
                dataFim = now.getTime();
                now.add(Calendar.DAY_OF_MONTH, -7);
                dataInicio = now.getTime();
                break;
            case FILTRO_ESTE_MES:
                // The month is advanced before day 1 is set, and the order is safe. From 31
                // January, adding a month gives 28 February, day 1 gives 1 February, and minus one
                // day gives an end of 31 January. The start is then 1 January.
                now.add(Calendar.MONTH, 1);
                now.set(Calendar.DAY_OF_MONTH, 1);
                now.add(Calendar.DAY_OF_MONTH, -1);
                dataFim = now.getTime();
                now.set(Calendar.DAY_OF_MONTH, 1);
                dataInicio = now.getTime();
                break;
            case FILTRO_ESTE_ANO:
                int ano = now.get(Calendar.YEAR);
                // The end becomes 31 December of this year. Setting day 1 and then January gives 1
                // January, with today's time of day until the getters normalize it.
                now.set(ano, Calendar.DECEMBER, 31);
                dataFim = now.getTime();
                now.set(Calendar.DATE, 1);
                now.set(Calendar.MONTH, Calendar.JANUARY);
                dataInicio = now.getTime();
                break;
            case FILTRO_ANO_PASSADO:
                int anoAtual = now.get(Calendar.YEAR);
                // Last year runs from 1 January of last year to the day before 1 January of this
                // year, which is 31 December.
                now.set(anoAtual - 1, Calendar.JANUARY, 1);
                dataInicio = now.getTime();
                now.set(anoAtual, Calendar.JANUARY, 1);
                now.add(Calendar.DAY_OF_MONTH, -1);
                dataFim = now.getTime();
                break;
            case FILTRO_MES_PASSADO:
                // On 15 March, day 1 minus one day gives 28 or 29 February as the end, and day 1
                // again gives 1 February as the start.
                now.set(Calendar.DAY_OF_MONTH, 1);
                now.add(Calendar.DAY_OF_MONTH, -1);
                dataFim = now.getTime();
                now.set(Calendar.DAY_OF_MONTH, 1);
                dataInicio = now.getTime();
                break;
            case FILTRO_ULTIMOS_30_DIAS:
                dataFim = now.getTime();
                // getDate is the day of the month, and a lenient Calendar rolls an out-of-range
                // day over. On 10 May the day is set to -20, which resolves to 10 April.
                now.set(Calendar.DATE, now.getTime().getDate() - 30);
                dataInicio = now.getTime();
                break;
            case FILTRO_PROXIMOS_7_DIAS:
                dataInicio = now.getTime();
                // The same rollover applies here: on 28 February of a non-leap year, day 35
                // becomes 7 March.
                now.set(Calendar.DATE, now.getTime().getDate() + 7);
                dataFim = now.getTime();
                break;
            case FILTRO_PROXIMOS_30_DIAS:
                dataInicio = now.getTime();
                now.set(Calendar.DATE, now.getTime().getDate() + 30);
                dataFim = now.getTime();
                break;
            case FILTRO_SEM_FILTRO:
                // Only the year changes, so both bounds keep today's month and day.
                now.set(Calendar.YEAR, 1950);
                dataInicio = now.getTime();
                now.set(Calendar.YEAR, 2120);
                dataFim = now.getTime();
                break;
            case FILTRO_PERSONALIZADO:
                // The date boxes are read only in this case, so the other filters never touch
                // them.
                dataInicio = dataInicial.getData();
                dataFim = dataFinal.getData();
                break;
        }
    }

    public Date getDataInicio()
    {
        Calendar cal = Calendar.getInstance();
        if (dataInicio != null)
        {
            cal.setTime(dataInicio);
            // AM with HOUR 0 gives midnight. The normalized value replaces the field, so later
            // calls and getDataInicioStr see the start of the day.
            cal.set(Calendar.AM_PM, Calendar.AM);
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            dataInicio = cal.getTime();
        }

        return dataInicio;
    }

    /**
     * This is the start of the day only after getDataInicio has run.
     */
    public String getDataInicioStr()
    {
        return Data.DateToStr(dataInicio);
    }

    public void setDataInicio(Date dataInicio)
    {
        this.dataInicio = dataInicio;
    }

    public Date getDataFim()
    {
        Calendar cal = Calendar.getInstance();
        if (dataFim != null)
        {
            cal.setTime(dataFim);
            cal.set(Calendar.AM_PM, Calendar.AM);
            // HOUR 23 is outside 0–11, and with AM it resolves leniently to 23:00 the same day.
            // Milliseconds keep the stored date's value.
            cal.set(Calendar.HOUR, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);

            dataFim = cal.getTime();
        }

        return dataFim;
    }

    public String getDataFimStr()
    {
        return Data.DateToStr(dataFim);
    }

    public void setDataFim(Date dataFim)
    {
        this.dataFim = dataFim;
    }
}
