package br.com.fennofen.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.ValidaCpfCnpj;

/**
 * CPF or CNPJ in one field: up to 11 digits it is a CPF (000.000.000-00), beyond that a CNPJ
 * (00.000.000/0000-00).
 */
public class EditTextCpfCnpj extends EditTextComMascara {
    private static final int DIGITOS_CPF = 11;

    private boolean validarVazio = true;

    public EditTextCpfCnpj(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String obterMascara(int qtdeDigitos) {
        return qtdeDigitos > DIGITOS_CPF ? "##.###.###/####-##" : "###.###.###-##";
    }

    /**
     * After this call an empty field passes ValidaCpfCnpj.
     */
    public void naoValidarCpfCnpjVazio() {
        validarVazio = false;
    }

    /**
     * Throws when the text is not a valid CPF (up to 11 digits) or CNPJ (more digits). An empty
     * field is invalid unless naoValidarCpfCnpjVazio was called.
     */
    public void ValidaCpfCnpj() throws ETryedExceptionSemSentry {
        String digitos = obterDigitos();
        if (digitos.isEmpty() && !validarVazio) return;

        if (digitos.length() > DIGITOS_CPF) {
            if (!ValidaCpfCnpj.validarCNPJ(digitos))
                throw new ETryedExceptionSemSentry(getResources().getString(R.string.cnpj_invalido));
        } else if (!ValidaCpfCnpj.validarCPF(digitos)) {
            throw new ETryedExceptionSemSentry(getResources().getString(R.string.cpf_invalido));
        }
    }
}
