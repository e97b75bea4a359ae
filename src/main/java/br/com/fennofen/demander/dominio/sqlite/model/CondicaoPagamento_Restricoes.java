/*
 * Links an int order type code to a payment condition code through plain fields.
 * codCondicaoPagamento is a String, the same type as CondicaoPagamento's codigo, and codTipoPedido
 * reads 0 until set.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class CondicaoPagamento_Restricoes extends IdObject {
	private static final long serialVersionUID = 1L;
	private String codigo;
	private int codTipoPedido;
	private String codCondicaoPagamento;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public int getCodTipoPedido() {
		return codTipoPedido;
	}

	public void setCodTipoPedido(int codTipoPedido) {
		this.codTipoPedido = codTipoPedido;
	}

	public String getCodCondicaoPagamento() {
		return codCondicaoPagamento;
	}

	public void setCodCondicaoPagamento(String codCondicaoPagamento) {
		this.codCondicaoPagamento = codCondicaoPagamento;
	}
}
