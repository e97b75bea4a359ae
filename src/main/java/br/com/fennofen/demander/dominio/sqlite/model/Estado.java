/*
 * State model that adds a code and a UF to the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class Estado extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private String uf;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getUf() {
		return uf;
	}
	public void setUf(String uf) {
		this.uf = uf;
	}
}
