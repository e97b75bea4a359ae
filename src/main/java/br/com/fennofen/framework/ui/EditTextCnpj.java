/*
 * Masked CNPJ input with one mask for any digit count; its fourteen '#' slots take at most
 * fourteen digits, and any extra digits are dropped.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CNPJ field: 00.000.000/0000-00. The check itself is ValidaCpfCnpj.validarCNPJ.
 */
public class EditTextCnpj extends EditTextComMascara {

    public EditTextCnpj(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String obterMascara(int qtdeDigitos) {
        return "##.###.###/####-##";
    }
}
