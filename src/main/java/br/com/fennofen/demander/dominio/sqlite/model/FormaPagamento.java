/*
 * Holds a payment option from the local SQLite store and turns its signed rate into display text.
 * A negative percJurosDesconto means a discount and a positive one means interest, and
 * getPercJurosDesconto reads null as zero. montarDescricaoJuros picks its label from that sign,
 * and getValorMinimoPedidoEmFormatoMoeda puts "R$ " before the formatted minimum order value.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Formatacao;

public class FormaPagamento extends IdObject{
	private static final long serialVersionUID = 1L;
	
	private String codigo;
	private String descricao;
	private int idOperadoraCartao;
	/**
	 * Nullable on purpose: both null and zero mean no interest or discount, in
	 * getPercJurosDesconto and in temJuros.
	 */
	private Double percJurosDesconto;
	private Boolean ativo;
	private Double valorMinimoPedido;
	private boolean consideraLimiteCredito; 
	
	public boolean isConsideraLimiteCredito() {
		return consideraLimiteCredito;
	}
	public void setConsideraLimiteCredito(boolean consideraLimiteCredito) {
		this.consideraLimiteCredito = consideraLimiteCredito;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getCodigo() {
		return codigo;
	}
	/**
	 * A null codigo or descricao shows up as the text "null", because String.format prints null
	 * that way.
	 */
	public String getCodigoAndDescricao() {
		return String.format("%s - %s", getCodigo(), getDescricao());
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getDescricao() {
		return descricao;
	}
	public Boolean getAtivo() {
		return ativo;
	}
	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}
	public int getIdOperadoraCartao() {
		return idOperadoraCartao;
	}
	public void setIdOperadoraCartao(int idOperadoraCartao) {
		this.idOperadoraCartao = idOperadoraCartao;
	}
	public double getPercJurosDesconto() {
		return percJurosDesconto == null ? 0d : percJurosDesconto;
	}
	public void setPercJurosDesconto(Double percJurosDesconto) {
		this.percJurosDesconto = percJurosDesconto;
	}
	public Double getValorMinimoPedido() {
		return valorMinimoPedido;
	}
	public void setValorMinimoPedido(Double valorMinimoPedido) {
		this.valorMinimoPedido = valorMinimoPedido;
	}
	
	public boolean temJuros(){
		return percJurosDesconto != null && percJurosDesconto != 0d;
	}
	
	/**
	 * Zero returns an empty string before any formatting. For -2.5 the first "-" of the formatted
	 * number is removed and the discount resource label is added after a space; positive values
	 * keep the number and get the interest label.
	 */
	public static String montarDescricaoJuros(double valor){
		if (valor == 0.0d)
			return "";
		String valorStr = Formatacao.AjustarCasaDecimal(valor);
		if (valor < 0.0){
			return valorStr.replaceFirst("-", "") + String.format(" %s",RString.obter(R.string.porcentagem_de_desconto));
		}
		else{
			return valorStr + String.format(" %s",RString.obter(R.string.porcentagem_de_juros));
		}
	}
	
	public String getValorMinimoPedidoEmFormatoMoeda() {
		return "R$ " + Formatacao.FormatDouble2Casas(valorMinimoPedido);
	}
}
