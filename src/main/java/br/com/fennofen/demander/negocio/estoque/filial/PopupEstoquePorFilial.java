package br.com.fennofen.demander.negocio.estoque.filial;

import br.com.fennofen.demander.negocio.produto.ExibirEstoquePorFilial;

/**
 * The stock-by-branch popup of the product lists: the dialog that ExibirEstoquePorFilial builds,
 * under the name its callers use.
 */
public class PopupEstoquePorFilial extends ExibirEstoquePorFilial {
}
