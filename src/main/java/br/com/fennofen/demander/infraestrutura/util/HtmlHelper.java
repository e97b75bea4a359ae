package br.com.fennofen.demander.infraestrutura.util;

import java.util.regex.Pattern;

public class HtmlHelper {

    private static final Pattern TAG_HTML = Pattern.compile("<\\s*(/\\s*)?[a-zA-Z][a-zA-Z0-9]*(\\s[^>]*)?/?\\s*>");

    /**
     * True when the text holds an HTML tag, such as "<b>" or "<p class=x>" or "<br/>".
     */
    public static boolean isHtml(String texto) {
        return texto != null && TAG_HTML.matcher(texto).find();
    }
}
