/*
 * Rejects a price list restricted to another branch unit: executar throws ETryedExceptionSemSentry
 * when the list holds a unit code that differs from the given unit's code.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoListaPrecoRestrita {

	private FilialUnidade filialUnidade;
	private ListaPreco listaPreco;

	public ValidacaoListaPrecoRestrita setFilialUnidade(FilialUnidade filialUnidade) {
		this.filialUnidade = filialUnidade;
		return this;
	}

	public ValidacaoListaPrecoRestrita setListaPreco(ListaPreco listaPreco) {
		this.listaPreco = listaPreco;
		return this;
	}

	/**
	 * Passes when the list, the unit, or the list's unit restriction is missing, so a list without
	 * a unit code fits any unit.
	 */
	public void executar() throws Exception {
		if (listaPreco == null) {
			return;
		}
		if (filialUnidade == null) {
			return;
		}
		if (!listaPreco.temCodFilialUnidade()) {
			return;
		}
		if (!listaPreco.getCodFilialUnidade().equals(filialUnidade.getCodigo())) {
			String mensagem = String.format(
					"Lista de Preço %s não pode ser usada com a Filial Unidade %s.",
					listaPreco.getCodigoAndDescricao(),
					filialUnidade.getCodigoAndDescricao());
			throw new ETryedExceptionSemSentry(mensagem);
		}
	}
}
