/*
 * Size model with a code and an int ordem, extending IdObject directly, so it has no description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class Tamanho extends IdObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private int ordem;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public int getOrdem() {
		return ordem;
	}
	public void setOrdem(int ordem) {
		this.ordem = ordem;
	}
}
