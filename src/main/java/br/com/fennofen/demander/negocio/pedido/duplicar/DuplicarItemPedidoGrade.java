/*
 * Rewrites one grade row in place so that it belongs to the new order and to the item that was
 * already reset. Its local, back-office and grade ids are cleared, and its order, item and product
 * codes are taken from those new objects.
 */
package br.com.fennofen.demander.negocio.pedido.duplicar;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;

/**
 * Classe que duplica um item-pedido-grade
 */
public class DuplicarItemPedidoGrade {
    private Pedido pedidoNovo;
    private ItemPedido itemPedido;
    private ItemPedidoGrade itemPedidoGrade;

    public DuplicarItemPedidoGrade setPedidoNovo(Pedido pedidoNovo) {
        this.pedidoNovo = pedidoNovo;
        return this;
    }

    public DuplicarItemPedidoGrade setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public DuplicarItemPedidoGrade setItemPedidoGrade(ItemPedidoGrade itemPedidoGrade) {
        this.itemPedidoGrade = itemPedidoGrade;
        return this;
    }

    public void executar() {
        itemPedidoGrade.setSQLLiteId(null);
        itemPedidoGrade.setIdRetaguarda(null);
        itemPedidoGrade.setIdItemPedidoGrade(0);
        itemPedidoGrade.setCodPedido(String.valueOf(pedidoNovo.getCodigo()));
        // The item's unique id is used here, so DuplicarItemPedido must finish resetting the item
        // before this runs, as it does.
        itemPedidoGrade.setCodItemPedido(itemPedido.getUniqueId());
        itemPedidoGrade.setCodProduto(itemPedido.getCodProduto());
    }
}
