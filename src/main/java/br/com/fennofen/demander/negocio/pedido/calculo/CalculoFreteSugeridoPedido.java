/*
 * Computes the order's suggested freight as the sum of each item's suggested freight in the order
 * under edit; an order with no items gives 0.
 */
package br.com.fennofen.demander.negocio.pedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class CalculoFreteSugeridoPedido {

	public static double calcularValorFreteDosItens() {
		double valorTotal = 0;

		for (ItemPedido itemPedido : PedidoEmEdicao.getInstance().getItensDoPedido())
			valorTotal += itemPedido.getValorFreteSugerido();

		return valorTotal;
	}
	
	// ======================================================================================================

	public static double obterValorFreteSugerido() {
		// Rounding to two decimal places happens only here; calcularValorFreteDosItens returns the
		// raw sum.
		return Calculo.arredondarB(calcularValorFreteDosItens(), 2).doubleValue();
	}

}
