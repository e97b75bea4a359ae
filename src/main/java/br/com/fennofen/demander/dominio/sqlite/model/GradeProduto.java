/*
 * Product grade option that pairs codProduto with codProdutoGrade, the same pair an
 * ItemPedidoGrade row stores, plus an active flag and the inherited description.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class GradeProduto extends DcObject {
	private static final long serialVersionUID = 1L;
	private String codProduto;
	private String codProdutoGrade;
	private boolean ativo;

	public String getCodProduto() {
		return codProduto;
	}
	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}
	public String getCodProdutoGrade() {
		return codProdutoGrade;
	}
	public void setCodProdutoGrade(String codProdutoGrade) {
		this.codProdutoGrade = codProdutoGrade;
	}
	public boolean isAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
}
