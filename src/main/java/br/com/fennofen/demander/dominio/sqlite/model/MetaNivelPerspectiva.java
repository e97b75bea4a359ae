/*
 * Describes one level within a goal perspective: the perspective's code, a description and a
 * numeric level. The perspective itself is fetched by code through MetaPerspectivaDAO. The
 * description picks which field name identifies records at this level.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.MetaPerspectivaDAO;

public class MetaNivelPerspectiva extends IdObject {
	private static final long serialVersionUID = 1L;

	private String codPerspectivaMeta;
	private String descricao;
	private int nivel;

	public String getCodPerspectivaMeta() {
		return codPerspectivaMeta;
	}

	public void setCodPerspectivaMeta(String codPerspectivaMeta) {
		this.codPerspectivaMeta = codPerspectivaMeta;
	}

	/**
	 * Runs a DAO lookup on every call; no result is kept on the object.
	 */
	public MetaPerspectiva getMetaPerspectiva() {
		return MetaPerspectivaDAO.getInstance().FindOneByCodigo( getCodPerspectivaMeta() );
	}

	/**
	 * Uses an exact, case-sensitive match: "Vendedor" gives "nome", "Cliente" gives "nomeRazao",
	 * anything else gives "descricao". descricao must be non-null, since equals is called on it.
	 */
	public String getCampoIdentificadoor() {
		String campo;
		if (getDescricao().equals("Vendedor")) {
			campo = "nome";
		} else if (getDescricao().equals("Cliente")) {
			campo = "nomeRazao";
		} else {
			campo = "descricao";
		}
		return campo;
	}

	public int getNivel() {
		return nivel;
	}

	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
