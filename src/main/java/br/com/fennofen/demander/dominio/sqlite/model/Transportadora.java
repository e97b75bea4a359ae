/*
 * Carrier model with a code, an active flag, a CNPJ, a numeric city code, an address, a phone and
 * a carrier type code. It builds a full address by looking up the city through CidadeDAO, so that
 * method needs the database.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class Transportadora extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private boolean ativo;
	private String cnpj;
	/**
	 * A numeric code, looked up with FindOneByCodigo when the full address is built.
	 */
	private int codCidade;
	private String endereco;
	private String telefone;
	private int codTipoTransportadora;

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
	public String getCnpj() {
		return cnpj;
	}
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
	public int getCodCidade() {
		return codCidade;
	}
	public void setCodCidade(int codCidade) {
		this.codCidade = codCidade;
	}
	public String getEndereco() {
		return endereco;
	}
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	public String getTelefone() {
		return telefone;
	}
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
	public int getCodTipoTransportadora() {
		return codTipoTransportadora;
	}
	public void setCodTipoTransportadora(int codTipoTransportadora) {
		this.codTipoTransportadora = codTipoTransportadora;
	}

	/**
	 * Codigo "12" with descricao "Rapido" gives "12 - Rapido"; null parts print as "null".
	 */
	public String getCodigoAndDescricao() {
		return String.format("%s - %s", getCodigo(), getDescricao());
	}

	/**
	 * The address followed by the city and UF, e.g. "Rua A, 10 - Campinas - SP"; only the address
	 * when the city is not found.
	 */
	public String obterEnderecoCompleto() {
		// This runs a database lookup on every call, so callers that show many carriers query once
		// for each.
		Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codCidade);
		if (cidade == null) {
			return endereco;
		}
		// An address "Rua A, 10" with Campinas/SP gives "Rua A, 10 - Campinas - SP"; an empty
		// address gives "Campinas - SP".
		return Util.isEmpty(endereco) ? cidade.getDescricaoComUF() : endereco + " - " + cidade.getDescricaoComUF();
	}
}
