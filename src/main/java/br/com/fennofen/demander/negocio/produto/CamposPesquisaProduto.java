/*
 * Holds the criteria for one product search as a serializable bean: text, ordering, customer and
 * order, price list, product group, paging offset, screen settings and the grid filter mode.
 * Callers fill it through setters and hand it to the search. criarNovoParaGradeVariacoes derives a
 * second set from a filled one, to fetch the variations of a list of main products. Defaults are
 * empty strings for the text fields, SEM_GRADE for the filter mode, and removerLimit unset, which
 * reads as false.
 */
package br.com.fennofen.demander.negocio.produto;

import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.grade.TipoGradeVariacoesListas;

import java.io.Serializable;
import java.util.List;

public class CamposPesquisaProduto implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts empty rather than null; criarNovoParaGradeVariacoes replaces it with the text passed
	 * in.
	 */
	private String descricao = "";
	private Pedido pedido;
	private Cliente cliente;
	/**
	 * All three start as empty strings, not null; the derived set copies them unchanged.
	 */
	private String campoOrdenacao = "", codGrupoProduto = "", codListaPreco = "";
	private boolean isEstoqueCliente;
	private boolean modoEdicaoPedido;
	private boolean fromEstoqueCliente;
	/**
	 * Defaults to 0 and is not copied by criarNovoParaGradeVariacoes, so a derived set always
	 * starts with no offset.
	 */
	private int qtdeSkip;
	/**
	 * Boxed, so it stays null until a filter configuration is set.
	 */
	private Integer configuracaoDeFiltro;
	private List<ConfiguracaoTela> configuracoesTelas;
	private String segmento;
	private String codProdutoPrincipal;
	private TipoGradeVariacoesListas tipoGradeVariacoesListas;
	/**
	 * SEM_GRADE unless a caller or criarNovoParaGradeVariacoes sets another mode.
	 */
	private TipoFiltroGradeMatriz tipoFiltroGradeMatriz = TipoFiltroGradeMatriz.SEM_GRADE;
	private List<String> listaCodProdutosPrincipais;
	/**
	 * Boxed, with three states; isRemoverLimit turns null into false.
	 */
	private Boolean removerLimit;
	
	public String getCodListaPreco() {
		return codListaPreco;
	}
	public void setCodListaPreco(String codListaPreco) {
		this.codListaPreco = codListaPreco;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public Pedido getPedido() {
		return pedido;
	}	
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}
	public Cliente getCliente() {
		return cliente;
	}
	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}
	public String getCampoOrdenacao() {
		return campoOrdenacao;
	}
	public void setCampoOrdenacao(String campoOrdenacao) {
		this.campoOrdenacao = campoOrdenacao;
	}
	public boolean isEstoqueCliente() {
		return isEstoqueCliente;
	}
	public void setEstoqueCliente(boolean isEstoqueCliente) {
		this.isEstoqueCliente = isEstoqueCliente;
	}
	public String getCodGrupoProduto() {
		return codGrupoProduto;
	}
	public void setCodGrupoProduto(String codGrupoProduto) {
		this.codGrupoProduto = codGrupoProduto;
	}
	public boolean isModoEdicaoPedido() {
		return modoEdicaoPedido;
	}
	public void setModoEdicaoPedido(boolean modoEdicaoPedido) {
		this.modoEdicaoPedido = modoEdicaoPedido;
	}
	public boolean isFromEstoqueCliente() {
		return fromEstoqueCliente;
	}
	public void setFromEstoqueCliente(boolean fromEstoqueCliente) {
		this.fromEstoqueCliente = fromEstoqueCliente;
	}
	public int getQtdeSkip() {
		return qtdeSkip;
	}
	public void setQtdeSkip(int qtdeSkip) {
		this.qtdeSkip = qtdeSkip;
	}
	public Integer getConfiguracaoDeFiltro() {
		return configuracaoDeFiltro;
	}
	public void setConfiguracaoDeFiltro(Integer configuracaoDeFiltro) {
		this.configuracaoDeFiltro = configuracaoDeFiltro;
	}
	public String getSegmento() {
		return segmento;
	}
	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getCodProdutoPrincipal() {
		return codProdutoPrincipal;
	}
	public void setCodProdutoPrincipal(String codProdutoPrincipal) {
		this.codProdutoPrincipal = codProdutoPrincipal;
	}
	public TipoGradeVariacoesListas getTipoGradeVariacoesListas() {
		return tipoGradeVariacoesListas;
	}
	public void setTipoGradeVariacoesListas(TipoGradeVariacoesListas tipoGradeVariacoesListas) {
		this.tipoGradeVariacoesListas = tipoGradeVariacoesListas;
	}
	public TipoFiltroGradeMatriz getTipoFiltroGradeMatriz() {
		return tipoFiltroGradeMatriz;
	}
	public void setTipoFiltroGradeMatriz(TipoFiltroGradeMatriz tipoFiltroGradeMatriz) {
		this.tipoFiltroGradeMatriz = tipoFiltroGradeMatriz;
	}
	public List<String> getListaCodProdutosPrincipais() {
		return listaCodProdutosPrincipais;
	}
	public void setListaCodProdutosPrincipais(List<String> listaCodProdutosPrincipais) {
		this.listaCodProdutosPrincipais = listaCodProdutosPrincipais;
	}
	public List<ConfiguracaoTela> getConfiguracoesTelas() {
		return configuracoesTelas;
	}
	public void setConfiguracoesTelas(List<ConfiguracaoTela> configuracoesTelas) {
		this.configuracoesTelas = configuracoesTelas;
	}
	/**
	 * Maps null to false so callers never unbox null: a fresh instance returns false, while one
	 * from criarNovoParaGradeVariacoes returns true.
	 */
	public Boolean isRemoverLimit() {
		return removerLimit == null ? false : removerLimit;
	}
	public void setRemoverLimit(Boolean removerLimit) {
		this.removerLimit = removerLimit;
	}
	/**
	 * Copies most criteria from campos, but the lists, Pedido and Cliente are shared by reference,
	 * so changing them affects both sets. descricao and principais come from the arguments, the
	 * mode is forced to PRODUTOS_VARIACOES and removerLimit to true. Neither qtdeSkip nor campos'
	 * own listaCodProdutosPrincipais is carried over. For example, a source with qtdeSkip 40
	 * yields a set with qtdeSkip 0 and only the given main codes.
	 */
	public static CamposPesquisaProduto criarNovoParaGradeVariacoes(CamposPesquisaProduto campos, String descricao, List<String> principais) {
		CamposPesquisaProduto novo = new CamposPesquisaProduto();
		
		novo.setCliente(campos.getCliente());
		novo.setCampoOrdenacao(campos.getCampoOrdenacao());
		novo.setConfiguracoesTelas(campos.getConfiguracoesTelas());
		novo.setCodGrupoProduto(campos.getCodGrupoProduto());
		novo.setCodListaPreco(campos.getCodListaPreco());
		novo.setCodProdutoPrincipal(campos.getCodProdutoPrincipal());
		novo.setConfiguracaoDeFiltro(campos.getConfiguracaoDeFiltro());
		novo.setEstoqueCliente(campos.isEstoqueCliente());
		novo.setFromEstoqueCliente(campos.isFromEstoqueCliente());
		novo.setModoEdicaoPedido(campos.isModoEdicaoPedido());
		novo.setPedido(campos.getPedido());
		novo.setSegmento(campos.getSegmento());
		novo.setTipoGradeVariacoesListas(campos.getTipoGradeVariacoesListas());
		novo.setDescricao(descricao);
		novo.setListaCodProdutosPrincipais(principais);
		novo.setTipoFiltroGradeMatriz(TipoFiltroGradeMatriz.PRODUTOS_VARIACOES);
		novo.setRemoverLimit(true);
		
		return novo;
	}
	
	/**
	 * Implements Serializable so the enclosing bean stays serializable with this field set.
	 */
	public static enum TipoFiltroGradeMatriz implements Serializable {
		SEM_GRADE, PRODUTOS_PRINICPAIS, PRODUTOS_VARIACOES;
	}
}
