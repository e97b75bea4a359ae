/*
 * Sets the order's total redispatch value. It is the sum of each item's redispatch value when the
 * order under edit uses redispatch, and zero otherwise. Both setters must be called before
 * executar.
 */
package br.com.fennofen.demander.negocio.pedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.List;

public class UcCalcularValorTotalRedespacho {

	private Pedido pedido;
	private List<ItemPedido> itensPedido;

	// ==============================================

	public UcCalcularValorTotalRedespacho setPedido(Pedido pedido) {
		this.pedido = pedido;
		return this;
	}

	// ==============================================

	public UcCalcularValorTotalRedespacho setItensPedido(List<ItemPedido> itensPedido) {
		this.itensPedido = itensPedido;
		return this;
	}

	// ==============================================

	public void executar() {
		boolean utilizaRedespacho = PedidoEmEdicao.getInstance().utilizaRedespacho();
		double valorTotalRedespacho = 0;

		// Without redispatch the item list is never read, so it may be unset on this path.
		if (!utilizaRedespacho) {
			pedido.setValorTotalRedespacho(0);
			return;
		}

		for (ItemPedido itemPedido : itensPedido)
			valorTotalRedespacho += itemPedido.obterValorTotalRedespacho();

		pedido.setValorTotalRedespacho(valorTotalRedespacho);
	}

}
