/*
 * Receives the shared scenario on the UI thread after each recalculation.
 */
package br.com.fennofen.demander.negocio.pedidorapido;

public interface OnAlterarQtdeIncremental {
	void alterouItem( final CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido );
}
