/*
 * Forwards text changes in the quantity field to the controller. It does so only while that field
 * has focus and the screen is not returning from adding an item in the catalog, so text set while
 * the field lacks focus does not trigger a recalculation.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;

public class EdtQtdeDigitadaTextWatcher implements TextWatcher {

    private final EdtQtdeDigitadaController qtdeProdutoController;

    public EdtQtdeDigitadaTextWatcher(EdtQtdeDigitadaController pQtdeProdutoController) {
        qtdeProdutoController = pQtdeProdutoController;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (actPedidoRapido.retornoAddItemNoCatalogo)
            return;
        if (qtdeProdutoController.activity.getCurrentFocus() == qtdeProdutoController.edtQtde)
            qtdeProdutoController.onAlterarText(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
