/*
 * Stores the items of an order in a Realm database, one row per product code because codProduto is
 * the primary key, and converts between these rows and the ItemPedido model. Writes go through
 * insertOrUpdate inside Realm transactions, so saving an item whose product code is already stored
 * replaces that row instead of adding a second one. The ordem field holds the display sequence:
 * atualizarListaDePedido renumbers a whole list from 1, converterESalvarItemPedidoNoRealmDB puts
 * new items after the highest stored ordem, and the copiarTodos and obterTodos readers sort by it.
 * The static helpers either open and close their own Realm through RealmUtils or work on a Realm
 * that the caller passes in and keeps open. criarItemPedidoSqlite goes the other way, building a
 * fresh ItemPedido from a stored row.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Realm maps each field below to a column by its name, and the queries in this class name columns
 * as strings. Renaming codProduto, ordem, quantidade, valorTotalComImpostos, dataHoraCadastro or
 * precisaExportar therefore breaks those queries at run time, not at compile time.
 */
public class ItemPedidoRealmModel extends RealmObject {

    @Required
    @PrimaryKey
    private String codProduto;

    /**
     * Order identifier carried by each item row. atualizarUniqueID overwrites it on all stored
     * rows at once.
     */
    private String uniqueIDPedido;
    private double quantidade;
    private double percentualDesconto;
    private double percentualAcrescimo;
    private double valorDescontoUnitario;
    private double valorAcrescimoUnitario;
    private double valorUnitarioDeTabela;
    private double valorUnitarioDeVenda;
    private double valorTotalProdutosComDesconto;
    /**
     * Read through temItensModificados. criarItemPedidoSqlite does not carry this value over and
     * always sets false on the converted item.
     */
    private boolean precisaExportar;
    private String observacao;
    private double valorTotalIPI;
    private double valorTotalICMSST;
    private double valorTotalComImpostos;
    private double valorUnitarioComImpostos;
    private String jsonGrade;
    private String uniqueId;
    private double valorTotalDescontoRateado;
    private double valorProdutosSemRateioDesconto;
    private double valorUnitarioSemRateioDesconto;
    private int numOpcaoPrecoPreFixado;

    private double qtdeCancelado;
    private double qtdeFaturado;
    private double valorFlexMovimentado;
    private double valorTotalProdutosSemPercCondPag;
    /**
     * Sort key for listarItensPedido, which orders by this value instead of by ordem.
     */
    private Date dataHoraCadastro;
    private int tipoTelaEmissao;
    private double percComissao;
    private double valorTotalComissao;
    private double qtdeEmbalagem;

    private boolean temDescontoMix;

    private double aliquotaIPI;

    private double aliquotaICMS;

    private double valorTotalICMSProprio;

    private double aliquotaICMSST;

    private String segmentosRelacionados;

    private double valorTaxaAdicional;

    private double valorAbaterBCComissao;

    private String codListaPreco;

    private String motivoBloqueio;

    private double cubagem;

    private double pesoLiquido;

    private double pesoBruto;

    /**
     * Boxed, so a row can hold no value. Like percMargemContribuicao, it is handed to ItemPedido
     * as stored, null included.
     */
    private Double custoReposicaoNaVenda;

    private String jsonDescontosAcrescimos;

    /**
     * Nullable. criarItemPedidoSqlite calls the ItemPedido setter only when a value is stored.
     */
    private Integer descontoManual;

    private double valorProdutosCompleto;

    /**
     * Position of the item in the list, numbered from 1 by the save methods. It is boxed, so a row
     * written without it holds null, and converterESalvarItemPedidoNoRealmDB reads it back for
     * items that are already stored.
     */
    private Integer ordem;

    private double valorFrete;

    private double valorFreteSugerido;

    private double quantidadeAnterior;

    private double valorUnitarioSemDescontoSobreDesconto;

    private double percDescontoDigitado;

    private double valorUnitarioRedespacho;

    private Double percMargemContribuicao;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public ItemPedidoRealmModel() {
    }

    public double getValorUnitarioRedespacho() {
        return valorUnitarioRedespacho;
    }

    public void setValorUnitarioRedespacho(double valorUnitarioRedespacho) {
        this.valorUnitarioRedespacho = valorUnitarioRedespacho;
    }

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

    public double getValorTotalICMSProprio() {
        return valorTotalICMSProprio;
    }

    public void setValorTotalICMSProprio(double valorTotalICMSProprio) {
        this.valorTotalICMSProprio = valorTotalICMSProprio;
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

    public String getJsonDescontosAcrescimos() {
        return jsonDescontosAcrescimos;
    }

    public void setJsonDescontosAcrescimos(String jsonDescontosAcrescimos) {
        this.jsonDescontosAcrescimos = jsonDescontosAcrescimos;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public String getCodProduto() {
        return codProduto;
    }

    /**
     * Realm rejects a change of the primary key on a managed object, so set this only on unmanaged
     * instances before they are written with insertOrUpdate.
     */
    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getUniqueIDPedido() {
        return uniqueIDPedido;
    }

    public void setUniqueIDPedido(String uniqueIDPedido) {
        this.uniqueIDPedido = uniqueIDPedido;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getPercentualDesconto() {
        return percentualDesconto;
    }

    public void setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    public double getPercentualAcrescimo() {
        return percentualAcrescimo;
    }

    public void setPercentualAcrescimo(double percentualAcrescimo) {
        this.percentualAcrescimo = percentualAcrescimo;
    }

    public double getValorDescontoUnitario() {
        return valorDescontoUnitario;
    }

    public void setValorDescontoUnitario(double valorDescontoUnitario) {
        this.valorDescontoUnitario = valorDescontoUnitario;
    }

    public double getValorAcrescimoUnitario() {
        return valorAcrescimoUnitario;
    }

    
    public void setValorAcrescimoUnitario(double valorAcrescimoUnitario) {
        this.valorAcrescimoUnitario = valorAcrescimoUnitario;
    }

    public double getValorUnitarioDeTabela() {
        return valorUnitarioDeTabela;
    }

    public void setValorUnitarioDeTabela(double valorUnitarioDeTabela) {
        this.valorUnitarioDeTabela = valorUnitarioDeTabela;
    }

    public double getValorUnitarioDeVenda() {
        return valorUnitarioDeVenda;
    }

    public void setValorUnitarioDeVenda(double valorUnitarioDeVenda) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
    }

    public double getValorTotalProdutosComDesconto() {
        return valorTotalProdutosComDesconto;
    }

    public void setValorTotalProdutosComDesconto(double valorTotalProdutosComDesconto) {
        this.valorTotalProdutosComDesconto = valorTotalProdutosComDesconto;
    }

    public boolean getPrecisaExportar() {
        return precisaExportar;
    }

    public void setPrecisaExportar(boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public double getValorTotalIPI() {
        return valorTotalIPI;
    }

    public void setValorTotalIPI(double valorTotalIPI) {
        this.valorTotalIPI = valorTotalIPI;
    }

    public double getValorTotalICMSST() {
        return valorTotalICMSST;
    }

    public void setValorTotalICMSST(double valorTotalICMSST) {
        this.valorTotalICMSST = valorTotalICMSST;
    }

    public double getValorTotalComImpostos() {
        return valorTotalComImpostos;
    }

    public void setValorTotalComImpostos(double valorTotalComImpostos) {
        this.valorTotalComImpostos = valorTotalComImpostos;
    }

    public double getValorUnitarioComImpostos() {
        return valorUnitarioComImpostos;
    }

    public void setValorUnitarioComImpostos(double valorUnitarioComImpostos) {
        this.valorUnitarioComImpostos = valorUnitarioComImpostos;
    }

    public String getJsonGrade() {
        return jsonGrade;
    }

    public void setJsonGrade(String jsonGrade) {
        this.jsonGrade = jsonGrade;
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

    public int getNumOpcaoPrecoPreFixado() {
        return numOpcaoPrecoPreFixado;
    }

    public void setNumOpcaoPrecoPreFixado(int numOpcaoPrecoPreFixado) {
        this.numOpcaoPrecoPreFixado = numOpcaoPrecoPreFixado;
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

    public double getValorFlexMovimentado() {
        return valorFlexMovimentado;
    }

    public void setValorFlexMovimentado(double valorFlexMovimentado) {
        this.valorFlexMovimentado = valorFlexMovimentado;
    }

    public double getValorTotalProdutosSemPercCondPag() {
        return valorTotalProdutosSemPercCondPag;
    }

    public void setValorTotalProdutosSemPercCondPag(double valorTotalProdutosSemPercCondPag) {
        this.valorTotalProdutosSemPercCondPag = valorTotalProdutosSemPercCondPag;
    }

    public Date getDataHoraCadastro() {
        return dataHoraCadastro;
    }

    public void setDataHoraCadastro(Date dataHoraCadastro) {
        this.dataHoraCadastro = dataHoraCadastro;
    }

    public int getTipoTelaEmissao() {
        return tipoTelaEmissao;
    }

    public void setTipoTelaEmissao(int tipoTelaEmissao) {
        this.tipoTelaEmissao = tipoTelaEmissao;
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

    public double getQtdeEmbalagem() {
        return qtdeEmbalagem;
    }

    public void setQtdeEmbalagem(double qtdeEmbalagem) {
        this.qtdeEmbalagem = qtdeEmbalagem;
    }

    public String getSegmentosRelacionados() {
        return segmentosRelacionados;
    }

    public void setSegmentosRelacionados(String segmentosRelacionados) {
        this.segmentosRelacionados = segmentosRelacionados;
    }

    public double getValorTaxaAdicional() {
        return valorTaxaAdicional;
    }

    public void setValorTaxaAdicional(double valorTaxaAdicional) {
        this.valorTaxaAdicional = valorTaxaAdicional;
    }

    public double getValorAbaterBCComissao() {
        return valorAbaterBCComissao;
    }

    public void setValorAbaterBCComissao(double valorAbaterBCComissao) {
        this.valorAbaterBCComissao = valorAbaterBCComissao;
    }

    public boolean isTemDescontoMix() {
        return temDescontoMix;
    }

    public void setTemDescontoMix(boolean temDescontoMix) {
        this.temDescontoMix = temDescontoMix;
    }

    public Integer getDescontoManual() {
        return descontoManual;
    }

    public void setDescontoManual(Integer descontoManual) {
        this.descontoManual = descontoManual;
    }

    public double getValorProdutosCompleto() {
        return valorProdutosCompleto;
    }

    public void setValorProdutosCompleto(double valorProdutosCompleto) {
        this.valorProdutosCompleto = valorProdutosCompleto;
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

    public void setCubagem(double cubagem) {
        this.cubagem = cubagem;
    }

    public double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
    }

    public double getValorFreteSugerido() {
        return valorFreteSugerido;
    }

    public void setValorFreteSugerido(double valorFreteSugerido) {
        this.valorFreteSugerido = valorFreteSugerido;
    }

    public double getQuantidadeAnterior() {
        return quantidadeAnterior;
    }

    public void setQuantidadeAnterior(double quantidadeAnterior) {
        this.quantidadeAnterior = quantidadeAnterior;
    }

    public Double getPercMargemContribuicao() {
        return percMargemContribuicao;
    }

    public void setPercMargemContribuicao(Double percMargemContribuicao) {
        this.percMargemContribuicao = percMargemContribuicao;
    }

    public Double getCustoReposicaoNaVenda() {
        return custoReposicaoNaVenda;
    }

    public void setCustoReposicaoNaVenda(Double custoReposicaoNaVenda) {
        this.custoReposicaoNaVenda = custoReposicaoNaVenda;
    }

    public double getValorUnitarioSemDescontoSobreDesconto() {
        return valorUnitarioSemDescontoSobreDesconto;
    }

    public void setValorUnitarioSemDescontoSobreDesconto(double valorUnitarioSemDescontoSobreDesconto) {
        this.valorUnitarioSemDescontoSobreDesconto = valorUnitarioSemDescontoSobreDesconto;
    }

    public double getPercDescontoDigitado() {
        return percDescontoDigitado;
    }

    public void setPercDescontoDigitado(double percDescontoDigitado) {
        this.percDescontoDigitado = percDescontoDigitado;
    }

    /**
     * Opens its own Realm, which try-with-resources closes, and sets the order identifier on every
     * stored item in one transaction. The query has no filter, so rows carrying any earlier
     * identifier are rewritten too. With no stored items, the transaction commits with no changes.
     */
    public static void atualizarUniqueID(final String novoUniqueId) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<ItemPedidoRealmModel> itensPedidod = realm
                            .where(ItemPedidoRealmModel.class)
                            .findAll();

                    // The results are managed objects, so setting a field inside
                    // executeTransaction writes it to the database without an insert call.
                    for (ItemPedidoRealmModel itemPedido : itensPedidod) {
                        itemPedido.setUniqueIDPedido(novoUniqueId);
                    }
                }
            });
        }
    }

    /**
     * Delegates to CustomRealmQuerys with the precisaExportar column and the value true, so it
     * reads the flag as stored in Realm, not as held by any in-memory ItemPedido.
     */
    public static boolean temItensModificados() {
        return CustomRealmQuerys.temRegistroByColunaValor(ItemPedidoRealmModel.class, "precisaExportar", true);
    }

    /**
     * Sums valorTotalComImpostos over every row whose codProduto differs from the argument.
     * Example: stored totals A=100, B=50 and C=25 with codProduto B give 125, and a code that is
     * not stored gives the total of all rows. This overload opens and closes its own Realm.
     */
    public static double valorTotalComImpostosSemEsseItem(String codProduto) {
        try (Realm realm = RealmUtils.getRealm()) {
            return
                    realm.where(ItemPedidoRealmModel.class)
                            .notEqualTo("codProduto", codProduto)
                            .findAll()
                            .sum("valorTotalComImpostos")
                            .doubleValue();
        }
    }

    /**
     * Same sum on a Realm owned by the caller, who keeps it open and closes it afterwards.
     */
    public static double valorTotalComImpostosSemEsseItem(Realm realm, String codProduto) {
        return
                realm.where(ItemPedidoRealmModel.class)
                        .notEqualTo("codProduto", codProduto)
                        .findAll()
                        .sum("valorTotalComImpostos")
                        .doubleValue();
    }

    /**
     * Returns the first row whose codProduto matches, and there is at most one because codProduto
     * is the primary key. copiarUmPorCodProduto passes the result of this same lookup to
     * copyFromRealm, so what comes back is tied to realm.
     */
    public static ItemPedidoRealmModel obterUmPorCodProduto(Realm realm, String codProduto) {
        return CustomRealmQuerys.obterPrimeiroByColunaValor(realm, ItemPedidoRealmModel.class, "codProduto", codProduto);
    }

    /**
     * Always rereads the stored row and ignores the itemPedido passed in. Returns null when the
     * product is not stored.
     */
    public static ItemPedido forcarResturauracaoDoItemDoBanco(Realm realm, ItemPedido itemPedido, String codProduto) throws Exception {
        return resturarItemDoBanco(realm, itemPedido, codProduto, true);
    }

    /**
     * Returns itemPedido unchanged when it is non-null. Falls back to the stored row only when the
     * caller passes null.
     */
    public static ItemPedido resturarItemDoBanco(Realm realm, ItemPedido itemPedido, String codProduto) throws Exception {
        return resturarItemDoBanco(realm, itemPedido, codProduto, false);
    }

    /**
     * When forcar is false and a non-null itemPedido is passed, that item is returned
     * unchanged and the database is never read. Otherwise the stored row wins. If no row exists
     * for codProduto, the result is null even when itemPedido was non-null.
     */
    private static ItemPedido resturarItemDoBanco(Realm realm, ItemPedido itemPedido, String codProduto, boolean forcar) throws Exception {
        if (!forcar && itemPedido != null) return itemPedido;

        // Reached when forcar is true or itemPedido is null. The lookup uses the caller's realm,
        // which stays open afterwards.
        ItemPedidoRealmModel pedidoRealm = ItemPedidoRealmModel.obterUmPorCodProduto(realm, codProduto);

        if (pedidoRealm != null) {
            // Builds a new ItemPedido, so later changes to the result do not touch the stored row.
            return pedidoRealm.criarItemPedidoSqlite();
        }
        return null;
    }

    public static ItemPedidoRealmModel copiarUmPorCodProduto(String codProduto) {
        // This CustomRealmQuerys variant takes no Realm argument. Its result is cast to this
        // class, and a product that is not stored yields null.
        final RealmObject realmObject = CustomRealmQuerys.copiarPrimeiroByColunaValor(ItemPedidoRealmModel.class, "codProduto", codProduto);
        if (realmObject != null) return (ItemPedidoRealmModel) realmObject;
        return null;
    }

    public static ItemPedidoRealmModel copiarUmPorCodProduto(Realm realm, String codProduto) {
        final RealmObject realmObject = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, ItemPedidoRealmModel.class, "codProduto", codProduto);
        // copyFromRealm returns a detached object, so the result stays readable after realm is
        // closed. Edits to it are not persisted until the object is written back, for example with
        // insertOrUpdate.
        if (realmObject != null) return (ItemPedidoRealmModel) realm.copyFromRealm(realmObject);
        return null;
    }

    /**
     * Deletes the row for codProduto if one exists and does nothing otherwise. deleteFromRealm
     * changes the database, so Realm requires realm to be in a write transaction when this runs;
     * this method opens none itself.
     */
    public static void excluirPorCodProduto(Realm realm, String codProduto) {
        RealmObject itemPedidoRealmModel = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, ItemPedidoRealmModel.class, "codProduto", codProduto);
        if (itemPedidoRealmModel != null) {
            itemPedidoRealmModel.deleteFromRealm();
        }
    }

    /**
     * Returns all rows sorted by ordem ascending, through the CustomRealmQuerys variant that takes
     * no Realm.
     */
    public static List<ItemPedidoRealmModel> copiarTodos() {
        return CustomRealmQuerys.copiarTodos(ItemPedidoRealmModel.class, "ordem", Sort.ASCENDING);
    }

    /**
     * Same ordering, on the Realm passed in by the caller.
     */
    public static List<ItemPedidoRealmModel> copiarTodos(Realm realm) {
        return CustomRealmQuerys.copiarTodos(realm, ItemPedidoRealmModel.class, "ordem", Sort.ASCENDING);
    }

    /**
     * Same query and ordering as copiarTodos(Realm), but through CustomRealmQuerys.obterTodos
     * instead of copiarTodos.
     */
    public static List<ItemPedidoRealmModel> obterTodos(Realm realm) {
        return CustomRealmQuerys.obterTodos(realm, ItemPedidoRealmModel.class, "ordem", Sort.ASCENDING);
    }

    /**
     * Writes the whole list in one transaction and numbers ordem 1, 2, 3 in list order. Stored
     * rows whose product code is not in the list are neither deleted nor renumbered. A product
     * code that appears twice is saved once, with the later entry and its position: for [A, B, A],
     * A ends with ordem 3 and B with 2.
     */
    public static void atualizarListaDePedido(final List<ItemPedido> itensPedido) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A null list leaves the database untouched, and the empty transaction still
                    // commits.
                    if (itensPedido == null) return;
                    try {
                        int ordem = 1;
                        for (ItemPedido itemPedido : itensPedido) {
                            final ItemPedidoRealmModel itemPedidoRealm = itemPedido.criarItemPedidoRealm(ordem);
                            realm.insertOrUpdate(itemPedidoRealm);
                            ordem++;
                        }
                    } catch (Exception e) {
                        MyException.capturarException(e);
                        // Rethrowing makes executeTransaction cancel the transaction, so an error
                        // on any item discards the items already inserted in this call. After
                        // being logged, the exception then reaches the caller.
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    /**
     * Loads the stored rows whose product code is in codProdutos and converts each with
     * criarItemPedidoSqlite. Codes with no stored row are skipped, so the list can be shorter than
     * the input. A code listed twice still yields one item, since codProduto is unique. A null
     * codProdutos throws NullPointerException at toArray.
     */
    public static List<ItemPedido> listarItensPedido(Realm realm, List<String> codProdutos) throws Exception {
        List<ItemPedido> itensPedido = new ArrayList<>();
        // Realm's in() filter takes an array, hence the conversion from the list.
        String[] codProdutosArray = codProdutos.toArray(new String[codProdutos.size()]);
        // Sorted by dataHoraCadastro ascending, so the result follows registration time, not the
        // input order and not ordem.
        RealmResults<ItemPedidoRealmModel> itensPedidoRealmModel = realm.where(ItemPedidoRealmModel.class)
                .in("codProduto", codProdutosArray)
                .sort("dataHoraCadastro", Sort.ASCENDING)
                .findAll();
        for (ItemPedidoRealmModel itemPedidoRealm : itensPedidoRealmModel) {
            itensPedido.add(itemPedidoRealm.criarItemPedidoSqlite());
        }
        return itensPedido;
    }

    /**
     * Opens and closes its own Realm around the overload below.
     */
    public static void converterESalvarItemPedidoNoRealmDB(ItemPedido itemPedido) {
        try (Realm realm = RealmUtils.getRealm()) {
            converterESalvarItemPedidoNoRealmDB(realm, itemPedido);
        }
    }

    /**
     * Saves one item in its own transaction. An existing row keeps its ordem, and a new row is
     * placed after the current highest ordem. Because this calls executeTransaction, the caller
     * must not already be inside a transaction on realm.
     */
    public static void converterESalvarItemPedidoNoRealmDB(final Realm realm, final ItemPedido itemPedido) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // Looked up before the write, because insertOrUpdate below replaces the whole
                    // row, stored ordem included.
                    ItemPedidoRealmModel itemExistente = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, ItemPedidoRealmModel.class, "codProduto", itemPedido.getCodProduto());

                    // The ordem passed here is replaced below once the right value is known.
                    final ItemPedidoRealmModel itemPedidoRealm = itemPedido.criarItemPedidoRealm(0);

                    // Novo item vai para o fim da lista; item existente mantém a ordem
                    int proximaOrdem = 1;
                    if (itemExistente == null) {
                        // max over an empty table returns null, which leaves proximaOrdem at 1.
                        // Example: stored ordem values 1, 2 and 5 give a max of 5, so a new item
                        // gets 6; gaps are not filled.
                        Number number = realm.where(ItemPedidoRealmModel.class).max("ordem");
                        if (number != null) {
                            proximaOrdem += number.intValue();
                        }
                    } else {
                        // getOrdem returns Integer. A stored null throws on unboxing and ends in
                        // the catch below, so nothing is saved.
                        proximaOrdem = itemExistente.getOrdem();
                    }

                    itemPedidoRealm.setOrdem(proximaOrdem);

                    // Inserts a new row, or replaces the row matched by codProduto so that every
                    // column takes the value held by itemPedidoRealm.
                    realm.insertOrUpdate(itemPedidoRealm);

                } catch (Exception e) {
                    // The error is logged and not rethrown, so the transaction commits normally
                    // and the caller is not told that the save failed. The insert is the last
                    // step, so a failure leaves nothing from this call written.
                    MyException.capturarException(e);
                }
            }
        });
    }

    /**
     * Sum of quantidade over all stored items, through CustomRealmQuerys.
     */
    public static double quantidadeUnidades() {
        return CustomRealmQuerys.somarTodosByColuna(ItemPedidoRealmModel.class, "quantidade");
    }

    /**
     * Sum of valorTotalComImpostos over all stored items. valorTotalComImpostosSemEsseItem gives
     * the same sum with one product left out.
     */
    public static double valorTotalComImpostos() {
        return CustomRealmQuerys.somarTodosByColuna(ItemPedidoRealmModel.class, "valorTotalComImpostos");
    }

    /**
     * Builds a new ItemPedido from this row, field by field. ordem, jsonGrade and
     * segmentosRelacionados are not copied, so the result holds whatever ItemPedido sets for them
     * itself. The opposite direction is ItemPedido.criarItemPedidoRealm, used by the save methods
     * above, so a field added to this class must be mapped in both places to survive a round trip.
     */
    public ItemPedido criarItemPedidoSqlite() {
        ItemPedido itemPedido = new ItemPedido();

        itemPedido.setCodProduto(getCodProduto());
        itemPedido.setCodListaPreco(getCodListaPreco());
        itemPedido.setCubagem(getCubagem());
        itemPedido.setCustoReposicaoNaVenda(getCustoReposicaoNaVenda());
        itemPedido.setDataHoraCadastro(getDataHoraCadastro());
        // Skipped when null, so the target keeps its own value.
        if (getDescontoManual() != null) {
            itemPedido.setDescontoManual(getDescontoManual());
        }
        itemPedido.setJsonDescontosAcrescimos(getJsonDescontosAcrescimos());
        itemPedido.setMotivoBloqueio(getMotivoBloqueio());
        itemPedido.setNumOpcaoPrecoPreFixado(getNumOpcaoPrecoPreFixado());
        itemPedido.setObservacao(getObservacao());
        itemPedido.setPercComissao(getPercComissao());
        itemPedido.setPercDescontoDigitado(getPercDescontoDigitado());
        itemPedido.setPercentualAcrescimo(getPercentualAcrescimo());
        itemPedido.setPercentualDesconto(getPercentualDesconto());
        itemPedido.setPercMargemContribuicao(getPercMargemContribuicao());
        itemPedido.setPesoBruto(getPesoBruto());
        itemPedido.setPesoLiquido(getPesoLiquido());
        // Always false, whatever the stored flag holds.
        itemPedido.setPrecisaExportar(false);
        itemPedido.setQtdeCancelado(getQtdeCancelado());
        itemPedido.setQtdeFaturado(getQtdeFaturado());
        itemPedido.setQtdeEmbalagem(getQtdeEmbalagem());
        itemPedido.setQuantidade(getQuantidade());
        itemPedido.setQuantidadeAnterior(getQuantidadeAnterior());
        itemPedido.setTemDescontoMix(isTemDescontoMix());
        itemPedido.setTipoTelaEmissao(getTipoTelaEmissao());
        itemPedido.setUniqueId(getUniqueId());
        itemPedido.setUniqueIDPedido(getUniqueIDPedido());
        itemPedido.setValorAbaterBCComissao(getValorAbaterBCComissao());
        itemPedido.setValorAcrescimoUnitario(getValorAcrescimoUnitario());
        itemPedido.setValorDescontoUnitario(getValorDescontoUnitario());
        itemPedido.setValorFlexMovimentado(getValorFlexMovimentado());
        itemPedido.setValorFrete(getValorFrete());
        itemPedido.setValorFreteSugerido(getValorFreteSugerido());
        itemPedido.setValorProdutosCompleto(getValorProdutosCompleto());
        itemPedido.setValorProdutosSemRateioDesconto(getValorProdutosSemRateioDesconto());
        itemPedido.setValorTaxaAdicional(getValorTaxaAdicional());
        itemPedido.setValorTotalComissao(getValorTotalComissao());
        itemPedido.setValorTotalComImpostos(getValorTotalComImpostos());
        itemPedido.setValorTotalDescontoRateado(getValorTotalDescontoRateado());
        itemPedido.setValorTotalIPI(getValorTotalIPI());
        itemPedido.setValorTotalICMSProprio(getValorTotalICMSProprio());
        itemPedido.setValorTotalICMSST(getValorTotalICMSST());
        itemPedido.setValorTotalProdutosSemPercCondPag(getValorTotalProdutosSemPercCondPag());
        itemPedido.setValorTotalProdutosComDesconto(getValorTotalProdutosComDesconto());
        itemPedido.setValorUnitarioComImpostos(getValorUnitarioComImpostos());
        itemPedido.setValorUnitarioDeVenda(getValorUnitarioDeVenda());
        itemPedido.setValorUnitarioDeTabela(getValorUnitarioDeTabela());
        itemPedido.setValorUnitarioSemRateioDesconto(getValorUnitarioSemRateioDesconto());
        itemPedido.setValorUnitarioSemDescontoSobreDesconto(getValorUnitarioSemDescontoSobreDesconto());
        itemPedido.setAliquotaIPI(getAliquotaIPI());
        itemPedido.setAliquotaICMS(getAliquotaICMS());
        itemPedido.setAliquotaICMSST(getAliquotaICMSST());
        itemPedido.setValorUnitarioRedespacho(getValorUnitarioRedespacho());

        return itemPedido;
    }
}
