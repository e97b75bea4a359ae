/*
 * Reports an error message about an entered price or quantity.
 */
package br.com.fennofen.demander.negocio.pedidorapido;

public interface OnErrorAlteracaoPrecoQtdeDigitada {
	void erro( String msg );
}
