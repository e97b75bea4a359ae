/*
 * Product group model with a code, an active flag and a parent group code. Its natural order
 * follows the listing order saved in the preferences.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Preferences;

public class GrupoProduto extends DcObject implements Comparable<GrupoProduto> {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private boolean ativo;
	private String codGrupoPai;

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
	public String getCodGrupoPai() {
		return codGrupoPai;
	}
	public void setCodGrupoPai(String codGrupoPai) {
		this.codGrupoPai = codGrupoPai;
	}

	public String obterCodigoEDescricao() {
		return String.format("%s - %s", getCodigo(), getDescricao());
	}

	/**
	 * Follows the order chosen on the group search screen: "codigo ASC" (default), "codigo DESC",
	 * "descricao ASC" or "descricao DESC".
	 */
	@Override
	public int compareTo(GrupoProduto outro) {
		// The preference is read on every comparison, so a sort always uses the current choice.
		String ordem = Preferences.getPreference(Preferences.Config.ordenacaoTipoListagemGrudoProduto, "codigo ASC");
		boolean porDescricao = ordem.startsWith("descricao");
		// String.valueOf turns a null code or description into "null", so it sorts as that text
		// instead of throwing.
		String valor = String.valueOf(porDescricao ? getDescricao() : getCodigo());
		String valorOutro = String.valueOf(porDescricao ? outro.getDescricao() : outro.getCodigo());
		int resultado = valor.compareTo(valorOutro);
		// For "descricao DESC" the descriptions are compared and the sign is flipped, so "B" sorts
		// before "A".
		return ordem.endsWith("DESC") ? -resultado : resultado;
	}
}
