/*
 * Handles the quick order price field. It loads the stored item for the product and shows either
 * that item's sale price or the list price, then recalculates the item with EdtPrecoCalculo
 * whenever the user types a new price.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_preco;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedidorapido.EdtPedidoRapidoCustomController;
import br.com.fennofen.framework.util.Formatacao;

public class EdtPrecoController extends EdtPedidoRapidoCustomController {

    @Override
    public void recalcularItem() throws Exception {
        // Uses the order type configuration of the order currently being edited.
        new EdtPrecoCalculo(this).recalcularValoresDoItem(itemPedido, PedidoEmEdicao.getInstance().getConfigTipoPedido());
    }

    @Override
    public void inicializar() throws Exception {
        itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(realm, itemPedido, produto.getCodigo());
        // With no stored item, the list price is only shown; nothing is recalculated.
        if (itemPedido != null) {
            edtValorUnitarioDeVenda.setText(itemPedido.getValorUnitarioDeVenda());
            produto.setItemPedido(itemPedido);
            recalcularEValidarItem();
        } else {
            double precoDeLista = produto.getPrecoListagemEmDouble(realm);
            edtValorUnitarioDeVenda.setText(precoDeLista);
        }
    }

    @Override
    public void onAlterarText(String text) {
        try {
            carregarItemPedidoDoBanco();
            // Typed text is ignored while no item exists for the product.
            if (itemPedido == null) {
                return;
            }
            double value = Formatacao.obterDoubleDaString(text);

            // A negative value is set to 0 before it is stored on the item.
            if (value < 0) {
                value = 0;
            }

            // The new price is stored before recalculating, because EdtPrecoCalculo reads the sale
            // price back from the item.
            itemPedido.setValorUnitarioDeVenda(value);
            recalcularEValidarItem();

        } catch (Exception ex) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, ex);
        }
    }
}
