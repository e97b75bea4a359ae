/*
 * Email input field that trims the text and runs StringUtils.replaceSpecial on it after every
 * change, and offers isEmailValido to check its basic shape. Every constructor calls initialize,
 * so the watcher is attached however the view is created. The check throws
 * ETryedExceptionSemSentry carrying a message for the first rule the text breaks.
 */
package br.com.fennofen.demander.aplicacao.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.StringUtils;

public class MyCampoEmail extends MyEditText {

    public MyCampoEmail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public MyCampoEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MyCampoEmail(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {

        setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // setRawInputType runs second and replaces the input type set just above, leaving the
        // plain text class on the view.
        setRawInputType(InputType.TYPE_CLASS_TEXT);

        addTextChangedListener(myCampoEmailTextWatcher());
    }

    private TextWatcher myCampoEmailTextWatcher() {

        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The watcher detaches itself so its own setText below does not call onTextChanged
                // again in a loop, and reattaches at the end.
                removeTextChangedListener(this);

                String texto = s.toString().trim();
                texto = StringUtils.replaceSpecial(texto);

                setText(texto);
                // setText resets the cursor, so it is moved to the end; an edit in the middle of
                // the text also jumps the cursor there.
                setSelection(getText().length());

                addTextChangedListener(this);
            }
        };
    }

    @Override
    public boolean isEmpty() {

        return getText().toString().trim().equals("");
    }

    @Override
    public Editable getText() {

        return super.getText();
    }

    @Override
    public double getValue() {

        return getValueAsDouble().doubleValue();
    }

    public void isEmailValido(String nomeCampo) throws Exception{

        String email = getText().toString();

        // Runs when the field is required or holds any text, so an optional empty field passes.
        // The text is not trimmed for these checks.
        if(isRequired() || !email.isEmpty()){

            if(email.isEmpty()) {

                throw new ETryedExceptionSemSentry(nomeCampo +" não preenchido.");
            }
            if(!email.contains("@")) {

                throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.email_invalido_1), nomeCampo));
            }

            String[] lista = email.split("@");

            if(lista.length < 2) {

                throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.email_invalido_2), nomeCampo));
            }
            if(lista[0].length() < 1) {

                throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.email_invalido_3), nomeCampo));
            }
            if(lista[1].split("\\.").length < 2) {

                throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.email_invalido_4), nomeCampo));
            }
        }
    }
}
