/*
 * Refreshes the screen once all item listeners have been notified.
 */
package br.com.fennofen.demander.negocio.pedidorapido;

public interface OnAlterarPedidoRapido {
	void atualizarTela( );
}
