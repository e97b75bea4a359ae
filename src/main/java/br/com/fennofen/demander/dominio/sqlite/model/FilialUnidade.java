/*
 * Branch or unit model with its code, active flag, tax ids, names, contact data and two settings:
 * whether to validate a loading quota and the freight types allowed. It formats a
 * code-and-description label and picks a display name between the corporate and trade names.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Util;

public class FilialUnidade extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private boolean ativo;
	private String cpfCnpj;
	private String razaoSocial;
	private String nomeFantasia;
	/**
	 * Field and accessors keep the capitalised name IE, so the accessors are getIE and setIE.
	 */
	private String IE;
	private String endereco;
	private String cidade;
	private String telefones;
	private String email;
	private String site;
	private boolean validarCotaCarregamento;
	/**
	 * The allowed freight types are kept as one string, not as a list.
	 */
	private String tiposFreteLiberados;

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
	public String getCpfCnpj() {
		return cpfCnpj;
	}
	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
	}
	public String getRazaoSocial() {
		return razaoSocial;
	}
	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}
	public String getNomeFantasia() {
		return nomeFantasia;
	}
	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}
	public String getIE() {
		return IE;
	}
	public void setIE(String IE) {
		this.IE = IE;
	}
	public String getEndereco() {
		return endereco;
	}
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	public String getCidade() {
		return cidade;
	}
	public void setCidade(String cidade) {
		this.cidade = cidade;
	}
	public String getTelefones() {
		return telefones;
	}
	public void setTelefones(String telefones) {
		this.telefones = telefones;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public boolean isValidarCotaCarregamento() {
		return validarCotaCarregamento;
	}
	public void setValidarCotaCarregamento(boolean validarCotaCarregamento) {
		this.validarCotaCarregamento = validarCotaCarregamento;
	}
	public String getTiposFreteLiberados() {
		return tiposFreteLiberados;
	}
	public void setTiposFreteLiberados(String tiposFreteLiberados) {
		this.tiposFreteLiberados = tiposFreteLiberados;
	}

	/**
	 * Codigo "01" with descricao "Centro" gives "01 - Centro"; a null part prints as "null".
	 */
	public String getCodigoAndDescricao() {
		return String.format("%s - %s", getCodigo(), getDescricao());
	}

	/**
	 * The corporate name, or the trade name when the corporate name is empty.
	 */
	public String obterNomeRazaoOuFantasia() {
		// Whenever Util.isEmpty treats razaoSocial as empty, nomeFantasia is returned as it is,
		// even if it is null or empty too.
		return Util.isEmpty(razaoSocial) ? nomeFantasia : razaoSocial;
	}
}
