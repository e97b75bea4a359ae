package br.com.fennofen.framework.classes;

import br.com.fennofen.framework.interfaces.ICampoValidavel;

public class ValidacaoCamposObrigatorios {

    /**
     * Returns the field's label when it is required and not filled, and "" otherwise.
     */
    public static String retornarLabelDoCampoSeObrigatorio(ICampoValidavel campo) {
        if (campo.isCampoObrigatorioNaoPreenchido())
            return campo.getTextLabel();

        return "";
    }
}
