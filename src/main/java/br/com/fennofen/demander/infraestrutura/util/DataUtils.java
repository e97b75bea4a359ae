/*
 * Static date helpers built on Calendar, using the device default time zone and locale. They cover
 * minute differences, weekday counts and additions that skip Saturdays and Sundays, two fixed
 * date-time formats, Portuguese weekday names, and start-of-day and end-of-day boundaries. Each
 * method creates its own Calendar or SimpleDateFormat per call, so no calendar or formatter is
 * shared between calls.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DataUtils {

    public static int TRES_HORAS_EM_MINUTOS = 180;

    /**
     * Returns null when either date is empty according to Util.isEmpty. Otherwise the millisecond
     * gap is truncated to whole minutes and is negative when dataFinal is earlier; for example,
     * 10:00:00 to 10:02:59 gives 2.
     */
    public static Integer diferencaEmMinutos(Date dataInicial, Date dataFinal) {
        if (Util.isEmpty(dataInicial))
            return null;

        if (Util.isEmpty(dataFinal))
            return null;

        long diferenca = dataFinal.getTime() - dataInicial.getTime();
        return (int) TimeUnit.MILLISECONDS.toMinutes(diferenca);
    }


    /**
     * Starts counting from the day after dataInicial, and continue jumps to the loop condition, so
     * weekend days are skipped but still tested. For example, Friday to the following Monday at
     * the same time skips Saturday and Sunday, then counts Monday and Tuesday before stopping,
     * giving 2. Equal dates on a weekday give 1, because the do-while always advances at least
     * once.
     */
    public static int diasUteisDoMesAtual(Date dataInicial, Date dataFinal) {

        Calendar calendario = Calendar.getInstance();
        calendario.setTime(dataInicial);

        Calendar calendarioFinal = Calendar.getInstance();
        calendarioFinal.setTime(dataFinal);

        int diasUteis = 0;
        do {

            calendario.add(Calendar.DAY_OF_MONTH, 1);

            if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                continue;

            if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                continue;

            diasUteis++;
        } while (calendario.getTimeInMillis() <= calendarioFinal.getTimeInMillis());

        return diasUteis;
    }

    /**
     * Creating a SimpleDateFormat per call avoids sharing that non-thread-safe class. A null date
     * yields an empty string instead of an exception.
     */
    public static String dataHora_dd_mm_yy_hh_mm_ss(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
        if (date == null)
            return "";
        else
            return dateFormat.format(date);
    }

    public static String dataHora_dd_mm_yyyy_hh_mm_ss(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        if (date == null)
            return "";
        else
            return dateFormat.format(date);
    }

    /**
     * A null date makes setTime throw before the switch is reached.
     */
    public static String obterDiaDaSemana(Date date) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return "Domingo";
            case Calendar.MONDAY:
                return "Segunda-feira";
            case Calendar.TUESDAY:
                return "Terça-feira";
            case Calendar.WEDNESDAY:
                return "Quarta-feira";
            case Calendar.THURSDAY:
                return "Quinta-feira";
            case Calendar.FRIDAY:
                return "Sexta-feira";
            case Calendar.SATURDAY:
                return "Sábado";
            default:
                return "Não identificado";
        }

    }

    /**
     * Steps forward one day at a time, counting only weekdays until dias are reached, and keeps
     * the time of day; for example, Friday plus 1 gives Monday. With dias 0, a weekend date is
     * treated as dias 1, so Saturday moves to Monday, while a weekday comes back unchanged.
     * Negative dias also returns the date unchanged.
     */
    public static Date somarDiasUteis(Date date, int dias) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (dias == 0 && isFimDeSemana(calendar.getTime()))
            dias = 1;


        int contador = 0;
        while (contador < dias) {

            calendar.add(Calendar.DAY_OF_MONTH, 1);

            if (isFimDeSemana(calendar.getTime()))
                continue;

            contador++;
        }

        return calendar.getTime();

    }

    public static boolean isFimDeSemana(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int diaDaSemana = calendar.get(Calendar.DAY_OF_WEEK);

        return diaDaSemana == Calendar.SUNDAY || diaDaSemana == Calendar.SATURDAY;
    }

    /**
     * inicioDoDia and fimDoDia set the time fields to the first and last millisecond of the same
     * calendar day in the default time zone.
     */
    public static Date inicioDoDia(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);

        return calendar.getTime();

    }

    public static Date fimDoDia(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);
        calendar.set(Calendar.SECOND,59);
        calendar.set(Calendar.MILLISECOND,999);

        return calendar.getTime();
    }

}
