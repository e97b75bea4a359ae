/*
 * Totals gross weight, net weight and cubage over the given items and writes the three sums onto
 * the order. Both setters must be called before executar; an empty list writes zeros.
 */
package br.com.fennofen.demander.negocio.pedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;

import java.util.List;

public class CalculoPesosECubagem {

	private List<ItemPedido> itensDoPedido;
	private Pedido pedido;

	// ======================================================

	public CalculoPesosECubagem setItensDoPedido(List<ItemPedido> itensDoPedido) {
		this.itensDoPedido = itensDoPedido;
		return this;
	}

	// ======================================================

	public CalculoPesosECubagem setPedido(Pedido pedido) {
		this.pedido = pedido;
		return this;
	}

	// ======================================================

	public void executar() {

		double pesoBruto = 0;
		double pesoLiquido = 0;
		double cubagem = 0;

		for (ItemPedido itemPedido : itensDoPedido) {
			pesoBruto += itemPedido.getPesoBruto();
			pesoLiquido += itemPedido.getPesoLiquido();
			cubagem += itemPedido.getCubagem();
		}

		// All three values replace what the order held before; they are not added to it.
		pedido.comPesoBruto(pesoBruto);
		pedido.comPesoLiquido(pesoLiquido);
		pedido.comCubagem(cubagem);

	}

}
