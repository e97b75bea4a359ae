/*
 * Sets an item's cubage to the per-unit cubage from the price-list entry of the order's current
 * price list times the quantity, for example 0.02 × 10 = 0.2. It does nothing when cubage
 * calculation is disabled in the settings or no entry exists, and in that case the item keeps its
 * previous cubage.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class CalculoCubagemItemPedido {
    private ItemPedido itemPedido;

    public CalculoCubagemItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public void executar() {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido())
            return;

        ListaPrecoProduto listaPrecoProduto = itemPedido.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco());
        if (listaPrecoProduto == null)
            return;

        itemPedido.setCubagem(listaPrecoProduto.getCubagem() * itemPedido.getQuantidade());
    }
}
