/*
 * Spreads an order freight value over the edited order's items by product value, on top of each
 * item's suggested freight, and stores the list back in the shared order state.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.List;

public class CalculoReteioDeFreteItemPedido {
    private double valorFrete;

    public CalculoReteioDeFreteItemPedido setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
        return this;
    }

    public void executar() {
        List<ItemPedido> itensDoPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

        double totalProdutos = 0;
        double totalFreteItem = 0;

        for (ItemPedido itemPedido : itensDoPedido) {
            totalProdutos += itemPedido.getValorProdutosSemRateioDesconto();
            totalFreteItem += itemPedido.getValorFreteSugerido();
        }

        // Avoids dividing by zero below; the items then keep their freight unchanged.
        if (totalProdutos == 0)
            return;

        double freteBaseRateado = 0;
        // Only freight beyond the summed suggestions is shared: freight 100 with suggestions of 20
        // leaves 80, so an item worth 300 of 400 gets 60 plus its own suggestion.
        if (valorFrete > 0)
            freteBaseRateado = valorFrete - totalFreteItem;

        for (ItemPedido itemPedido : itensDoPedido) {
            itemPedido.setValorFrete(0);
            itemPedido.setValorFrete((itemPedido.getValorTotalProdutosComDesconto() / totalProdutos) * freteBaseRateado + itemPedido.getValorFreteSugerido());
        }

        PedidoEmEdicao.getInstance().setItensDoPedido(itensDoPedido);
    }
}
