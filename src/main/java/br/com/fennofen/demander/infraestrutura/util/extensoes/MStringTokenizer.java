/*
 * Static helpers that each consume exactly one token from a StringTokenizer and convert it, with
 * the text NULL standing for an absent value. A record is read by calling them in field order,
 * using pular to skip a field. Every call advances the shared tokenizer, so the order of calls
 * must match the token layout.
 */
package br.com.fennofen.demander.infraestrutura.util.extensoes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class MStringTokenizer {

    public static int converterParaInt(StringTokenizer st) {
        String valor = st.nextToken();
        // Only uppercase NULL maps to 0 here, while the Double and Integer variants ignore case;
        // any other non-numeric text throws NumberFormatException.
        if (valor.equals("NULL")) {
            return 0;
        }
        return Integer.parseInt(valor);
    }

    public static Double converterParaDouble(StringTokenizer st) {
        String valor = st.nextToken();
        if (valor.equalsIgnoreCase("NULL"))
            return 0d;
        return Double.parseDouble(valor);
    }

    public static String converterParaString(StringTokenizer st) {
        String valor = st.nextToken();
        if (valor.equals("NULL"))
            return "";
        return valor;
    }

    public static boolean converterParaBoolean(StringTokenizer st) {
        // Only the exact token 1 gives true; anything else, NULL included, gives false.
        return st.nextToken().equals("1");
    }

    public static Integer converterParaInteger(StringTokenizer st) {
        String valor = st.nextToken();
        try {
            if (valor.equalsIgnoreCase("NULL"))
                return null;
            // A zero is also mapped to null, so 0 and NULL come back the same; any parse failure
            // is caught and also yields null.
            if (Integer.parseInt(valor) == 0)
                return null;

            return Integer.parseInt(valor);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date converterParaData(StringTokenizer st) {
        String valor = st.nextToken();

        if (valor.equalsIgnoreCase("NULL"))
            return null;

        // A length of exactly 10 fits yyyy-MM-dd; any other length is parsed as date plus time,
        // and a text that does not fit returns null.
        SimpleDateFormat sdf = valor.length() == 10 ? new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return sdf.parse(valor);
        } catch (ParseException e) {
            return null;
        }
    }

    public static void pular(StringTokenizer st) {
        st.nextToken();
    }
}
