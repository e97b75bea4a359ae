/*
 * Reason model that adds a code and an active flag to the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class Motivo extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private boolean ativo;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public boolean getAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
}
