/*
 * Holds the values of one record as private fields behind getters and setters, with no logic or
 * validation of its own, on top of IdObject. It ties to other records only through the key values
 * it stores: uniqueIDPedido, uniqueIdCliente, codCliente and codVendedor, plus cpfCnpjCliente.
 * Only the uniqueID getter carries the Coluna annotation, with unique = true.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.framework.classes.Coluna;

import java.util.Date;

public class AcaoVenda extends IdObject {

	private static final long serialVersionUID = 1L;

	private String uniqueID;

	private String uniqueIDPedido;
	private int idClienteFennofen;
	private int codCliente;
	private int codVendedor;
	/**
	 * The getter hands back this same Date object, so a caller that mutates it changes this record
	 * too.
	 */
	private Date dataHora;
	private String cpfCnpjCliente;

	private boolean nenhumaAcaoRealizada;
	/**
	 * Starts false, like nenhumaAcaoRealizada, until its setter is called.
	 */
	private boolean precisaExportar;

	/**
	 * Written by setSqlLiteIdVisita, whose name differs from its getter
	 * getSqlLiteIdVisitaSemVenda, so anything that pairs accessors by name will not match them.
	 */
	private int sqlLiteIdVisitaSemVenda;
	private String uniqueIdCliente;

	@Coluna(unique = true)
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

	public int getIdClienteFennofen() {
		return idClienteFennofen;
	}

	public void setIdClienteFennofen(int idClienteFennofen) {
		this.idClienteFennofen = idClienteFennofen;
	}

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

	public String getCpfCnpjCliente() {
		return cpfCnpjCliente;
	}

	public void setCpfCnpjCliente(String cpfCnpjCliente) {
		this.cpfCnpjCliente = cpfCnpjCliente;
	}

	public int getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(int codCliente) {
		this.codCliente = codCliente;
	}

	public boolean isNenhumaAcaoRealizada() {
		return nenhumaAcaoRealizada;
	}

	public void setNenhumaAcaoRealizada(boolean nenhumaAcaoRealizada) {
		this.nenhumaAcaoRealizada = nenhumaAcaoRealizada;
	}

	public boolean isPrecisaExportar() {
		return precisaExportar;
	}

	public void setPrecisaExportar(boolean precisaExportar) {
		this.precisaExportar = precisaExportar;
	}

	public int getSqlLiteIdVisitaSemVenda() {
		return sqlLiteIdVisitaSemVenda;
	}

	public void setSqlLiteIdVisita(int sqlLiteIdVisitaSemVenda) {
		this.sqlLiteIdVisitaSemVenda = sqlLiteIdVisitaSemVenda;
	}

	public String getUniqueIdCliente() {
		return uniqueIdCliente;
	}

	public void setUniqueIdCliente(String uniqueIdCliente) {
		this.uniqueIdCliente = uniqueIdCliente;
	}
}
