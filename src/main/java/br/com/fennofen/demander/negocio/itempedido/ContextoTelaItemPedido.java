/*
 * Public-field holder passed around the item screen, carrying edit mode, screen layout flags, the
 * order, the item being edited, the product, the search fragment, the activity and the
 * alternate-price values.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.app.Activity;

import br.com.fennofen.demander.aplicacao.fragments.frgProdutoLista;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;

/**
 * CONTEXTO RELACIONADO À TELA DE ITEM PEDIDO
 */
public class ContextoTelaItemPedido {
	public boolean isEdicao;
	public boolean isNovaTelaPedido;
	public boolean isTelaBipartida;
	public Pedido pedido;
	public ItemPedido itemPedidoEdicao;
	public frgProdutoLista fragmentPesquisaDeProdutos;
	public String codListaPrecoOutrosPrecos;
	public Activity activity;
	public Double valorOutrosPrecos;
	public String observacaoOutrosPrecos;
	public String quantidadeOutrosPrecos;
	public Produto produto;

}
