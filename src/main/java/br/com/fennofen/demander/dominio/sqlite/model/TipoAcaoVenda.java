package br.com.fennofen.demander.dominio.sqlite.model;

/**
 * A kind of sales action. DBHelper builds its table from the public getters of this class
 * (SqlUtils), so each getter here is a column.
 */
public class TipoAcaoVenda extends DcObject {
	private static final long serialVersionUID = 1L;
	private int idClienteFennofen;
	private int codigo;
	private boolean ativo;
	private String tipoPedidoRelacionados;

	public int getIdClienteFennofen() {
		return idClienteFennofen;
	}
	public void setIdClienteFennofen(int idClienteFennofen) {
		this.idClienteFennofen = idClienteFennofen;
	}
	public int getCodigo() {
		return codigo;
	}
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	public boolean isAtivo() {
		return ativo;
	}
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
	public String getTipoPedidoRelacionados() {
		return tipoPedidoRelacionados;
	}
	public void setTipoPedidoRelacionados(String tipoPedidoRelacionados) {
		this.tipoPedidoRelacionados = tipoPedidoRelacionados;
	}
}
