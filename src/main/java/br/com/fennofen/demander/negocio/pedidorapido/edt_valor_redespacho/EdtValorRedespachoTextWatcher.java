/*
 * Forwards every edit of the redispatch field to the controller, so each keystroke triggers a
 * save; only onTextChanged acts.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_valor_redespacho;

import android.text.Editable;
import android.text.TextWatcher;

public class EdtValorRedespachoTextWatcher implements TextWatcher {
    private final EdtValorRedespachoController edtValorRedespachoController;

    public EdtValorRedespachoTextWatcher(EdtValorRedespachoController edtValorRedespachoController) {
        this.edtValorRedespachoController = edtValorRedespachoController;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null controller makes the watcher do nothing instead of failing.
        if (edtValorRedespachoController != null) {
            edtValorRedespachoController.alterarValorRedespacho(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
