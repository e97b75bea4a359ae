/*
 * Sets one order item's freight to its proportional share of the order freight. The share is
 * weighted by the item's value among the items of the order being edited. An order freight of zero
 * or less, or a zero total value, sets the item's freight to 0.0.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class UcCalculaRateioDoFreteNoItemPedido {

    private ItemPedido itemPedido;
    private double valorFrete;

    public UcCalculaRateioDoFreteNoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido  = itemPedido;
        return this;
    }

    public UcCalculaRateioDoFreteNoItemPedido setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
        return this;
    }

    public void executar() {
        if (valorFrete <= 0.0){
            itemPedido.setValorFrete(0.0);
            return;
        }

        double somaValores = 0;

        for (ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {
            // Lines with the target's product code are skipped, and the target itself is added
            // after the loop, so that product is weighted only by the target item.
            if (item.getCodProduto().equals(itemPedido.getCodProduto()))
                continue;

            somaValores += obterValorUnitarioDoItem(item) * item.getQuantidade();
        }

        somaValores += obterValorUnitarioDoItem(itemPedido) * itemPedido.getQuantidade();

        if(somaValores == 0.0){
            itemPedido.setValorFrete(0.0);
            return;
        }

        // Only the freight above the item's suggested freight is apportioned. This difference can
        // be negative, and then so is the stored share.
        double diferencaFrete = valorFrete - itemPedido.getValorFreteSugerido();
        // With freight 100, suggested 20, and an item worth 300 out of 1200, the share is 300 /
        // 1200 * 80 = 20.
        double rateio = obterValorUnitarioDoItem(itemPedido) * itemPedido.getQuantidade() / somaValores * diferencaFrete;

        itemPedido.setValorFrete(rateio);
    }

    private double obterValorUnitarioDoItem(ItemPedido itemPedido) {
        if(Util.getClienteFennofen().isDestacarDescontoNaNota() && itemPedido.hasDesconto() && itemPedido.getValorUnitarioDeTabela() > 0.0)
            return itemPedido.getValorUnitarioDeTabela();

        return itemPedido.getValorUnitarioDeVenda();
    }
}
