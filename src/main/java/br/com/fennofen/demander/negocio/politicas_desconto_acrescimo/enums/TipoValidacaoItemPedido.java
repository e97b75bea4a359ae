package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

/**
 * Enumera o modo de validacao do item de pedido
 * Pode ser completa ou somente a alteracao do valor unitario
 */
public enum TipoValidacaoItemPedido {
    COMPLETA,
    SOMENTE_ALTERACAO_VALOR_UNITARIO,
}
