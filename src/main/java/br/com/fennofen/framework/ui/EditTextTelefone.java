package br.com.fennofen.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Phone field with area code: (00) 0000-0000, or (00) 00000-0000 for an 11-digit mobile number.
 */
public class EditTextTelefone extends EditTextComMascara {

    public EditTextTelefone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String obterMascara(int qtdeDigitos) {
        return qtdeDigitos > 10 ? "(##) #####-####" : "(##) ####-####";
    }

    /**
     * The number's digits only, without the mask.
     */
    public String getCleanText() {
        return obterDigitos();
    }
}
