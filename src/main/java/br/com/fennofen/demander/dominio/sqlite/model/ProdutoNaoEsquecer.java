package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

/**
 * A product to remind the seller of between two dates. DBHelper builds its table from the public
 * getters of this class (SqlUtils), so each getter here is a column.
 */
public class ProdutoNaoEsquecer extends IdObject {
	private static final long serialVersionUID = 1L;
	private String codProduto;
	private Date dataInicio;
	private Date dataFim;

	public String getCodProduto() {
		return codProduto;
	}
	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}
	public Date getDataInicio() {
		return dataInicio;
	}
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
}
