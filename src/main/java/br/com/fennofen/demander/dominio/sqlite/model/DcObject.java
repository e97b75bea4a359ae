package br.com.fennofen.demander.dominio.sqlite.model;

/**
 * Base of the models that carry a description, on top of the local id and idRetaguarda of IdObject.
 */
public class DcObject extends IdObject {
	private static final long serialVersionUID = 1L;
	private String descricao;

	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
