/*
 * Holds one detail record as plain fields with getters and setters and no logic, on top of
 * IdObject. It points to a parent only through the string in uniqueIDAcaoVenda and carries an int
 * code in codTipoAcaoVenda; unlike AcaoVenda, none of its getters carries the Coluna annotation.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class AcaoVendaDetalhamento extends IdObject {

	private static final long serialVersionUID = 1L;
	private String uniqueID;
	private String uniqueIDAcaoVenda;
	private int idClienteFennofen;
	private int codTipoAcaoVenda;

	/**
	 * A primitive boolean, so it reads false until set.
	 */
	private boolean precisaExportar;

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getUniqueIDAcaoVenda() {
		return uniqueIDAcaoVenda;
	}

	public void setUniqueIDAcaoVenda(String uniqueIDAcaoVenda) {
		this.uniqueIDAcaoVenda = uniqueIDAcaoVenda;
	}

	public int getIdClienteFennofen() {
		return idClienteFennofen;
	}

	public void setIdClienteFennofen(int idClienteFennofen) {
		this.idClienteFennofen = idClienteFennofen;
	}

	public int getCodTipoAcaoVenda() {
		return codTipoAcaoVenda;
	}

	public void setCodTipoAcaoVenda(int codTipoAcaoVenda) {
		this.codTipoAcaoVenda = codTipoAcaoVenda;
	}

	public boolean isPrecisaExportar() {
		return precisaExportar;
	}

	public void setPrecisaExportar(boolean precisaExportar) {
		this.precisaExportar = precisaExportar;
	}
}
