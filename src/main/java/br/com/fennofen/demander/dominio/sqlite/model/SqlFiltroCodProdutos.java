package br.com.fennofen.demander.dominio.sqlite.model;

/**
 * A SQL piece listing product codes (used inside "codProduto IN ( ... )"), kept per kind of filter.
 */
public class SqlFiltroCodProdutos extends IdObject {
	private static final long serialVersionUID = 1L;

	public enum Tipo {
		produtoTipoPedido,
		estoqueProntaEntrega,
		politicaRestricao
	}

	private String tipo;
	private String filtro;

	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getFiltro() {
		return filtro;
	}
	public void setFiltro(String filtro) {
		this.filtro = filtro;
	}
}
