/*
 * Describes a price list: its code, description, tax and freight flags, minimum order value,
 * active state and a comma-separated text of extra conditions. The branch unit is looked up lazily
 * through FilialUnidadeDAO from codFilialUnidade and cached on the object. The conditions text is
 * split into a list only when asked for.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ListaPreco extends IdObject{
	private static final long serialVersionUID = 1L;
	
	private String codigo;
	private String descricao;
	private boolean precoComImpostos;
	private String codFilialUnidade;
	private double valorMinimoPedido;
	private String condicoesAdicionais;
	private Boolean ativo;
	private boolean temFreteEmbutidoNoValor;
	private boolean utilizaRedespacho;
	
	/**
	 * Records whether the lookup has already run, so a null result is cached as well and the DAO
	 * is queried at most once per instance.
	 */
	private boolean filialUnidadeLoaded;
	private FilialUnidade filialUnidade;
	
	public boolean isUtilizaRedespacho() {
		return utilizaRedespacho;
	}
	public void setUtilizaRedespacho(boolean utilizaRedespacho) {
		this.utilizaRedespacho = utilizaRedespacho;
	}
	public boolean isPrecoComImpostos() {
		return precoComImpostos;
	}
	public void setPrecoComImpostos(boolean precoComImpostos) {
		this.precoComImpostos = precoComImpostos;
	}
	public double getValorMinimoPedido() {
		return valorMinimoPedido;
	}
	public void setValorMinimoPedido(double valorMinimoPedido) {
		this.valorMinimoPedido = valorMinimoPedido;
	}
	public String getCondicoesAdicionais() {
		return condicoesAdicionais;
	}
	public void setCondicoesAdicionais(String condicoesAdicionais) {
		this.condicoesAdicionais = condicoesAdicionais;
	}
	public boolean isTemFreteEmbutidoNoValor() {
		return temFreteEmbutidoNoValor;
	}
	
	public void setTemFreteEmbutidoNoValor(boolean isFrete) {
		this.temFreteEmbutidoNoValor = isFrete;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getCodigo() {
		return codigo;
	}
	public Boolean getAtivo() {
		return ativo;
	}
	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}
	public String getCodFilialUnidade() {
		return codFilialUnidade;
	}
	public void setCodFilialUnidade(String codigoFilialUnidade) {
		this.codFilialUnidade = codigoFilialUnidade;
	}
	public boolean temCodFilialUnidade(){
		return Util.isNotEmpty(getCodFilialUnidade());
	}
	/**
	 * Set codFilialUnidade before the first call. The result is cached, and a later
	 * setCodFilialUnidade does not start a new lookup.
	 */
	public FilialUnidade getFilialUnidade() {
		if (!filialUnidadeLoaded){
			filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(getCodFilialUnidade());
			filialUnidadeLoaded = true;
		}
		return filialUnidade;
	}
	public String getCodigoAndDescricao(){
		return codigo + " - " + descricao;
	}
	
	public boolean temCondicoesAdicionais(){
		return !Util.isEmpty(getCondicoesAdicionais());
	}
	
	/**
	 * Returns an empty list when the text is empty. Otherwise it splits on commas and trims each
	 * piece, so "A, B ,C" gives [A, B, C]. "A,,B" keeps an empty entry in the middle, while split
	 * drops empty pieces at the end.
	 */
	public List<String> getListaCondicoesAdicionais(){
		List<String> list = new ArrayList<String>();
		if (Util.isEmpty(getCondicoesAdicionais()))
			return list;
		String[] vetor = getCondicoesAdicionais().split(",");
		for (String string : vetor) {
			list.add(string.trim());
		}
		return list;
	}
}
