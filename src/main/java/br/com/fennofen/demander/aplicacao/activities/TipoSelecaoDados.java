/*
 * Tags which order setting a selection changed: price list, branch, type or payment.
 */
package br.com.fennofen.demander.aplicacao.activities;

enum TipoSelecaoDados {
    SELECIONOU_LISTA_PRECO,
    SELECIONOU_FILIAL_UNIDADE,
    SELECIONOU_TIPO_PEDIDO,
    SELECIONOU_FORMA_PAGAMENTO,
    SELECIONOU_CONDICAO_PAGAMENTO;
}
