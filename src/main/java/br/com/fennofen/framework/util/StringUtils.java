/*
 * Replaces accented Latin letters and a few symbols with plain ASCII. It runs a list of regex
 * character classes in order, replacing each match with the letter at the same index of a parallel
 * replacement list. The one-argument replaceSpecial uses the lazily compiled PATTERNS with
 * REPLACES. The three-argument form uses the prebuilt, mutable PATTERNS_LIST with REPLACES_LIST,
 * which also turns "$" into "S". Splitting, percentage and repeated-character helpers complete the
 * file.
 */
package br.com.fennofen.framework.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Index i holds the replacement for PATTERNS[i], and compilePatterns sizes PATTERNS from this
     * array, so both must keep the same length and order.
     */
    public static String[] REPLACES = new String[] {
            "a", "e", "i", "o", "u", "c",
            "A", "E", "I", "O", "U", "C",
            "o",
    };

    public static Pattern PATTERNS[] = null;

    public static void compilePatterns() {
        PATTERNS = new Pattern[REPLACES.length];
        PATTERNS[0] = Pattern.compile("[âãáàä]");
        PATTERNS[1] = Pattern.compile("[éèêë]");
        PATTERNS[2] = Pattern.compile("[íìîï]");
        PATTERNS[3] = Pattern.compile("[óòôõö]");
        PATTERNS[4] = Pattern.compile("[úùûü]");
        PATTERNS[5] = Pattern.compile("[ç]");

        PATTERNS[6] = Pattern.compile("[ÂÃÁÀÄ]");
        PATTERNS[7] = Pattern.compile("[ÉÈÊË]");
        PATTERNS[8] = Pattern.compile("[ÍÌÎÏ]");
        PATTERNS[9] = Pattern.compile("[ÓÒÔÕÖ]");
        PATTERNS[10] = Pattern.compile("[ÚÙÛÜ]");
        PATTERNS[11] = Pattern.compile("[Ç]");


        // The ordinal indicator maps to "o" through index 12 of REPLACES.
        PATTERNS[12] = Pattern.compile("[º]");
    }

    private StringUtils() {}

    public static String replaceSpecial(String s) {
        // PATTERNS is compiled on first use and reused by later calls.
        if(PATTERNS == null) {
            compilePatterns();
        }
        // Each pattern runs on the previous result; e.g. "Ação" becomes "Açao" at index 0 and
        // "Acao" at index 5.
        for (int i = 0; i < PATTERNS.length; i++) {
            Matcher matcher = PATTERNS[i].matcher(s);
            s = matcher.replaceAll(REPLACES[i]);
        }
        return s;
    }

    public static List<String> REPLACES_LIST = new ArrayList<String>() {{

        add("a");add("e");add("i");add("o");add("u");add("c");
        add("A");add("E");add("I");add("O");add("U");add("C");

        add("o");

        // "S" pairs with the "[$]" pattern at the same index, so "R$ 10" becomes "RS 10".
        add("S");
    }};

    public static List<Pattern> PATTERNS_LIST = new ArrayList<Pattern>() {{
        add(Pattern.compile("[âãáàä]"));
        add(Pattern.compile("[éèêë]"));
        add(Pattern.compile("[íìîï]"));
        add(Pattern.compile("[óòôõö]"));
        add(Pattern.compile("[úùûü]"));
        add(Pattern.compile("[ç]"));

        add(Pattern.compile("[ÂÃÁÀÄ]"));
        add(Pattern.compile("[ÉÈÊË]"));
        add(Pattern.compile("[ÍÌÎÏ]"));
        add(Pattern.compile("[ÓÒÔÕÖ]"));
        add(Pattern.compile("[ÚÙÛÜ]"));
        add(Pattern.compile("[Ç]"));


        add(Pattern.compile("[º]"));

        //remover $
        add(Pattern.compile("[$]"));
    }};
    public static String replaceSpecial(String s, List<String> replaces, List<Pattern> patternsList) {
        if(replaces != null && replaces.size() > 0){
            // Extra entries are appended to the shared static lists and stay for every later call.
            // The pairs stay aligned only when replaces and patternsList have equal sizes; a
            // shorter replacement list makes get(i) throw IndexOutOfBoundsException.
            REPLACES_LIST.addAll(replaces);
        }
        if(patternsList != null && patternsList.size() > 0){
            PATTERNS_LIST.addAll(patternsList);
        }

        for (int i = 0; i < PATTERNS_LIST.size(); i++) {
            Matcher matcher = PATTERNS_LIST.get(i).matcher(s);
            s = matcher.replaceAll(REPLACES_LIST.get(i));
        }
        return s;
    }

    public static String formatarPercentual(double percentualTitulos) {
        // Swaps the decimal point for a comma and appends "%"; e.g. if the formatter yields 12.5,
        // the result is "12,5%".
        return String.valueOf(Formatacao.FormatDouble2Casas(percentualTitulos)).replace(".", ",") + "%";
    }

    public static String[] converterParaStringArray(String separar, String separador) {
        String[] retorno = new String[]{};
        if (Util.isEmpty(separar)) return retorno;
        if (Util.isEmpty(separador)) return retorno;
        // split treats separador as a regular expression, so "." or "|" must be escaped, and
        // trailing empty pieces are dropped. An empty input or separator returns an empty array.
        return separar.split(separador);
    }

    public static List<String> converterParaArrayList(String separar, String separador) {
        String[] stringArray = converterParaStringArray(separar, separador);
        // Arrays.asList gives a fixed-size view of the array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(stringArray);
    }

    public static boolean isDigitosIguais(String valorParaValidar){
        try {
            if (Util.isEmpty(valorParaValidar)) return false;
            int length = valorParaValidar.length();
            // Empty or one-character input counts as not repeated.
            if (length <= 1) return false;
            int inicio = 0;
            int desloqueInicio = 1;
            int desloqueFim = 2;
            boolean podeExecutar = true;
            while (podeExecutar){
                int fim = inicio + desloqueFim;
                // The check ends once the next pair would run past the end, which means every
                // adjacent pair matched. E.g. "111" compares positions 0-1 and 1-2, then fim 4
                // exceeds length 3 and the method returns true; "112" fails at the second pair.
                if(fim > length ) {
                    return true;
                }
                String subString1 = valorParaValidar.substring(inicio, inicio + desloqueInicio);
                String subString2 = valorParaValidar.substring(inicio + desloqueInicio, fim);
                // Prints each comparison to standard output.
                System.out.println(subString1 + " -> isEqual -> " + subString2);
                if (! subString1.equals(subString2)) {
                    return false;
                }
                inicio += desloqueInicio;
            }
        }catch (Exception ignored) {
            System.out.println("erro -> " + ignored.getMessage());
            // Any exception is treated as a match.
            return true;
        }
        return true;
    }

	
}
