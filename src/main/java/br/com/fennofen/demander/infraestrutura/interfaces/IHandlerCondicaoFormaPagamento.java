/*
 * Callbacks for two payment model types, CondicaoPagamento and FormaPagamento: for each type, one
 * method receives an instance and a no-argument method pairs with it.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;

public interface IHandlerCondicaoFormaPagamento
{
	void preencherCondicaoPagamento(CondicaoPagamento condicaoPagamento);

	void limparCondicaoPagamento();

	void preencherFormaPagamento(FormaPagamento formaPagamento);

	void limparFormaPagamento();
}
