/*
 * Forwards typed quantity text to whichever of two controllers, order quantity or stock count,
 * owns the focused field. Only onTextChanged acts, and it skips everything while
 * actPedidoRapido.retornoAddItemNoCatalogo is set.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;
import br.com.fennofen.demander.negocio.pedidorapido.edt_contagem_estoque.EdtQtdeContagemEstoqueController;

public class EdtQtdeIncrementalTextWatcher implements TextWatcher {

    private EdtQtdeIncrementalController qtdeProdutoController;
    private EdtQtdeContagemEstoqueController qtdeContagemController;

    public EdtQtdeIncrementalTextWatcher(final EdtQtdeIncrementalController qtdeProdutoController, final EdtQtdeContagemEstoqueController qtdeContagemController) {
        this.qtdeProdutoController = qtdeProdutoController;
        this.qtdeContagemController = qtdeContagemController;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        if (actPedidoRapido.retornoAddItemNoCatalogo) return;

        // Forwarding only while this controller's field has focus means text set by code while
        // focus is elsewhere does not trigger another save.
        if (qtdeProdutoController != null && qtdeProdutoController.contexto.getCurrentFocus() == qtdeProdutoController.tvQtde) {
            qtdeProdutoController.alterarQuantidade(cs.toString());
        }

        if (qtdeContagemController != null && qtdeContagemController.contexto.getCurrentFocus() == qtdeContagemController.tvQtde) {
            qtdeContagemController.alterarQuantidade(cs.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

}
