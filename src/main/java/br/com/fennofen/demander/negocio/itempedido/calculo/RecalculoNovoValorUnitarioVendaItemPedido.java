/*
 * Applies a new unit sale price to an order item. The unscaled value is always stored as the full
 * product value. The price is then rounded to the client's product decimal places and becomes the
 * unit sale price only if the item has a price-list entry, for the edited order's price list, with
 * a positive table value.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RecalculoNovoValorUnitarioVendaItemPedido {

    private ItemPedido itemPedido;
    private BigDecimal valorUnitarioDeVenda;

    public RecalculoNovoValorUnitarioVendaItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido  = itemPedido;
        return this;
    }

    public RecalculoNovoValorUnitarioVendaItemPedido setValorUnitarioDeVenda(BigDecimal valorUnitarioDeVenda) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
        return this;
    }

    public void executar() {
        if(itemPedido == null)
            return;

        // This runs before any early return, so the full value is updated even when the sale price
        // is not. valorUnitarioDeVenda must be set before executar, since it is dereferenced here.
        itemPedido.setValorProdutosCompleto(ConfigArredondamento.getDoubleValue(valorUnitarioDeVenda.doubleValue()));
        // HALF_UP with 2 decimal places turns 12.345 into 12.35.
        valorUnitarioDeVenda = valorUnitarioDeVenda.setScale(Util.getClienteFennofen().getQtdeCasasDecimaisProduto(), RoundingMode.HALF_UP);

        // The price list comes from the order currently being edited, not from the item.
        ListaPrecoProduto listaPrecoProduto = itemPedido.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco());

        if (listaPrecoProduto == null)
            return;

        if (listaPrecoProduto.getValorTabela() == null)
            return;

        if (listaPrecoProduto.getValorTabela() <= 0)
            return;

        itemPedido.setValorUnitarioDeVenda(valorUnitarioDeVenda.doubleValue());
    }
}
