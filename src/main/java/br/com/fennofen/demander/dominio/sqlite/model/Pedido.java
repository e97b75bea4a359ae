/*
 * Represents a sales order stored in SQLite and holds what is needed to show it, email it, block
 * or release it, and export it. Scalar fields hold codes, totals and flags. Related records
 * (client, sellers, branch, price list, payment condition and form, carriers, status, main order)
 * are fetched through their DAOs on first access and cached behind per-relation loaded flags. The
 * order-type configuration and the item list are queried again on every call. Export goes from
 * getJson to getJsonPedidoComItensEGrade, which adds the sorted items with their grade rows, and
 * then to obterParametrosExportacao, which wraps that JSON with the default post parameters, a
 * flag and the saved log.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoAbaItens;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.StatusDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TransportadoraDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends IdObject; getSQLLiteId, used for the "id" key in getJson, is inherited rather than
 * declared here.
 */
public class Pedido extends IdObject {

    /**
     * Release states stored in codStatusLiberacao. bloquearPedido writes BLOQUEADO and
     * liberarPedido writes LIBERADO. A null status is read and written as 1, which is the same
     * value as LIBERADO.
     */
    public static final int BLOQUEADO = 0;
    public static final int LIBERADO  = 1;
    public static final int REJEITADO = 2;

	private static final long serialVersionUID = 1L;

    /**
     * codigo is used in the email HTML and the PDF file name, while numPedido is used in the email
     * tags and in obterDescricaoPedido.
     */
    private int codigo;
    private String uniqueID;
    private int numPedido;
    private String sequencialVendedor; //Número sequencial por Vendedor
    private String codVendedor;
    private String codVendedorEmissor;
    private String codCliente;
    private String uniqueIdCliente;
    private String cpfCNPJCliente;
    private String numOrdemCompra;
	private Date dataEmissao;
    private Date previsaoEntrega;
    private String codTipoDesconto;
    private String tipoDesconto = "%"; //valor ou percentual
    private Double percentualDescontoANivelDePedido = 0d; //% de desconto no pedido
    private Double valorDescontoDoPedido = 0d; //Valor de desconto do pedido. Já deve ser descontado no Valor Total do Pedido.
    private double valorDespesasAcessorias;
    private double totalTaxaAdicional = 0;
    private String codFilialUnidade;
    private String codRedespacho;
    private Integer codRota;
    private String codTransportadora;
    private String codCondicaoPagamento;
    private String codFormaPagamento;
    private String codPortador;
    private String codListaPreco;
    private String codStatus;
    private Integer codStatusLiberacao; //STATUS DE LIBERACAO DO PEDIDO (SE ESTA BLOQUEADO, SE FOI REJEITADO ETC..)
    private String motivoBloqueio;     //MOTIVO DE BLOQUEIO DO PEDIDO
    private Integer idUserLiberacao; //ID USUARIO QUE LIBEROU/BLOQUEOU
    private String motivoLiberacao;    //MOTIVO DE LIBERACAO DO PEDIDO OU MOTIVO REJEICAO DA ALCADA
	private String numPedidoERP;
	/**
	 * Key for the order-type configuration, which getConfigTipoPedido looks up anew on every call.
	 */
	private int codTipoPedido;
	private int qtdeItens;
	private int origemPedido;
	private boolean cancelado;
	private boolean pedidoImpresso;
	private double percJurosCondPag;
	private double valorTotalComissao;
	private double valorTotalRedespacho;
	/**
	 * Exported as "1" or "0" under usouTabelaDesconto and accessed through
	 * getUsouTabelaDesconto/setUsouTabelaDesconto rather than an is-getter.
	 */
	private boolean isTabelaDesconto = false;
	private String numPedidoOrigem;
	//CÁLCULO DE CUBAGEM
	private double pesoBruto = 0d;
	private double pesoLiquido = 0d;
	private double cubagem = 0d;

	/**
	 * Valor do abatimento que sera abatido na base de calculo 
	 * do calculo da comissao
     */
	private double valorAbaterBCComissao;

    /**
     * Nullable wrappers. setValorIPI and setValorICMS_ST round them to two places, and
     * obterValorTotalPedido unboxes them, so they must hold values before that sum is taken.
     */
    private Double valorIPI;
    private Double valorICMS_ST;

    /**
     * Product totals with and without discounts or surcharges. Both setters round to two places,
     * and FormatHtmlForEMail shows the "with" figure as the products total.
     */
    private double valorProdutosComDescAcres;
    private double valorProdutosSemDescAcres;
    //Esse valor é Arrendondado a 2 casas
    private double valorTotalPedido;
    
    /**
     * Rounded to two places by setValorFrete. getJson calls toString on it, so it must be set
     * before export.
     */
    private Double valorFrete;
    
    /**
     * Matched against the codigo column of TipoFrete by getObjTipoFrete. Both null and -1 mean
     * that no freight type is resolved.
     */
    private Integer tipoFrete;
			
    private String operacaoFiscal;
    private String observacao;
    private String observacaoCliente;
    private String campoLivre1;
    private String campoLivre2;
    private String campoLivre3;
    
    //Controle de sincronização
    private boolean precisaExportar;
    /**
     * sincronizar starts true and is overwritten by liberarPedidoParaExportacao with that method's
     * argument.
     */
    private boolean precisaReenviar = false;
    private boolean sincronizar = true;

    /**
     * Placeholder text. The email helpers return it when the company record is missing, and it
     * replaces client or seller tags that cannot be resolved.
     */
    private String erroTag = "[ERRO_TAG]";
    
    //Localização 
    private String latitude;
    private String longitude;
    private String provider;
    /**
     * Stored and exposed, but getJson does not export it: the IMEI key there is filled from the
     * Android ID of the application context.
     */
    private String IMEI;

	private Transportadora redespacho;
	/**
	 * Flex credit and debit start at zero. They are only held and exposed here: nothing in this
	 * class calculates them and getJson does not export them.
	 */
	private double creditoFlexPendente = 0.00;
	private double debitoFlexPendente = 0.00;
	/**
	 * Free-form JSON text, exported unchanged under jsonCamposAuxiliares.
	 */
	private String jsonCamposAuxiliares;
	/**
	 * Exported as codSegmento and resolved by getSegmento through Segmento.obterPeloCodigo.
	 */
	private String idSegmento;
	private double percDescontoSobreDesconto;
	private double descontoDestacado;
    /**
     * Address unique ids, resolved by the matching getEndereco* methods through
     * EnderecoEntrega.copiarByUniqueId. An empty id yields null without any lookup.
     */
    private String uniqueIdEnderecoEntrega;
    private String uniqueIdEnderecoFaturamento;
    private String uniqueIdEnderecoCobranca;
    /**
     * Links this order to another order. getPedidoPrincipal resolves it once and caches the
     * result.
     */
    private String uniqueIDPedidoPrincipal;
    private String observacaoIntegracao;
	private String jsonDescontosAcrescimos;
    /**
     * Nullable wrappers whose getters and setters both turn null into 0, so readers always receive
     * a number.
     */
    private Double percMargemContribuicao;
    private Double custoReposicaoNaVenda;

	public Integer getCodRota() {
		return codRota;
	}

	public void setCodRota(Integer codRota) {
		this.codRota = codRota;
	}

	public double getValorTotalRedespacho() {
		return valorTotalRedespacho;
	}

	public void setValorTotalRedespacho(double valorTotalRedespacho) {
		this.valorTotalRedespacho = valorTotalRedespacho;
	}

	public String getNumPedidoERP() {
		return numPedidoERP;
	}

	public void setNumPedidoERP(String numPedidoERP) {
		this.numPedidoERP = numPedidoERP;
	}

	public double getValorDespesasAcessorias() {
		return valorDespesasAcessorias;
	}

	public void setValorDespesasAcessorias(double valorDespesasAcessorias) {
		this.valorDespesasAcessorias = valorDespesasAcessorias;
	}

	public String getJsonDescontosAcrescimos() {
		return jsonDescontosAcrescimos;
	}

	public void setJsonDescontosAcrescimos(String jsonDescontosAcrescimos) {
		this.jsonDescontosAcrescimos = jsonDescontosAcrescimos;
	}

	public double getPercDescontoSobreDesconto() {
		return percDescontoSobreDesconto;
	}

	public void setPercDescontoSobreDesconto(double percDescontoSobreDesconto) {
		this.percDescontoSobreDesconto = percDescontoSobreDesconto;
	}

	public double getDescontoDestacado() {
		return descontoDestacado;
	}

	public void setDescontoDestacado(double descontoDestacado) {
		this.descontoDestacado = descontoDestacado;
	}

	/**
	 * Related records cached by the lazy getters below. Each is paired with a loaded flag so that
	 * a lookup is not repeated; getCliente is the exception and retries while its result is null.
	 */
	private Vendedor vendedor;
	private Vendedor vendedorEmissor;
	private Cliente cliente;
	private FilialUnidade filialUnidade;
	private Transportadora transportadora;
	private ListaPreco listaPreco;
	private CondicaoPagamento condicaoPagamento;
	private FormaPagamento formaPagamento;
	private Status status;
	
	/**
	 * Once a flag is true, its getter returns the cached object even if the matching code has
	 * since changed. Only the payment condition and payment form flags have reset methods
	 * (limparCondicaoPagamentoLoaded, limparFormaPagamentoLoaded).
	 */
	private boolean clienteLoaded = false;
	private boolean formaPagamentoLoaded = false;
	private boolean condicaoPagamentoLoaded = false;
	private boolean listaPrecoLoaded = false;
	private boolean filialUnidadeLoaded = false;
	private boolean transportadoraLoaded = false;
	private boolean redespachoLoaded = false;
	private boolean vendedorLoaded = false;
	private boolean vendedorEmissorLoaded = false;
	/**
	 * Has no initializer; as a boolean field it still starts false like the flags above.
	 */
	private boolean statusLoaded;
	private boolean pedidoPrincipalLoaded = false;
	private Pedido pedidoPrincipal;
	
	public boolean isPedidoImpresso() {
		return pedidoImpresso;
	}

	public void setPedidoImpresso(boolean pedidoImpresso) {
		this.pedidoImpresso = pedidoImpresso;
	}

	public Integer getCodStatusLiberacao() {
		// A null status is replaced by 1 (LIBERADO) and stored, so this getter never returns null.
		if(codStatusLiberacao == null)
			codStatusLiberacao = 1;
		return codStatusLiberacao;
	}
	public void setCodStatusLiberacao(Integer codStatusLiberacao) {
		// Null is stored as 1, which matches the getter's default.
		this.codStatusLiberacao = codStatusLiberacao == null ? 1 : codStatusLiberacao;
	}
	public String getMotivoBloqueio() {
		return motivoBloqueio;
	}
	public void setMotivoBloqueio(String motivoBloqueio) {
		this.motivoBloqueio = motivoBloqueio;
	}
	public Integer getIdUserLiberacao() {
		return idUserLiberacao;
	}
	public void setIdUserLiberacao(Integer idUserLiberacao) {
		this.idUserLiberacao = idUserLiberacao;
	}
	public String getMotivoLiberacao() {
		return motivoLiberacao;
	}
	public void setMotivoLiberacao(String motivoLiberacao) {
		this.motivoLiberacao = motivoLiberacao;
	}
	public Double getPercMargemContribuicao() {
		// Null reads as 0, so getJson always exports a number for this and for
		// custoReposicaoNaVenda.
		return percMargemContribuicao == null ? 0 : percMargemContribuicao;
	}
	public void setPercMargemContribuicao(Double percMargemContribuicao) {
		this.percMargemContribuicao = percMargemContribuicao == null ? 0 : percMargemContribuicao;
	}
	public Double getCustoReposicaoNaVenda() {
		return custoReposicaoNaVenda == null ? 0 : custoReposicaoNaVenda;
	}
	public void setCustoReposicaoNaVenda(Double custoReposicaoNaVenda) {
		this.custoReposicaoNaVenda = custoReposicaoNaVenda == null? 0 : custoReposicaoNaVenda;
	}
	public boolean temObservacaoIntegracao() {
		// True when observacaoIntegracao has text. bloquearPedido fills it and liberarPedido
		// clears it.
		return !Util.isEmpty(this.observacaoIntegracao);
	}
	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}
	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}
	public String getUniqueIdEnderecoFaturamento() {
		return uniqueIdEnderecoFaturamento;
	}
	public void setUniqueIdEnderecoFaturamento(String uniqueIdEnderecoFaturamento) {
		this.uniqueIdEnderecoFaturamento = uniqueIdEnderecoFaturamento;
	}
	public String getUniqueIdEnderecoCobranca() {
		return uniqueIdEnderecoCobranca;
	}
	public void setUniqueIdEnderecoCobranca(String uniqueIdEnderecoCobranca) {
		this.uniqueIdEnderecoCobranca = uniqueIdEnderecoCobranca;
	}

	public String getUniqueIDPedidoPrincipal() {
		return uniqueIDPedidoPrincipal;
	}

	public void setUniqueIDPedidoPrincipal(String uniqueIDPedidoPrincipal) {
		this.uniqueIDPedidoPrincipal = uniqueIDPedidoPrincipal;
	}

	public Pedido getPedidoPrincipal() {
		// The flag is set even when the lookup finds nothing, so a missing main order is queried
		// only once. An order with no uniqueIDPedidoPrincipal still makes one lookup with that
		// empty id.
		if(!pedidoPrincipalLoaded){
			pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(getUniqueIDPedidoPrincipal());
		}		
		pedidoPrincipalLoaded = true;
		return pedidoPrincipal;
	}

	public EnderecoEntrega getEnderecoEntrega(){
		// Copies the stored address only when an id is set. Otherwise it returns null without a
		// query, and the next two methods do the same.
		if(!Util.isEmpty(getUniqueIdEnderecoEntrega()))
			return EnderecoEntrega.copiarByUniqueId(getUniqueIdEnderecoEntrega());
		return null;
	}

	public EnderecoEntrega getEnderecoCobranca(){
		if(!Util.isEmpty(getUniqueIdEnderecoCobranca()))
			return EnderecoEntrega.copiarByUniqueId(getUniqueIdEnderecoCobranca());
		return null;
	}

	public EnderecoEntrega getEnderecoFaturamento(){
		if(!Util.isEmpty(getUniqueIdEnderecoFaturamento()))
			return EnderecoEntrega.copiarByUniqueId(getUniqueIdEnderecoFaturamento());
		return null;
	}

	public Segmento getSegmento() {
		// A null or empty segment id returns null without querying Segmento.
		if(getIdSegmento() != null && !getIdSegmento().isEmpty()) {
			return Segmento.obterPeloCodigo(getIdSegmento());
		}
		return null;
	}

	public TipoFrete getObjTipoFrete(){
		// A null type and the value -1 both produce null. Any other code loads the first TipoFrete
		// whose codigo column equals it.
		if(getTipoFrete() == null) return null;
		else if(getTipoFrete() != -1) return (TipoFrete) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoFrete.class, "codigo", getTipoFrete().intValue());
		return null;
	}

	public TipoDesconto getObjTipoDesconto(String codTipoDesconto){
		// Uses the argument, not the codTipoDesconto field. Null returns null, and any other value
		// loads the first TipoDesconto whose codTipoDesconto matches.
		if(codTipoDesconto == null) return null;
		else if(codTipoDesconto != null) return (TipoDesconto) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoDesconto.class, "codTipoDesconto", codTipoDesconto);
		return null;
	}

	public String getUniqueIdEnderecoEntrega() {
		return uniqueIdEnderecoEntrega;
	}

	public void setUniqueIdEnderecoEntrega(String uniqueIdEnderecoEntrega) {
		this.uniqueIdEnderecoEntrega = uniqueIdEnderecoEntrega;
	}

	public double getValorTotalComissao() {
		return valorTotalComissao;
	}

	public void setValorTotalComissao(double valorTotalComissao) {
		this.valorTotalComissao = valorTotalComissao;
	}

	public String getNumPedidoOrigem() {
		return numPedidoOrigem;
	}

	public void setNumPedidoOrigem(String numPedidoOrigem) {
		this.numPedidoOrigem = numPedidoOrigem;
	}

	public double getPercJurosCondPag() {
		return percJurosCondPag;
	}

	public void setPercJurosCondPag(double percJurosCondPag) {
		this.percJurosCondPag = percJurosCondPag;
	}

	/**
	 * Adds the interest/discount percentages of the payment condition and the payment form, and a
	 * missing one counts as 0. For example, 2 and 1.5 give 3.5. The stored percJurosCondPag field
	 * is not used here.
	 */
	public double calcularPercentualJuros(){
		double percentualJuro = 0d;

		if(getCondicaoPagamento() != null){
			percentualJuro += getCondicaoPagamento().getPercJurosDesconto();
		}

		if(getFormaPagamento() != null){
			percentualJuro += getFormaPagamento().getPercJurosDesconto();
		}

		return percentualJuro;
	}

	public double getFatorJuros(){
		// Turns percJurosCondPag into a multiplier: 2.5 gives 1 + 0.025 = 1.025, and 0 gives 1.
		return 1 + ((percJurosCondPag / 100));
	}
	
	public double getCreditoFlexPendente() {
		return creditoFlexPendente;
	}
	public void setCreditoFlexPendente(double creditoFlexPendente) {
		this.creditoFlexPendente = creditoFlexPendente;
	}
	
	public String getJsonCamposAuxiliares() {
		return jsonCamposAuxiliares;
	}
	public void setJsonCamposAuxiliares(String jsonCamposAuxiliares) {
		this.jsonCamposAuxiliares = jsonCamposAuxiliares;
	}
	
	public double getDebitoFlexPendente() {
		return debitoFlexPendente;
	}
	public void setDebitoFlexPendente(double debitoFlexPendente) {
		this.debitoFlexPendente = debitoFlexPendente;
	}
	
	/**
	 * True when the selected seller is neither the order's seller nor its issuing seller.
	 */
	public boolean isPedidoEmitidoPorOutroVendedor(){
		return !isPedidoEmitidoPeloProprioVendedor();
	}
	
	public String getIdSegmento() {
		return idSegmento;
	}
	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	private boolean isPedidoEmitidoPeloProprioVendedor() {
		// Compares the selected seller's code with codVendedor first and with codVendedorEmissor
		// second. equals is called on the selected seller's code, so a seller must be selected
		// before this runs.
		return Util.getVendedorSelecionado().getCodigo().equals(getCodVendedor()) || 
			   Util.getVendedorSelecionado().getCodigo().equals(getCodVendedorEmissor());
	}
	
	public boolean isCancelado() {
		return cancelado;
	}
	public void setCancelado(boolean cancelado) {
		this.cancelado = cancelado;
	}
	
	public Double getValorIPI() {
		return valorIPI;
	}
	public void setValorIPI(Double valorIPI) {
		// Rounded to two places on the way in, so the getter, the email and getJson all see the
		// rounded value.
		this.valorIPI = Calculo.arredondar(valorIPI, 2);
	}
	public Double getValorICMS_ST() {
		return valorICMS_ST;
	}
	public void setValorICMS_ST(Double valorICMS_ST) {
		this.valorICMS_ST = Calculo.arredondar(valorICMS_ST, 2);
	}

	 public double getValorAbaterBCComissao() {
	        return valorAbaterBCComissao;
	    }
	 
	    /**
	     * Returns this so calls can be chained. The argument is stored as given and exported under
	     * valorAbaterBCComissao.
	     */
	    public Pedido setValorAbaterBCComissao(double ipi) {
	        this.valorAbaterBCComissao = ipi;
	        return this;
	    }
	
	public String getDescricaoTipoPedido(){		
		// Looked up fresh on each call. Without a matching configuration the text falls back to
		// "Pedido".
		ConfigTipoPedido configTipoPedido = getConfigTipoPedido();
		return configTipoPedido == null ? "Pedido" : configTipoPedido.getDescTipoPedido();
	}
	
	public boolean isTipoPedido(){
		// When there is no configuration, this check and the two similar checks below return
		// false.
		ConfigTipoPedido tipoPedido = getConfigTipoPedido();
		return tipoPedido != null && tipoPedido.isConsideraPedido();
	}
	
	public boolean isEmitirNfe(){
		ConfigTipoPedido tipoPedido = getConfigTipoPedido();
		return tipoPedido != null && tipoPedido.isEmitirNfe();
	}
	
	public boolean isTipoPedidoConsideraLimiteCredito(){
		ConfigTipoPedido tipoPedido = getConfigTipoPedido();
		return tipoPedido != null && tipoPedido.isConsideraLimiteCredito();
	}
	
	public ConfigTipoPedido getConfigTipoPedido(){
		// Nothing is cached: each call runs a DAO lookup by codTipoPedido. Methods that call it
		// twice, such as tipoPedidoConsideraLimiteDeCredito and obterDescricaoPedido, therefore
		// query twice.
		return ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", this.getCodTipoPedido());
	}
	
	public void bloquearPedido(String motivoBloqueio){
		// The final text is a fixed header, a blank line, the given reason, a blank line, and a
		// note that the order will be saved pending release.
		String motivoEfetivo = "O Pedido foi bloqueado pela seguinte situação:" + "\n\n" + motivoBloqueio;
		motivoEfetivo += "\n\n" + "Este pedido será salvo com pendência de liberação.";
		setCodStatusLiberacao(BLOQUEADO);
		setMotivoBloqueio(motivoEfetivo);
		// The same text is stored for integration with each newline turned into <br>, so it
		// renders as HTML line breaks.
		setObservacaoIntegracao(motivoEfetivo.replace("\n", "<br>"));
	}
	
	public void liberarPedido(){		
		// Undoes bloquearPedido: the status becomes LIBERADO and both the reason and the
		// integration note are cleared.
		setCodStatusLiberacao(LIBERADO);
		setMotivoBloqueio(null);
		setObservacaoIntegracao(null);
	}
	
	/**
	 * Builds the order email body as one HTML string with labels from string resources: a company
	 * header, an order summary, client and payment lines, then one block per item, then a closing
	 * line.
	 */
	public String FormatHtmlForEMail(Context context){
		// The company record supplies the header, the tax flag and the freight-control flag. When
		// it is null, the header stays empty, taxes are treated as off and no freight type
		// description is shown.
		ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().getClienteFennofen();
		String fmtRazaoSocial = "", fmtTelefones = "", fmtEndereco = "", fmtEmail = "", fmtSite = "";
		boolean calcularImpostos = false;

		if(clienteFennofen != null){
			calcularImpostos = clienteFennofen.isCalcularImpostos();
			fmtRazaoSocial = obterNomeEmpresaOuFilial(clienteFennofen);
			fmtEndereco = clienteFennofen.EnderecoCompleto();
			fmtTelefones = clienteFennofen.getTelefones();
			fmtEmail = clienteFennofen.getEmail();
			fmtSite = clienteFennofen.getSite();

			// When the branch-header option is on, each non-empty branch field (address, phones,
			// email, site) replaces the company's value, and an empty branch field keeps the
			// company's value.
			if(ConfiguracoesAdicionais.isUtilizaDadosFilialCabecalho()) {
				FilialUnidade filialUnidade = getFilialUnidade();
				if (filialUnidade != null) {
					if (Util.isNotEmpty(filialUnidade.getEndereco())) {
						fmtEndereco = filialUnidade.getEndereco();
					}
					if (Util.isNotEmpty(filialUnidade.getTelefones())) {
						fmtTelefones = filialUnidade.getTelefones();
					}
					if (Util.isNotEmpty(filialUnidade.getEmail())) {
						fmtEmail = filialUnidade.getEmail();
					}
					if (Util.isNotEmpty(filialUnidade.getSite())) {
						fmtSite = filialUnidade.getSite();
					}
				}
			}

			// fmtRazaoSocial is reused here to hold the whole HTML header block, which later opens
			// the returned HTML.
			fmtRazaoSocial =
					"<br><B>" + context.getString(R.string.html_pedido_razao_social) + "</B> " + fmtRazaoSocial + "<br>" +
							"<B>" + context.getString(R.string.html_pedido_endereco) + "</B> " + fmtEndereco + "<br>" +
							"<B>" + context.getString(R.string.html_pedido_telefones) + "</B> " + fmtTelefones + "<br>" +
							"<B>" + context.getString(R.string.html_pedido_email) + "</B> " + fmtEmail + "<br>" +
							"<B>" + context.getString(R.string.html_pedido_site) + "</B> " + fmtSite + "<br>";

		}
		
		
		String fmtCodPedido = String.valueOf(getCodigo());
		String fmtDataEmissao = Data.DateToStr(getDataEmissao());
		String fmtVlrProduto = Formatacao.FormatarMoeda(getValorProdutosComDescAcres());
		String fmtVlrPedido = Formatacao.FormatarMoeda(getValorTotalPedido());
		
		String fmtCodCliente = "";		
		String fmtCliente = "";
		String fmtNomeCliente = "";
		// The client lookup can return null. In that case the client and city lines are left out
		// further down.
		Cliente cliente = getCliente();
		if (cliente != null) {
			fmtCodCliente = getCodCliente();
			fmtCliente = cliente.getNomeFantasia();
			if(cliente.getCidade() != null)
				fmtNomeCliente = cliente.getCidade().getDescricao();
		}
		
		String fmtCodLista = "";
		String fmtNomeLista = "";
		ListaPreco listaPreco = getListaPreco();		
		if (listaPreco != null) {
			fmtCodLista = getCodListaPreco();
			fmtNomeLista = listaPreco.getDescricao();
		}
		
		String fmtCodCondPg = "";
		String fmtNomeCondPg = "";
		CondicaoPagamento condicaoPagamento = getCondicaoPagamento();
		if (condicaoPagamento != null) {
			fmtCodCondPg = getCodCondicaoPagamento();
			fmtNomeCondPg = condicaoPagamento.getDescricao();
		}
		
		String fmtCodFormaPg = "";
		String fmtNomeFormaPg = "";
		FormaPagamento formaPagamento = getFormaPagamento();
		if (formaPagamento != null) {
			fmtCodFormaPg = getCodFormaPagamento();
			fmtNomeFormaPg = formaPagamento.getDescricao();
		}
		
		String fmtNumOrdemCompra = getNumOrdemCompra();
		
		String html =  fmtRazaoSocial + "<br><B>" + context.getString(R.string.html_pedido_pedido) + "</B> " + fmtCodPedido + "<br>";
			
			   html += "<B>" + context.getString(R.string.html_pedido_emissao)                   + "</B> " + fmtDataEmissao + "<br>" +
					   "<B>" + context.getString(R.string.html_pedido_tipo_de_pedido)            + "</B> " + getDescricaoTipoPedido() + "<br>" +
					   "<B>" + context.getString(R.string.html_pedido_valor_total_dos_produtos)  + "</B> " + fmtVlrProduto;

			   // The volume and weight lines are added only when the matching settings are on, and
			   // each is formatted with four decimals.
			   if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido()) {
				   html += "<br><B>" + context.getString(R.string.html_pedido_cubagem) + "</B> " + Formatacao.FormatDouble4Casas(getCubagem());
			   }
			   if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido()){
					html += "<br><B>" + context.getString(R.string.html_pedido_peso_bruto) + "</B> " + Formatacao.FormatDouble4Casas(getPesoBruto());
					html += "<br><B>" + context.getString(R.string.html_pedido_peso_liquido) + "</B> " + Formatacao.FormatDouble4Casas(getPesoLiquido());
				}

		   String fmtTipoFrete = "";
		   // The freight type description is resolved only when the company controls freight per
		   // order. It is appended directly after the freight amount, with no separator.
		   if(clienteFennofen != null && clienteFennofen.isControlaFretePedido()) {
			   TipoFrete tipoFrete = getObjTipoFrete();
			   fmtTipoFrete = tipoFrete != null ? tipoFrete.getDescricao() : "";
		   }


		   html += "<br><B>" + context.getString(R.string.html_pedido_frete) + "</B> " + Formatacao.FormatarMoeda(getValorFrete()) + fmtTipoFrete;

			   // Order-level IPI and ICMS ST lines appear only when the company calculates taxes.
			   // Otherwise a note about their absence is added after the order fields.
			   if (calcularImpostos){
				   html +=
						   "<br><B>" + context.getString(R.string.html_pedido_valor_ipi)                 + "</B> " + Formatacao.FormatarMoeda(getValorIPI()) +
						   "<br><B>" + context.getString(R.string.html_pedido_valor_icms_st)             + "</B> " + Formatacao.FormatarMoeda(getValorICMS_ST());
			   }

			   html += "<br><B>" + context.getString(R.string.html_pedido_valor_total_do_pedido) + "</B> " + fmtVlrPedido;

			   if (cliente != null){
				   html +=
						   "<br><B>" + context.getString(R.string.html_pedido_cliente)               + "</B> " + fmtCodCliente + " - " + fmtCliente;
				   if (cliente.getCidade() != null)
					   html += "<br><B>" + context.getString(R.string.html_pedido_cidade)        + "</B> " + fmtNomeCliente;
			   }

			   if (listaPreco != null){
				   html +=	 "<br><B>" + context.getString(R.string.html_pedido_lista_de_preco)          + "</B> " + fmtCodLista + " - " + fmtNomeLista;
			   }

			   if(condicaoPagamento != null){
				   html += 	 "<br><B>" + context.getString(R.string.html_pedido_condicao_de_pagamento)   + "</B> " + fmtCodCondPg + " - " + fmtNomeCondPg;
			   }

			   if(formaPagamento != null){
				   html += 	 "<br><B>" + context.getString(R.string.html_pedido_forma_de_pagamento)      + "</B> " + fmtCodFormaPg + " - " + fmtNomeFormaPg;
			   }

			   // The purchase order and client note lines are added only when they are non-empty.
			   if (!Util.isEmpty(fmtNumOrdemCompra)){
				   html += 	 "<br><B>" + context.getString(R.string.html_pedido_ordem_de_compra)      + "</B> " + fmtNumOrdemCompra;
			   }

			   if(!Util.isEmpty(getObservacaoCliente())){
				   html += "<br><B>"+context.getString(R.string.html_pedido_observacao)+"</B> "+ getObservacaoCliente();
			   }

			   if(!calcularImpostos)
				   html += "<br><br><B>"+context.getString(R.string.html_pedido_obs_pedido_sem_valor_de_ipi_e_substituicao_tributaria)+"</B>";

			   html += "<br><br><B><U>"+context.getString(R.string.html_pedido_itens_do_pedido)+"</U></B>";

		//Imprimir itens do pedido
		List<ItemPedido> itens = getItensPedido();
		// Each item adds its product, quantity and unit price. Its tax breakdown is added under
		// the same tax flag, and every item ends with its total including taxes.
		for (ItemPedido item : itens) {
			String fmtDescProduto = item.getProduto().getDescricao();
			String fmtQtde = Formatacao.FormatDouble2Casas(item.getQuantidade());
			html += "<br><br><B>"+context.getString(R.string.html_pedido_produto)+"</B> " + item.getCodProduto() + " - " + fmtDescProduto +
					"<br><B>"+context.getString(R.string.html_pedido_quantidade)+"</B> " + fmtQtde +
					"<br><B>"+context.getString(R.string.html_pedido_valor_unit)+"</B> " + Formatacao.FormatarMoeda(item.getValorUnitarioDeVenda());
			if (calcularImpostos){
				html +=
						"<br><B>"+context.getString(R.string.html_pedido_valor_produtos)+"</B> " + Formatacao.FormatarMoeda(item.getValorTotalProdutosComDescontoRateado()) +
						"<br><B>"+context.getString(R.string.html_pedido_ipi)+"</B> " + Formatacao.FormatarMoeda(item.getValorTotalIPI()) +
						"<br><B>"+context.getString(R.string.html_pedido_icms_st)+"</B> " + Formatacao.FormatarMoeda(item.getValorTotalICMSST());
			}
			html += "<br><B>"+context.getString(R.string.html_pedido_valor_total_item)+"</B> " + Formatacao.FormatarMoeda(item.getValorTotalComImpostos());
		}
		
		html += "<br>"+context.getString(R.string.html_pedido_email_enviado_pelo_demander_sistema_forca_de_vendas)+"<br>";
		
		return html;
	}
	
	/**
	 * Calcula o percentual médio de desconto do pedido a partir do valor total
	 * dos produtos sem desconto e do valor total com desconto, usando
	 * CalculaPercentualMedioDescontoOuAcrescimo.
	 * 
	 * Importante: Puxa os valores do objeto ItemPedidoTemp para garantir que estejam atualizados
	 * 
	 * @return percentual de desconto (positivo), ou zero quando o pedido não tiver desconto
	 */
	public double calcularDescontoMaximoDoPedido(){
		// Both totals come from the temporary items DAO without any argument from this order, so
		// the result does not depend on this order's uniqueID or its saved items.
		Double vlrProdutosSemDesconto = ItemPedidoTempDAO.getInstance().calcularValorProdutosSemDesconto(); //Valor Total do Pedido Sem Desconto
		Double vlrTotalCalculado = ItemPedidoTempDAO.getInstance().calcularValorTotalProdutosComDesconto(); //Valor Total do Pedido com Desconto
		
		double percMedio = actPedidoAbaItens.CalculaPercentualMedioDescontoOuAcrescimo(vlrProdutosSemDesconto, vlrTotalCalculado);
		
		/**
		 * CalculaPercentualMedioDescontoOuAcrescimo retorna valor positivo ou negativo.
		 * Se ele for negativo, significa desconto, se ele for positivo, significa acrescimo
		 * Quando nossa intenção é saber se o pedido tem desconto e em qual valor ele é maximo,
		 * Devemos garantir que este valor seja INVERSO ao desconto
		 * Exemplo: Porduto tem -8% de desconto
		 * 			Queremos retornar 8 pois esperamos um percentual MAIOR QUE ZERO quando pedido tiver desconto, para isso acontecer, ele deve ser POSITIVO!
		 */
		if(percMedio < 0)
			percMedio = percMedio * -1;
		
		// Only an actual reduction returns the percentage. If the helper yields -8 for 100 without
		// discount and 92 with discount, the sign flip gives 8, and since 92 < 100 the method
		// returns 8. For 100 and 105 the total is not lower, so the method returns 0 even though
		// the helper reported a surcharge.
		if(vlrTotalCalculado < vlrProdutosSemDesconto)
			return percMedio;
		
		return 0;
	}
	
	public double SomarQtdeItensDosItens(){
		// Sums the item quantities as doubles, so fractional quantities are kept. A null or empty
		// list gives 0.
		double qtde = 0;
		List<ItemPedido> lista = getItensPedido();
		if(lista != null)
			for (ItemPedido item : lista) {
				qtde += item.getQuantidade();
			}
		
		return qtde;
	}
	
	public String[] ListaEmailsCliente(){
		// Always returns three slots, in the order buyer, financial, NF-e email. With no client
		// all three stay null; a client's empty fields pass through unchanged.
		String[] emails = new String[3];
		if(getCliente() != null){
			emails[0] = getCliente().getEmailComprador();
			emails[1] = getCliente().getEmailFinanceiro();
			emails[2] = getCliente().getEmailNfe();
		}
		return emails;
	}
	
	public String AssuntoEmail(){
		ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().getClienteFennofen();
		// Without the company record, the error tag itself is returned as the subject.
		if(clienteFennofen == null)
			return erroTag;
		
		String email = clienteFennofen.getAssuntoEmailPedido();		
		return SubstituirTagsEmail(email, clienteFennofen);		
	}
	
	public String CorpoEmailPdfAnexo(){
		ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().getClienteFennofen();
		// Same fallback for the PDF email body. Otherwise the configured template goes through the
		// same tag substitution as the subject.
		if(clienteFennofen == null)
			return erroTag;
		
		String email = clienteFennofen.getCorpoEmailPedidoPdf();
		return SubstituirTagsEmail(email, clienteFennofen);
	}
		
	private String SubstituirTagsEmail(String email, ClienteFennofen clienteFennofen){		
		String nomeEmpresa = obterNomeEmpresaOuFilial(clienteFennofen);
		// Each tag is replaced in turn. A missing client or seller leaves the error tag in place
		// of its name, and the company name follows the same branch-or-company rule as the HTML
		// header.
		return email.replace("[RAZAO_SOCIAL_CLIENTE]", getCliente() != null  ? getCliente().getNomeRazao() : erroTag)
					  .replace("[NUM_PEDIDO]", String.valueOf(getNumPedido()))
					  .replace("[DATA_EMISSAO]", Data.DateTimeToStr(getDataEmissao()))
					  .replace("[VALOR_TOTAL_PEDIDO]", Formatacao.FormatarMoeda(getValorTotalPedido()))
					  .replace("[NOME_VENDEDOR]", getVendedor() != null ?  getVendedor().getNome() : erroTag)
					  .replace("[NOME_EMPRESA]", nomeEmpresa)
					  .replace("[TIPO_PEDIDO]", getDescricaoTipoPedido());			
	}
	
	public String getNomeArquivoPdfPedido(){
		ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().getClienteFennofen();
		// Without the company record the file name is just the order code, for example 15.pdf.
		if(clienteFennofen == null)
			return String.format("%s.pdf", getCodigo());		
		
		String nome = StringUtils.replaceSpecial(obterNomeEmpresaOuFilial(clienteFennofen));
		// After replaceSpecial, every character other than an ASCII letter, digit or space is
		// removed, which can leave runs of spaces.
		nome = nome.replaceAll("[^a-zA-Z0-9 ]", "");
		
		//Retirando os espacos duplos
		do{
			// Repeats until no double space remains. For example, "Loja  A & B" becomes "Loja  A
			// B" after the filter and "Loja A B" here, which gives "15 - Loja A B.pdf" for code
			// 15.
			nome = nome.replace("  ", " ");
		}while(nome.contains("  "));
		
		return String.format("%s - %s.pdf", getCodigo(), nome);
	}

	private String obterNomeEmpresaOuFilial(ClienteFennofen clienteFennofen){
		// With the branch-header option on, the name comes from the order's branch when that
		// branch exists. Otherwise, and whenever the option is off, the company's trade name is
		// used.
		if(ConfiguracoesAdicionais.isUtilizaDadosFilialCabecalho()) {
			FilialUnidade filial = getFilialUnidade();
			return filial == null ? clienteFennofen.getNomeFantasia() : filial.obterNomeRazaoOuFantasia();
		} else{
			return clienteFennofen.getNomeFantasia();
		}
	}

    public List<ItemPedido> getItensPedido(){
		// Queried on every call by this order's uniqueID, with no caching. FormatHtmlForEMail and
		// SomarQtdeItensDosItens each trigger their own query.
		return ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(this.getUniqueID());
	}
	public List<ItemPedido> getItensPedidoOrdemGrade(){
		// Returns the same order's items, in the order the DAO provides for printing.
		return ItemPedidoDAO.getInstance().ListarParaImpressaoPedido(this.getUniqueID());
	}
	public Vendedor getVendedor() {
		// Looked up once by codVendedor. Later changes to codVendedor, such as those made by
		// substituirPreposto, do not refresh the cached seller.
		if(!vendedorLoaded){
			vendedor = VendedorDAO.getInstance().FindOneByCodigo(this.getCodVendedor());
			vendedorLoaded = true;
		}		
		return vendedor;
	}
	
	public Vendedor getVendedorEmissor() {
		if(!vendedorEmissorLoaded){
			vendedorEmissor = VendedorDAO.getInstance().FindOneByCodigo(this.getCodVendedorEmissor());
			vendedorEmissorLoaded = true;
		}		
		return vendedorEmissor;
	}
	
	public Cliente getCliente() {
		// Unlike the other lazy getters, a null result is looked up again on the next call, so a
		// client found later is picked up.
		if(!this.clienteLoaded || this.cliente == null){
			// Lookup priority: uniqueIdCliente when it is set; otherwise a codCliente of "0" means
			// the client is found by CPF/CNPJ; otherwise the client is found by its code. With no
			// uniqueIdCliente, codCliente must be non-null, because equals is called on it.
			if(Util.isNotEmpty(getUniqueIdCliente()))
				this.cliente = ClienteDAO.getInstance().FindOneByUniqueId(getUniqueIdCliente());
			else if(this.getCodCliente().equals("0"))
				this.cliente = ClienteDAO.getInstance().FindOne("cpfCNPJ", this.getCpfCNPJCliente());
			else
				this.cliente = ClienteDAO.getInstance().FindOneByCodigo(this.getCodCliente());			
			this.clienteLoaded = true;
		}
		return this.cliente;
	}
	
	public FilialUnidade getFilialUnidade() {
		if(!this.filialUnidadeLoaded){
			this.filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(this.getCodFilialUnidade());
			this.filialUnidadeLoaded = true;
		}
		return this.filialUnidade;
	}
	public ListaPreco getListaPreco() {
		if(!this.listaPrecoLoaded){
			this.listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(this.getCodListaPreco());
			this.listaPrecoLoaded = true;
		}
		return this.listaPreco;
	}
	public CondicaoPagamento getCondicaoPagamento() {
		if(!this.condicaoPagamentoLoaded){
			this.condicaoPagamento = CondicaoPagamentoDAO.getInstance().FindOneByCodigo(this.getCodCondicaoPagamento());
			this.condicaoPagamentoLoaded = true;
		}
		return this.condicaoPagamento;
	}
	
	public boolean condicaoConsideraLimiteDeCredito(){
		// Calls getCondicaoPagamento twice, but the second call returns the cached object.
		return getCondicaoPagamento() != null && getCondicaoPagamento().isConsideraLimiteCredito();
	}
	
	public boolean formaConsideraLimiteDeCredito(){
		return getFormaPagamento() != null && getFormaPagamento().isConsideraLimiteCredito();
	}
	
	public boolean tipoPedidoConsideraLimiteDeCredito(){
		// Unlike the two checks above, each getConfigTipoPedido call here goes to the DAO, and the
		// result matches isTipoPedidoConsideraLimiteCredito.
		return getConfigTipoPedido() != null && getConfigTipoPedido().isConsideraLimiteCredito();
	}

	// A forma de pagamento com operadora de cartão (CobrancaCartaoBuilder) cobra pelo cartão
	public boolean isPrecisaFazerCobrancaPorCartao(){
		return getFormaPagamento() != null && getFormaPagamento().getIdOperadoraCartao() != 0;
	}
	
	public FormaPagamento getFormaPagamento() {
		if(!this.formaPagamentoLoaded){
			this.formaPagamento = FormaPagamentoDAO.getInstance().FindOneByCodigo(this.getCodFormaPagamento());
			this.formaPagamentoLoaded = true;
		}
		return this.formaPagamento;
	}
	
	public void setCodigo(int value) {
		this.codigo = value;
	}

    public void setUniqueID(String uniqueID){
        this.uniqueID = uniqueID;
    }
    public String getUniqueID(){
        return this.uniqueID;
    }
	public void setCodVendedorEmissor(String value) {
		this.codVendedorEmissor = value;
	}
	public String getCodVendedorEmissor() {
		return this.codVendedorEmissor;
	}
	
	public void setCpfCNPJCliente(String value) {
		this.cpfCNPJCliente = value;
	}
	public String getCpfCNPJCliente() {
		return this.cpfCNPJCliente;
	}
	
	/**
	 * Takes a Boolean that is unboxed into the primitive field, so a null argument throws a
	 * NullPointerException.
	 */
	public void setPrecisaExportar(Boolean value) {
		this.precisaExportar = value;
	}
	/**
	 * bloquearEmisaoPdfPedidoNaoSincronizado combines this flag with the company's setting.
	 */
	public boolean getPrecisaExportar() {
		return this.precisaExportar;
	}
	public int getCodigo() {
		return this.codigo;
	}
	
	public int getNumPedido() {
		return this.numPedido;
	}
	
	public int getOrigemPedido() {
		return this.origemPedido;
	}
	public void setOrigemPedido(int origem) {
		this.origemPedido = origem;
	}
	
	public void setNumPedido(int value) {
		this.numPedido = value;
	}
	public void setNumOrdemCompra(String value) {
		this.numOrdemCompra = value;
	}
	public String getNumOrdemCompra() {
		return this.numOrdemCompra;
	}
	public void setDataEmissao(Date value) {
		this.dataEmissao = value;
	}
	public Date getDataEmissao() {
		return this.dataEmissao;
	}	

	public String getIMEI() {
		return this.IMEI;
	}
	
	public void setIMEI(String value) {
		this.IMEI = value;
	}
	
	public void setOperacaoFiscal(String value) {
		this.operacaoFiscal = value;
	}
	public String getOperacaoFiscal() {
		return this.operacaoFiscal;
	}
	public void setObservacao(String value) {
		this.observacao = value;
	}
	public String getObservacao() {
		return this.observacao;
	}
	public void setObservacaoCliente(String value) {
		this.observacaoCliente = value;
	}
	public String getObservacaoCliente() {
		return this.observacaoCliente;
	}
	public void setCampoLivre1(String value) {
		this.campoLivre1 = value;
	}
	public String getCampoLivre1() {
		return this.campoLivre1;
	}
	public void setCampoLivre2(String value) {
		this.campoLivre2 = value;
	}
	public String getCampoLivre2() {
		return this.campoLivre2;
	}
	public void setCampoLivre3(String value) {
		this.campoLivre3 = value;
	}
	public String getCampoLivre3() {
		return this.campoLivre3;
	}
	public void setCodCliente(String value) {
		this.codCliente = value;
	}
	public String getCodCliente() {
		return this.codCliente;
	}
	public void setUniqueIdCliente(String value) {
		this.uniqueIdCliente = value;
	}
	public String getUniqueIdCliente() {
		return this.uniqueIdCliente;
	}
	public void setCodCondicaoPagamento(String value) {
		this.codCondicaoPagamento = value;
	}
	public String getCodCondicaoPagamento() {
		return this.codCondicaoPagamento;
	}
	public void limparCondicaoPagamentoLoaded(){
		// Makes the next getCondicaoPagamento reload. This is needed after codCondicaoPagamento
		// changes, because that setter leaves the cache alone.
		this.condicaoPagamentoLoaded = false;
	}
	
	public void limparFormaPagamentoLoaded(){
		// Same reset for the payment form, whose code setter also leaves the cache alone.
		this.formaPagamentoLoaded = false;
	}
	
	public void setCodFormaPagamento(String value) {
		this.codFormaPagamento = value;
	}
	public String getCodFormaPagamento() {
		return this.codFormaPagamento;
	}
    public String getCodStatus() {
        return codStatus;
    }

    public Status getStatus() {
        // Loaded once by codStatus. setCodStatus, which liberarPedidoParaExportacao calls, does
        // not reset this cache, so a Status object read earlier stays.
        if(!statusLoaded){
            status = StatusDAO.getInstance().FindOneByCodigo(this.getCodStatus());
            statusLoaded = true;
        }
        return status;
    }
    public void setCodStatus(String codStatus) {
        this.codStatus = codStatus;
    }

	public void setCodFilialUnidade(String value) {
		this.codFilialUnidade = value;
	}
	public String getCodFilialUnidade() {
		return this.codFilialUnidade;
	}
	public void setCodPortador(String value) {
		this.codPortador = value;
	}
	public String getCodPortador() {
		return this.codPortador;
	}
	public void setCodVendedor(String value) {
		this.codVendedor = value;
	}
	public String getCodVendedor() {
		return this.codVendedor;
	}
	public void setCodListaPreco(String value) {
		this.codListaPreco = value;
	}
	public String getCodListaPreco() {
		return this.codListaPreco;
	}
		
	public void setSequencialVendedor(String value) {
		this.sequencialVendedor = value;
	}
	public String getSequencialVendedor() {
		return this.sequencialVendedor;
	}

	public Double getValorTotalPedido() {
		// Boxes the primitive total, so unlike getValorFrete this never returns null.
		return this.valorTotalPedido;
	}
	public Double getValorTotalPedidoSemDesconto() {
		// Adds the order-level discount back to the total: a total of 90 with a discount of 10
		// gives 100.
		return this.valorTotalPedido + this.valorDescontoDoPedido;
	}
		
	public void setValorTotalPedido(Double valor) {
		this.valorTotalPedido = Calculo.arredondar(valor, 2);
	}
	public double getValorProdutosComDescAcres() {
		return this.valorProdutosComDescAcres;
	}
	
	public void setValorProdutosComDescAcres(Double value) {
		this.valorProdutosComDescAcres = Calculo.arredondar(value, 2);
	}
	public double getValorProdutosSemDescAcres() {
		return this.valorProdutosSemDescAcres;
	}

	public void setValorProdutosSemDescAcres(Double value) {
		this.valorProdutosSemDescAcres = Calculo.arredondar(value, 2);
	}

	public int getCodTipoPedido() {
		return this.codTipoPedido;
	}
	public void setCodTipoPedido(int value) {
		this.codTipoPedido = value;
	}
	public int getQtdeItens() {
		return this.qtdeItens;
	}
	public void setQtdeItens(int value) {
		this.qtdeItens = value;
	}
	public Date getPrevisaoEntrega() {
		return this.previsaoEntrega;
	}
	public void setPrevisaoEntrega(Date value) {
		this.previsaoEntrega = value;
	}
	public boolean getPrecisaReenviar() {
		return this.precisaReenviar;
	}
	public void setPrecisaReenviar(boolean value) {
		this.precisaReenviar = value;
	}
	public String getLatitude() {
		return this.latitude;
	}
	public void setLatitude(String value) {
		this.latitude = value;
	}
	public String getLongitude() {
		return this.longitude;
	}
	public void setLongitude(String value) {
		this.longitude = value;
	}
	public String getProvider() {
		return this.provider;
	}
	public void setProvider(String value) {
		this.provider = value;
	}

	//CAMPOS SOMENTE LEITURA PARA EXIBICAO
	public String getDescCondPagamento() {
		// These read-only helpers return an empty string instead of null when the related record
		// is missing.
		return getCondicaoPagamento() != null ? getCondicaoPagamento().getDescricao() : "";
		
	}
	public String getDescFormaPagamento() {
		return getFormaPagamento() != null ? getFormaPagamento().getDescricao() : "";
	}
	public String getDescTransportadora() {
		return getTransportadora() != null ? getTransportadora().getDescricao() : "";
		
	}
	public Double getValorFrete() {
		return this.valorFrete;
	}
	public void setValorFrete(Double value) {
		this.valorFrete = Calculo.arredondar(value, 2);
	}
	public Integer getTipoFrete() {
		return this.tipoFrete;
	}
	public void setTipoFrete(Integer value) {
		this.tipoFrete = value;
	}
	public boolean isSincronizar() {
		return this.sincronizar;
	}
	public void setSincronizar(boolean value) {
		this.sincronizar = value;
	}
	public String getTipoDesconto() {
		return tipoDesconto;
	}
	public void setTipoDesconto(String tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}	
	public Double getPercentualDescontoANivelDePedido() {
		return percentualDescontoANivelDePedido;
	}
	public void setPercentualDescontoANivelDePedido(Double percentualDescontoANivelDePedido) {
		this.percentualDescontoANivelDePedido = percentualDescontoANivelDePedido;
	}
	public Double getValorDescontoDoPedido() {
		return valorDescontoDoPedido;
	}
	public void setValorDescontoDoPedido(Double valorDescontoDoPedido) {
		this.valorDescontoDoPedido = valorDescontoDoPedido;
	}

	public String getCodTransportadora() {
		return this.codTransportadora;
	}

	
	public String getCodRedespacho() {
		return this.codRedespacho;
	}
	public void setCodTransportadora(String value) {
		this.codTransportadora = value;
	}
	public void setCodRedespacho(String value) {
		this.codRedespacho = value;
	}
	
	public void liberarPedidoParaExportacao(boolean isRedemessaConfirmar){
		// sincronizar mirrors the argument: true selects the released-to-ERP status and false
		// selects the not-released status.
		this.sincronizar = isRedemessaConfirmar;
		ConfigTipoPedido configTipoPedido = getConfigTipoPedido();						
		String codStatusLiberadoParaERP = "";
		String codStatusNaoLiberado = "";
		if(configTipoPedido != null){
			// The status codes come first from the order type's configuration. Each code left
			// empty falls back separately to the company record.
			codStatusLiberadoParaERP = configTipoPedido.getCodStatusLiberadoParaERP();
			codStatusNaoLiberado = configTipoPedido.getCodStatusNaoLiberado();
		}
		
		//Se nao tiver definido no tipo de pedido, tenta pegar do ClienteFennofen
		if(Util.isEmpty(codStatusLiberadoParaERP))
			codStatusLiberadoParaERP = Util.getClienteFennofen().getCodStatusLiberadoParaERP();		
		if(Util.isEmpty(codStatusNaoLiberado))
			codStatusNaoLiberado = Util.getClienteFennofen().getCodStatusNaoLiberado();
		
		if(isRedemessaConfirmar)
			setCodStatus(codStatusLiberadoParaERP);
		else
			setCodStatus(codStatusNaoLiberado);		
	}
	
	public Transportadora getTransportadora() {
		if(!transportadoraLoaded){
			// Loaded once by codTransportadora. setTransportadora only replaces the cached object,
			// so if this getter has not run yet, its first call overwrites that object with the
			// DAO result.
			transportadora = TransportadoraDAO.getInstance().FindOneByCodigo(this.getCodTransportadora());
			transportadoraLoaded = true;
		}
		
		return transportadora;
	}
	public Transportadora getRedespacho() {
		if(!redespachoLoaded){
			// Same caching as getTransportadora, keyed by codRedespacho.
			redespacho = TransportadoraDAO.getInstance().FindOneByCodigo(this.getCodRedespacho());
			redespachoLoaded = true;
		}
		
		return redespacho;
	}
	public void setTransportadora(Transportadora value) {
		this.transportadora = value;
	}
	public void setRedespacho(Transportadora value) {
		this.redespacho = value;
	}
	
	public String getCodTipoDesconto() {
		return codTipoDesconto;
	}
	public void setCodTipoDesconto(String codTipoDesconto) {
		this.codTipoDesconto = codTipoDesconto;
	}
	
	public double getTotalTaxaAdicional() {
		return totalTaxaAdicional;
	}
	public void setTotalTaxaAdicional(double totalTaxaAdicional) {
		this.totalTaxaAdicional = totalTaxaAdicional;
	}
	
	public boolean getUsouTabelaDesconto() {
		return isTabelaDesconto;
	}
	
	public void setUsouTabelaDesconto(boolean tabelaDesconto) {
		this.isTabelaDesconto = tabelaDesconto;
	}

	//CALCULO PESO E CUBAGEM
	public double getPesoBruto() {
		return pesoBruto;
	}
	/**
	 * Fluent setters for weight and volume that return this so they can be chained. The email
	 * shows these values only when the weight and volume settings are on.
	 */
	public Pedido comPesoBruto(double pesoBruto) {
		this.pesoBruto = pesoBruto;
		return this;
	}
	public double getPesoLiquido() {
		return pesoLiquido;
	}
	public Pedido comPesoLiquido(double pesoLiquido) {
		this.pesoLiquido = pesoLiquido;
		return this;
	}
	public double getCubagem() {
		return cubagem;
	}
	public Pedido comCubagem(double cubagem) {
		this.cubagem = cubagem;
		return this;
	}
	/**
	 * Subistitui os dos responsáveis no caso em que o vendedor emissor seja um preposto.
	 */
	public void substituirPreposto() {
		//Se o vendedor for preposto deve ser incluido o pai no codVendedor
		Vendedor vendedorEmissor = getVendedorEmissor();
		// Only when the issuing seller exists and has a parent code is codVendedor replaced by
		// that parent. codVendedorEmissor stays as it was, and a seller already cached by
		// getVendedor is not reloaded.
		if (vendedorEmissor != null) {
			String codPai = vendedorEmissor.getCodVendedorPai();
			if (!Util.isEmpty(codPai)) {
				setCodVendedor(codPai);
			}
		}
	}

    public JSONObject getJson() throws Exception{
        // Most integer values are sent as strings through String.valueOf, while doubles are sent
        // as numbers. Some keys differ from the field names: codFilial, codSegmento, TipoFrete and
        // percentualDescontoDoPedido.
        JSONObject json = new JSONObject();
        json.put("codigo", String.valueOf(this.getCodigo()));
        // String.valueOf turns a null uniqueID into the text "null" instead of leaving the key
        // out.
        json.put("uniqueID"         , String.valueOf(this.getUniqueID()));
        json.put("id"               , String.valueOf(this.getSQLLiteId()));
        json.put("numPedido"        , String.valueOf(this.getNumPedido()));
        json.put("sequencialVendedor",this.getSequencialVendedor());
        json.put("numOrdemCompra",this.getNumOrdemCompra());
        json.put("dataEmissao",Data.DateTimeToSqlLite(this.getDataEmissao()));
        json.put("previsaoEntrega",Data.DateToSqlLite(this.getPrevisaoEntrega()));
        json.put("valorProdutosComDescAcres",this.getValorProdutosComDescAcres());
        json.put("valorProdutosSemDescAcres",this.getValorProdutosSemDescAcres());
        // The total and the freight are sent as text through toString, so valorFrete must be set
        // before export.
        json.put("valorTotalPedido",this.getValorTotalPedido().toString());
        json.put("valorFrete",this.getValorFrete().toString());
        json.put("qtdeItens",String.valueOf(this.getQtdeItens()));
        // The IMEI key carries the Android ID read from the application context, not the IMEI
        // field.
        json.put("IMEI",Util.getAndroidID(MyBaseApplication.getContext()));
        json.put("operacaoFiscal",this.getOperacaoFiscal());
        json.put("observacao",this.getObservacao());
        json.put("observacaoCliente",this.getObservacaoCliente());
        // A null value, such as an unset freight type, drops the key, because JSONObject.put
        // removes the mapping when the value is null.
        json.put("TipoFrete",this.getTipoFrete());
        json.put("campoLivre1",this.getCampoLivre1());
        json.put("campoLivre2",this.getCampoLivre2());
        json.put("campoLivre3",this.getCampoLivre3());
        json.put("codPortador",this.getCodPortador());
        json.put("codVendedor", this.getCodVendedor());
		json.put("codVendedorEmissor", this.getCodVendedorEmissor());
        json.put("codFilial",this.getCodFilialUnidade());
        json.put("codCondicaoPagamento",this.getCodCondicaoPagamento());
        json.put("codFormaPagamento",this.getCodFormaPagamento());
        json.put("codTransportadora",this.getCodTransportadora());
        json.put("codRedespacho",this.getCodRedespacho());
        json.put("codListaPreco",this.getCodListaPreco());
        json.put("codStatus",this.getCodStatus());
        json.put("codCliente",this.getCodCliente());
        json.put("codTipoPedido",String.valueOf(this.getCodTipoPedido()));
        json.put("cpfCNPJCliente",this.getCpfCNPJCliente());
        json.put("latitude",getLatitude());//Coordenadas Latitude
        json.put("longitude",getLongitude());// Coordenadas Longitude
        json.put("provider",getProvider());// Provider do GPS
        json.put("valorIPI",this.getValorIPI());// Valor do IPI
        json.put("valorICMS_ST",this.getValorICMS_ST());// Valor do ICMS_ST
		json.put("tipoDesconto", getTipoDesconto());
        json.put("percentualDescontoDoPedido", this.getPercentualDescontoANivelDePedido());
        json.put("valorDescontoDoPedido", this.getValorDescontoDoPedido());
		json.put("percJurosCondPag",getPercJurosCondPag());		
		json.put("valorTotalComissao",getValorTotalComissao());
        json.put("uniqueIDPedidoPrincipal",this.getUniqueIDPedidoPrincipal());
		json.put("codRedespacho",getCodRedespacho());
        json.put("uniqueIdEnderecoEntrega", getUniqueIdEnderecoEntrega());
		json.put("jsonCamposAuxiliares",getJsonCamposAuxiliares()); // JSON com campos Auxiliares / Personalizados
		json.put("codSegmento", this.getIdSegmento());
		json.put("usouTabelaDesconto", this.getUsouTabelaDesconto()?"1":"0");//Se pedido usou tabela de desconto
		json.put("codTipoDesconto", getCodTipoDesconto());
		json.put("totalTaxaAdicional", getTotalTaxaAdicional());
		json.put("valorAbaterBCComissao", getValorAbaterBCComissao());
		json.put("numPedidoOrigem",  getNumPedidoOrigem());
		json.put("pesoBruto", getPesoBruto());
		json.put("pesoLiquido", getPesoLiquido());
		json.put("cubagem", getCubagem());
		json.put("valorDespesasAcessorias", getValorDespesasAcessorias());
		json.put("uniqueIdEnderecoFaturamento", getUniqueIdEnderecoFaturamento());
		json.put("uniqueIdEnderecoCobranca", getUniqueIdEnderecoCobranca());
		// The integration note and the block reason are sent as "" when empty, so those two keys
		// are always present.
		json.put("observacaoIntegracao", Util.isEmpty(getObservacaoIntegracao()) ? "" : getObservacaoIntegracao());
		json.put("percMargemContribuicao", getPercMargemContribuicao());
		json.put("custoReposicaoNaVenda", getCustoReposicaoNaVenda());
		json.put("codStatusLiberacao", getCodStatusLiberacao());
		json.put("motivoBloqueio", !Util.isEmpty(getMotivoBloqueio()) ? getMotivoBloqueio() :"");
		json.put("idUserLiberacao", getIdUserLiberacao());
		json.put("motivoLiberacao", getMotivoLiberacao());
		json.put("descontoDestacado", getDescontoDestacado());
		json.put("percDescontoSobreDesconto", getPercDescontoSobreDesconto());
		json.put("jsonDescontosAcrescimos", getJsonDescontosAcrescimos());
		json.put("valorTotalRedespacho", getValorTotalRedespacho());
		// The route is sent only when it is set and non-zero. Otherwise null is passed, which
		// removes the key.
		json.put("codRota", Util.isNotEmptyOrZero(getCodRota()) ? getCodRota() : null);

		return json;
    }

	public JSONObject getJsonPedidoComItensEGrade() throws Exception{
		// Starts from the order's own JSON and nests it under "Pedido", beside the "ItensPedido"
		// array.
		JSONObject objPedido = this.getJson();

		List<ItemPedido> itens = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(this.getUniqueID());
		JSONArray jsonListaItens = new JSONArray();

		// Items are sorted by ItemPedido's natural ordering before export, so the array order does
		// not depend on the order the DAO returns.
		Collections.sort(itens);
		for (ItemPedido item : itens) {
			JSONObject objItem = item.getJson();

			// Each item's grade rows are attached to it under jsonGrade; an empty list gives an
			// empty array.
			List<ItemPedidoGrade> listaGrade = ItemPedidoGradeDAO.getInstance().listarByItemPedido(item);
			JSONArray jsonlistaGradeItens = new JSONArray();
			for(ItemPedidoGrade grade : listaGrade){
				JSONObject jsonGrade = grade.getJson();
				jsonlistaGradeItens.put(jsonGrade);
			}

			objItem.put("jsonGrade", jsonlistaGradeItens);
			jsonListaItens.put(objItem);
		}

		JSONObject jsonRetorno = new JSONObject();
		jsonRetorno.put("Pedido", objPedido);
		jsonRetorno.put("ItensPedido", jsonListaItens);

		return jsonRetorno;
	}

    public double obterValorTotalPedido() {
        // Recomputes the total from its parts instead of reading valorTotalPedido. For example,
        // products 100 + IPI 5 + ICMS ST 3 + freight 10 + fee 2 + accessory costs 1 - highlighted
        // discount 4 = 117. IPI, ICMS ST and freight are unboxed here, so all three must be set.
        return getValorProdutosComDescAcres()
                + getValorIPI() + getValorICMS_ST() + getValorFrete()
                + getTotalTaxaAdicional() + getValorDespesasAcessorias()
                - getDescontoDestacado() ;
    }

	public List<NameValuePair> obterParametrosExportacao() throws Exception {
		// Starts from the shared default post parameters, then adds the order JSON, the new-PDF
		// flag as "1" or "0", and the saved debug log for this order's uniqueID.
		List<NameValuePair> parametros = Util.getDefaultPostParameters();

		//Pedido
		JSONObject json = getJsonPedidoComItensEGrade();
		parametros.add(new BasicNameValuePair("Pedido", json.toString()));

		//Flags utilizadas
		parametros.add(new BasicNameValuePair("ativarPdfPedidoNovo"  , ConfiguracoesAdicionais.ativarPdfPedidoNovo() ? "1" : "0"));
		parametros.add(new BasicNameValuePair("debugLogs", LogFuncionalidadePedidoController.obterLogSalvo("Pedido", getUniqueID())));

		return parametros;
	}

	public boolean bloquearEmisaoPdfPedidoNaoSincronizado() {
		// True only while the order still needs export and the company setting blocks PDFs of
		// orders that have not been synchronized.
		return this.getPrecisaExportar() && Util.getClienteFennofen().isBloquearPdfPedidoNaoSincronizado();
	}

	public String obterDescricaoPedido() {
		// For example, number 12 with a type described as "Venda" gives "Venda Nº 12", and with no
		// configuration the result is just "Nº 12". The configuration is queried twice here.
		return getConfigTipoPedido() == null ? String.valueOf("Nº " + getNumPedido())
				: String.valueOf(getConfigTipoPedido().getDescTipoPedido() + " Nº " + getNumPedido());
	}

}
