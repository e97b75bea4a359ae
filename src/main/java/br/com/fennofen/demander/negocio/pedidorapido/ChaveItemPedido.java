/*
 * Pairs a product with an order's unique ID. The product is fixed at construction, while the
 * public ID field stays mutable.
 */
package br.com.fennofen.demander.negocio.pedidorapido;

import br.com.fennofen.demander.dominio.sqlite.model.Produto;

public class ChaveItemPedido {
	private Produto produto;
	public String uniqueIDPedido;

	public ChaveItemPedido( Produto produto, String uniqueIDPedido ) {
		this.produto = produto;
		this.uniqueIDPedido = uniqueIDPedido;
	}

	public Produto getProduto( ) {
		return produto;
	}

}
