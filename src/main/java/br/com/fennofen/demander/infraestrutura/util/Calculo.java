/*
 * Percentage, rounding and truncation helpers over double and BigDecimal. The percentage methods
 * build factors such as 1.1 for +10% and round results to 10 places through arredondar. arredondar
 * turns a double into a BigDecimal through its String form and calls setScale with the chosen
 * RoundingMode. acrescentarPercentual and subtrairPercentual hand negative percentages to each
 * other, so either accepts any sign.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class Calculo {

    /**
     * Gives what percent the part is of the base: base 200 and part 50 give 25.0. A zero base
     * returns 0 instead of dividing by zero.
     */
    public static double obterPercentualByValor(double porCentoSobre, double ParteComformaDele) {
        if (porCentoSobre == 0)
            return 0;
        return arredondar(ParteComformaDele * 100 / porCentoSobre, 10);
    }


    public static double obterValorByPercentual(double valor, double percentual) {
        if (valor == 0)
            return 0;
        return arredondar((percentual * valor) / 100, 10);
    }

    public static double acrescentarPercentual(double valor, double percentual) {
        if (percentual == 0)
            return valor;
        // A negative increase becomes a decrease: acrescentarPercentual(100, -10) calls
        // subtrairPercentual(100, 10), which multiplies by 0.9 and gives 90.0. The sign flips
        // once, so the two calls never loop.
        if (percentual < 0)
            return subtrairPercentual(valor, percentual * -1);
        return arredondar(valor * obterFatorMultiplicador(percentual), 10);
    }

    public static double subtrairPercentual(double valor, double percentual) {
        if (percentual == 0)
            return valor;
        if (percentual < 0)
            return acrescentarPercentual(valor, percentual * -1);
        // The percentage is negated so that obterFatorMultiplicador returns 1 - p/100, e.g. 0.9
        // for 10.
        return arredondar(valor * obterFatorMultiplicador(-percentual), 10);
    }

    public static double obterFatorMultiplicador(double percentual) {
        if (percentual == 0)
            return 1;
        // This branch returns 1 - |p|/100 without the 10-place rounding that the positive branch
        // applies.
        if (percentual < 0) {
            return 1 - ((percentual * -1) / 100);
        }
        return arredondar(1 + (percentual / 100), 10);
    }

    public static double aplicarFatoresDeJurosDesc(double valor, List<Double> fatores) {
        if (fatores.isEmpty())
            return valor;
        // Factors apply in list order, and each product is rounded to 10 places: 100 with [1.1,
        // 0.9] gives 110.0, then 99.0.
        for (Double fator : fatores)
            valor = arredondar(valor * fator, 10);
        return valor;
    }

    public static double calcularFatorJuros(Double juros) {
        // A null rate yields the neutral factor 1; a rate of 5 yields 1.05.
        return juros != null ? arredondar(1 + (juros / 100), 10) : 1;
    }

    public static double arredondar(double num, int casas) {
        // NaN becomes 0. Going through String.valueOf keeps the shortest decimal form, so 2.675 at
        // 2 places rounds to 2.68 rather than to the binary value just below it. Infinite input
        // makes the BigDecimal constructor throw NumberFormatException.
        return arredondar(String.valueOf(Double.isNaN(num) ? 0d : num), casas, RoundingMode.HALF_UP);
    }

    public static double arredondar(BigDecimal num, int casas) {
        return arredondar(num, casas, RoundingMode.HALF_UP).doubleValue();
    }

    public static BigDecimal arredondarB(BigDecimal num, int casas) {
        return arredondar(num, casas, RoundingMode.HALF_UP);
    }

    public static BigDecimal arredondarB(double num, int casas) {
        // Unlike arredondar(double, int), this overload does not map NaN to 0, so NaN reaches the
        // BigDecimal parser.
        return arredondar(new BigDecimal(String.valueOf(num)), casas, RoundingMode.HALF_UP);
    }

    public static double arredondarParaBaixo(double num, int casas) {
        return arredondarParaBaixo(new BigDecimal(String.valueOf(Double.isNaN(num) ? 0d : num)), casas);
    }

    public static double arredondarParaBaixo(BigDecimal num, int casas) {
        // HALF_DOWN changes only exact ties: 2.345 at 2 places gives 2.34, while 2.346 still gives
        // 2.35.
        return arredondar(num, casas, RoundingMode.HALF_DOWN).doubleValue();
    }

    public static BigDecimal arredondarParaBaixoB(BigDecimal num, int casas) {
        return arredondar(num, casas, RoundingMode.HALF_DOWN);
    }

    public static BigDecimal arredondarParaBaixoB(double num, int casas) {
        return arredondar(new BigDecimal(String.valueOf(num)), casas, RoundingMode.HALF_DOWN);
    }

    public static double truncar(BigDecimal num, int numCasas) {
        return truncar(num.doubleValue(), numCasas);
    }

    public static double truncar(double num, int numCasas) {
        // toPlainString avoids exponent notation, so the split sees every digit. The fraction is
        // cut, not rounded: 12.3456 to 2 places gives 12.34, -1.239 gives -1.23, and 0 places
        // gives 12.0.
        String valor = new BigDecimal(String.valueOf(Double.isNaN(num) ? 0d : num)).toPlainString();
        String[] partes = valor.split("\\.");
        if (numCasas == 0) {
            valor = partes[0] + ".0";
        } else if (partes.length > 1 && partes[1].length() > numCasas) {
            valor = partes[0] + "." + partes[1].substring(0, numCasas);
        }
        return Double.parseDouble(valor);
    }

    private static double arredondar(String num, int casas, RoundingMode roundingMode) {
        BigDecimal bd = new BigDecimal(num);
        return arredondar(bd, casas, roundingMode).doubleValue();
    }

    private static BigDecimal arredondar(BigDecimal num, int casas, RoundingMode roundingMode) {
        return num.setScale(casas, roundingMode);
    }

    public static double obterMenorValor(double valorA, double valorB) {
        return (valorA < valorB) ? valorA : valorB;
    }
}
