/*
 * Converts java.util.Date to and from text in two pattern families, day-first for display and
 * year-first for the database, and answers calendar questions such as month boundaries, day counts
 * and minute gaps. Each parser builds its own SimpleDateFormat. A parser returns null for null
 * input and for a parse failure, so callers check for null instead of catching. Formatters also
 * return null for null. Calendar work uses Calendar.getInstance(), so results follow the device's
 * default time zone, and the month checks are built by chaining getDiaDoMes and getUltimoDiaMes.
 */
package br.com.fennofen.framework.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Data {
    /**
     * Patterns shared by the helpers below: the _BD ones match the year-first text used for
     * storage, and the _UI ones are day-first for display.
     */
    public static final String FORMATO_DATAHORA_BARRA = "yyyy-MM-dd HH:mm";
    public static final String FORMATO_DATAHORA_UI = "dd/MM/yyyy HH:mm";
    public static final String FORMATO_DATAHORA_UI_CURTO = "dd/MM/yy HH:mm";
    public static final String FORMATO_DATA_HORA_BD = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMATO_DATA_BD = "yyyy-MM-dd";
    public static final String FORMATO_DATA_UI = "dd/MM/yyyy";
    public static final String FORMATO_DATA_UI_CURTO = "dd/MM/yy";
    public static final String FORMATO_HORA_UI = "HH:mm";

    public static final long SECOND_MILLIS = 1000;
    public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;

    /**
     * Returns today at local midnight by zeroing every field below the day, e.g. a call at
     * 15:42:10.500 yields 00:00:00.000 of the same date.
     */
    public static Date Hoje() {
        Calendar hoje = Calendar.getInstance();
        hoje.set(Calendar.MILLISECOND, 0);
        hoje.set(Calendar.SECOND, 0);
        hoje.set(Calendar.MINUTE, 0);
        hoje.set(Calendar.HOUR_OF_DAY, 0);
        return hoje.getTime();
    }

    public static Date obterDataParaRealm(String data) {
        if(data == null) {
            return null;
        }
        // Chooses the pattern by length: a date-only yyyy-MM-dd value has 10 characters, so
        // shorter text is parsed as a date at midnight and longer text as yyyy-MM-dd HH:mm:ss.
        if(data.length() < 11) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return format.parse(data);
            } catch (Exception ex) {
                return null;
            }
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                return format.parse(data);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    public static Date Agora() {
        return Calendar.getInstance().getTime();
    }

    public static Date StrToDate(String data) {
        if (data == null) {
            return null;
        }
        // SimpleDateFormat is lenient by default, so an out-of-range field such as day 32 rolls
        // into the next month instead of failing; only text that doesn't fit the pattern gives
        // null.
        SimpleDateFormat format = new SimpleDateFormat(FORMATO_DATA_UI);
        try {
            return format.parse(data);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Date StrToDate(String data, String formato) {
        if (data == null) {
            return null;
        }
        // An invalid formato throws IllegalArgumentException here in the constructor, outside the
        // try, so that case is not turned into null.
        SimpleDateFormat format = new SimpleDateFormat(formato);
        try {
            return format.parse(data);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Date StrToDateTime(String data) {
        if (data == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMATO_DATAHORA_UI);
        try {
            return format.parse(data);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String DateToSqlLite(Date data) {
        if (data == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMATO_DATA_BD);
        return format.format(data);
    }

    public static String DateTimeToSqlLite(Date data) {
        if (data == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMATO_DATA_HORA_BD);
        return format.format(data);
    }

    public static String DateToStr(Date data) {
        if (data == null) {
            return null;
        }
        return new SimpleDateFormat(FORMATO_DATA_UI).format(data);
    }

    public static String DateToStrCurto(Date data) {
        if (data == null) {
            return null;
        }
        return new SimpleDateFormat(FORMATO_DATA_UI_CURTO).format(data);
    }

    public static String DateTimeToStr(Date data) {
        if (data == null) {
            return null;
        }
        return new SimpleDateFormat(FORMATO_DATAHORA_UI).format(data);
    }

    public static String DateTimeToStrShort(Date data) {
        if (data == null) {
            return null;
        }
        return new SimpleDateFormat(FORMATO_DATAHORA_UI_CURTO).format(data);
    }

    public static String TimeToStr(Date data) {
        if (data == null) {
            return null;
        }
        return new SimpleDateFormat(FORMATO_HORA_UI).format(data);
    }

    public static Date StrSqlLiteToDate(String data) {
        if (data == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMATO_DATA_BD);
        try {
            return format.parse(data);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Date StrSqlLiteToDateTime(String data) {
        if (data == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMATO_DATA_HORA_BD);
        try {
            return format.parse(data);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Date getPrimeiroDiaMes(Date current) {
        Calendar cal = Calendar.getInstance();
        // Only the day changes to 1; the time of day is kept, so unlike Hoje the result is
        // midnight only if the input was.
        cal.setTime(current);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    public static boolean isPrimeiroDiaDoMes(Date data) {
        if(data == null) {
            return false;
        }
        if(Data.getDiaDoMes(data) == 1) {
            return true;
        }
        return false;
    }

    public static int getDiaDoMes(Date data) {
        Calendar c = Calendar.getInstance();
        // Null is not guarded, and Calendar.setTime(null) throws NullPointerException, so the is*
        // callers check for null first.
        c.setTime(data);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static Date getUltimoDiaMes(Date current){
        Calendar cal = Calendar.getInstance();
        cal.setTime(current);
        // getActualMaximum reads the length of this particular month, e.g. 29 for February in a
        // leap year and 28 otherwise; the time of day is kept.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    public static boolean isUltimoDiaDoMes(Date data) {
        if(data == null) {
            return false;
        }
        // Only day numbers are compared, the month's last day against the date's own day, so any
        // time on that day counts.
        if(Data.getDiaDoMes(Data.getUltimoDiaMes(data)) == Data.getDiaDoMes(data)) {
            return true;
        }
        return false;
    }

    public static boolean saoDatasDoMesmoMesEAno(Date inicio, Date fim) {
        if(inicio == null) {
            return false;
        }
        if(fim == null) {
            return false;
        }

        // Date.getMonth is zero-based and getYear counts from 1900, both in local time; the values
        // are only compared, so the offsets cancel.
        if (inicio.getMonth() == fim.getMonth() && inicio.getYear() == fim.getYear()) {
            return true;
        }
        return false;
    }

    /**
     * True only when inicio is the 1st, fim is a last day and both share month and year; null in
     * either argument gives false through these checks.
     */
    public static boolean saoDatasInicioEFimDoMesmoMesEAno(Date inicio, Date fim) {
        if(!Data.isPrimeiroDiaDoMes(inicio)) {
            return false;
        }
        if(!Data.isUltimoDiaDoMes(fim)) {
            return false;
        }
        return Data.saoDatasDoMesmoMesEAno(inicio, fim);
    }

    public static Date getPrimeiroDiaMesAnterior(Date current) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(current);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -1);
        return cal.getTime();
    }

    public static Date getUltimoDiaMesAnterior(Date current){
        Calendar cal = Calendar.getInstance();
        cal.setTime(current);
        // The day is set to 1 before the month is stepped back, and the earlier month's own
        // maximum is then applied, e.g. from the 31st of March to the 28th or 29th of February.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    public static String FormatDate(String format, Date date){
        return (String) DateFormat.format(format, date);
    }

    public static Calendar DateToCalendar(Date data) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        return cal;
    }

    public static int DiferencaDias(Date data) {
        // The gap is measured from the current instant, time included, so a date later today gives
        // 0.
        Date hoje = new Date();
        return DiferencaDiasEntreDatas(hoje, data);
    }

    public static int DiferencaDiasEntreDatas(Date inicio, Date fim) {
        Calendar dataIni = DateToCalendar(inicio);
        Calendar dataFim = DateToCalendar(fim);
        // The millisecond gap is divided by one day and truncated, then FormatarModulo drops the
        // sign, so dates 36 hours apart in either order give 1.
        long diferenca =  (dataFim.getTimeInMillis() - dataIni.getTimeInMillis()) / (24 * 60 * 60 * 1000) ;
        return Formatacao.FormatarModulo((int) diferenca);
    }

    public static String getNomeMes(Date data) {
        // getMonth is 0 for January, so +1 gives the 1 to 12 numbering that getNomeMes(int)
        // indexes from.
        return getNomeMes(data.getMonth()+1);
    }

    public static String getNomeMes(int mesInt) {
        String[] meses = {"JANEIRO", "FEVEREIRO", "MARÇO", "ABRIL", "MAIO", "JUNHO",
                "JULHO", "AGOSTO", "SETEMBRO", "OUTUBRO", "NOVEMBRO", "DEZEMBRO"};
        // mesInt must be 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
        return meses[mesInt - 1];
    }

    public static String getNomeMesAno(Date data) {
        return getNomeMes(data) + "/" + FormatDate("yyyy", data);
    }

    public static String getAno(Date data) {
        return FormatDate("yyyy", data);
    }

    /**
     * True only from the 1st of January to the last day of December of one year; the time of day
     * is ignored and nulls give false.
     */
    public static boolean isAnoCompleto(Date inicio, Date fim) {
        if(inicio != null && fim != null) {
            if(inicio.getYear() == fim.getYear()) {
                if(Data.isPrimeiroDiaDoMes(inicio) && inicio.getMonth() == 0) {
                    if(Data.isUltimoDiaDoMes(fim) && fim.getMonth() == 11) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null date loses to any other date, and if both are null the result is null; equal dates
     * return dt1.
     */
    public static Date obterMaiorData(Date dt1, Date dt2) {
        if(dt1 == null) {
            return dt2;
        }
        if(dt2 == null) {
            return dt1;
        }
        if(dt1.before(dt2)) {
            return dt2;
        }
        return dt1;
    }


    public static Date somarDias(Date data, int dias) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.add(Calendar.DAY_OF_MONTH, dias);
        return c.getTime();
    }


    public static Date subtrairMesesDaData(Date data, int meses) throws Exception {
        if(meses == 0) {
            return data;
        }

        // The sign of meses is ignored, so 3 and -3 both move back three months, and 0 returns the
        // same instance. Calendar.add clamps the day, so going back from the 31st into a 30-day
        // month lands on the 30th.
        if(meses > 0) {
            meses = meses * -1;
        }

        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.add(Calendar.MONTH, meses);
        return c.getTime();
    }

    public static Date removerTime(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static boolean menorIgual(Date dt1, Date dt2) {
        if(dt1 == null || dt2 == null) {
            return false;
        }
        Calendar c1 = DateToCalendar(dt1);
        Calendar c2 = DateToCalendar(dt2);
        if(c1.getTimeInMillis() <= c2.getTimeInMillis()){
            return true;
        }

        return false;
    }

    public static int calculaDiferencaMinutosEntreDatas(Date dtI, Date dtF) {
        if(dtI != null && dtF != null) {
            // Each instant is floored to whole minutes since the epoch before subtracting, so
            // 10:00:59 to 10:01:00 gives 1 although only a second passed; the sign is kept and
            // nulls give 0.
            long minI = dtI.getTime() / MINUTE_MILLIS;
            long minF = dtF.getTime() / MINUTE_MILLIS;
            long dif = minF - minI;
            return (int) dif;
        }
        return 0;
    }
}
