/*
 * Region model that adds only a code to the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class Regiao extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
