/*
 * Refreshes the unit redispatch value of each item in an order from a given price list, then
 * stores the whole list on the order being edited. Nothing happens at all when the list or the
 * price list is null, or when the list is empty.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.List;

public class UcAtualizaValorRedespachoUnitarioItemPedido {

    private List<ItemPedido> itensDoPedido;
    private ListaPreco listaPreco;

    public UcAtualizaValorRedespachoUnitarioItemPedido setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public UcAtualizaValorRedespachoUnitarioItemPedido setListaPreco(ListaPreco listaPreco) {
        this.listaPreco = listaPreco;
        return this;
    }

    public void executar() {
        if (itensDoPedido == null)
            return;

        if (listaPreco == null)
            return;

        if (itensDoPedido.isEmpty())
            return;

        for (ItemPedido itemPedido : itensDoPedido) {
            // The check is made for every item. When the edited order does not use redispatch,
            // each item is reset to zero instead of being looked up.
            if(!PedidoEmEdicao.getInstance().utilizaRedespacho()) {
                itemPedido.setValorUnitarioRedespacho(0);
                continue;
            }
            if(itemPedido.getProduto() == null)
                continue;

            // The item's current value is the fallback, kept when the price entry has no valid
            // redispatch value.
            double valorUnitarioRedespacho = itemPedido.getValorUnitarioRedespacho();

            // This changes the product's price list code and reloads its price entry before
            // reading it, so the product keeps pointing at this list afterwards.
            itemPedido.getProduto().setCodListaPreco(listaPreco.getCodigo());
            itemPedido.getProduto().recarregarLPP();

            if(itemPedido.getProduto().getListaPrecoProduto() == null)
                continue;

            if (itemPedido.getProduto().getListaPrecoProduto().temValorUnitarioRedespachoValido()) {
                valorUnitarioRedespacho = itemPedido.getProduto().getListaPrecoProduto().getValorUnitarioRedespacho();
            }

            itemPedido.setValorUnitarioRedespacho(valorUnitarioRedespacho);
        }

        PedidoEmEdicao.getInstance().setItensDoPedido(itensDoPedido);
    }
}
