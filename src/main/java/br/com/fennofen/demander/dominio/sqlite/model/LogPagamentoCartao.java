/*
 * Holds one card payment attempt for an order: its amount, installments, card data, result flag
 * and message. LogPagamentoCartaoDAO persists it, and obterParametrosExportacao turns it into POST
 * parameters for export. gerarUniqueID builds an id from the logged-in seller and the current
 * time, but the caller has to store it with setUniqueID.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LogPagamentoCartao extends IdObject {
	private static final long serialVersionUID = 1L;
	private String uniqueID;
	private String uniqueIDPedido;
	private String identificadorTransacao;
	private String codVendedor;
	private double valorTransacao;
	private Date dataHoraTransacao;
	private int qtdeParcela;
	private String bandeiraCartao;
	private String numCartao;
	private String mesAnoVencimento;
	private String metodoPagamento;
	private int idPagamentoCartao;
	/**
	 * Local flag only: the DAO uses it to pick rows to export, but obterParametrosExportacao does
	 * not send it.
	 */
	private boolean precisaExportar;
	/**
	 * The field keeps the "is" prefix, while its accessors are isPagamentoSucesso and
	 * setPagamentoSucesso.
	 */
	private boolean isPagamentoSucesso;
	private String mensagem;

	/**
	 * Returns "V" + seller id + "-" + current epoch milliseconds, for example seller 12 at 1000 ms
	 * gives "V12-1000". It does not set uniqueID, and two calls for the same seller in the same
	 * millisecond return the same value. It needs Util.getVendedorLogado to return a seller.
	 */
	public String gerarUniqueID() {
		Vendedor vendedor = Util.getVendedorLogado();
		long timeMilis = Calendar.getInstance().getTimeInMillis();

		return ("V" + vendedor.getIdVendedor()) + "-" + timeMilis;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getUniqueIDPedido() {
		return uniqueIDPedido;
	}

	public void setUniqueIDPedido(String uniqueIDPedido) {
		this.uniqueIDPedido = uniqueIDPedido;
	}

	public String getIdentificadorTransacao() {
		return identificadorTransacao;
	}

	public void setIdentificadorTransacao(String identificadorTransacao) {
		this.identificadorTransacao = identificadorTransacao;
	}

	public String getCodVendedor() {
		return codVendedor;
	}

	public void setCodVendedor(String codVendedor) {
		this.codVendedor = codVendedor;
	}

	public double getValorTransacao() {
		return valorTransacao;
	}

	public void setValorTransacao(double valorTransacao) {
		this.valorTransacao = valorTransacao;
	}

	public Date getDataHoraTransacao() {
		return dataHoraTransacao;
	}

	public void setDataHoraTransacao(Date dataHoraTransacao) {
		this.dataHoraTransacao = dataHoraTransacao;
	}

	public int getQtdeParcela() {
		return qtdeParcela;
	}

	public void setQtdeParcela(int qtdeParcela) {
		this.qtdeParcela = qtdeParcela;
	}

	public String getBandeiraCartao() {
		return bandeiraCartao;
	}

	public void setBandeiraCartao(String bandeiraCartao) {
		this.bandeiraCartao = bandeiraCartao;
	}

	public String getNumCartao() {
		return numCartao;
	}

	public void setNumCartao(String numCartao) {
		this.numCartao = numCartao;
	}

	public String getMesAnoVencimento() {
		return mesAnoVencimento;
	}

	public void setMesAnoVencimento(String mesAnoVencimento) {
		this.mesAnoVencimento = mesAnoVencimento;
	}

	public String getMetodoPagamento() {
		return metodoPagamento;
	}

	public void setMetodoPagamento(String metodoPagamento) {
		this.metodoPagamento = metodoPagamento;
	}

	public int getIdPagamentoCartao() {
		return idPagamentoCartao;
	}

	public void setIdPagamentoCartao(int idPagamentoCartao) {
		this.idPagamentoCartao = idPagamentoCartao;
	}

	public boolean isPrecisaExportar() {
		return precisaExportar;
	}

	public void setPrecisaExportar(boolean precisaExportar) {
		this.precisaExportar = precisaExportar;
	}

	public boolean isPagamentoSucesso() {
		return isPagamentoSucesso;
	}

	public void setPagamentoSucesso(boolean isPagamentoSucesso) {
		this.isPagamentoSucesso = isPagamentoSucesso;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * Appends to the list from Util.getDefaultPostParameters, using the same names as the table
	 * columns. Numbers are converted with String.valueOf, and null String fields are passed
	 * through as they are.
	 */
	public List<NameValuePair> obterParametrosExportacao() {
		List<NameValuePair> params = Util.getDefaultPostParameters();

		params.add(new BasicNameValuePair("uniqueID", getUniqueID()));
		params.add(new BasicNameValuePair("uniqueIDPedido", getUniqueIDPedido()));
		params.add(new BasicNameValuePair("identificadorTransacao", getIdentificadorTransacao()));
		params.add(new BasicNameValuePair("codVendedor", getCodVendedor()));
		params.add(new BasicNameValuePair("valorTransacao", String.valueOf(getValorTransacao())));
		// String.valueOf on a Date gives Date.toString text, or "null" when unset, not the SQLite
		// text format the DAO stores.
		params.add(new BasicNameValuePair("dataHoraTransacao", String.valueOf(getDataHoraTransacao())));
		params.add(new BasicNameValuePair("qtdeParcelas", String.valueOf(getQtdeParcela())));
		params.add(new BasicNameValuePair("bandeiraCartao", getBandeiraCartao()));
		params.add(new BasicNameValuePair("numCartao", getNumCartao()));
		params.add(new BasicNameValuePair("mesAnoVencimentoCartao", getMesAnoVencimento()));
		params.add(new BasicNameValuePair("metodoPagamento", getMetodoPagamento()));
		params.add(new BasicNameValuePair("idFormaPagamentoCartao", String.valueOf(getIdPagamentoCartao())));
		// Sent as "1"/"0", matching how the DAO stores the flag.
		params.add(new BasicNameValuePair("pagamentoSucesso", isPagamentoSucesso() ? "1" : "0"));
		params.add(new BasicNameValuePair("mensagem", getMensagem()));

		return params;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
