/*
 * Reapportions the order freight across every item in a list by running the single-item freight
 * apportionment on each one, then stores the list on the order being edited.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.List;

public class UcRecalculaReteioDoFreteNosItensPedido {

    private List<ItemPedido> itensDoPedido;
    private double valorFrete;

    public UcRecalculaReteioDoFreteNosItensPedido setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
        return this;
    }

    public UcRecalculaReteioDoFreteNosItensPedido setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() {
        // itensDoPedido must be non-null. Each share is weighted against the item list already
        // held by PedidoEmEdicao, because this list is stored there only after the loop.
        for (ItemPedido item : this.itensDoPedido) {
            new UcCalculaRateioDoFreteNoItemPedido()
                    .setItemPedido(item)
                    .setValorFrete(this.valorFrete)
                    .executar();
        }

        PedidoEmEdicao.getInstance().setItensDoPedido(this.itensDoPedido);
    }
}
