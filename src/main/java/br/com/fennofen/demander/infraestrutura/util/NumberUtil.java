/*
 * Tells whether text parses as a Java int. For example, "-12" and "+5" pass, while null, "", " 5"
 * and "2147483648" fail.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class NumberUtil {

    public static boolean isInteger(String numero) {
        if (numero == null) {
            return false;
        }
        try {
            if (numero.isEmpty()) {
                return false;
            }
            Integer.parseInt(numero);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
