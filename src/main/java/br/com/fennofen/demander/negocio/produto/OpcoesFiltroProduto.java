/*
 * Builds the product filter choices in a fixed order: the default filter with number 1, reference
 * with 2 and code with 3. Each choice is made from localized strings.
 */
package br.com.fennofen.demander.negocio.produto;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.classes.CampoFiltro;

import java.util.ArrayList;
import java.util.List;

public class OpcoesFiltroProduto {

	/**
	 * Builds a new list on each call, so a caller can change it without affecting other callers.
	 */
	public static List<CampoFiltro> obter() {
		List<CampoFiltro> opcoes = new ArrayList<CampoFiltro>();
		
		opcoes.add(obterCampoFiltroPadrao());
		opcoes.add(obterCampoFiltroReferencia());
		opcoes.add(obterCampoFiltroPorCodigo());
		
		return opcoes;
	}
	
	private static CampoFiltro obterCampoFiltroReferencia() {
		return new CampoFiltro(RString.obter(R.string.filtrar_por_referencia), 2, RString.obter(R.string.filtrar_por_referencia));
	}
	
	private static CampoFiltro obterCampoFiltroPadrao() {
		return new CampoFiltro(RString.obter(R.string.filtro_padrao_texto), 1, RString.obter(R.string.filtar_por_codigo_descricao_referencia));
	}
	
	private static CampoFiltro obterCampoFiltroPorCodigo() {
		return new CampoFiltro(RString.obter(R.string.filtrar_por_codigo), 3, RString.obter(R.string.filtrar_por_codigo));
	}
}
