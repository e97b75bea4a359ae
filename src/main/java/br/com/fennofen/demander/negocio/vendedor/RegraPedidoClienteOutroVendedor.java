/*
 * Rule for issuing orders to another seller's clients, parsed from stored text by fromString.
 */
package br.com.fennofen.demander.negocio.vendedor;

import br.com.fennofen.demander.infraestrutura.util.Util;

public enum RegraPedidoClienteOutroVendedor {
	CONFORME_CONFIG_EMPRESA,
	SOMENTE_ATIVOS,
	ATIVOS_INATIVOS,
	SOMENTE_INATIVOS,
	NUNCA;

	public boolean isConformeConfigEmpresa(){
		return this == CONFORME_CONFIG_EMPRESA;
	}

	/**
	 * Matching is exact and case-sensitive; empty or unrecognised text falls back to
	 * CONFORME_CONFIG_EMPRESA, which defers to the plain inactive check.
	 */
	public static RegraPedidoClienteOutroVendedor fromString(final String pValue){
		if(Util.isEmpty(pValue)){
			return CONFORME_CONFIG_EMPRESA;
		}
		switch(pValue){
			case "SOMENTE_ATIVOS":
				return SOMENTE_ATIVOS;
			case "SOMENTE_INATIVOS":
				return SOMENTE_INATIVOS;
			case "ATIVOS_INATIVOS":
				return ATIVOS_INATIVOS;
			case "NUNCA":
				return NUNCA;
			default:
				return CONFORME_CONFIG_EMPRESA;
		}
	}
}
