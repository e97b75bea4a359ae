/*
 * Sets an item's gross and net weight to the per-unit weights from the price-list entry of the
 * order's current price list times the quantity. It does nothing when weight calculation is
 * disabled or no entry exists, and then the previous weights remain.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class CalculoPesosItemPedido {
    private ItemPedido itemPedido;

    public CalculoPesosItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public void executar() {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido())
            return;

        ListaPrecoProduto listaPrecoProduto = itemPedido.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco());
        if (listaPrecoProduto == null)
            return;

        // For example, a gross weight of 1.2 per unit and a quantity of 10 store 12.
        itemPedido.setPesoBruto(listaPrecoProduto.getPesoBruto() * itemPedido.getQuantidade());
        itemPedido.setPesoLiquido(listaPrecoProduto.getPesoLiquido() * itemPedido.getQuantidade());
    }
}
