/*
 * Writes an amount in Portuguese words, either as a plain number (toString) or as reais and
 * centavos (toMonetario). The constructor rounds the value once to two decimals and splits it into
 * sign, whole part and cents; both outputs spell those parts through extenso, which splits a
 * number into three-digit groups and hands each group to extensoAteMil.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A number written out in Portuguese words, as the receipt prints the amount received: 1250.5
 * gives "mil duzentos e cinquenta vírgula cinquenta", and as money "mil duzentos e cinquenta reais
 * e cinquenta centavos".
 */
public class NumeroExtenso {

    /**
     * Indexed by the value itself, 0 to 19, so numbers under twenty are looked up directly.
     */
    private static final String[] UNIDADES = {"zero", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
            "dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove"};
    private static final String[] DEZENAS = {"", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa"};
    private static final String[] CENTENAS = {"", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
            "setecentos", "oitocentos", "novecentos"};
    /**
     * Indexed by the group's position, counting thousands from the right: 1 is mil, 2 milhão, and
     * so on.
     */
    private static final String[] ESCALAS_SINGULAR = {"", "mil", "milhão", "bilhão", "trilhão"};
    private static final String[] ESCALAS_PLURAL = {"", "mil", "milhões", "bilhões", "trilhões"};

    private final long inteiro;
    private final int centavos;
    private final boolean negativo;

    public NumeroExtenso(double valor) {
        // Rounded half up before splitting: 2.345 becomes 2.35, giving 35 cents.
        BigDecimal numero = BigDecimal.valueOf(valor).setScale(2, RoundingMode.HALF_UP);
        this.negativo = numero.signum() < 0;
        numero = numero.abs();
        this.inteiro = numero.longValue();
        // With 1250.50 the whole part is 1250, and 0.50 moved two places gives 50 cents.
        this.centavos = numero.subtract(BigDecimal.valueOf(inteiro)).movePointRight(2).intValue();
    }

    @Override
    public String toString() {
        String texto = extenso(inteiro);
        // Cents under ten keep the leading zero in words: 0.05 gives "zero vírgula zero cinco".
        if (centavos > 0)
            texto += (centavos < 10 ? " vírgula zero " : " vírgula ") + extenso(centavos);
        return (negativo ? "menos " : "") + texto;
    }

    public String toMonetario() {
        StringBuilder texto = new StringBuilder(negativo ? "menos " : "");
        // The reais part is left out only when there are cents and no whole part: 0.5 gives
        // "cinquenta centavos", while 0 gives "zero reais".
        if (inteiro > 0 || centavos == 0) {
            texto.append(extenso(inteiro));
            // Whole millions take "de": 2000000 gives "dois milhões de reais".
            if (inteiro >= 1000000 && inteiro % 1000000 == 0)
                texto.append(" de");
            texto.append(inteiro == 1 ? " real" : " reais");
        }
        if (centavos > 0) {
            if (inteiro > 0)
                texto.append(" e ");
            texto.append(extenso(centavos)).append(centavos == 1 ? " centavo" : " centavos");
        }
        return texto.toString();
    }

    /**
     * Groups of three digits, each with its scale, joined by "e" before a last group under one
     * hundred or of whole hundreds, and by a space otherwise.
     */
    private static String extenso(long numero) {
        if (numero == 0)
            return UNIDADES[0];

        // The lowest group comes first: 1250 gives {250, 1, 0, 0, 0}.
        int[] grupos = new int[ESCALAS_SINGULAR.length];
        for (int i = 0; i < grupos.length && numero > 0; i++) {
            grupos[i] = (int) (numero % 1000);
            numero /= 1000;
        }

        StringBuilder texto = new StringBuilder();
        for (int i = grupos.length - 1; i >= 0; i--) {
            int grupo = grupos[i];
            if (grupo == 0)
                continue;
            if (texto.length() > 0) {
                boolean ultimo = true;
                for (int j = i - 1; j >= 0; j--)
                    ultimo &= grupos[j] == 0;
                // 1200 gives "mil e duzentos" and 1250 gives "mil duzentos e cinquenta"; only the
                // last non-zero group can take "e".
                texto.append(ultimo && (grupo < 100 || grupo % 100 == 0) ? " e " : " ");
            }
            // One thousand is "mil", never "um mil".
            if (i == 1 && grupo == 1)
                texto.append(ESCALAS_SINGULAR[1]);
            else {
                texto.append(extensoAteMil(grupo));
                if (i > 0)
                    texto.append(' ').append(grupo == 1 ? ESCALAS_SINGULAR[i] : ESCALAS_PLURAL[i]);
            }
        }
        return texto.toString();
    }

    private static String extensoAteMil(int numero) {
        // Exactly 100 is "cem"; from 101 on the hundreds word is "cento", as in "cento e um".
        if (numero == 100)
            return "cem";
        int centena = numero / 100, resto = numero % 100;
        StringBuilder texto = new StringBuilder(CENTENAS[centena]);
        if (resto > 0) {
            if (texto.length() > 0)
                texto.append(" e ");
            if (resto < 20)
                texto.append(UNIDADES[resto]);
            else {
                texto.append(DEZENAS[resto / 10]);
                if (resto % 10 > 0)
                    texto.append(" e ").append(UNIDADES[resto % 10]);
            }
        }
        return texto.toString();
    }
}
