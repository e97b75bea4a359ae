/*
 * Commission level model: a numeric level plus the inherited description and ids.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class ComissaoNivel extends DcObject {
	private static final long serialVersionUID = 1L;
	private int nivel;

	public int getNivel() {
		return nivel;
	}
	public void setNivel(int nivel) {
		this.nivel = nivel;
	}
}
