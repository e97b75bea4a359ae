/*
 * Billing record model that ties a seller, an order number and a client, all by numeric codes, to
 * a date, a total value and numNota as text, with an active flag. It extends IdObject directly, so
 * it carries no description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class Faturamento extends IdObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private int codVendedor;
	private int numPedido;
	private int codCliente;
	/**
	 * Date is mutable and the getter hands out this same instance, so changing the returned date
	 * changes this record.
	 */
	private Date data;
	private double valorTotal;
	private String numNota;
	private boolean ativo;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public int getCodVendedor() {
		return codVendedor;
	}
	public void setCodVendedor(int codVendedor) {
		this.codVendedor = codVendedor;
	}
	public int getNumPedido() {
		return numPedido;
	}
	public void setNumPedido(int numPedido) {
		this.numPedido = numPedido;
	}
	public int getCodCliente() {
		return codCliente;
	}
	public void setCodCliente(int codCliente) {
		this.codCliente = codCliente;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public double getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(double valorTotal) {
		this.valorTotal = valorTotal;
	}
	public String getNumNota() {
		return numNota;
	}
	public void setNumNota(String numNota) {
		this.numNota = numNota;
	}
	public boolean isAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
}
