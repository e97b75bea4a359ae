/*
 * Sales team model holding a code, a branch code and an active flag stored as an int instead of a
 * boolean, plus the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class EquipeDeVenda extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private int ativo;
	private String codFilial;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public int getAtivo() {
		return ativo;
	}
	public void setAtivo(int ativo) {
		this.ativo = ativo;
	}
	public String getCodFilial() {
		return codFilial;
	}
	public void setCodFilial(String codFilial) {
		this.codFilial = codFilial;
	}
}
