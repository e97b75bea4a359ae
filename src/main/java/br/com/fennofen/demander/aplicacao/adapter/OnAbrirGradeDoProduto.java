/*
 * A callback through which a caller asks to open a given product's grade.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import br.com.fennofen.demander.dominio.sqlite.model.Produto;

public interface OnAbrirGradeDoProduto {
    void abrirGradeDoProduto(Produto produto);
}
