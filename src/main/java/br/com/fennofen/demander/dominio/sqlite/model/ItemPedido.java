/*
 * ItemPedido models one order line. It holds quantity, table and sale unit prices, discount or
 * surcharge figures, taxes, commission, weights and the applied price policies, and it derives the
 * line's discount or surcharge from the gap between table price and sale price. The product, the
 * order and the price-list entry are loaded lazily through DAO singletons and cached in fields.
 * The price list code comes from the attached order, then from the order held by PedidoEmEdicao,
 * then from the database. Many calculations also read the PedidoEmEdicao and
 * ConfiguracoesAdicionais singletons, so their results depend on the order being edited and on
 * global settings. The line is exported as a JSON object or as a Realm model.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.DAO.ComissaoConfigDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.NumberUtil;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoPercentualDescontoSemDSD;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoValorDescontoNoItem;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoValorTotalDoDSD;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoValorTotalSemDSD;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.CenarioHistoricoCompra;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.PrecoPorQuantidadeController;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.UcComparaPoliticaNivel3;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.BigDecimalUtils;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Ordering depends on a global setting that is read at every comparison, so the same two items can
 * compare differently after that setting changes.
 */
public class ItemPedido extends IdObject implements Comparable<ItemPedido> {

    private static final long serialVersionUID = 1L;

    private double quantidade;
    private double percentualDesconto;
    /**
     * Exposed as the table unit price through getValorUnitarioDeTabela and
     * setValorUnitarioDeTabela; the JSON export keeps this field's name as its key.
     */
    private double valorUnitarioSemDesconto;
    /**
     * Exposed as the sale unit price. setValorUnitarioDeVenda stores it raw,
     * getValorUnitarioDeVenda rounds it through ConfigArredondamento on every read, and a few
     * methods read this raw field directly.
     */
    private double valorUnitarioComDesconto;
    private double valorTotalProdutosComDesconto ;
    private String codProduto;
    private String observacao;
    private String uniqueId;
    private String codigo;
    private double valorTotalIPI;
    private double valorTotalICMSProprio;
    private double valorTotalICMSST;
    private double valorTotalComImpostos;
    private double valorUnitarioComImpostos;
    private double valorTotalDescontoRateado;
    private double valorProdutosSemRateioDesconto;
    private double valorUnitarioSemRateioDesconto;
    private Date dataHoraCadastro;
    private double qtdeCancelado;
    private double qtdeFaturado;
    private double valorFlexMovimentado;
    private double valorTotalProdutosSemPercCondPag;
    private int numOpcaoPrecoPreFixado;
    private int tipoTelaEmissao;
    private double valorDescontoUnitario;
    private double qtdeEmbalagem;
    private double percentualAcrescimo;
    private double valorAcrescimoUnitario;
    /**
     * May be null. getAcrescimoDesconto then reports Desconto, but
     * getPercentualDescontoOuAcrescimo and getDesconto compare the raw field, so for null they
     * return the surcharge percentage and 0.
     */
    private TipoDescontoAcrescimo acrescimoDesconto;
    private String uniqueIDPedido;
    /**
     * Cached together with the pedidoLoaded flag; obterCodListaPreco reads this field directly
     * rather than through getPedido.
     */
    private Pedido pedido;
    private Produto produto;
    private double percComissao = 0;
    private double valorTotalComissao = 0;
    private double quantidadeAnterior;
    private boolean usouTabelaDesconto = false;
    private int descontoManual;
    private double valorTaxaAdicional = 0;
    private double valorAbaterBCComissao =0;
    private boolean temDescontoMix = false;
    private double pesoBruto = 0;
    private double pesoLiquido = 0;
    private double cubagem = 0;
    private double valorUnitarioRedespacho;
    private String chaveComposta;
    private String codListaPreco;
    private String motivoBloqueio;
    private String jsonDescontosAcrescimos;
    private double percDescontoDigitado;
    private double valorUnitarioSemDescontoSobreDesconto;
    private double aliquotaIPI;
    private double aliquotaICMS;
    private double aliquotaICMSST;

    public double getAliquotaIPI() {
        return aliquotaIPI;
    }

    public void setAliquotaIPI(double aliquotaIPI) {
        this.aliquotaIPI = aliquotaIPI;
    }

    public double getAliquotaICMS() {
        return aliquotaICMS;
    }

    public void setAliquotaICMS(double aliquotaICMS) {
        this.aliquotaICMS = aliquotaICMS;
    }

    public double getAliquotaICMSST() {
        return aliquotaICMSST;
    }

    public void setAliquotaICMSST(double aliquotaICMSST) {
        this.aliquotaICMSST = aliquotaICMSST;
    }

    public double getValorUnitarioRedespacho() {
        return valorUnitarioRedespacho;
    }

    /**
     * The unit value was already rounded to 2 places when it was set, but the product is not
     * rounded: 1.25 times quantity 3 gives 3.75.
     */
    public double obterValorTotalRedespacho() {
        return getValorUnitarioRedespacho() * getQuantidade();
    }

    public void setValorUnitarioRedespacho(double valor) {
        // Stored rounded to 2 decimal places through Calculo.arredondar, so the redispatch total
        // is built from the rounded unit.
        valorUnitarioRedespacho = Calculo.arredondar(valor, 2);
    }

    public String getChaveComposta() {
        return chaveComposta;
    }

    public void setChaveComposta(String chaveComposta) {
        this.chaveComposta = chaveComposta;
    }

    public String getCodListaPreco() {
        return codListaPreco;
    }

    public void setCodListaPreco(String codListaPreco) {
        this.codListaPreco = codListaPreco;
    }

    public String getMotivoBloqueio() {
        return motivoBloqueio;
    }

    public void setMotivoBloqueio(String motivoBloqueio) {
        this.motivoBloqueio = motivoBloqueio;
    }

    /**
     * An item counts as blocked only by having a non-empty motivoBloqueio; liberarItem clears it
     * back to null.
     */
    public void bloquearItem(String motivo) {
        setMotivoBloqueio(motivo);
    }

    public void liberarItem() {
        setMotivoBloqueio(null);
    }

    public String obterMensagemDeBloqueioCompleta() {
        // Returns an empty string when there is no reason, so callers can test for emptiness to
        // decide whether to show the warning.
        if (Util.isEmpty(getMotivoBloqueio())) return "";
        String s = "O Item de Pedido foi bloqueado pela seguinte situação:\n\n" +
                getMotivoBloqueio();
        s += "\n\nEste Item de Pedido será salvo com pendência de liberação.";
        return s;
    }

    public String getJsonDescontosAcrescimos() {
        return jsonDescontosAcrescimos;
    }

    public void setJsonDescontosAcrescimos(String jsonDescontosAcrescimos) {
        this.jsonDescontosAcrescimos = jsonDescontosAcrescimos;
    }

    public double getPercDescontoDigitado() {
        return percDescontoDigitado;
    }

    public void setPercDescontoDigitado(double percDescontoDigitado) {
        this.percDescontoDigitado = percDescontoDigitado;
    }

    public double getValorUnitarioSemDescontoSobreDesconto() {
        return valorUnitarioSemDescontoSobreDesconto;
    }

    public void setValorUnitarioSemDescontoSobreDesconto(double valorUnitarioSemDescontoSobreDesconto) {
        this.valorUnitarioSemDescontoSobreDesconto = valorUnitarioSemDescontoSobreDesconto;
    }

    /**
     * Stored as a primitive, so its getter never returns null, and a null passed to the setter
     * becomes 0.0.
     */
    private double percMargemContribuicao;

    public Double getPercMargemContribuicao() {
        return percMargemContribuicao;
    }

    public void setPercMargemContribuicao(Double valor) {
        this.percMargemContribuicao = valor == null ? 0.0 : valor;
    }

    private double custoReposicaoNaVenda;

    public Double getCustoReposicaoNaVenda() {
        return custoReposicaoNaVenda;
    }

    public void setCustoReposicaoNaVenda(Double valor) {
        this.custoReposicaoNaVenda = valor == null ? 0.0 : valor;
    }

    private double valorFrete;
    private double valorFreteSugerido;
    private double valorProdutosCompleto;

    public double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
    }

    public double getValorDescontoAplicadoAnterior() {
        // Example: 100 without the payment-term percentage and 90 after discount gives 10; the
        // result is negative when the discounted total is the larger one.
        return valorTotalProdutosSemPercCondPag - valorTotalProdutosComDesconto; //retorna o desconto que já tinha sido aplicado por cima da lista de preço aplicando o desconto ou acréscimo da lista de preço
    }

    private double valorUnitarioListaPreco;

    public double getValorUnitarioListaPreco() {
        return valorUnitarioListaPreco;
    }

    public void setValorUnitarioListaPreco(double valorUnitarioListaPreco) {
        this.valorUnitarioListaPreco = valorUnitarioListaPreco;
    }

    public boolean getUsouTabelaDesconto() {
        return usouTabelaDesconto;
    }

    /**
     * Fluent setter that returns this so calls can be chained.
     */
    public ItemPedido setUsouTabelaDesconto(boolean usouTabelaDesconto) {
        this.usouTabelaDesconto = usouTabelaDesconto;
        return this;
    }

    public int getDescontoManual() {
        return descontoManual;
    }

    public void setDescontoManual(int descontoManual) {
        this.descontoManual = descontoManual;
    }

    public double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(double percComissao) {
        this.percComissao = percComissao;
    }

    public double getValorTotalComissao() {
        return valorTotalComissao;
    }

    public void setValorTotalComissao(double valorTotalComissao) {
        this.valorTotalComissao = valorTotalComissao;
    }


    public int getTipoTelaEmissao() {
        return tipoTelaEmissao;
    }

    public void setTipoTelaEmissao(int tipoTelaEmissao) {
        this.tipoTelaEmissao = tipoTelaEmissao;
    }



    public double getValorTotalProdutosSemPercCondPag() {
        return valorTotalProdutosSemPercCondPag;
    }

    public void setValorTotalProdutosSemPercCondPag(double valorTotalProdutosSemPercCondPag) {
        this.valorTotalProdutosSemPercCondPag = valorTotalProdutosSemPercCondPag;
    }

    public double getValorFlexMovimentado() {
        return valorFlexMovimentado;
    }

    public void setValorFlexMovimentado(double valorFlexMovimentado) {
        this.valorFlexMovimentado = valorFlexMovimentado;
    }

    public double getQtdeCancelado() {
        return qtdeCancelado;
    }

    public void setQtdeCancelado(double qtdeCancelado) {
        this.qtdeCancelado = qtdeCancelado;
    }

    public double getQtdeFaturado() {
        return qtdeFaturado;
    }

    public void setQtdeFaturado(double qtdeFaturado) {
        this.qtdeFaturado = qtdeFaturado;
    }

    public double getValorTotalIPI() { return valorTotalIPI; }

    public void setValorTotalIPI(double valor) {
        this.valorTotalIPI = Calculo.arredondar(valor,2);
    }

    public double getValorTotalICMSProprio() {
        return valorTotalICMSProprio;
    }

    public void setValorTotalICMSProprio(double valor) { this.valorTotalICMSProprio = Calculo.arredondar(valor,2); }

    public double getValorTotalICMSST() {
        return valorTotalICMSST;
    }

    public void setValorTotalICMSST(double valor) {
        this.valorTotalICMSST = Calculo.arredondar(valor,2);
    }

    public double getValorTotalComImpostos() {
        return valorTotalComImpostos;
    }

    public void setValorTotalComImpostos(double valor) {
        this.valorTotalComImpostos = Calculo.arredondar(valor,2);
    }

    public double getValorUnitarioComImpostos() {
        return valorUnitarioComImpostos;
    }

    public void setValorUnitarioComImpostos(double valorUnitarioComImpostos) {
        this.valorUnitarioComImpostos = valorUnitarioComImpostos;
    }

    public double getValorAbaterBCComissao() {
        return valorAbaterBCComissao;
    }

    public ItemPedido setValorAbaterBCComissao(double valorAbaterBCComissao) {
        this.valorAbaterBCComissao = valorAbaterBCComissao;
        return this;
    }

    public double getQtdeEmbalagem() {
        return qtdeEmbalagem;
    }

    public void setQtdeEmbalagem(double qtdeEmbalagem) {
        this.qtdeEmbalagem = qtdeEmbalagem;
    }

    /**
     * Any failure here, including a null price-list entry, is replaced by an
     * ETryedExceptionSemSentry carrying the localized "price list not found" message.
     */
    public void preencherQtdeEmbalagemItemPedido() throws ETryedExceptionSemSentry{
        try {
            qtdeEmbalagem = getListaPrecoProduto().getQtdeEmbalagem();
        }catch (Exception e){
            String msg = MyApplication.getContext().getString(R.string.lista_de_preco_do_produto_nao_encontrada);
            throw new ETryedExceptionSemSentry(msg);
        }
    }

    public boolean isCalculoIcmsStInvalido() {
        return calculoIcmsStInvalido;
    }

    public void setCalculoIcmsStInvalido(boolean calculoIcmsStInvalido) {
        this.calculoIcmsStInvalido = calculoIcmsStInvalido;
    }

    /**
     * Only stored and read through its accessors here; nothing in this class sets it on its own.
     */
    private boolean calculoIcmsStInvalido;

    public ItemPedido() {

    }

    /**
     * Seeds the listaPrecoProduto cache, so later getListaPrecoProduto calls return this entry
     * whatever list code they are given.
     */
    public ItemPedido(ListaPrecoProduto listaPrecoProduto) {
        this.listaPrecoProduto = listaPrecoProduto;
    }

    private boolean produtoLoaded = false;

    public Produto getProduto() {
        // Looked up once per instance. A null result is cached as well, and changing codProduto
        // afterwards does not trigger a new lookup.
        if(!produtoLoaded){
            produto = ProdutoDAO.getInstance().FindOneByCodigo(getCodProduto());
            produtoLoaded = true;
        }
        return produto;
    }

    private boolean pedidoLoaded = false;

    public Pedido getPedido() {
        // Same one-shot lazy load as the product, keyed by uniqueIDPedido. setPedido also marks it
        // loaded, so a pedido set explicitly is never replaced by a database read.
        if(!pedidoLoaded){
            pedido = PedidoDAO.getInstance().FindOneByUniqueID(getUniqueIDPedido());
            pedidoLoaded = true;

        }
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
        pedidoLoaded = true;
    }

    public void removerEventuaisRateios() {
        // Resets the sale price to the table price and then rederives discount and surcharge. In
        // the non-default ConfiguracoesAdicionais branch, calcularESetarDescontos uses
        // valorProdutosCompleto when it is positive, so the reset only matters there when that
        // value is zero or less.
        setValorUnitarioDeVenda(getValorUnitarioDeTabela());
        calcularESetarDescontos();
    }

    public void carregarDadosProduto() throws Exception {
        // Returns silently when the product code has no product. Otherwise it pushes into the
        // cached Produto the list code, the branch of the order being edited, and a back-reference
        // to this item, which the Produto keeps and reads later.
        if (this.getProduto() == null) {
            return;
        }

        // Throws if the list code cannot be resolved, and fails if no price-list entry exists for
        // the product.
        this.getProduto().setCodListaPreco(getListaPrecoProduto().getCodListaPreco());
        this.getProduto().setCodigoFilialParaEstoque(PedidoEmEdicao.getInstance().getCodFilialUnidade());
        this.getProduto().setItemPedido(this);
    }


    public void calcularESetarDescontos() {
        // Needs quantity, table unit price and sale unit price set beforehand. With quantity 0 it
        // returns early and leaves the previous discount and surcharge values untouched.
        double quantidade = this.getQuantidade();

        if (quantidade == 0) {
            return;
        }

        // new BigDecimal(double) takes the exact binary value of the double, so the difference is
        // not pre-rounded to cents.
        BigDecimal precoTabelaTotal = new BigDecimal(calcularPrecoDeTabelaTotal());

        // Default path: the difference is the total without discount-on-discount minus the table
        // total. Example: table 10 and quantity 4 give 40, and a total without
        // discount-on-discount of 36 gives a difference of -4.
        BigDecimal diferencaTotal =  BigDecimalUtils.subtrair(new BigDecimal(calcularValorTotalSemDescontoSobreDesconto()), precoTabelaTotal);

        // Alternate path: valorProdutosCompleto is treated as a unit value and multiplied by
        // quantity. When it is zero or less it is seeded from the current sale price, and that
        // seed stays stored in the field.
        if (!ConfiguracoesAdicionais.isComportamentoPadraoValorUnitarioFinal()) {
            precoTabelaTotal = new BigDecimal(calcularPrecoDeTabelaTotal());
            if (valorProdutosCompleto <= 0) {
                valorProdutosCompleto = getValorUnitarioDeVenda();
            }
            diferencaTotal = BigDecimalUtils.subtrair(new BigDecimal(valorProdutosCompleto * quantidade), precoTabelaTotal);
        }

        BigDecimal diferencaUnitaria = new BigDecimal(0);

        // Example continued: -4 over quantity 4 gives a unit difference of -1 at 5 decimals. A
        // zero difference skips the division and ends in the discount branch with 0 percent, so an
        // item at table price is recorded as Desconto.
        if (diferencaTotal.doubleValue() != 0) {
            diferencaUnitaria = BigDecimalUtils.dividir(diferencaTotal, this.getQuantidade(), 5);
        }


        BigDecimal percentualDescontoBD = BigDecimalUtils.CriarBigDecimalComDuasCasas(0);
        BigDecimal percentualAcrescimoBD = BigDecimalUtils.CriarBigDecimalComDuasCasas(0);

        TipoDescontoAcrescimo acrescimo = TipoDescontoAcrescimo.Desconto;
        double valorAcrescimoCalc = 0, descontoUnitario = 0;

        // Se existe diferença positiva, houve acréscimo senão houve desconto
        if (diferencaTotal.doubleValue() > 0) {
            // A surcharge keeps the unit difference as positive, and the percentage is computed
            // from diferencaTotal relative to precoTabelaTotal.
            acrescimo = TipoDescontoAcrescimo.Acrescimo;
            valorAcrescimoCalc = diferencaUnitaria.doubleValue();
            percentualAcrescimoBD = BigDecimalUtils.calculaPercentualSobreValor(precoTabelaTotal, diferencaTotal, 100);
        } else {
            // The sign is flipped so the stored unit discount is positive; in the example it
            // becomes 1. abs() likewise makes the discount percentage positive.
            descontoUnitario = diferencaUnitaria.doubleValue() * -1;
            percentualDescontoBD = BigDecimalUtils.calculaPercentualSobreValor(precoTabelaTotal, diferencaTotal, 100).abs();
        }

        // The flag is set first. Then setPercentualDesconto and setPercentualAcrescimo each
        // reassert it only when their value is positive, and at most one of them is positive here,
        // so the flag stays consistent.
        this.setAcrescimoDesconto(acrescimo);
        this.setValorDescontoUnitario(descontoUnitario);
        this.setValorAcrescimoUnitario(valorAcrescimoCalc);
        this.setPercentualDesconto(percentualDescontoBD.doubleValue());
        this.setPercentualAcrescimo(percentualAcrescimoBD.doubleValue());
    }


    private void calcularESetar_ValorUnitarioComDesconto() {
        // The sale unit price is spread back from the line total after the prorated discount.
        // Example: quantity 4, unit 10 and a prorated discount of 2 give 38 / 4 = 9.5. With
        // quantity zero or less, the total itself is used as the unit.
        double quantidade = this.getQuantidade();

        double valorVendaComRateio = calcularValorVendaDosProdutos_ComRateio();

        double valorUnitario = quantidade > 0 ? valorVendaComRateio / quantidade : valorVendaComRateio;

        this.setValorUnitarioDeVenda(valorUnitario);
    }

    public double calcularValorVendaDosProdutos_SemRateio() {
        // Quantity times the unit price before proration, rounded to the client's configured
        // number of product decimals.
        return BigDecimalUtils.multiplicar(getQuantidade(), getValorUnitarioSemRateioDesconto(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto()).doubleValue();
    }

    public double calcularValorVendaDosProdutos_ComRateio() {
        // The subtraction result is not rounded again here; setValorTotalProdutosComDesconto
        // rounds it when it is stored.
        return calcularValorVendaDosProdutos_SemRateio() - this.getValorTotalDescontoRateado();
    }

    /**
     * Devolve o valor do produto sem o percentual da condição aplicado.
     */
    public double calcularValorSemPerDescontoDaCondicao(Produto produto) {

        if (produto == null) {
            return 0;
        }

        double valor;

        // Uses the price-list entry of the product passed in, not this item's cached entry. When
        // valid pre-fixed prices exist, numOpcaoPrecoPreFixado chooses the option; otherwise the
        // list value without payment-term interest is used. A null product yields 0.
        if (produto.getListaPrecoProduto().temValoresPreFixadosValidos()) {
            valor = produto.getListaPrecoProduto().getValorPreFixadoSemJurosDaCondicaoByPosicao(this.getNumOpcaoPrecoPreFixado());
        } else {
            valor = produto.getListaPrecoProduto().getValorSemJurosCondPag().doubleValue();
        }
        return valor * getQuantidade();
    }

    public ListaPrecoProduto getListaPrecoProduto() throws ETryedException {
        // Because of the cache in the one-argument overload, the resolved code only matters on the
        // first successful lookup.
        return getListaPrecoProduto(obterCodListaPreco());
    }

    public boolean temListaPrecoProdutoValida() throws ETryedException {
        // Throws instead of returning false when no list code can be resolved.
        return this.getListaPrecoProduto(obterCodListaPreco()) !=null;
    }

    private String obterCodListaPreco() throws ETryedException {
        // Precedence: the attached order, then the order in PedidoEmEdicao when its code is
        // non-empty, then a database read by uniqueIDPedido. The order loaded here shadows the
        // field and is not cached.
        if(pedido != null){
            return pedido.getCodListaPreco();
        }
        if(!Util.isEmpty(PedidoEmEdicao.getInstance().getCodListaPreco())){
            return PedidoEmEdicao.getInstance().getCodListaPreco();
        }
        Pedido pedido = PedidoDAO.getInstance().FindOneByUniqueID(uniqueIDPedido);
        if(pedido == null){
            String msg = MyApplication.getContext().getString(R.string.nao_foi_possivel_identificar_a_lista_de_preco);
            throw new ETryedExceptionSemSentry(msg);
        }else{
            return pedido.getCodListaPreco();
        }
    }

    private ListaPrecoProduto listaPrecoProduto;

    public ListaPrecoProduto getListaPrecoProduto(String codListaPreco) {
        // Once an entry is cached, the code argument is ignored. A null lookup result is not
        // cached, so each call queries the DAO again until an entry is found.
        if (listaPrecoProduto != null) {
            return listaPrecoProduto;
        }
        return listaPrecoProduto = ListaPrecoProdutoDAO.getInstance().FindOneByCodigoProdutoAndListaPreco(codProduto, codListaPreco);
    }

    public void calcularESetar_ValorUnitarioETotaisDosProdutos() {
        // All three results derive from quantity, valorUnitarioSemRateioDesconto and
        // valorTotalDescontoRateado, so those must be set before this call. The sale unit price it
        // stores does not feed the two totals.
        this.calcularESetar_ValorUnitarioComDesconto();

        this.setValorTotalProdutosComDesconto(calcularValorVendaDosProdutos_ComRateio());

        this.setValorProdutosSemRateioDesconto(calcularValorVendaDosProdutos_SemRateio());
    }

    public double calcularValorProdutosSemDesconto() {
        double valorUnitarioDeTabela, quantidade;

        /** verifica se itemPedido tem partes de preço por qtde pra descontar**/
        if(usarPrecoPorQuantidade()){
            // Side effect: when price-by-quantity is active, the tier's unit price overwrites this
            // item's table unit price before the total is computed. Example: a tier price of 8 and
            // quantity 5 give 40, and the table price becomes 8.
            PrecoPorQuantidade precoPorQuantidade = obterPrecoPorQuantidade();
            setValorUnitarioDeTabela(precoPorQuantidade.getValorUnitarioDeTabela());
            valorUnitarioDeTabela = precoPorQuantidade.getValorUnitarioDeTabela();
            quantidade = this.quantidade;
        }else{
            /** se o item pedido não tiver tabela por qtde válida permanece como tava**/
            valorUnitarioDeTabela = valorUnitarioSemDesconto;
            quantidade = this.quantidade;
        }
        // Outside price-by-quantity, the result is simply the current table unit price times
        // quantity.
        return valorUnitarioDeTabela * quantidade;
    }

    public double getQuantidadeAnterior() {
        return quantidadeAnterior;
    }

    public void setQuantidadeAnterior(double quantidadeAnterior) {
        this.quantidadeAnterior = quantidadeAnterior;
    }

    public double CalcularESetarCustoReposicao() {
        double custoReposicao = 0;
        try {
            // Any failure, such as an unresolvable list code, leaves the cost at 0, and that 0 is
            // stored too. Example: quantity 3 and a list replacement cost of 2.5 give 7.5.
            ListaPrecoProduto listaPrecoProduto = getListaPrecoProduto();
            double custoReposicaoLista = listaPrecoProduto != null ? listaPrecoProduto.getCustoReposicao() : 0;
            custoReposicao = getQuantidade() * custoReposicaoLista;
        } catch (Exception e) {}
        this.custoReposicaoNaVenda = custoReposicao;
        return custoReposicao;
    }

    public TipoDescontoAcrescimo getAcrescimoDesconto() {
        // A null flag is reported as Desconto, so hasDesconto is true for an item whose type was
        // never set.
        if(this.acrescimoDesconto != null){
            return this.acrescimoDesconto;
        }else {
            return TipoDescontoAcrescimo.Desconto;
        }
    }

    public boolean hasAcrescimo(){
        return getAcrescimoDesconto() == TipoDescontoAcrescimo.Acrescimo;
    }

    public boolean hasDesconto(){
        return getAcrescimoDesconto() == TipoDescontoAcrescimo.Desconto;
    }

    public boolean temValorDeImposto(){
        // Only ICMS ST, IPI and the additional fee are summed; ICMS próprio does not count.
        // Amounts of opposite sign that cancel out report false.
        return (getValorTotalICMSST() + getValorTotalIPI() + getValorTaxaAdicional())!=0;
    }

    private double calcularPrecoDeTabelaTotal() {
        return this.getValorUnitarioDeTabela() * this.getQuantidade();
    }

    public double calcularPrecoDeVendaTotal() {
        return this.getValorUnitarioDeVenda() * this.getQuantidade();
    }

    public Double CalculaValorUnidadeEmbalagem() throws Exception {
        double qtdeEmbalagem = getListaPrecoProduto().getQtdeEmbalagem();
        // Divides the raw sale unit by the package quantity only when that quantity is above 1; 0
        // or 1 return the unit unchanged. Example: 24 per box of 12 gives 2 per unit.
        if (qtdeEmbalagem > 1) {
            return valorUnitarioComDesconto / qtdeEmbalagem;
        } else {
            return valorUnitarioComDesconto;
        }
    }

    public Double CalculaValorUnidadeEmbalagemComImposto() throws Exception {
        double qtdeEmbalagem = getListaPrecoProduto().getQtdeEmbalagem();
        // Same rule applied to the unit price with taxes.
        if (qtdeEmbalagem > 1) {
            return valorUnitarioComImpostos / qtdeEmbalagem;
        } else {
            return valorUnitarioComImpostos;
        }
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * The setter unboxes its Boolean argument, so passing null throws a NullPointerException.
     */
    private boolean precisaExportar;

    public Boolean getPrecisaExportar() {
        return precisaExportar;
    }

    public void setPrecisaExportar(Boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }


    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getUniqueIDPedido() {
        return uniqueIDPedido;
    }

    public void setUniqueIDPedido(String codPedido) {
        this.uniqueIDPedido = codPedido;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }


    public double getQuantidade() {
        return this.quantidade;
    }

    /**
     * Changing quantity does not recompute any total, discount or commission; the calcular methods
     * must be called again afterwards.
     */
    public void setQuantidade(double qtde) {
        this.quantidade = qtde;
    }

    public double getPercentualDesconto(){
        return this.percentualDesconto;
    }

    public void setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
        // A positive discount switches the flag to Desconto; zero or negative values leave the
        // flag as it was.
        if(percentualDesconto> 0){
            acrescimoDesconto = TipoDescontoAcrescimo.Desconto;
        }
    }

    public double getValorUnitarioDeTabela(){
        return this.valorUnitarioSemDesconto;
    }

    public void setValorUnitarioDeTabela(double valor){
         this.valorUnitarioSemDesconto = valor;
    }

    public double obterValorUnitarioDeVendaSubtraidoPeloDescontoBCComissao(){
        // The commission-base abatement is spread per unit. Example: an abatement of 20, quantity
        // 4 and a raw sale unit of 50 give 45. The raw field is used here, not the rounded getter.
        double descontoBC = getValorAbaterBCComissao()>0 ? getValorAbaterBCComissao() / getQuantidade() : 0;
        return this.valorUnitarioComDesconto - descontoBC;
    }

    public double getValorUnitarioDeVenda(){
        // Rounded on every read, so getJson, the Realm model and the calculations that use this
        // getter all see the rounded value.
        return ConfigArredondamento.getDoubleValue(this.valorUnitarioComDesconto);
    }

    public void setValorUnitarioDeVenda(double valor){
        this.valorUnitarioComDesconto = valor;
    }

    /**
     * Returns the same field as getValorTotalProdutosComDesconto.
     */
    public double getValorTotalProdutosComDescontoRateado(){ return valorTotalProdutosComDesconto; }

    public double getValorTotalProdutosComDesconto() {
        return valorTotalProdutosComDesconto;
    }

    public void setValorTotalProdutosComDesconto(double valor) {
        // Rounded to the client's configured number of product decimals.
        this.valorTotalProdutosComDesconto = Calculo.arredondar(valor, Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
    }

    public void setValorDescontoUnitario(double valorDescontoUnitario) {
        this.valorDescontoUnitario = valorDescontoUnitario;
    }

    public double getValorDescontoUnitario() {
        return valorDescontoUnitario;
    }

    public double calcularValorTotaldeDesconto() {

        // The per-unit discount comes from CalculoValorDescontoNoItem using the table price and
        // the rounded sale price, and is then multiplied by quantity.
        double valorAdesconotar = new CalculoValorDescontoNoItem()
                .setValorUnitarioDeTabela(this.getValorUnitarioDeTabela())
                .setValorUnitarioDeVenda(this.getValorUnitarioDeVenda())
                .executar();

        return valorAdesconotar * this.getQuantidade();
    }


    public double calcularValorDescontoANivelDeItem() {
        // The rateio term simplifies to the unit price without discount-on-discount times
        // quantity, so the result is table total minus that. Example: table 10 and quantity 4 give
        // 40; a stored 38 and a unit of 9.5 give 2. The result is 0 when the stored total exceeds
        // the table total.
        double totalProdutosSemDesconto = calcularValorTotalProdutosSemDesconto();

        double valorProdutosSemRateioDesconto = getValorProdutosSemRateioDesconto();

        if (valorProdutosSemRateioDesconto > totalProdutosSemDesconto) {
            return 0;
        }

        double valorDeRateioDesconto = valorProdutosSemRateioDesconto + (getValorUnitarioSemDescontoSobreDesconto() * getQuantidade() - valorProdutosSemRateioDesconto);

        double valorDescontoItem = totalProdutosSemDesconto - valorDeRateioDesconto;

        return valorDescontoItem;
    }

    public double calcularValorTotalProdutosSemDesconto() {
        return getQuantidade() * getValorUnitarioDeTabela();
    }

    public double calcularValorAcrescimoANivelDeItem() {
        // Counts a surcharge only when the stored total before proration is above the table total.
        // Example: 44 against 10 × 4 gives 4.
        double totalTabela = getQuantidade() * getValorUnitarioDeTabela();
        double valorProdutosSemRateioDesconto = getValorProdutosSemRateioDesconto();
        if (valorProdutosSemRateioDesconto < totalTabela) {
            return 0;
        }
        double acrescimo = valorProdutosSemRateioDesconto - totalTabela;
        if (acrescimo < 0) {
            return 0;
        }
        return acrescimo;
    }

    /***
     * Se for acréscimo devolve percentual de acréscimo, se for desconto o percentual de desconto.
     */
    public double getPercentualDescontoOuAcrescimo(){
        // Compares the raw field, so a null flag falls into the surcharge branch.
        if(acrescimoDesconto == TipoDescontoAcrescimo.Desconto){
            return this.getPercentualDesconto();

        }else{
            return this.getPercentualAcrescimo();

        }
    }

    public void setPercentualAcrescimo(double percentualAcrescimo) {
        this.percentualAcrescimo = percentualAcrescimo;
        // A positive surcharge switches the flag to Acrescimo, which is why
        // calcularESetarDescontos sets the discount before the surcharge.
        if(percentualAcrescimo> 0){
            acrescimoDesconto = TipoDescontoAcrescimo.Acrescimo;
        }
    }

    public double getPercentualAcrescimo() {
        return this.percentualAcrescimo;
    }

    public void setValorAcrescimoUnitario(double valorAcrescimoUnitario) {
        this.valorAcrescimoUnitario = valorAcrescimoUnitario;
    }


    public double calcularValorTotalDeAcrescimo() {
        // Unlike calcularValorAcrescimoANivelDeItem, this recomputes the total without
        // discount-on-discount from the current sale price instead of using a stored total.
        double valorTotalProdutosSemDesconto = calcularValorTotalProdutosSemDesconto();

        double valorTotalSemDescontoSobreDesconto = calcularValorTotalSemDescontoSobreDesconto();

        if (valorTotalSemDescontoSobreDesconto < valorTotalProdutosSemDesconto) {
            return 0;
        }

        double valorAcrescimoItem = valorTotalSemDescontoSobreDesconto - valorTotalProdutosSemDesconto;
        return valorAcrescimoItem;
    }

    public double getValorAcrescimoUnitario() {
        return valorAcrescimoUnitario;
    }


    public void setAcrescimoDesconto(TipoDescontoAcrescimo acrescimoDesconto) {
        this.acrescimoDesconto = acrescimoDesconto;
    }

    public String getDescProduto() {
        // Returns an empty string when the product cannot be loaded.
        return getProduto()!= null ? getProduto().getCodigoEDescricao() : "";
    }

    public String getQuantidadeUnidade() {
        // Returns the formatted quantity alone when there is no product or no sale unit; otherwise
        // the unit follows after a space.
        String quantidadeFormatada = Formatacao.AjustarCasaDecimal(this.getQuantidade());

        if (getProduto() == null) {
            return quantidadeFormatada;
        }

        if (Util.isEmpty(getProduto().getUnidadeVenda())) {
            return quantidadeFormatada;
        }

        return String.format("%s %s", quantidadeFormatada, this.getProduto().getUnidadeVenda());
    }
    public double getDesconto() {
        // Returns the unit discount only for Desconto; a surcharge or a null flag gives 0.
        if (acrescimoDesconto == TipoDescontoAcrescimo.Desconto) {
            return valorDescontoUnitario;
        } else {
            return 0;
        }
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public double getValorTotalDescontoRateado() {
        return valorTotalDescontoRateado;
    }

    public void setValorTotalDescontoRateado(double valorTotalDescontoRateado) {
        this.valorTotalDescontoRateado = valorTotalDescontoRateado;
    }

    public double getValorProdutosSemRateioDesconto() {
        return valorProdutosSemRateioDesconto;
    }

    public void setValorProdutosSemRateioDesconto(double valorProdutosSemRateioDesconto) {
        this.valorProdutosSemRateioDesconto = valorProdutosSemRateioDesconto;
    }

    public double getValorUnitarioSemRateioDesconto() {
        return valorUnitarioSemRateioDesconto;
    }

    public void setValorUnitarioSemRateioDesconto(double valorUnitarioSemRateioDesconto) {
        this.valorUnitarioSemRateioDesconto = valorUnitarioSemRateioDesconto;
    }

    public double getFaturamentoPendente() {
        // Example: quantity 10 with 2 cancelled and 3 invoiced leaves 5 pending.
        return this.getQuantidade() - (this.getQtdeCancelado() + this.getQtdeFaturado());
    }

    public double getValorFlexBloqueado() {
        // The moved flex is prorated by the pending share. Example: 5 pending of 10 is 50 percent,
        // so 20 of flex gives 10.
        double percentualPendente = getFaturamentoPendente() * 100 / this.getQuantidade();
        return this.getValorFlexMovimentado() * percentualPendente / 100;
    }

    public int getNumOpcaoPrecoPreFixado() {
        return numOpcaoPrecoPreFixado;
    }

    public void setNumOpcaoPrecoPreFixado(int numOpcaoPrecoPreFixado) {
        this.numOpcaoPrecoPreFixado = numOpcaoPrecoPreFixado;
    }

    public Date getDataHoraCadastro() {
        return dataHoraCadastro;
    }

    public void setDataHoraCadastro(Date dataHoraCadastro) {
        this.dataHoraCadastro = dataHoraCadastro;
    }

    public double getValorTaxaAdicional() {
        return valorTaxaAdicional;
    }

    public void setValorTaxaAdicional(double valor) {
        this.valorTaxaAdicional = Calculo.arredondar(valor,2);
    }

    public boolean getTemDescontoMix() {
        return temDescontoMix;
    }

    public void setTemDescontoMix(boolean temDescontoMix) {
        this.temDescontoMix = temDescontoMix;
    }

    public double getValorProdutosCompleto() {
        return valorProdutosCompleto;
    }

    public void setValorProdutosCompleto(double valorProdutosCompleto) {
        this.valorProdutosCompleto = valorProdutosCompleto;
    }

    public double getValorFreteSugerido() {
        return valorFreteSugerido;
    }

    public void setValorFreteSugerido(double valorFreteSugerido) {
        this.valorFreteSugerido = valorFreteSugerido;
    }

    public double calcularValorComissao(ComissaoConfig config) {

        // The base is the products total or the total with taxes, depending on the settings, and
        // stays 0 when neither setting is on. Example: a base of 200, an abatement of 20 and 5
        // percent give 9.
        double totalParaCalculo = 0;

        if(ConfiguracoesAdicionais.getInstance().isBaseCalculoComissaoTotalProdutos()){
            totalParaCalculo = getValorTotalProdutosComDesconto();
        }else if(ConfiguracoesAdicionais.getInstance().isBaseCalculoComissaoTotalPedido()){
            totalParaCalculo = getValorTotalComImpostos();
        }

        return (totalParaCalculo - getValorAbaterBCComissao()) *(config.getPercentualComissao() / 100);
    }

    public void recalcularValorDaComissaoDoItem(Pedido pedido) throws Exception {

        // While editing is blocked, the stored percentage and value stay as they are.
        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()){
            return;
        }

        // The scenario uses the sale unit after the commission-base abatement, so the matching
        // configuration can depend on that reduced price.
        CenarioComissao comissao = new CenarioComissao()
                .doPedido(pedido)
                .doProduto(getProduto())
                .comQtde(quantidade)
                .comValorUnitarioDeTabela(getValorUnitarioDeTabela())
                .comValorUnitarioDeVenda(obterValorUnitarioDeVendaSubtraidoPeloDescontoBCComissao());

        ComissaoConfig config = ComissaoConfigDAO.getInstance().ObterConfiguracaoDeComissao(comissao);

        // With no matching configuration, both the percentage and the value are zeroed.
        if (config == null){
            this.setPercComissao(0);
            this.setValorTotalComissao(0);
            return;
        }

        this.setPercComissao(config.getPercentualComissao());
        this.setValorTotalComissao(calcularValorComissao(config));
    }

    public double getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(double pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    public double getPesoLiquido() {
        return pesoLiquido;
    }

    public void setPesoLiquido(double pesoLiquido) {
        this.pesoLiquido = pesoLiquido;
    }

    public double getCubagem() {
        return cubagem;
    }

    public ItemPedido setCubagem(double cubagem) {
        this.cubagem = cubagem;
        return this;
    }

    /**
     * Requires getPedido() to resolve, since its fields are read. Most values are written as
     * strings through String.valueOf, which turns a null observacao into the text "null".
     */
    public JSONObject getJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("codigo", this.getCodigo());
        json.put("codPedido", String.valueOf(this.getPedido().getNumPedido()));
        json.put("id", String.valueOf(this.getSQLLiteId()));
        json.put("uniqueID", String.valueOf(this.getUniqueId()));
        json.put("uniqueIDPedido", String.valueOf(this.getPedido().getUniqueID()));
        json.put("qtde", String.valueOf(this.getQuantidade()));
        json.put("percentualDesconto", String.valueOf(this.getPercentualDesconto()));
        json.put("valorUnitarioSemDesconto", String.valueOf(this.getValorUnitarioDeTabela()));
        json.put("percentualAcrescimo", String.valueOf(this.getPercentualAcrescimo()));
        json.put("valorUnitarioComDesconto", String.valueOf(this.getValorUnitarioDeVenda()));
        json.put("valorTotalProdutosComDesconto", String.valueOf(this.getValorTotalProdutosComDescontoRateado()));
        // The second put under "codPedido" replaces the number written earlier, so the exported
        // value is the order's codigo.
        json.put("codPedido", String.valueOf(this.getPedido().getCodigo()));
        json.put("codProduto", String.valueOf(this.getCodProduto()));
        json.put("observacao", String.valueOf(this.getObservacao()));
        json.put("valorTotalIPI", String.valueOf(this.getValorTotalIPI()));
        json.put("valorTotalICMSProprio", String.valueOf(this.getValorTotalICMSProprio()));
        json.put("valorTotalICMSST", String.valueOf(this.getValorTotalICMSST()));
        json.put("valorTotalComImpostos", String.valueOf(this.getValorTotalComImpostos()));
        json.put("valorUnitarioComImpostos", String.valueOf(this.getValorUnitarioComImpostos()));
        json.put("valorTotalDescontoRateado", String.valueOf(this.getValorTotalDescontoRateado()));
        json.put("valorProdutosSemRateioDesconto", String.valueOf(this.getValorProdutosSemRateioDesconto()));
        json.put("valorUnitarioSemRateioDesconto", String.valueOf(this.getValorUnitarioSemRateioDesconto()));
        json.put("qtdeCancelado", String.valueOf(this.getQtdeCancelado()));
        json.put("qtdeFaturado", String.valueOf(this.getQtdeFaturado()));
        json.put("valorFlexMovimentado", String.valueOf(this.getValorFlexMovimentado()));
        json.put("valorTotalProdutosSemPercCondPag", String.valueOf(this.getValorTotalProdutosSemPercCondPag()));
        json.put("numOpcaoPrecoPreFixado", String.valueOf(this.getNumOpcaoPrecoPreFixado()));
        // The date goes through the Data helper's SQLite date-time format.
        json.put("dataHoraCadastro", Data.DateTimeToSqlLite(this.getDataHoraCadastro()));
        json.put("tipoTelaEmissao", this.getTipoTelaEmissao());
        json.put("percComissao", this.getPercComissao());
        json.put("valorTotalComissao", this.getValorTotalComissao());
        json.put("qtdeEmbalagem", this.getQtdeEmbalagem());
        json.put("usouTabelaDesconto", this.getUsouTabelaDesconto() ? "1" : "0");
        json.put("valorUnitarioListaPreco", this.getValorUnitarioListaPreco());
        json.put("valorTaxaAdicional", this.getValorTaxaAdicional());
        json.put("valorAbaterBCComissao", this.getValorAbaterBCComissao());
        json.put("pesoBruto", this.getPesoBruto());
        json.put("pesoLiquido", this.getPesoLiquido());
        json.put("cubagem", this.getCubagem());
        json.put("valorFrete", this.getValorFrete());
        json.put("freteSugerido", this.getValorFreteSugerido());
        json.put("percMargemContribuicao", this.getPercMargemContribuicao());
        json.put("custoReposicaoNaVenda",getCustoReposicaoNaVenda());
        json.put("valorUnitarioSemDescontoSobreDesconto",getValorUnitarioSemDescontoSobreDesconto());
        json.put("percDescontoDigitado", this.getPercDescontoDigitado());
        // org.json drops a key whose value is null, so a null JSON string or list code leaves
        // these keys out of the export.
        json.put("jsonDescontosAcrescimos", this.getJsonDescontosAcrescimos());
        json.put("codListaPreco", this.getCodListaPreco());
        json.put("aliquotaIPI",this.getAliquotaIPI());
        json.put("aliquotaICMS",this.getAliquotaICMS());
        json.put("aliquotaIcmsSt",this.getAliquotaICMSST());
        json.put("valorUnitarioRedespacho",this.getValorUnitarioRedespacho());

        return json;
    }

    /**
     * Marks whether the gap between the sale price and the table price is a discount or a
     * surcharge.
     */
    public enum TipoDescontoAcrescimo {
        Desconto,
        Acrescimo
    }

    /**
     * With quantity fixed at 1, this is the sale unit price without the discount-on-discount
     * percentage of the order being edited.
     */
    public double calcularValorUnitarioSemDescontoSobreDescconto(){
        return new CalculoValorTotalSemDSD()
                .setValorUnitarioDeVenda(getValorUnitarioDeVenda())
                .setPercentualDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto())
                .setQuantidade(1.0)
                .executar();
    }

    public double calcularValorTotalSemDescontoSobreDesconto(){
        // Uses the discount-on-discount percentage of the order currently in PedidoEmEdicao, not
        // that of this item's own order.
        return new CalculoValorTotalSemDSD()
                .setValorUnitarioDeVenda(getValorUnitarioDeVenda())
                .setPercentualDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto())
                .setQuantidade(this.getQuantidade())
                .executar();
    }

    public double calcularValorTotalDoDSD(){
        // Gives the amount of the discount-on-discount itself over the whole line, at the
        // percentage of the order being edited.
        return new CalculoValorTotalDoDSD()
                .setValorUnitarioDeVenda(getValorUnitarioDeVenda())
                .setPercentualDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto())
                .setQuantidade(this.getQuantidade())
                .executar();
    }


    public double calcularPercentualDescontoSemDSD(){
        double percentual = new CalculoPercentualDescontoSemDSD()
                .setValorUnitarioDeTabela(getValorUnitarioDeTabela())
                .setValorUnitarioDeVenda(getValorUnitarioDeVenda())
                .setPercentualDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto())
                .executar();

        // Negative results, such as when the sale price is above the table price, are clamped to
        // 0.
        return percentual < 0 ? 0 : percentual;
    }

    public double calcularValorTotalDescontoSemDSD(){
        // Example: a table price of 10 and a unit of 9 without discount-on-discount give 1 per
        // unit, so quantity 3 gives 3. Negative values are clamped to 0.
        double descontoTotal = (getValorUnitarioDeTabela() - calcularValorUnitarioSemDescontoSobreDescconto());
        descontoTotal = descontoTotal * this.getQuantidade();
        return descontoTotal < 0 ? 0 : descontoTotal;
    }

    public PrecoPorQuantidadeController obterPrecoPorQuantidadeController(){
        // Builds a new controller bound to this item on every call.
        return new PrecoPorQuantidadeController()
                .setItemPedido(this)
                .getInstance();
    }

    public PrecoPorQuantidade obterPrecoPorQuantidade(){
        // A fresh controller is built on each call, so usarPrecoPorQuantidade followed by this
        // method builds two of them.
        return new PrecoPorQuantidadeController()
                .setItemPedido(this)
                .getInstance()
                .obterPrecoPorQuantidade();
    }



    /**
     * @return true caso o módulo preço por quantidade esteja ativo e o json do controller seja válido
     * */
    public boolean usarPrecoPorQuantidade(){
        // Both conditions are required: the module must be enabled and the controller's JSON must
        // be valid.
        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoModuloPrecoPorQtde()){
            return false;
        }
        if(!obterPrecoPorQuantidadeController().isJsonValido()){
            return false;
        }
        return true;
    }

    public double obterPercDescontoMaximoPermitido(){
        // Outside price-by-quantity, a price-list entry must exist; the code of the order being
        // edited is used only if nothing is cached yet.
        if(usarPrecoPorQuantidade()){
            return obterPrecoPorQuantidade().getPercDescontoMaximo();
        }else{
            return this.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco()).getPercentualDescontoMaximo();
        }
    }

    public double obterPercAcrescimoMaximoPermitido(){
        // Same source rule as the maximum discount, applied to the surcharge limit.
        if(usarPrecoPorQuantidade()){
            return obterPrecoPorQuantidade().getPercAcrescimoMaximo();
        }else{
            return this.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco()).getPercAcrescimoMaximo();
        }
    }

    public boolean permiteVendaFracionada(){
        // Same source rule, applied to whether fractional quantities are allowed.
        if(usarPrecoPorQuantidade()){
            return obterPrecoPorQuantidade().isPermiteVendaFracionaria();

        }else{
            return this.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco()).getPermiteVendaFracionaria();
        }
    }

    public void aplicarPoliticasDescontoAcrescimo(List<CenarioPoliticaDePreco> politicas) throws Exception {
        // An empty list, or a null last element, clears the saved JSON but leaves the sale price
        // and valorProdutosCompleto as they were.
        if(politicas.isEmpty()){
            setJsonDescontosAcrescimos(null);
            return;
        }
        // The last policy carries the chained result, so its calculated value becomes both the
        // sale unit and valorProdutosCompleto.
        CenarioPoliticaDePreco ultimaPolitica = politicas.get(politicas.size()-1);
        if(ultimaPolitica == null){
            setJsonDescontosAcrescimos(null);
            return;
        }
        List<CenarioPoliticaDePreco> politicasAplicaveis = new ArrayList<>();
            // Only item-only policies go into the saved JSON, while the price still comes from the
            // last policy of the full list.
            for(CenarioPoliticaDePreco politica : politicas){
                if(politica.getPoliticaAplicacao().isAplicaSomenteItem()){
                    politicasAplicaveis.add(politica);
                }
            }
        setValorUnitarioDeVenda(ultimaPolitica.getValorCalculado());
        setValorProdutosCompleto(ultimaPolitica.getValorCalculado());
        setJsonDescontosAcrescimos(CenarioPoliticaDePreco.toStringJSONArray(politicasAplicaveis));
    }

    public List<CenarioPoliticaDePreco> obterPoliticasDescontoAcrescimo(List<CenarioPoliticaDePreco> politicas) throws Exception {

        // The saved policies are parsed first. When the module is disabled they are returned as
        // stored, with no recalculation.
        List<CenarioPoliticaDePreco> politicasSalvas = CenarioPoliticaDePreco.fromStringJSONArray(getJsonDescontosAcrescimos());

        if(ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado()){
            return politicasSalvas;
        }

        List<CenarioPoliticaDePreco> politicasAplicar = new ArrayList();

        for (CenarioPoliticaDePreco politica: politicas) {

            // Policies prorated from the order level are left out of this item's chain.
            if(politica.getPoliticaAplicacao().isAplicaPedidoRateioNoItem()){
                continue;
            }

            for (CenarioPoliticaDePreco politicaSalva : politicasSalvas) {
                // A saved policy with the same level-3 code is reconciled with the incoming one
                // through UcComparaPoliticaNivel3, and that result replaces the incoming policy in
                // the list.
                if (politica.getCodNivel3().equals(politicaSalva.getCodNivel3())) {
                    politica = new UcComparaPoliticaNivel3(politicaSalva, politica).executar();
                    break;
                }
            }
            politicasAplicar.add(politica);
        }

        for (CenarioPoliticaDePreco politica :politicasSalvas) {
            // Saved policies with typed status are appended after the incoming ones, so they are
            // applied last.
            if(politica.getStatusPoliticaDePreco().isStatusDigitado()){
                politicasAplicar.add(politica);
            }
        }

        List<CenarioPoliticaDePreco> politicasCalculadas = new ArrayList<>();
        double valorUnitarioDeTabela = getValorUnitarioDeTabela();

        // Each policy starts from the previous policy's result, beginning at the table unit price,
        // so reordering the list changes the final value. The policy objects passed in are
        // modified in place.
        for(CenarioPoliticaDePreco politica : politicasAplicar){
            politica.setValorBase(valorUnitarioDeTabela);
            valorUnitarioDeTabela = politica.getPoliticaDescAcresTipo().aplicarCalculoConfigurado(valorUnitarioDeTabela, politica.getValorAplicado());
            politica.setValorCalculado(valorUnitarioDeTabela);
            politicasCalculadas.add(politica);
        }

        return politicasCalculadas;
    }

    public ItemPedidoRealmModel criarItemPedidoRealm(int ordem) {
        // The ordem argument fixes the item's position. precisaExportar is always false in the
        // model, and the sale unit copied is the rounded getter value.
        ItemPedidoRealmModel model = new ItemPedidoRealmModel();
        model.setCodListaPreco(getCodListaPreco());
        model.setCodProduto(getCodProduto());
        model.setCubagem(getCubagem());
        model.setCustoReposicaoNaVenda(getCustoReposicaoNaVenda());
        model.setDataHoraCadastro(getDataHoraCadastro());
        model.setDescontoManual(getDescontoManual());
        model.setJsonDescontosAcrescimos(getJsonDescontosAcrescimos());
        model.setMotivoBloqueio(getMotivoBloqueio());
        model.setNumOpcaoPrecoPreFixado(getNumOpcaoPrecoPreFixado());
        model.setObservacao(getObservacao());
        model.setOrdem(ordem);
        model.setPercComissao(getPercComissao());
        model.setPercDescontoDigitado(getPercDescontoDigitado());
        model.setPercentualAcrescimo(getPercentualAcrescimo());
        model.setPercentualDesconto(getPercentualDesconto());
        model.setPercMargemContribuicao(getPercMargemContribuicao());
        model.setPesoBruto(getPesoBruto());
        model.setPesoLiquido(getPesoLiquido());
        model.setPrecisaExportar(false);
        model.setQtdeCancelado(getQtdeCancelado());
        model.setQtdeFaturado(getQtdeFaturado());
        model.setQtdeEmbalagem(getQtdeEmbalagem());
        model.setQuantidade(getQuantidade());
        model.setQuantidadeAnterior(getQuantidadeAnterior());
        model.setTemDescontoMix(getTemDescontoMix());
        model.setTipoTelaEmissao(getTipoTelaEmissao());
        model.setUniqueId(getUniqueId());
        model.setUniqueIDPedido(getUniqueIDPedido());
        model.setValorAbaterBCComissao(getValorAbaterBCComissao());
        model.setValorAcrescimoUnitario(getValorAcrescimoUnitario());
        model.setValorDescontoUnitario(getValorDescontoUnitario());
        model.setValorFlexMovimentado(getValorFlexMovimentado());
        model.setValorFrete(getValorFrete());
        model.setValorFreteSugerido(getValorFreteSugerido());
        model.setValorProdutosCompleto(getValorProdutosCompleto());
        model.setValorProdutosSemRateioDesconto(getValorProdutosSemRateioDesconto());
        model.setValorTaxaAdicional(getValorTaxaAdicional());
        model.setValorTotalComissao(getValorTotalComissao());
        model.setValorTotalComImpostos(getValorTotalComImpostos());
        model.setValorTotalDescontoRateado(getValorTotalDescontoRateado());
        model.setValorTotalIPI(getValorTotalIPI());
        model.setValorTotalICMSProprio(getValorTotalICMSProprio());
        model.setValorTotalICMSST(getValorTotalICMSST());
        model.setValorTotalProdutosSemPercCondPag(getValorTotalProdutosSemPercCondPag());
        model.setValorTotalProdutosComDesconto(getValorTotalProdutosComDesconto());
        model.setValorUnitarioComImpostos(getValorUnitarioComImpostos());
        model.setValorUnitarioDeVenda(getValorUnitarioDeVenda());
        model.setValorUnitarioDeTabela(getValorUnitarioDeTabela());
        model.setValorUnitarioSemRateioDesconto(getValorUnitarioSemRateioDesconto());
        model.setValorUnitarioSemDescontoSobreDesconto(getValorUnitarioSemDescontoSobreDesconto());
        model.setAliquotaIPI(getAliquotaIPI());
        model.setAliquotaICMS(getAliquotaICMS());
        model.setAliquotaICMSST(getAliquotaICMSST());
        model.setValorUnitarioRedespacho(getValorUnitarioRedespacho());
        return model;
    }


    /**
     * A null argument compares as equal. Any mode other than the two handled ones leaves every
     * pair tied.
     */
    @Override
    public int compareTo(ItemPedido outro) {

        if(outro == null) {
            return 0;
        }

        ConfiguracoesAdicionais.ModoOrdenacaoItemPedido modoOrdenacao = ConfiguracoesAdicionais.getInstance().obterModoOrdenacaoItensPedido();

        switch (modoOrdenacao) {
            case codProdutoAsc:
                boolean codProdutoInteiro = NumberUtil.isInteger(getCodProduto());
                boolean outroCodProdutoInteiro = NumberUtil.isInteger(outro.getCodProduto());

                // When both codes are integers they compare numerically, so "9" sorts before "10".
                if (codProdutoInteiro && outroCodProdutoInteiro) {
                    return Integer.valueOf(getCodProduto()).compareTo(Integer.valueOf(outro.getCodProduto()));
                }

                // códigos iniciados por letra vêm antes dos demais
                boolean codProdutoComLetra = getCodProduto().matches("^[a-zA-Z].*");
                // Codes that start with a letter come first; mixed or non-letter pairs fall back
                // to plain string order, so "10" sorts before "9X".
                boolean outroCodProdutoComLetra = outro.getCodProduto().matches("^[a-zA-Z].*");

                if (codProdutoComLetra && !outroCodProdutoComLetra) {
                    return -1;
                }
                if (!codProdutoComLetra && outroCodProdutoComLetra) {
                    return 1;
                }

                return getCodProduto().compareTo(outro.getCodProduto());
            case descProdutoAsc:

                Produto produtoAtual = getProduto();
                Produto produtoOutro = outro.getProduto();

                // If either product cannot be loaded, the pair ties.
                if (produtoAtual == null || produtoOutro == null) {
                    return 0;
                }

                return produtoAtual.getDescricao().compareTo(produtoOutro.getDescricao());
            default:
                return 0;
        }
    }

public CenarioHistoricoCompra obterCenarioHistoricoCompras() {
    // Any failure, including a missing order, yields null instead of an exception.
    try {
        Pedido pedido = getPedido();

        if (pedido == null) {
            throw new ETryedExceptionSemSentry("Pedido não encontrado na base.");
        }

        ConfigTipoPedido configTipoPedido = pedido.getConfigTipoPedido();

        String quantidadeFormatada = Formatacao.AjustarCasaDecimal(this.getQuantidade());
        String valorFormatado = Formatacao.FormatarMoeda(this.getValorUnitarioDeVenda());
        String numeroPedido = String.valueOf(pedido.getNumPedido());
        // Falls back to the label "Pedido" when the order has no type configuration.
        String descTipoPedido = configTipoPedido != null ? configTipoPedido.getDescTipoPedido() : "Pedido";

        return new CenarioHistoricoCompra(
                descTipoPedido,
                Data.DateToStrCurto(pedido.getDataEmissao()),
                quantidadeFormatada,
                valorFormatado,
                numeroPedido
        );
    } catch (Exception e) {
        return null;
    }
}
}
