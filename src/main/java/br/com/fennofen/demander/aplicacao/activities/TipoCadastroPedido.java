/*
 * Kinds of order entry: new, edit, locked edit, or duplicate.
 */
package br.com.fennofen.demander.aplicacao.activities;

enum TipoCadastroPedido {
    NOVO,
    EDICAO,
    EDICAO_BLOQUEADA,
    DUPLICADO;
}
