/*
 * Turns null or the text "null" into ""; any other text passes through unchanged.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class NameValuePairUtils {

    public static String obterValorNullEmVazio(String text){
        return (text == null ? "" : "null".equals(text) ?  "" : text);
}

}
