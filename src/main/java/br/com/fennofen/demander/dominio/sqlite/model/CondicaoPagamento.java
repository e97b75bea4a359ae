/*
 * Holds one payment condition, with nullable wrapper fields for discount, surcharge, interest,
 * active state and minimum order value, plus text helpers. getCodigoAndDescricao,
 * getValorMinimoPedidoEmFormatoMoeda and the static montarDescricaoJuros build display strings,
 * the last from a signed rate where negatives read as discount. Several accessors unbox the
 * wrappers, so those fields must be set before they are read.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.framework.util.Formatacao;

public class CondicaoPagamento extends IdObject {

	private static final long serialVersionUID = 1L;
	private String codigo;
	private String descricao;
	private Double percentualDesconto;
	private Double percentualAcrescimo;
	private Double percJurosDesconto;
	private Boolean ativo;
	private Double prazoMedioPagamento;
	private boolean consideraLimiteCredito;
	private Double valorMinimoPedido;
	private Boolean bloqueiaUsoDemander;

	public CondicaoPagamento() {
	}

	public Double getPrazoMedioPagamento() {
		return prazoMedioPagamento;
	}

	public void setPrazoMedioPagamento(Double prazoMedioPagamento) {
		this.prazoMedioPagamento = prazoMedioPagamento;
	}

	public boolean isConsideraLimiteCredito() {
		return consideraLimiteCredito;
	}

	public void setConsideraLimiteCredito(boolean consideraLimiteCredito) {
		this.consideraLimiteCredito = consideraLimiteCredito;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCodigoAndDescricao() {
		return String.format("%1$s - %2$s", this.codigo, this.descricao);
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Double getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(Double percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public Double getPercentualAcrescimo() {
		return percentualAcrescimo;
	}

	public void setPercentualAcrescimo(Double percentualAcrescimo) {
		this.percentualAcrescimo = percentualAcrescimo;
	}

	/**
	 * Returns a primitive, so unboxing throws NullPointerException while percJurosDesconto is
	 * null; temJuros unboxes it the same way.
	 */
	public double getPercJurosDesconto() {
		return percJurosDesconto;
	}

	public void setPercJurosDesconto(Double percJurosDesconto) {
		this.percJurosDesconto = percJurosDesconto;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * Negates the unboxed ativo, so it throws NullPointerException when ativo was never set,
	 * rather than returning null.
	 */
	public Boolean isInativo() {
		return !this.ativo;
	}

	public Double getValorMinimoPedido() {
		return valorMinimoPedido;
	}

	public void setValorMinimoPedido(Double valorMinimoPedido) {
		this.valorMinimoPedido = valorMinimoPedido;
	}

	/**
	 * Puts the real sign before the two-decimal text; valorMinimoPedido must not be null, or
	 * doubleValue throws.
	 */
	public String getValorMinimoPedidoEmFormatoMoeda() {
		return "R$ " + Formatacao.FormatDouble2Casas(valorMinimoPedido.doubleValue());
	}

	public boolean temJuros() {
		return this.percJurosDesconto != 0;
	}

	/**
	 * Zero gives an empty string, and the sign picks the label. For -2.5 the first minus of the
	 * formatted text is stripped and "% de Desconto" is appended, while 2.5 gets "% de Juros".
	 */
	public static String montarDescricaoJuros(double juros) {
		if (juros == 0) {
			return "";
		}

		String jurosFormatado = Formatacao.AjustarCasaDecimal((Double) juros);
		if (juros < 0) {
			return jurosFormatado.replaceFirst("-", "") + " % de Desconto";
		} else {
			return jurosFormatado + " % de Juros";
		}
	}

	public Boolean getBloqueiaUsoDemander() {
		return bloqueiaUsoDemander;
	}

	public void setBloqueiaUsoDemander(Boolean bloqueiaUsoDemander) {
		this.bloqueiaUsoDemander = bloqueiaUsoDemander;
	}

}
