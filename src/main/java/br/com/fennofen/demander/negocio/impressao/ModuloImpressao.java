/*
 * Lists the five print modules a caller can choose between.
 */
package br.com.fennofen.demander.negocio.impressao;

public enum ModuloImpressao {

	PEDIDO_ANTIGO,
	PEDIDO_FLUTTER,
	NFE_ANTIGO,
	NFE_FLUTTER,
	BOLETO_FLUTTER;
}
