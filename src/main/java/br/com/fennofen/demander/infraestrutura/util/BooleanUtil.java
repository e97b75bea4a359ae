/*
 * Compares doubles after rounding both to a given number of decimal places, and folds a list of
 * Boolean conditions into one result by one of the four rules in TipoCondicao.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.math.BigDecimal;
import java.util.List;

public class BooleanUtil {

    public enum TipoCondicao {
        SE_UM_TRUE,
        SE_TODOS_TRUE,
        SE_UM_FALSE,
        SE_TODOS_FALSE
    }

    /**
     * Both values go through Calculo.arredondarB with HALF_UP first, so 0.1 + 0.2 and 0.3 at 2
     * places both become 0.30 and neither is less than the other.
     */
    public static boolean compararDoubleMenorQue(double a, double b, int casas) {
        BigDecimal i = Calculo.arredondarB(a, casas);
        BigDecimal j = Calculo.arredondarB(b, casas);
        return (i.doubleValue() < j.doubleValue());
    }

    public static boolean compararDoubleMenorOuIgualQue(double a, double b, int casas) {
        BigDecimal i = Calculo.arredondarB(a, casas);
        BigDecimal j = Calculo.arredondarB(b, casas);
        return (i.doubleValue() <= j.doubleValue());
    }

    public static boolean compararDoubleMaiorQue(double a, double b, int casas) {
        BigDecimal i = Calculo.arredondarB(a, casas);
        BigDecimal j = Calculo.arredondarB(b, casas);
        return (i.doubleValue() > j.doubleValue());
    }

    public static boolean verificarCondicoes(List<Boolean> listaCondicoes, TipoCondicao tipoCondicao) {
        // A null tipoCondicao makes the switch throw NullPointerException.
        switch (tipoCondicao) {
            // contains never matches a null entry. An empty list gives false here and for
            // SE_UM_FALSE, but true for both SE_TODOS cases.
            case SE_UM_TRUE:
                return listaCondicoes.contains(true);
            case SE_TODOS_TRUE:
                // valores nulos são ignorados
                for (Boolean b : listaCondicoes) {
                    // Only an explicit false fails the check; null entries pass.
                    if (b != null && !b)
                        return false;
                }
                return true;
            case SE_UM_FALSE:
                return listaCondicoes.contains(false);
            case SE_TODOS_FALSE:
                // valores nulos são ignorados
                for (Boolean b : listaCondicoes) {
                    if (b != null && b)
                        return false;
                }
                return true;
            default:
                return false;
        }
    }
}
