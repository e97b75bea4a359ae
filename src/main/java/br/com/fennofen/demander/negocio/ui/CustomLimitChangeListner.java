/*
 * Caps a MyEditText at intLimit characters and keeps a TextView label showing "label -
 * current/limit" while the text changes. The setters must all be called before setFilters. That
 * method saves the label's current text as the base, installs a LengthFilter and attaches the
 * watcher. Counter updates are skipped while PedidoEmEdicao reports editing as blocked.
 */
package br.com.fennofen.demander.negocio.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.MyEditText;

public class CustomLimitChangeListner {
    private MyEditText objEditText;
    private TextView objTextView;
    /**
     * Unboxed when the LengthFilter is built, so a null limit makes setFilters throw.
     */
    private Integer intLimit;
    private CharSequence strLabel;

    public CustomLimitChangeListner(){

    }

    public CustomLimitChangeListner setObjEditText(MyEditText objEditText) {
        this.objEditText = objEditText;
        return this;
    }

    public CustomLimitChangeListner setObjTextView(TextView objTextView) {
        this.objTextView = objTextView;
        return this;
    }

    public CustomLimitChangeListner setIntLimit(Integer intLimit) {
        this.intLimit = intLimit;
        return this;
    }

    private TextWatcher onWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                //O pedido não grava informações a partir da identificação do flag o que impede a edição das informações
                return;
            }
            Integer intQuantidadeAtual = objEditText.getText().length();
            // With label "Obs", a limit of 100 and 12 characters typed, the label becomes "Obs -
            // 12/100". Because it is built from the saved strLabel, the counter is never appended
            // twice.
            objTextView.setText(strLabel + " - " + intQuantidadeAtual + "/" + intLimit);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private InputFilter[] getFilter(){
        InputFilter[] filters = {
                new InputFilter.LengthFilter(intLimit)
        };

        return filters;
    }

    /**
     * Call once, after setObjEditText, setObjTextView and setIntLimit; each call adds another
     * watcher.
     */
    public void setFilters(){
        // Must be read before the watcher first writes to the label, otherwise the base text would
        // already contain a counter.
        strLabel = objTextView.getText();
        objEditText.setFilters(getFilter());
        objEditText.addTextChangedListener(onWatcher);
    }

}
