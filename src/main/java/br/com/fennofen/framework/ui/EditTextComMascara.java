package br.com.fennofen.framework.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Base of the masked document fields: whatever is typed or set, the digits are kept and laid out
 * in the mask the subclass gives for their count ('#' takes one digit; the other characters are
 * written only between digits). Digits beyond the mask are dropped.
 */
abstract class EditTextComMascara extends MyEditText {

    EditTextComMascara(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(mascaraTextWatcher);
    }

    protected abstract String obterMascara(int qtdeDigitos);

    protected String obterDigitos() {
        return getText().toString().replaceAll("[^0-9]", "");
    }

    private String aplicarMascara(String digitos) {
        String mascara = obterMascara(digitos.length());
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (char c : mascara.toCharArray()) {
            if (i >= digitos.length()) break;
            if (c == '#') {
                sb.append(digitos.charAt(i++));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private boolean formatando = false;

    private final TextWatcher mascaraTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatando) return;
            String formatado = aplicarMascara(s.toString().replaceAll("[^0-9]", ""));
            if (formatado.equals(s.toString())) return;
            formatando = true;
            s.replace(0, s.length(), formatado);
            formatando = false;
        }
    };
}
