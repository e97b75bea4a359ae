/*
 * Holds one grid entry of an order item: the product, grid, order and item codes together with a
 * quantity. getJson writes part of this entry to JSON.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import org.json.JSONObject;

public class ItemPedidoGrade extends DcObject{
	private static final long serialVersionUID = 1L;
	
	private int idItemPedidoGrade;
	private String codItemPedido;
	private String codProduto;
	private String codPedido;
	private String codProdutoGrade;
	private double quantidade;
	
	
	public int getIdItemPedidoGrade() {
		return idItemPedidoGrade;
	}
	public void setIdItemPedidoGrade(int idItemPedidoGrade) {
		this.idItemPedidoGrade = idItemPedidoGrade;
	}
	public String getCodItemPedido() {
		return codItemPedido;
	}
	public void setCodItemPedido(String codItemPedido) {
		this.codItemPedido = codItemPedido;
	}
	public String getCodProduto() {
		return codProduto;
	}
	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}

	public String getCodPedido() {
		return codPedido;
	}
	public void setCodPedido(String codPedido) {
		this.codPedido = codPedido;
	}
	public String getCodProdutoGrade() {
		return codProdutoGrade;
	}
	public void setCodProdutoGrade(String codProdutoGrade) {
		this.codProdutoGrade = codProdutoGrade;
	}
	public double getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(double quantidade) {
		this.quantidade = quantidade;
	}
	
	/**
	 * Only four keys are written, so idItemPedidoGrade, codItemPedido and codPedido are left out.
	 * Quantity and id go in as text, so a quantity of 3 becomes "3.0". Passing a null code to put
	 * removes that key from the object.
	 */
	public JSONObject getJson() throws Exception{
		JSONObject json = new JSONObject();
		json.put("codProduto", this.getCodProduto());
		json.put("codProdutoGrade", this.getCodProdutoGrade());
		json.put("qtde", String.valueOf(this.getQuantidade()));
		json.put("id", String.valueOf(this.getSQLLiteId()));
		 
		return json;
	}
	
}
