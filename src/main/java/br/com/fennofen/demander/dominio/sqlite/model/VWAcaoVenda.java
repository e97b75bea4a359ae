/*
 * Plain data holder with one getter and one setter per field and no other logic. Nothing here
 * validates or converts the values it holds.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class VWAcaoVenda extends IdObject{
	private static final long serialVersionUID = 1L;
	/**
	 * The primitive fields default until set: codVendedor and numPedido to 0, precisaExportar to
	 * false. An unset value therefore cannot be told apart from a real zero.
	 */
	private int codVendedor;
	private Date dataHora;
	private boolean precisaExportar;
	private int numPedido;
	/**
	 * cliente is a plain String, so reading it never triggers a lookup, unlike the lazily loaded
	 * client in RotaClientes.
	 */
	private String cliente;
	private String pesquisa;
	private String detalhamentoAcoes;
	private String uniqueIdCliente;

	public int getCodVendedor() {
		return codVendedor;
	}

	public void setCodVendedor(int codVendedor) {
		this.codVendedor = codVendedor;
	}

	public Date getDataHora() {
		return dataHora;
	}

	public void setDataHora(Date dataHora) {
		this.dataHora = dataHora;
	}

	public boolean isPrecisaExportar() {
		return precisaExportar;
	}

	public void setPrecisaExportar(boolean precisaExportar) {
		this.precisaExportar = precisaExportar;
	}

	public int getNumPedido() {
		return numPedido;
	}

	public void setNumPedido(int numPedido) {
		this.numPedido = numPedido;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getPesquisa() {
		return pesquisa;
	}

	public void setPesquisa(String pesquisa) {
		this.pesquisa = pesquisa;
	}

	public String getDetalhamentoAcoes() {
		return detalhamentoAcoes;
	}

	public void setDetalhamentoAcoes(String detalhamentoAcoes) {
		this.detalhamentoAcoes = detalhamentoAcoes;
	}

	public String getUniqueIdCliente() {
		return uniqueIdCliente;
	}

	public void setUniqueIdCliente(String uniqueIdCliente) {
		this.uniqueIdCliente = uniqueIdCliente;
	}

	
}
