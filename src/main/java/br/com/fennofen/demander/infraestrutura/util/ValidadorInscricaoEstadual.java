/*
 * Validates a state registration number for a given two-letter state. valida normalizes both
 * inputs and returns at once for the exempt marker. It then strips every non-digit and hands the
 * digits to validaPorUf, which applies that state's length, prefix and check-digit rule. The rules
 * share three helpers: digito reads one digit, soma multiplies the leading digits by a weight
 * table, and mod11 turns a sum into a digit. A rule that fails returns false, which valida turns
 * into one exception; an unknown state throws its own exception from the switch instead.
 */
package br.com.fennofen.demander.infraestrutura.util;

/**
 * Checks a state registration (inscrição estadual) against the size, prefix and check digits of
 * its state (UF). Punctuation is ignored; "ISENTO" is accepted as is.
 */
public class ValidadorInscricaoEstadual {

    /**
     * Compared after trimming and upper-casing, so " isento " also passes.
     */
    public static final String ISENTO = "ISENTO";

    /**
     * soma applies a weight table from the first digit onward and stops where the table ends, so
     * these 8 weights cover digits 0..7 of a 9-digit number and leave the check digit out.
     */
    private static final int[] PESOS_9_A_2 = {9, 8, 7, 6, 5, 4, 3, 2};
    /**
     * For 13 digits, the first table covers digits 0..10 for the check digit at index 11. The
     * second covers 0..11, taking that first check digit in, for the digit at index 12.
     */
    private static final int[] PESOS_13_DV1 = {4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
    private static final int[] PESOS_13_DV2 = {5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * Throws when the registration is not valid for the state.
     */
    public static void valida(String inscricaoEstadual, String uf) throws Exception {
        // A null registration becomes "", which leaves no digits and ends in the
        // invalid-registration exception.
        String ie = inscricaoEstadual == null ? "" : inscricaoEstadual.trim().toUpperCase();
        if (ie.equals(ISENTO))
            return;
        String sigla = uf == null ? "" : uf.trim().toUpperCase();
        // Punctuation and the SP rural-producer letter "P" are dropped here; ie keeps the letter
        // so validaPorUf can still test for it.
        String n = ie.replaceAll("[^0-9]", "");

        // An empty digit string is rejected before the switch, so it gets this message even for an
        // unknown state; the message shows the registration as it was passed in.
        if (n.isEmpty() || !validaPorUf(sigla, ie, n))
            throw new Exception(String.format("Inscrição estadual %s inválida para o estado %s.", inscricaoEstadual, sigla));
    }

    /**
     * Each case checks the length before calling digito or soma and relies on && short-circuiting;
     * otherwise a short number would index past its end instead of returning false. PE, RO and TO
     * check their lengths inside their own rules.
     */
    private static boolean validaPorUf(String uf, String ie, String n) throws Exception {
        switch (uf) {
            case "AC":
                return n.length() == 13 && n.startsWith("01") && validaTreze(n);
            case "DF":
                return n.length() == 13 && n.startsWith("07") && validaTreze(n);
            case "AL":
                // AL check digit is (sum × 10) mod 11 mod 10; e.g. sum 100 gives 1000 mod 11 = 10,
                // then 10 mod 10 = 0.
                return n.length() == 9 && n.startsWith("24") && digito(n, 8) == (soma(n, PESOS_9_A_2) * 10) % 11 % 10;
            case "AP":
                return n.length() == 9 && n.startsWith("03") && validaAP(n);
            case "AM":
                return n.length() == 9 && validaAM(n);
            case "BA":
                return (n.length() == 8 || n.length() == 9) && validaBA(n);
            case "CE":
            case "ES":
            case "PB":
            case "PI":
            case "SC":
            case "SE":
                // These six states share the plain rule: weights 9..2 over the first eight digits
                // and mod11 for the ninth.
                return n.length() == 9 && digito(n, 8) == mod11(soma(n, PESOS_9_A_2));
            case "MA":
                return n.length() == 9 && n.startsWith("12") && digito(n, 8) == mod11(soma(n, PESOS_9_A_2));
            case "PA":
                return n.length() == 9 && n.startsWith("15") && digito(n, 8) == mod11(soma(n, PESOS_9_A_2));
            case "MS":
                return n.length() == 9 && (n.startsWith("28") || n.startsWith("50")) && digito(n, 8) == mod11(soma(n, PESOS_9_A_2));
            case "GO":
                return n.length() == 9 && validaGO(n);
            case "MT":
                // Leading zeros may be left out: "12345" is formatted to "      12345" and then
                // becomes "00000012345", so validaMT always sees 11 digits.
                return n.length() <= 11 && validaMT(String.format("%11s", n).replace(' ', '0'));
            case "MG":
                return n.length() == 13 && validaMG(n);
            case "PR":
                return n.length() == 10
                        && digito(n, 8) == mod11(soma(n, new int[]{3, 2, 7, 6, 5, 4, 3, 2}))
                        && digito(n, 9) == mod11(soma(n, new int[]{4, 3, 2, 7, 6, 5, 4, 3, 2}));
            case "PE":
                return validaPE(n);
            case "RJ":
                return n.length() == 8 && digito(n, 7) == mod11(soma(n, new int[]{2, 7, 6, 5, 4, 3, 2}));
            case "RN":
                return (n.length() == 9 || n.length() == 10) && n.startsWith("20") && validaRN(n);
            case "RS":
                return n.length() == 10 && digito(n, 9) == mod11(soma(n, new int[]{2, 9, 8, 7, 6, 5, 4, 3, 2}));
            case "RO":
                return validaRO(n);
            case "RR":
                return n.length() == 9 && n.startsWith("24") && validaRR(n);
            case "SP":
                // The "P" test runs on ie because n has lost all letters.
                return ie.startsWith("P") ? validaSPProdutorRural(n) : validaSP(n);
            case "TO":
                return validaTO(n);
            default:
                // A null or unrecognised state ends here, and this exception leaves valida as it
                // is, without the registration message.
                throw new Exception(String.format("Estado %s desconhecido.", uf));
        }
    }

    //region Regras por estado

    /**
     * AC and DF: two digits, weights 4..2,9..2 and 5..2,9..2.
     */
    private static boolean validaTreze(String n) {
        return digito(n, 11) == mod11(soma(n, PESOS_13_DV1))
                && digito(n, 12) == mod11(soma(n, PESOS_13_DV2));
    }

    private static boolean validaAP(String n) {
        // Only the first eight digits, without the check digit, decide the range.
        long numero = Long.parseLong(n.substring(0, 8));
        int p = 0, d = 0;
        // In the first range p = 5 and d = 0, in the second p = 9 and d = 1, and outside both they
        // stay 0. p is added to the weighted sum, and d is the check digit used when the
        // subtraction gives 11.
        if (numero >= 3000001 && numero <= 3017000) {
            p = 5;
        } else if (numero >= 3017001 && numero <= 3019022) {
            p = 9;
            d = 1;
        }
        // Example: p = 5 and sum 116 give 121 mod 11 = 0, so dv is 11 and is replaced by d.
        int dv = 11 - (p + soma(n, PESOS_9_A_2)) % 11;
        if (dv == 10)
            dv = 0;
        else if (dv == 11)
            dv = d;
        return digito(n, 8) == dv;
    }

    private static boolean validaAM(String n) {
        int soma = soma(n, PESOS_9_A_2);
        // Sums below 11 use 11 - sum directly, e.g. sum 7 gives 4; from 11 upward the usual mod11
        // applies.
        int dv = soma < 11 ? 11 - soma : mod11(soma);
        return digito(n, 8) == dv;
    }

    /**
     * The second digit is checked first; its modulus (10 or 11) depends on the first digit (the
     * second one for 9 digits). The first digit is then computed with the second appended.
     */
    private static boolean validaBA(String n) {
        int tamanho = n.length();
        // The type digit is the first of an 8-digit number and the second of a 9-digit one.
        char tipo = n.charAt(tamanho == 8 ? 0 : 1);
        boolean modulo10 = "0123458".indexOf(tipo) >= 0;
        String base = n.substring(0, tamanho - 2);

        int dv2 = digitoBA(base, modulo10);
        int dv1 = digitoBA(base + dv2, modulo10);
        return digito(n, tamanho - 1) == dv2 && digito(n, tamanho - 2) == dv1;
    }

    /**
     * Weights run from base length + 1 down to 2: a 6-digit base uses 7..2, and the same base with
     * dv2 appended uses 8..2. With modulus 10, sum 73 gives 10 - 3 = 7 and a multiple of 10 gives
     * 0.
     */
    private static int digitoBA(String base, boolean modulo10) {
        int soma = 0;
        for (int i = 0; i < base.length(); i++)
            soma += digito(base, i) * (base.length() + 1 - i);
        if (modulo10) {
            int resto = soma % 10;
            return resto == 0 ? 0 : 10 - resto;
        }
        return mod11(soma);
    }

    private static boolean validaGO(String n) {
        int prefixo = Integer.parseInt(n.substring(0, 2));
        // Only prefixes 10, 11, 15 and 20 to 29 are accepted.
        if (prefixo != 10 && prefixo != 11 && prefixo != 15 && (prefixo < 20 || prefixo > 29))
            return false;
        long numero = Long.parseLong(n.substring(0, 8));
        // This one base number accepts either 0 or 1 as its check digit.
        if (numero == 11094402)
            return digito(n, 8) == 0 || digito(n, 8) == 1;
        int resto = soma(n, PESOS_9_A_2) % 11;
        int dv;
        // Remainder 1 gives 1 only for bases inside the range and 0 otherwise; any other
        // remainder, e.g. 4, gives 11 - 4 = 7.
        if (resto == 0)
            dv = 0;
        else if (resto == 1)
            dv = numero >= 10103105 && numero <= 10119997 ? 1 : 0;
        else
            dv = 11 - resto;
        return digito(n, 8) == dv;
    }

    private static boolean validaMT(String n) {
        // Ten weights cover digits 0..9 of the padded number, and index 10 is the check digit.
        return digito(n, 10) == mod11(soma(n, new int[]{3, 2, 9, 8, 7, 6, 5, 4, 3, 2}));
    }

    /**
     * First digit: the 11 digits with a 0 after the municipality code, weights 1 and 2 by turns,
     * adding the digits of each product, up to the next ten. Second digit: modulus 11.
     */
    private static boolean validaMG(String n) {
        // base takes digits 0..10, without check digits, and inserts a 0 after the third, making
        // 12 digits.
        String base = n.substring(0, 3) + "0" + n.substring(3, 11);
        int soma = 0;
        for (int i = 0; i < base.length(); i++) {
            int produto = digito(base, i) * (i % 2 == 0 ? 1 : 2);
            // A product above 9 adds its two digits, e.g. 7 × 2 = 14 counts as 5.
            soma += produto / 10 + produto % 10;
        }
        // This is the distance to the next ten: sum 43 gives 7, sum 40 gives 0.
        int dv1 = (10 - soma % 10) % 10;
        // Twelve weights cover digits 0..11, so the second check digit takes in the first.
        int dv2 = mod11(soma(n, new int[]{3, 2, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2}));
        return digito(n, 11) == dv1 && digito(n, 12) == dv2;
    }

    /**
     * 9 digits (e-Fisco, two check digits) or the former 14 digits (one).
     */
    private static boolean validaPE(String n) {
        if (n.length() == 9)
            return digito(n, 7) == mod11(soma(n, new int[]{8, 7, 6, 5, 4, 3, 2}))
                    && digito(n, 8) == mod11(soma(n, PESOS_9_A_2));
        if (n.length() == 14) {
            // Digits 0..12 are weighted, and a result of 10 or 11 becomes 0 or 1 by subtracting
            // 10.
            int dv = 11 - soma(n, new int[]{5, 4, 3, 2, 1, 9, 8, 7, 6, 5, 4, 3, 2}) % 11;
            return digito(n, 13) == (dv > 9 ? dv - 10 : dv);
        }
        return false;
    }

    private static boolean validaRN(String n) {
        int soma = 0;
        // Weights start at the length and fall to 2: 9..2 for 9 digits, 10..2 for 10. The last
        // digit is checked with the same formula as AL.
        for (int i = 0; i < n.length() - 1; i++)
            soma += digito(n, i) * (n.length() - i);
        return digito(n, n.length() - 1) == (soma * 10) % 11 % 10;
    }

    /**
     * 14 digits, or the former 9 digits whose first three (municipality) don't count.
     */
    private static boolean validaRO(String n) {
        int soma;
        if (n.length() == 14) {
            soma = soma(n, new int[]{6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2});
        } else if (n.length() == 9) {
            // Weights 6..2 cover digits 3..7 only.
            soma = soma(n.substring(3), new int[]{6, 5, 4, 3, 2});
        } else {
            return false;
        }
        int dv = 11 - soma % 11;
        // dv 10 becomes 0 and dv 11 becomes 1.
        return digito(n, n.length() - 1) == (dv >= 10 ? dv - 10 : dv);
    }

    private static boolean validaRR(String n) {
        int soma = 0;
        // Digits 0..7 are weighted 1..8 and the remainder is taken by 9, not 11; e.g. sum 100
        // gives check digit 1.
        for (int i = 0; i < 8; i++)
            soma += digito(n, i) * (i + 1);
        return digito(n, 8) == soma % 9;
    }

    private static boolean validaSP(String n) {
        // The check digit at index 8 weighs digits 0..7, and the one at index 11 weighs digits
        // 0..10, taking in the first. A remainder of 10 becomes 0 through the final % 10.
        return n.length() == 12
                && digito(n, 8) == soma(n, new int[]{1, 3, 4, 5, 6, 7, 8, 10}) % 11 % 10
                && digito(n, 11) == soma(n, new int[]{3, 2, 10, 9, 8, 7, 6, 5, 4, 3, 2}) % 11 % 10;
    }

    /**
     * Rural producer: "P" and 12 digits, the ninth being the check digit.
     */
    private static boolean validaSPProdutorRural(String n) {
        return n.length() == 12 && digito(n, 8) == soma(n, new int[]{1, 3, 4, 5, 6, 7, 8, 10}) % 11 % 10;
    }

    /**
     * 9 digits, or 11 with the company type (01, 02, 03 or 99) in the third and fourth places,
     * which don't count.
     */
    private static boolean validaTO(String n) {
        if (n.length() == 9)
            return digito(n, 8) == mod11(soma(n, PESOS_9_A_2));
        if (n.length() == 11) {
            String tipo = n.substring(2, 4);
            // Any other type code fails before any arithmetic.
            if (!tipo.equals("01") && !tipo.equals("02") && !tipo.equals("03") && !tipo.equals("99"))
                return false;
            // Digits 0, 1 and 4..9 are joined into eight digits and weighted 9..2.
            return digito(n, 10) == mod11(soma(n.substring(0, 2) + n.substring(4, 10), PESOS_9_A_2));
        }
        return false;
    }

    //endregion

    private static int digito(String n, int posicao) {
        // After valida's filter, n holds only digits, so this yields 0..9.
        return n.charAt(posicao) - '0';
    }

    /**
     * Reads the first pesos.length digits of n, so n must have at least that many.
     */
    private static int soma(String n, int[] pesos) {
        int soma = 0;
        for (int i = 0; i < pesos.length; i++)
            soma += digito(n, i) * pesos[i];
        return soma;
    }

    /**
     * 11 minus the remainder of the division by 11; 0 when that gives 10 or 11.
     */
    private static int mod11(int soma) {
        int resto = soma % 11;
        // E.g. sum 97 leaves remainder 9 and gives digit 2; sum 100 leaves remainder 1 and gives
        // digit 0.
        return resto < 2 ? 0 : 11 - resto;
    }
}
