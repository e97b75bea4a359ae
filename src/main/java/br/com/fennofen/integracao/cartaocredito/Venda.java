/*
 * Builder-style record of a sale handed to the card-payment integrations, with the amount kept as
 * text. noValorDe stores centavos, while setValor stores plain decimal text, so the format
 * getValor returns depends on which one was called. getValorEmCentavos brings both forms to
 * centavos.
 */
package br.com.fennofen.integracao.cartaocredito;

import br.com.fennofen.framework.util.Util;

import java.io.Serializable;

/**
 * Serializable, so an instance can be placed into an Intent or Bundle extra.
 */
public class Venda implements Serializable{
	
	protected String idTransacao;
	protected String valor;
	protected String estVenda;
	protected String NomeAplicacao = "Demander";
	protected boolean tipoProdutoAdministrativo = false;
	protected String referencia;
	protected String email;

	/**
	 * Id da transação (cod da venda).
	 */
	public Venda idDaTransacao(String idTransacao) {
		this.idTransacao = idTransacao;
		return this;
	}

	/**
	 * Valor da transação (em centavos).
	 */
	public Venda noValorDe(double valor) {
		this.valor = converterParaCentavos(valor);
		return this;
	}

	/**
	 * Formats through Util.FormatDoubleDuasCasas and drops every comma and dot, so the digits left
	 * are read as centavos. If the formatter yields "12,50", the result is "1250".
	 */
	public String converterParaCentavos(double valor) {
		String valorEmString = Util.FormatDoubleDuasCasas(valor);
		valorEmString = valorEmString.replace(",", "").replace(".", "");
		
		return valorEmString;
	}

	/**
	 * Código do estabelecimento.
	 */
	public Venda doEstabelecimentoDeCodigo(String estVenda) {
		this.estVenda = estVenda;
		return this;
	}

	/**
	 * Numero da venda.
	 */
	public Venda doPedidoDeNumero(int i) {
		// Overwrites referencia with the prefix plus the number, so 7 gives "Venda: 7".
		referencia = "Venda: " + i;
		return this;
	}

	public Venda comEmail(String email) {
		this.email = email;
		return this;
	}

	public String getIdTransacao() {
		return idTransacao;
	}

	public void setIdTransacao(String idTransacao) {
		this.idTransacao = idTransacao;
	}

	public String getValor() {
		return valor;
	}
	
	/**
	 * Throws NullPointerException while valor is unset. Text without a dot, as noValorDe
	 * stores, is already in centavos and returned as is; Double.parseDouble throws
	 * NumberFormatException on other text containing a comma.
	 */
	public String getValorEmCentavos() {
		// After setValor(12.5), valor is "12.5", which holds a dot, so it is parsed back to 12.5
		// and converted.
		return valor.indexOf('.') < 0 ? valor : converterParaCentavos(Double.parseDouble(valor));
	}

	public void setValor(double valor) {
		// Stores String.valueOf rather than centavos, so 12.5 becomes "12.5".
		this.valor = String.valueOf(valor);
	}

	public String getEstVenda() {
		return estVenda;
	}

	public void setEstVenda(String estVenda) {
		this.estVenda = estVenda;
	}

	public String getNomeAplicacao() {
		return NomeAplicacao;
	}

	public void setNomeAplicacao(String nomeAplicacao) {
		NomeAplicacao = nomeAplicacao;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public boolean isTipoProdutoAdministrativo() {
		return tipoProdutoAdministrativo;
	}

	public void setTipoProdutoAdministrativo(boolean tipoProdutoAdministrativo) {
		this.tipoProdutoAdministrativo = tipoProdutoAdministrativo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	

}
