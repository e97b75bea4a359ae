/*
 * Kinds of order block that the validators pass to bloquearPedido and liberarPedido.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

public enum TipoBloqueioPedido {
    naoBloqueado, desconto, margemContrib, tipoPedido
}
