/*
 * Masked CPF input with one fixed mask: its eleven '#' slots take up to eleven digits, so
 * 12345678901 shows as 123.456.789-01.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CPF field: 000.000.000-00. The check itself is ValidaCpfCnpj.validarCPF.
 */
public class EditTextCpf extends EditTextComMascara {

    public EditTextCpf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String obterMascara(int qtdeDigitos) {
        return "###.###.###-##";
    }
}
