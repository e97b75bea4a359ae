/*
 * Masked CEP input. The mask ignores the digit count, and its eight '#' slots take at most eight
 * digits.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CEP field: 00000-000. The check itself is ValidacaoCep.validarCEP.
 */
public class EditTextCep extends EditTextComMascara {

    public EditTextCep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String obterMascara(int qtdeDigitos) {
        return "#####-###";
    }
}
