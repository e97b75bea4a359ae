/*
 * Flat record of one goal-base row, holding two value totals, quantity and weights as doubles,
 * seller and client as int codes, and branch, city, state, brand and group codes as strings. It
 * extends IdObject directly, so it has no description, and every field is set and read through
 * plain accessors.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

/**
 * One order item row of the goal base (table VW_DadosBaseMeta), with the order and, when a goal
 * level needs them, the client's city and state and the product's brand and group.
 */
public class VW_DadosBaseMeta extends IdObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Products value with discount, kept apart from the with-taxes total below so each goal can
	 * pick the measure it sums.
	 */
	private double valorTotalProdutosComDesconto;
	private double valorTotalComImpostos;
	private String codProduto;
	/**
	 * Quantity as a double, so fractional quantities are kept.
	 */
	private double qtde;
	/**
	 * Net and gross weights are kept apart, one field each.
	 */
	private double pesoLiquido;
	private double pesoBruto;
	/**
	 * Seller and client are int codes here, while the other codes are strings.
	 */
	private int codVendedor;
	private int codCliente;
	private String codFilialUnidade;
	/**
	 * The city, state, brand and group codes stay null when the row was loaded without them.
	 */
	private String codCidade;
	private String codEstado;
	private String codMarca;
	private String codGrupoProduto;

	public double getValorTotalProdutosComDesconto() {
		return valorTotalProdutosComDesconto;
	}
	public void setValorTotalProdutosComDesconto(double valorTotalProdutosComDesconto) {
		this.valorTotalProdutosComDesconto = valorTotalProdutosComDesconto;
	}
	public double getValorTotalComImpostos() {
		return valorTotalComImpostos;
	}
	public void setValorTotalComImpostos(double valorTotalComImpostos) {
		this.valorTotalComImpostos = valorTotalComImpostos;
	}
	public String getCodProduto() {
		return codProduto;
	}
	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}
	public double getQtde() {
		return qtde;
	}
	public void setQtde(double qtde) {
		this.qtde = qtde;
	}
	public double getPesoLiquido() {
		return pesoLiquido;
	}
	public void setPesoLiquido(double pesoLiquido) {
		this.pesoLiquido = pesoLiquido;
	}
	public double getPesoBruto() {
		return pesoBruto;
	}
	public void setPesoBruto(double pesoBruto) {
		this.pesoBruto = pesoBruto;
	}
	public int getCodVendedor() {
		return codVendedor;
	}
	public void setCodVendedor(int codVendedor) {
		this.codVendedor = codVendedor;
	}
	public int getCodCliente() {
		return codCliente;
	}
	public void setCodCliente(int codCliente) {
		this.codCliente = codCliente;
	}
	public String getCodFilialUnidade() {
		return codFilialUnidade;
	}
	public void setCodFilialUnidade(String codFilialUnidade) {
		this.codFilialUnidade = codFilialUnidade;
	}
	public String getCodCidade() {
		return codCidade;
	}
	public void setCodCidade(String codCidade) {
		this.codCidade = codCidade;
	}
	public String getCodEstado() {
		return codEstado;
	}
	public void setCodEstado(String codEstado) {
		this.codEstado = codEstado;
	}
	public String getCodMarca() {
		return codMarca;
	}
	public void setCodMarca(String codMarca) {
		this.codMarca = codMarca;
	}
	public String getCodGrupoProduto() {
		return codGrupoProduto;
	}
	public void setCodGrupoProduto(String codGrupoProduto) {
		this.codGrupoProduto = codGrupoProduto;
	}
}
