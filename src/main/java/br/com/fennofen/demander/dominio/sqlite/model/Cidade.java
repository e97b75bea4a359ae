/*
 * City model with a code, a UF and an active flag on top of the inherited description, and it
 * formats its name with the UF for display.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Util;

public class Cidade extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private String uf;
	private boolean ativo;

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
	public boolean getAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * "Campinas - SP"; without a UF only the description.
	 */
	public String getDescricaoComUF() {
		// For descricao "Campinas" and uf "" this gives "Campinas"; a null description prints as
		// "null".
		return getDescricao() + (Util.isEmpty(uf) ? "" : " - " + uf);
	}
}
