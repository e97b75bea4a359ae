/*
 * Lists the four kinds of portable print: order, NFe, boleto, collection receipt.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base;

public enum TipoImpressaoPortatil {
    PEDIDO,
    NFE,
    BOLETO,
    RECIBO_COBRANCA
}
