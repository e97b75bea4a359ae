/*
 * Modes compared against: VALOR_UNIDADE_IPI for IPI, PERCENTUAL and VALOR_FIXO for additional tax.
 */
package br.com.fennofen.demander.negocio.imposto;

public enum TipoCalculoImposto {
    ALIQUOTA_IPI, VALOR_UNIDADE_IPI, PERCENTUAL, VALOR_FIXO, NAO_EXISTE
}
