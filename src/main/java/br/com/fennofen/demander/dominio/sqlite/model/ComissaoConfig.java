/*
 * Holds one commission rule: string codes for where the rule applies, a quantity band, a
 * percentage band and the commission percentage. isComissaoDaVenda turns the percentage band into
 * a discount range through getPercentualMinimoDescontoDaFaixa and
 * getPercentualMaximoDescontoDaFaixa, each giving 100 minus one band end, rounded to the current
 * client's product decimal places. It then tests the scenario's sale discount against that range.
 * Both bound methods call Util.getClienteFennofen() on every call, so that client must be set
 * before any of them runs.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;

public class ComissaoConfig extends IdObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Every filter code is a String, including codCliente and codVendedor, which other models here
	 * keep as int.
	 */
	private String codVendedor;
	private String codEstado;
	private String codCidade;
	private String codRegiao;
	private String codCliente;
	private String codGrupoCliente;
	private String codGrupoProduto;
	private String codMarca;
	private String codProduto;
	private String codListaPreco;
	private String codCondicaoPagamento;
	private String codFormaPagamento;
	private String codFilialUnidade;
	private String codTipoPessoa;

	/**
	 * The quantity band is only stored and read back; no method in this class compares against it.
	 */
	private double faixaInicioQtde;
	private double faixaFimQtde;
	/**
	 * Inverted into the maximum discount: a band start of 90 gives a maximum of 10.
	 */
	private double faixaInicioPercentual;
	private double faixaFimPercentual;
	/**
	 * Stored as given; no method here reads it to compute an amount.
	 */
	private double percentualComissao;

	
	public String getCodVendedor() {
		return codVendedor;
	}

	public void setCodVendedor(String codVendedor) {
		this.codVendedor = codVendedor;
	}

	public String getCodEstado() {
		return this.codEstado;
	}

	public void setCodEstado(String codEstado) {
		this.codEstado = codEstado;
	}

	public String getCodCidade() {
		return this.codCidade;
	}

	public void setCodCidade(String codCidade) {
		this.codCidade = codCidade;
	}

	public String getCodRegiao() {
		return this.codRegiao;
	}

	public void setCodRegiao(String codRegiao) {
		this.codRegiao = codRegiao;
	}

	public String getCodCliente() {
		return this.codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getCodGrupoCliente() {
		return codGrupoCliente;
	}

	public void setCodGrupoCliente(String codGrupoCliente) {
		this.codGrupoCliente = codGrupoCliente;
	}

	public String getCodGrupoProduto() {
		return codGrupoProduto;
	}

	public void setCodGrupoProduto(String codGrupoProduto) {
		this.codGrupoProduto = codGrupoProduto;
	}

	public String getCodMarca() {
		return this.codMarca;
	}

	public void setCodMarca(String codMarca) {
		this.codMarca = codMarca;
	}

	public String getCodProduto() {
		return this.codProduto;
	}

	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}

	public String getCodListaPreco() {
		return this.codListaPreco;
	}

	public void setCodListaPreco(String codListaPreco) {
		this.codListaPreco = codListaPreco;
	}

	public String getCodCondicaoPagamento() {
		return this.codCondicaoPagamento;
	}

	public void setCodCondicaoPagamento(String codCondicaoPagamento) {
		this.codCondicaoPagamento = codCondicaoPagamento;
	}

	public String getCodFormaPagamento() {
		return this.codFormaPagamento;
	}

	public void setCodFormaPagamento(String codFormaPagamento) {
		this.codFormaPagamento = codFormaPagamento;
	}

	public String getCodFilialUnidade() {
		return codFilialUnidade;
	}

	public void setCodFilialUnidade(String codFilialUnidade) {
		this.codFilialUnidade = codFilialUnidade;
	}

	/**
	 * Named getTipoPessoa and setTipoPessoa, though the field is codTipoPessoa.
	 */
	public String getTipoPessoa() {
		return codTipoPessoa;
	}

	public void setTipoPessoa(String codTipoPessoa) {
		this.codTipoPessoa = codTipoPessoa;
	}

	public double getFaixaInicioPercentual() {
		return faixaInicioPercentual;
	}

	public void setFaixaInicioPercentual(double faixaInicioPercentual) {
		this.faixaInicioPercentual = faixaInicioPercentual;
	}

	public double getFaixaFimPercentual() {
		return faixaFimPercentual;
	}

	public double getFaixaInicioQtde() {
		return faixaInicioQtde;
	}

	public void setFaixaInicioQtde(double faixaInicioQtde) {
		this.faixaInicioQtde = faixaInicioQtde;
	}

	public double getFaixaFimQtde() {
		return faixaFimQtde;
	}

	public void setFaixaFimQtde(double faixaFimQtde) {
		this.faixaFimQtde = faixaFimQtde;
	}

	public double getPercentualComissao() {
		return this.percentualComissao;
	}

	public void setPercentualComissao(double percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public void setFaixaFimPercentual(double faixaFimPercentual) {
		this.faixaFimPercentual = faixaFimPercentual;
	}

	/**
	 * The band ends swap roles here, so the band's end gives the smallest discount:
	 * faixaFimPercentual 95 gives 5. The result is rounded to the current ClienteFennofen's product
	 * decimal places, so Util.getClienteFennofen() must return a client.
	 */
	public double getPercentualMinimoDescontoDaFaixa() {
		ClienteFennofen clienteFennofen = Util.getClienteFennofen();
		int qtdeCasasDecimais = clienteFennofen.getQtdeCasasDecimaisProduto();
		double calculo = 100 - getFaixaFimPercentual();
		return Calculo.arredondar(calculo, qtdeCasasDecimais);
	}

	/**
	 * Same rounding as the minimum, but from the band start: faixaInicioPercentual 90 gives 100 -
	 * 90 = 10, the largest discount the band allows.
	 */
	public double getPercentualMaximoDescontoDaFaixa() {
		ClienteFennofen clienteFennofen = Util.getClienteFennofen();
		int qtdeCasasDecimais = clienteFennofen.getQtdeCasasDecimaisProduto();
		double calculo = 100 - getFaixaInicioPercentual();
		return Calculo.arredondar(calculo, qtdeCasasDecimais);
	}

	/**
	 * Only the two bounds are rounded; the scenario's discount is compared exactly as
	 * calcularPercentualDescontoDaVenda returns it.
	 */
	public boolean isComissaoDaVenda(CenarioComissao cenario) {
		double percentualCenario = cenario.calcularPercentualDescontoDaVenda();
		double percentualMinimoDescontoFaixa = this.getPercentualMinimoDescontoDaFaixa();
		double percentualMaximoDescontoFaixa = this.getPercentualMaximoDescontoDaFaixa();

		// Accepts only when minimum <= discount <= maximum, both ends inclusive. With a band of 90
		// to 95 the range is 5 to 10: a discount of 7 returns true, 4 and 12 return false, and
		// exactly 5 or 10 return true. If faixaInicioPercentual is above faixaFimPercentual, the
		// minimum exceeds the maximum and no discount passes.
		if (percentualCenario < percentualMinimoDescontoFaixa) {
			return false;
		} else if (percentualCenario <= percentualMaximoDescontoFaixa) {
			return true;
		} else {
			return false;
		}
	}
}
