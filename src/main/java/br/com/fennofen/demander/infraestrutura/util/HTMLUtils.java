/*
 * Wraps text in small HTML fragments, either a bold paragraph or an anchor, inserting the values
 * exactly as given.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class HTMLUtils {
    public static String toBold(String s){
        return "<p><b>" + s + "</b></p>";
    }

    public static String toLink(String url, String nomeLink){
       return String.format("<a href=\"%s\">%s</a>", url, nomeLink);
    }
}
