package br.com.fennofen.demander.negocio.pedidorapido.edt_preco;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes typed price text to the controller only while the price field has focus.
 */
public class EdtPrecoTextWatcher implements TextWatcher {

    private final EdtPrecoController precoProdutoController;

    public EdtPrecoTextWatcher(EdtPrecoController precoProdutoController) {
        this.precoProdutoController = precoProdutoController;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * s holds the whole current text of the field, not just the changed part.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Este código abaixo precisa ser criado para não disparar este evento quando
        // o programador altera o texto da edit via código.
        if (precoProdutoController.activity.getCurrentFocus() == precoProdutoController.edtValorUnitarioDeVenda) {
            precoProdutoController.onAlterarText(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
