package br.com.fennofen.demander.infraestrutura.util;

import android.widget.EditText;

/**
 * Reads what was typed in a list screen's search field.
 */
public class ValidadorDeCampoPesquisa {

    /**
     * The typed text without surrounding spaces; "" for a missing or empty field.
     */
    public static String validarConteudo(EditText campo) {
        if (campo == null || campo.getText() == null)
            return "";
        return campo.getText().toString().trim();
    }
}
