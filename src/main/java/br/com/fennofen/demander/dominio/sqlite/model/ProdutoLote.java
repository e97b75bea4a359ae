/*
 * Product batch model that links a batch code to its product and holds the stock balance, the
 * expiry date and an active flag, plus the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class ProdutoLote extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private String codProduto;
	/**
	 * A boxed Double stays null until it is set, and unboxing a null balance into a double throws.
	 */
	private Double saldoEstoque;
	/**
	 * Mutable Date shared with callers through the getter.
	 */
	private Date validade;
	private boolean ativo;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getCodProduto() {
		return codProduto;
	}
	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}
	public Double getSaldoEstoque() {
		return saldoEstoque;
	}
	public void setSaldoEstoque(Double saldoEstoque) {
		this.saldoEstoque = saldoEstoque;
	}
	public Date getValidade() {
		return validade;
	}
	public void setValidade(Date validade) {
		this.validade = validade;
	}
	public boolean getAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
}
