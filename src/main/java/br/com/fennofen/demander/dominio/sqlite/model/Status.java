/*
 * Order status model with a code, an active flag and a flag for whether the credit limit is
 * considered, on top of the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class Status extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private boolean ativo;
	/**
	 * Flag read through isConsideraLimiteCredito, unlike the active flag, which is read through
	 * getAtivo.
	 */
	private boolean consideraLimiteCredito;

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
	public boolean isConsideraLimiteCredito() {
		return consideraLimiteCredito;
	}
	public void setConsideraLimiteCredito(boolean consideraLimiteCredito) {
		this.consideraLimiteCredito = consideraLimiteCredito;
	}
}
