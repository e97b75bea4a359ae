/*
 * Carries one row of a sales history report for a product: its group, total quantity, average
 * table and sale prices, rate and total value. It only stores what the caller sets, and no method
 * computes these values or checks them against each other.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class ItemRelatorioHistoricoVendas extends IdObject{
	private static final long serialVersionUID = 1L;
	
	private String codGrupoProduto;
	private String descGrupoProduto;
	private String codProduto;
	private String descricaoProduto;
	
	/**
	 * The numeric fields are primitives, so a value that was never set reads as 0.0, not null.
	 * Unlike in FormaPagamento, percJurosDesconto here needs no null check.
	 */
	private double qtdeTotal;
	private double precoTabelaMedio;
	private double precoVendaMedio;
	private double percJurosDesconto;

	private double valorTotal;

	public double getPercJurosDesconto() {
		return percJurosDesconto;
	}
	public void setPercJurosDesconto(double percJurosDesconto) {
		this.percJurosDesconto = percJurosDesconto;
	}
	public String getCodProduto() {
		return codProduto;
	}
	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}
	
	public String getCodGrupoProduto() {
		return codGrupoProduto;
	}
	public void setCodGrupoProduto(String codGrupoProduto) {
		this.codGrupoProduto = codGrupoProduto;
	}
	public String getDescGrupoProduto() {
		return descGrupoProduto;
	}
	public void setDescGrupoProduto(String descGrupoProduto) {
		this.descGrupoProduto = descGrupoProduto;
	}
	public double getQtdeTotal() {
		return qtdeTotal;
	}
	public void setQtdeTotal(double qtdeTotal) {
		this.qtdeTotal = qtdeTotal;
	}
	public double getPrecoTabelaMedio() {
		return precoTabelaMedio;
	}
	public void setPrecoTabelaMedio(double precoTabelaMedio) {
		this.precoTabelaMedio = precoTabelaMedio;
	}
	public double getPrecoVendaMedio() {
		return precoVendaMedio;
	}
	public void setPrecoVendaMedio(double precoVendaMedio) {
		this.precoVendaMedio = precoVendaMedio;
	}
	public double getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(double valorTotal) {
		this.valorTotal = valorTotal;
	}
	
	
}
