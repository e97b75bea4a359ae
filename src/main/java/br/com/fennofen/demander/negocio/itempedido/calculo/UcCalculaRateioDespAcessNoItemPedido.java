/*
 * Returns the share of an accessory expense that falls on one order item. The share is in
 * proportion to the item's value among all items of the order being edited. An expense of zero or
 * less returns 0.0.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class UcCalculaRateioDespAcessNoItemPedido {

    private ItemPedido itemPedido;
    private double valorDespesaAcessoria;

    public UcCalculaRateioDespAcessNoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido  = itemPedido;
        return this;
    }

    public UcCalculaRateioDespAcessNoItemPedido setValorDespesaAcessoria(double valorDespesaAcessoria) {
        this.valorDespesaAcessoria = valorDespesaAcessoria;
        return this;
    }

    public double executar() {
        if (valorDespesaAcessoria <= 0.0)
            return 0.0;

        double somaValores = 0;

        for (ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {
            // Items with the target's product code are skipped here, and the target is added once
            // below, so that product's value is counted only through the target item.
            if (item.getCodProduto().equals(itemPedido.getCodProduto()))
                continue;

            somaValores += obterValorUnitarioDoItem(item) * item.getQuantidade();
        }

        somaValores += obterValorUnitarioDoItem(itemPedido) * itemPedido.getQuantidade();

        if(somaValores == 0.0)
            return 0.0;

        // For an item worth 50 in a total of 200, an expense of 40 gives 50 / 200 * 40 = 10.
        return obterValorUnitarioDoItem(itemPedido) * itemPedido.getQuantidade() / somaValores * valorDespesaAcessoria;
    }

    private double obterValorUnitarioDoItem(ItemPedido itemPedido) {
        // The table price replaces the sale price only when the client shows discounts on the
        // invoice, the item has a discount, and its table price is positive.
        if(Util.getClienteFennofen().isDestacarDescontoNaNota() && itemPedido.hasDesconto() && itemPedido.getValorUnitarioDeTabela() > 0.0)
            return itemPedido.getValorUnitarioDeTabela();

        return itemPedido.getValorUnitarioDeVenda();
    }
}
