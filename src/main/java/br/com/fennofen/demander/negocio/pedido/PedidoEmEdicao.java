/*
 * A single static instance holds the order being built. getInstance creates it the first time it
 * is needed, criarNovaInstancia replaces it, and limparVariaveis empties it in place. Items are
 * added and removed through adicionarItemPedido, excluirItemPedidoSQLIte and setItensDoPedido,
 * which keep the in-memory list and the ItemPedidoTemp table in step. Once an order-level discount
 * exists, each add or remove recomputes that discount from the item totals. Values typed on the
 * tabs stay in plain fields until salvarDadosTempNoPedido copies them into pedidoOriginal. Most
 * rule checks read configTipoPedido, cliente or tipoFrete and give a neutral answer when these are
 * null.
 */
package br.com.fennofen.demander.negocio.pedido;

import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoAbaItens;
import br.com.fennofen.demander.aplicacao.activities.actPedidoAbaResumo;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.DadosResumoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.AbaCamposAdicionaisBuilder;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoLimiteDeCredito;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.UcComparaPoliticaNivel3;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.CenarioTipoPoliticaDePreco;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order being created or edited, shared by the order screen's tabs (Dados, Itens, Resumo),
 * the item screens and the save task. actPedidoCad creates a fresh instance when it opens and
 * clears it when it closes. The items live in memory here and are mirrored in the ItemPedidoTemp
 * table; the Pedido built from the screen is kept as the "original" order that the save writes.
 */
public class PedidoEmEdicao {

    /**
     * Because this is static, the instance and every screen reference set on it live until
     * criarNovaInstancia replaces it.
     */
    private static PedidoEmEdicao instance;

    /**
     * limparVariaveis does not reset these screen references, so a tab still finds them after the
     * order is cleared.
     */
    private actPedidoCad actPedidoCad;
    private actPedidoAbaItens actPedidoAbaItens;
    private actPedidoAbaResumo actPedidoAbaResumo;
    private AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder;
    private ValidacaoLimiteDeCredito validacaoLimiteDeCredito;

    /**
     * salvarDadosTempNoPedido writes into this object. While it is null, that method does nothing.
     */
    private Pedido pedidoOriginal;
    private Pedido pedidoDuplicado;
    private Cliente cliente;
    private Cliente clienteAntigo;
    private ConfigTipoPedido configTipoPedido;
    private CondicaoPagamento condicaoPagamento;
    private FormaPagamento formaPagamento;
    private TipoFrete tipoFrete;
    private TipoDesconto tipoDesconto;
    private PosicaoGeografica posicaoGeografica;
    /**
     * Only codes are kept for the price list and the branch. getListaPreco and getFilialUnidade
     * read the DAO again on every call.
     */
    private String codListaPreco;
    private String codFilialUnidade;
    private String codSegmento;
    /**
     * This is an Integer, not an int, so it starts as null rather than 0, and limparVariaveis
     * returns it to null.
     */
    private Integer numPedido;
    private String numPedidoOrigem;
    private String uniqueIdPedido;

    /**
     * This list is never null. It starts empty, setItensDoPedido turns a null argument into an
     * empty list, and limparVariaveis puts in a new empty list.
     */
    private List<ItemPedido> itensDoPedido = new ArrayList<>();
    private List<ItemPedido> itensDoPedidoAntesAlteracao = new ArrayList<>();
    private List<ItemPedidoGrade> itensGradeAntesAlteracao = new ArrayList<>();

    private double valorFrete;
    private double valorDespesasAcessorias;
    /**
     * When this value is above zero, each item added or removed recalculates it and
     * percentualDescontoPedido from the items.
     */
    private double valorDescontoPedido;
    private double percentualDescontoPedido;
    private String tipodescontoPedido;
    private double valorDescontoDestacado;
    private double percDescontoSobreDesconto;
    /**
     * These two percentages are returned as a pair by getPercentualJurosDescCondFormaPag, added
     * together by obterPercentualJurosDescCondFormaPag, and set back to zero by
     * limparPercentualJurosDesconto.
     */
    private double percDescontoCondicaoPagamento;
    private double percDescontoFormaPagamento;
    /**
     * This holds the JSON array of order-level policies. aplicarPoliticasDescontoAcrescimo sets it
     * to null when no such policy remains. Any non-empty value makes
     * precisaRecalcularItensDoPedido true.
     */
    private String jsonDescontosAcrescimos;
    private String motivoBloqueio;

    private boolean edicao;
    /**
     * When this is set, setItensDoPedido leaves the ItemPedidoTemp table alone,
     * precisaRecalcularItensDoPedido returns false and isSugerirFrete returns false.
     */
    private boolean edicaoBloqueada;
    private boolean exibirBannerPromocial;
    /**
     * This starts as true, and limparVariaveis sets it back to true, not to false.
     */
    private boolean exibirTiposDePedido = true;
    private boolean impedidoExibicaoTiposDePedido;
    private boolean tipoFreteVisivel;
    private boolean tipoDescontoVisivel;
    private boolean clienteComRestricao;
    private boolean salvouContagemEstoquePeloPedido;
    private boolean adicionarProdutosNaoEsquecer;
    private boolean precisaAtualizarItens;
    private boolean precisaAtualizarResumo;
    /**
     * This flag starts as true and is the only order field that limparVariaveis keeps.
     */
    private boolean recriarTabelasCodProdutosTemp = true;

    /**
     * The first call creates the instance, so callers never get null. The instance is never shared
     * across objects other than this one.
     */
    public static PedidoEmEdicao getInstance() {
        if (instance == null) {
            criarNovaInstancia();
        }
        return instance;
    }

    /**
     * All state is dropped, including the screen references, and the rebuild flag goes back to
     * true.
     */
    public static void criarNovaInstancia() {
        instance = new PedidoEmEdicao();
    }

    /**
     * Back to an empty order. Kept: the flag that rebuilds the product filter tables (the order
     * screen raises it right before clearing), and the screen itself with what it was opened with
     * (its tabs and extra-fields builder, its mode, the order and the duplicated order), which the
     * screen reads again after loading an order.
     */
    public void limparVariaveis() {
        // The flag is read before the copy below, because the new object would reset it to true.
        boolean recriarTabelas = recriarTabelasCodProdutosTemp;
        // The reset values are copied from a newly built object, so they always match the field
        // initialisers. A field added to this class must also be added to this list, or it will
        // keep its old value after clearing. The ItemPedidoTemp table is not touched here.
        PedidoEmEdicao vazio = new PedidoEmEdicao();
        // After this line the value is null, so one of the inicializarLimiteDeCredito methods has
        // to run again before getValidacaoLimiteDeCredito is used.
        validacaoLimiteDeCredito = vazio.validacaoLimiteDeCredito;
        cliente = vazio.cliente;
        clienteAntigo = vazio.clienteAntigo;
        configTipoPedido = vazio.configTipoPedido;
        condicaoPagamento = vazio.condicaoPagamento;
        formaPagamento = vazio.formaPagamento;
        tipoFrete = vazio.tipoFrete;
        tipoDesconto = vazio.tipoDesconto;
        posicaoGeografica = vazio.posicaoGeografica;
        codListaPreco = vazio.codListaPreco;
        codFilialUnidade = vazio.codFilialUnidade;
        codSegmento = vazio.codSegmento;
        numPedido = vazio.numPedido;
        numPedidoOrigem = vazio.numPedidoOrigem;
        uniqueIdPedido = vazio.uniqueIdPedido;
        // This assigns a new list. A list taken earlier from getItensDoPedido keeps the old items
        // and no longer belongs to the order.
        itensDoPedido = vazio.itensDoPedido;
        itensDoPedidoAntesAlteracao = vazio.itensDoPedidoAntesAlteracao;
        itensGradeAntesAlteracao = vazio.itensGradeAntesAlteracao;
        valorFrete = vazio.valorFrete;
        valorDespesasAcessorias = vazio.valorDespesasAcessorias;
        valorDescontoPedido = vazio.valorDescontoPedido;
        percentualDescontoPedido = vazio.percentualDescontoPedido;
        tipodescontoPedido = vazio.tipodescontoPedido;
        valorDescontoDestacado = vazio.valorDescontoDestacado;
        percDescontoSobreDesconto = vazio.percDescontoSobreDesconto;
        percDescontoCondicaoPagamento = vazio.percDescontoCondicaoPagamento;
        percDescontoFormaPagamento = vazio.percDescontoFormaPagamento;
        jsonDescontosAcrescimos = vazio.jsonDescontosAcrescimos;
        motivoBloqueio = vazio.motivoBloqueio;
        exibirBannerPromocial = vazio.exibirBannerPromocial;
        exibirTiposDePedido = vazio.exibirTiposDePedido;
        impedidoExibicaoTiposDePedido = vazio.impedidoExibicaoTiposDePedido;
        tipoFreteVisivel = vazio.tipoFreteVisivel;
        tipoDescontoVisivel = vazio.tipoDescontoVisivel;
        clienteComRestricao = vazio.clienteComRestricao;
        salvouContagemEstoquePeloPedido = vazio.salvouContagemEstoquePeloPedido;
        adicionarProdutosNaoEsquecer = vazio.adicionarProdutosNaoEsquecer;
        precisaAtualizarItens = vazio.precisaAtualizarItens;
        precisaAtualizarResumo = vazio.precisaAtualizarResumo;
        recriarTabelasCodProdutosTemp = recriarTabelas;
    }

    //region Itens do pedido

    public List<ItemPedido> getItensDoPedido() {
        // The live list is returned. Changing it directly skips the ItemPedidoTemp table and the
        // discount recalculation that adicionarItemPedido and excluirItemPedidoSQLIte perform.
        return itensDoPedido;
    }

    /**
     * The items of an order that can be edited are written to the ItemPedidoTemp table as well (in
     * place of what it held), where the item count and the order-level discount check read them.
     */
    public void setItensDoPedido(List<ItemPedido> itensDoPedido) {
        // The list in memory is replaced even when editing is blocked. Only the table write below
        // is skipped.
        this.itensDoPedido = itensDoPedido == null ? new ArrayList<>() : itensDoPedido;
        if (edicaoBloqueada)
            return;
        // The table is emptied first, so after the loop it holds exactly the items of this list.
        ItemPedidoTempDAO.getInstance().excluirTodos();
        for (ItemPedido item : this.itensDoPedido) {
            // Any id an item carried pointed at a row that was just deleted. Clearing it here
            // changes the caller's item objects themselves.
            item.setSQLLiteId(null);
            ItemPedidoTempDAO.getInstance().salvar(item);
        }
    }

    public boolean temItensAdicionado() {
        return !itensDoPedido.isEmpty();
    }

    /**
     * Adds the item, or replaces the order's item of the same product, and saves it in the
     * ItemPedidoTemp table, where the item screens find it again. An order-level discount already
     * given follows the items.
     */
    public void adicionarItemPedido(ItemPedido itemPedido) {
        // Items are matched by product code, not by object, so the order holds at most one item
        // for each product through this path.
        ItemPedido existente = obterItemPorCodProduto(itemPedido.getCodProduto());
        if (existente == null) {
            itensDoPedido.add(itemPedido);
        } else {
            // A new object standing in for an existing product takes the stored row id of the item
            // it replaces, so the save below is tied to that row. If the same object comes back,
            // or the new object already has an id, nothing changes here.
            if (existente != itemPedido && Util.isEmptyOuZero(itemPedido.getSQLLiteId()))
                itemPedido.setSQLLiteId(existente.getSQLLiteId());
            // set at the old index keeps the item's place in the list when it is replaced.
            itensDoPedido.set(itensDoPedido.indexOf(existente), itemPedido);
        }
        // Both branches save to the table, whether the item is new or a replacement.
        ItemPedidoTempDAO.getInstance().salvar(itemPedido);
        // With no order-level discount there is nothing to keep in step. For example, if a 100
        // discount was spread over items worth 1000 and a new item worth 200 arrives at table
        // price, the recalculation gives 100 over 1200.
        if (valorDescontoPedido > 0)
            calcularPercValorDescontoTotalPedido();
    }

    /**
     * Removes the item from the order and from the ItemPedidoTemp table.
     */
    public void excluirItemPedidoSQLIte(ItemPedido itemPedido) {
        // The stored item is found by product code, because the caller may pass a different object
        // for the same product. The second remove handles an item with no code, and does nothing
        // when the object is already gone.
        ItemPedido existente = obterItemPorCodProduto(itemPedido.getCodProduto());
        if (existente != null)
            itensDoPedido.remove(existente);
        itensDoPedido.remove(itemPedido);
        // The table row is deleted by product code, the same key that the in-memory lookup uses.
        ItemPedidoTempDAO.getInstance().excluir("codProduto", itemPedido.getCodProduto());
        if (valorDescontoPedido > 0)
            calcularPercValorDescontoTotalPedido();
    }

    /**
     * An unknown code leaves both the list and the table unchanged.
     */
    public void excluirItemPedidoByCodProduto(String codProduto) {
        ItemPedido itemPedido = obterItemPorCodProduto(codProduto);
        if (itemPedido != null)
            excluirItemPedidoSQLIte(itemPedido);
    }

    /**
     * Removes the items and their grid rows, as the data tab does when a change of client, branch,
     * price list or order type leaves them out.
     */
    public void excluirItensDoPedido(List<ItemPedido> itens) {
        // The loop runs over a copy because the caller may pass the order's own list from
        // getItensDoPedido. That list is shrunk by excluirItemPedidoSQLIte, and iterating it
        // directly would throw ConcurrentModificationException.
        for (ItemPedido itemPedido : new ArrayList<>(itens)) {
            excluirItemPedidoSQLIte(itemPedido);
            ItemPedidoGradeTempDAO.getInstance().excluirByCodProduto(itemPedido.getCodProduto());
        }
    }

    /**
     * Items with a null code never match. A null codProduto argument also matches nothing, because
     * equals(null) returns false.
     */
    private ItemPedido obterItemPorCodProduto(String codProduto) {
        for (ItemPedido item : itensDoPedido) {
            if (item.getCodProduto() != null && item.getCodProduto().equals(codProduto))
                return item;
        }
        return null;
    }

    /**
     * With the grid by matrix, the variations of one main product show as a single row.
     */
    public List<ItemPedido> obterItensDoPedidoGradeUnicos(List<ItemPedido> itens) {
        // The first variation of each main product is kept, in input order. Items with no product,
        // or without a valid matrix grid, are always kept. For example, A-blue, A-red (main A) and
        // B give A-blue and B.
        List<ItemPedido> unicos = new ArrayList<>();
        List<String> produtosPrincipais = new ArrayList<>();
        for (ItemPedido item : itens) {
            Produto produto = item.getProduto();
            if (produto != null && produto.temGradePorMatrizValida()) {
                if (produtosPrincipais.contains(produto.getCodProdutoPrincipal()))
                    continue;
                produtosPrincipais.add(produto.getCodProdutoPrincipal());
            }
            unicos.add(item);
        }
        return unicos;
    }

    /**
     * Throws when the data tab lacks what items need: the client, the order type and the price
     * list.
     */
    public void validarSePodeAdicionarItensAoPedido() throws ETryedExceptionSemSentry {
        // The checks run in this order, so only the first missing value is reported.
        if (cliente == null)
            throw new ETryedExceptionSemSentry(RString.obter(R.string.E_necessario_selecionar_um_cliente_antes_de_prosseguir));
        if (configTipoPedido == null)
            throw new ETryedExceptionSemSentry(RString.obter(R.string.e_preciso_selecionar_tipo_pedido));
        if (Util.isEmpty(codListaPreco))
            throw new ETryedExceptionSemSentry(RString.obter(R.string.Lista_de_preco_nao_selecionada));
    }

    /**
     * The items are recalculated from the order when order-level values change each item's
     * price: a discount over discount or order-level price policies.
     */
    public boolean precisaRecalcularItensDoPedido() {
        // An order whose editing is blocked never asks for a recalculation, whatever it carries.
        if (edicaoBloqueada)
            return false;
        // For example, a discount over discount of 5 gives true, and so does any saved policy
        // JSON. With 0 and a null JSON the result is false.
        return percDescontoSobreDesconto > 0 || Util.isNotEmpty(jsonDescontosAcrescimos);
    }

    public List<ItemPedido> getItensDoPedidoAntesAlteracao() {
        return itensDoPedidoAntesAlteracao;
    }

    /**
     * Kept as a copy, so later additions don't reach the snapshot.
     */
    public void setItensDoPedidoAntesAlteracao(List<ItemPedido> itens) {
        // This is a shallow copy. Items added later don't appear in the snapshot, but field
        // changes made later to the same ItemPedido objects do. A null argument throws.
        this.itensDoPedidoAntesAlteracao = new ArrayList<>(itens);
    }

    public List<ItemPedidoGrade> getItensGradeAntesAlteracao() {
        return itensGradeAntesAlteracao;
    }

    public void setItensGradeAntesAlteracao(List<ItemPedidoGrade> itensGradeAntesAlteracao) {
        // Unlike the item snapshot, the grid list is kept exactly as passed, with no copy.
        this.itensGradeAntesAlteracao = itensGradeAntesAlteracao;
    }

    //endregion

    //region Totais

    /**
     * Products at the table price (quantity times the unit value without discount).
     */
    public double getValorProdutosSemDesconto() {
        // An empty order gives 0.
        double total = 0;
        for (ItemPedido item : itensDoPedido)
            total += item.calcularValorProdutosSemDesconto();
        return total;
    }

    public double getValorProdutosComDesconto() {
        double total = 0;
        for (ItemPedido item : itensDoPedido)
            total += item.getValorTotalProdutosComDesconto();
        return total;
    }

    /**
     * Every item of the same product, or the same object, is left out, so the caller can add that
     * item's new value. For example, items worth 300 and 200 with the 200 item passed give 300.
     */
    public double getValorProdutosComDescontoSemEsteItemPedido(ItemPedido itemPedido) {
        double total = 0;
        for (ItemPedido item : itensDoPedido) {
            if (!mesmoProduto(item, itemPedido))
                total += item.getValorTotalProdutosComDesconto();
        }
        return total;
    }

    /**
     * The passed item's own value is counted first, and any stored version of the same product is
     * skipped. The item is therefore counted once, at its new value, whether or not it is already
     * in the order.
     */
    public Double getValorProdutosSemDescontoComEsteItemPedido(ItemPedido itemPedido) {
        double total = itemPedido.calcularValorProdutosSemDesconto();
        for (ItemPedido item : itensDoPedido) {
            if (!mesmoProduto(item, itemPedido))
                total += item.calcularValorProdutosSemDesconto();
        }
        return total;
    }

    private boolean mesmoProduto(ItemPedido a, ItemPedido b) {
        // When the first item has a null code, only the same object counts as the same product.
        return a == b || (a.getCodProduto() != null && a.getCodProduto().equals(b.getCodProduto()));
    }

    /**
     * Totals of the items for the Itens tab and for the order built from the screen.
     */
    public DadosResumoPedido getDadosResumoPedido() {
        // Taxes are summed per item here. The two product totals below loop over the items again
        // through their own getters.
        double ipi = 0, icmsSt = 0, taxaAdicional = 0;
        for (ItemPedido item : itensDoPedido) {
            ipi += item.getValorTotalIPI();
            icmsSt += item.getValorTotalICMSST();
            taxaAdicional += item.getValorTaxaAdicional();
        }
        DadosResumoPedido dados = new DadosResumoPedido();
        dados.setValorBrutoPedido(getValorProdutosSemDesconto());
        dados.setValorLiquidoPedido(getValorProdutosComDesconto());
        dados.setValorIPI(ipi);
        dados.setValorIcmsSt(icmsSt);
        dados.setTaxaAdicional(taxaAdicional);
        // Freight, highlighted discount and accessory expenses are order-level fields, not item
        // sums.
        dados.setFrete(valorFrete);
        dados.setDescontoDestacado(valorDescontoDestacado);
        dados.setValorDespesasAcessorias(valorDespesasAcessorias);
        return dados;
    }

    /**
     * After the general discount was spread over the items, and when an item is added, changed or
     * removed afterwards: the order's discount in value and in percent over the products at table
     * price.
     */
    public void calcularPercValorDescontoTotalPedido() {
        // Example: products worth 1000 at table price and 900 with discount give a discount value
        // of 100, and the percent comes from Calculo.obterPercentualByValor over 1000. If the
        // discounted total is above the table total, the value is held at 0.
        double valorSemDesconto = getValorProdutosSemDesconto();
        double valorDesconto = Math.max(0, valorSemDesconto - getValorProdutosComDesconto());
        // Only the stored value is rounded. The percent below is computed from the unrounded
        // difference.
        setValorDescontoPedido(Calculo.arredondar(valorDesconto, 2));
        setPercentualDescontoPedido(Calculo.obterPercentualByValor(valorSemDesconto, valorDesconto));
    }

    /**
     * The highlighted discount as a percent of the products with discount.
     */
    public double getPercDescontoDestacado() {
        // The base is the discounted products, not the table price used by
        // calcularPercValorDescontoTotalPedido.
        return Calculo.obterPercentualByValor(getValorProdutosComDesconto(), valorDescontoDestacado);
    }

    /**
     * Unloading value: the client's value per unit sold, when the order's segment calculates it.
     */
    public boolean precisaCalcularValorDeDescarga() {
        // The cheaper checks come first. The Realm segment lookup only runs when the client has a
        // positive unloading value and the order has a segment.
        if (cliente == null || cliente.getValorDescarga() <= 0 || Util.isEmpty(codSegmento))
            return false;
        Segmento segmento = (Segmento) CustomRealmQuerys.copiarPrimeiroByColunaValor(Segmento.class, "codSegmento", codSegmento);
        return segmento != null && segmento.isCalcularDescarga();
    }

    /**
     * This method expects a client, which precisaCalcularValorDeDescarga already confirmed.
     * Example: 12 units in total at 0.50 give 6.00. That result overwrites any accessory expense
     * already set.
     */
    public double calcularValorDeDescarga() {
        double quantidade = 0;
        for (ItemPedido item : itensDoPedido)
            quantidade += item.getQuantidade();
        setValorDespesasAcessorias(Calculo.arredondar(quantidade * cliente.getValorDescarga(), 2));
        return valorDespesasAcessorias;
    }

    //endregion

    //region Juros e descontos da condicao e forma de pagamento

    public List<Double> getPercentualJurosDescCondFormaPag() {
        // The order is fixed: payment condition first, then payment method. Each call returns a
        // new list that the caller may change.
        return new ArrayList<>(Arrays.asList(percDescontoCondicaoPagamento, percDescontoFormaPagamento));
    }

    /**
     * One factor per percentage, in the same order, so the caller can apply them one after the
     * other.
     */
    public List<Double> obterFatoresDeJurosDescCondFormaPag() {
        List<Double> fatores = new ArrayList<>();
        for (Double percentual : getPercentualJurosDescCondFormaPag())
            fatores.add(Calculo.calcularFatorJuros(percentual));
        return fatores;
    }

    /**
     * This is a plain sum. 2 and 3 give 5, while obterFatoresDeJurosDescCondFormaPag keeps them as
     * two separate factors.
     */
    public double obterPercentualJurosDescCondFormaPag() {
        return percDescontoCondicaoPagamento + percDescontoFormaPagamento;
    }

    public void limparPercentualJurosDesconto() {
        percDescontoCondicaoPagamento = 0;
        percDescontoFormaPagamento = 0;
    }

    //endregion

    //region Politicas de desconto e acrescimo do pedido

    /**
     * The values of the order the price policies of level 2 are filtered by, one per type.
     */
    public List<CenarioTipoPoliticaDePreco> construirCenarioPoliticaPorTipo(Produto produto) {
        // This uses the selected seller. The discount-block check below uses the logged-in seller
        // instead.
        Vendedor vendedor = Util.getVendedorSelecionado();
        List<CenarioTipoPoliticaDePreco> tipos = new ArrayList<>();
        // Each entry pairs a label, a column and the order's current value. When the source is not
        // set yet, the value is null, and Quantidade always gets null.
        tipos.add(new CenarioTipoPoliticaDePreco("Filial", "codFilial", codFilialUnidade));
        tipos.add(new CenarioTipoPoliticaDePreco("Vendedor", "codVendedor", vendedor == null ? null : vendedor.getCodigo()));
        tipos.add(new CenarioTipoPoliticaDePreco("Cliente", "codCliente", cliente == null ? null : cliente.getCodigo()));
        tipos.add(new CenarioTipoPoliticaDePreco("Uf", "uf", cliente == null ? null : cliente.getUf()));
        tipos.add(new CenarioTipoPoliticaDePreco("Segmento", "codSegmento", codSegmento));
        tipos.add(new CenarioTipoPoliticaDePreco("TipoCliente", "codTipoCliente", cliente == null ? null : cliente.getCodTipoCliente()));
        tipos.add(new CenarioTipoPoliticaDePreco("DivisaoVendas", "codDivisaoVendas", cliente == null ? null : cliente.getCodDivisaoVendas()));
        tipos.add(new CenarioTipoPoliticaDePreco("ListaPreco", "codListaPreco", codListaPreco));
        tipos.add(new CenarioTipoPoliticaDePreco("CondicaoPagamento", "codCondicaoPagamento", getCodCondicaoPagamento()));
        tipos.add(new CenarioTipoPoliticaDePreco("FormaPagamento", "codFormaPagamento", getCodFormaPagamento()));
        tipos.add(new CenarioTipoPoliticaDePreco("TipoFrete", "codTipoFrete", tipoFrete == null ? null : String.valueOf(tipoFrete.getCodigo())));
        tipos.add(new CenarioTipoPoliticaDePreco("GrupoProduto", "codGrupoProduto", produto == null ? null : produto.getCodGrupoProduto()));
        tipos.add(new CenarioTipoPoliticaDePreco("Produto", "codProduto", produto == null ? null : produto.getCodigo()));
        tipos.add(new CenarioTipoPoliticaDePreco("SegmentoDoProduto", "codSegmentoProduto", produto == null ? null : produto.getSegmentosRelacionados()));
        tipos.add(new CenarioTipoPoliticaDePreco("Quantidade", "qtdeInicial", null));
        return tipos;
    }

    /**
     * The order-level policies (spread over the items): the ones that fit now, merged with the
     * ones saved on the order, plus the ones typed by hand.
     */
    public List<CenarioPoliticaDePreco> obterPoliticasDescontoAcrescimo(List<CenarioPoliticaDePreco> politicas) throws Exception {
        // The saved policies are parsed first, because they are returned as they are when the
        // price policy module is off. In that case the politicas argument is ignored.
        List<CenarioPoliticaDePreco> politicasSalvas = CenarioPoliticaDePreco.fromStringJSONArray(jsonDescontosAcrescimos);

        if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado())
            return politicasSalvas;

        List<CenarioPoliticaDePreco> politicasAplicar = new ArrayList<>();
        for (CenarioPoliticaDePreco politica : politicas) {
            // Only policies that apply at order level and are spread over the items are
            // considered. All others are dropped from the result.
            if (!politica.getPoliticaAplicacao().isAplicaPedidoRateioNoItem())
                continue;
            for (CenarioPoliticaDePreco politicaSalva : politicasSalvas) {
                // A policy is matched to a saved one by its level-3 code, only the first match is
                // used, and the policy is replaced by what UcComparaPoliticaNivel3 returns.
                if (politica.getCodNivel3().equals(politicaSalva.getCodNivel3())) {
                    politica = new UcComparaPoliticaNivel3(politicaSalva, politica).executar();
                    break;
                }
            }
            politicasAplicar.add(politica);
        }

        // Hand-typed policies come only from the saved JSON, so they stay in the result even when
        // no current policy matches them.
        for (CenarioPoliticaDePreco politica : politicasSalvas) {
            if (politica.getStatusPoliticaDePreco().isStatusDigitado())
                politicasAplicar.add(politica);
        }
        return politicasAplicar;
    }

    /**
     * Keeps on the order the policies applied at order level.
     */
    public void aplicarPoliticasDescontoAcrescimo(List<CenarioPoliticaDePreco> politicas) throws Exception {
        // Null entries and policies that don't apply at order level are not kept. When none
        // remain, the JSON becomes null, which makes precisaRecalcularItensDoPedido false unless a
        // discount over discount is set.
        List<CenarioPoliticaDePreco> politicasDoPedido = new ArrayList<>();
        for (CenarioPoliticaDePreco politica : politicas) {
            if (politica != null && politica.getPoliticaAplicacao().isAplicaPedidoRateioNoItem())
                politicasDoPedido.add(politica);
        }
        setJsonDescontosAcrescimos(politicasDoPedido.isEmpty() ? null : CenarioPoliticaDePreco.toStringJSONArray(politicasDoPedido));
    }

    /**
     * Policies in force for the item: its own plus the order's.
     */
    public int qtdePoliticasAplicadas(ItemPedido itemPedido) {
        // Both lists are parsed inside one try, so a parse failure in either JSON gives 0 for the
        // whole count, not only for the part that failed.
        try {
            int qtde = CenarioPoliticaDePreco.fromStringJSONArray(jsonDescontosAcrescimos).size();
            if (itemPedido != null)
                qtde += CenarioPoliticaDePreco.fromStringJSONArray(itemPedido.getJsonDescontosAcrescimos()).size();
            return qtde;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * "(2)" for two policies, empty for none.
     */
    public String obterDescQtdePoliticasPreco(ItemPedido itemPedido) {
        int qtde = qtdePoliticasAplicadas(itemPedido);
        return qtde > 0 ? String.format("(%d)", qtde) : "";
    }

    //endregion

    //region Bloqueio pelo desconto

    /**
     * When the order type sends orders over the discount limit to the release hierarchy, the
     * limit's message becomes the block reason; otherwise the limit is an error.
     */
    public String obterMensagemBloqueioDescontoOrThrows(ETryedExceptionSemSentry exception) throws ETryedExceptionSemSentry {
        // Both hierarchy types, maximum discount alone or maximum discount with margin, turn the
        // limit into a block. The logged-in seller must have a release hierarchy, and an order
        // type must be chosen.
        Vendedor vendedor = Util.getVendedorLogado();
        boolean liberaPelaHierarquia = vendedor != null && vendedor.temHierarquiaDeLiberacaoConfigurada()
                && configTipoPedido != null
                && (configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAXIMO
                || configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAX_E_MARGIM);
        if (!liberaPelaHierarquia)
            throw exception;
        return exception.getMessage();
    }

    public void setMotivoBloqueio(String motivoBloqueio) {
        this.motivoBloqueio = motivoBloqueio;
    }

    /**
     * The order's discount block reason, or the reasons its items were blocked for.
     */
    public String getMotivoBloqueioDesconto() {
        // A block reason set on the order hides the item reasons. Otherwise the item reasons are
        // joined one per line, and the result is null when there are none, which makes
        // isBloqueadoPeloDesconto false.
        if (Util.isNotEmpty(motivoBloqueio))
            return motivoBloqueio;
        StringBuilder motivos = new StringBuilder();
        for (ItemPedido item : itensDoPedido) {
            if (Util.isNotEmpty(item.getMotivoBloqueio()))
                motivos.append(motivos.length() > 0 ? "\n" : "").append(item.getMotivoBloqueio());
        }
        return motivos.length() > 0 ? motivos.toString() : null;
    }

    public boolean isBloqueadoPeloDesconto() {
        return Util.isNotEmpty(getMotivoBloqueioDesconto());
    }

    //endregion

    //region Limite de credito e logs

    public ValidacaoLimiteDeCredito getValidacaoLimiteDeCredito() {
        return validacaoLimiteDeCredito;
    }

    public void inicializarLimiteDeCredito() {
        validacaoLimiteDeCredito = new ValidacaoLimiteDeCredito();
    }

    /**
     * Unlike the overload above, this one also binds the views where the credit check shows its
     * result.
     */
    public void inicializarLimiteDeCredito(TextView textView, ImageView imageView) {
        validacaoLimiteDeCredito = new ValidacaoLimiteDeCredito().setTextView(textView).setImageView(imageView);
    }

    /**
     * Starts the order's functionality log, saved with the order.
     */
    public void inserirLogFuncionalidadeIniciarPedido() {
        // The controller's log is cleared first, so tags from an earlier order don't carry over.
        // limparVariaveis does not touch this log, because it is kept outside this class.
        LogFuncionalidadePedidoController.limpar();
        inserirLogFuncionalidadePedido("iniciarPedido", Data.DateTimeToSqlLite(Data.Agora()));
    }

    public void inserirLogFuncionalidadePedido(String tag, String valor) {
        // A tag that already exists has its value replaced, so the last value for each tag is the
        // one kept.
        LogFuncionalidadePedidoController.adicionarOuSubstituirTag(tag, valor);
    }

    /**
     * Values the tabs keep here go into the order about to be saved.
     */
    public void salvarDadosTempNoPedido() {
        // This only works after setPedidoOriginal has been called. Without it, the values in these
        // fields are not copied. Items, client and payment choices are not copied here.
        if (pedidoOriginal == null)
            return;
        pedidoOriginal.setValorFrete(valorFrete);
        pedidoOriginal.setValorDespesasAcessorias(valorDespesasAcessorias);
        pedidoOriginal.setTipoDesconto(tipodescontoPedido);
        pedidoOriginal.setValorDescontoDoPedido(valorDescontoPedido);
        pedidoOriginal.setPercentualDescontoANivelDePedido(percentualDescontoPedido);
        pedidoOriginal.setDescontoDestacado(valorDescontoDestacado);
        pedidoOriginal.setPercDescontoSobreDesconto(percDescontoSobreDesconto);
        pedidoOriginal.setJsonDescontosAcrescimos(jsonDescontosAcrescimos);
    }

    //endregion

    //region Regras do tipo de pedido, cliente e lista de preco

    public boolean consideraPedido() {
        // With no order type chosen, the order counts as an order.
        return configTipoPedido == null || configTipoPedido.isConsideraPedido();
    }

    public boolean naoConsideraPedido() {
        return !consideraPedido();
    }

    public boolean getExigeOrdemDeCompra() {
        return configTipoPedido != null && configTipoPedido.getExigeOrdemDeCompra();
    }

    public boolean precisaCalcularMargemContribuicao() {
        return configTipoPedido != null && configTipoPedido.calcularMargemContribuicao();
    }

    public boolean podeExibirMargemContribuicao() {
        return configTipoPedido != null && configTipoPedido.exibirMargemContribuicao();
    }

    public double getPercCustoVariavelDoTipoPedido() {
        // A missing order type or a null percentage both give 0. The freight and discount-type
        // versions below follow the same rule.
        return configTipoPedido == null || configTipoPedido.getPercCustoVariavel() == null ? 0 : configTipoPedido.getPercCustoVariavel();
    }

    public double getPercCustoVariavelDoTipoFrete() {
        return tipoFrete == null || tipoFrete.getPercCustoVariavel() == null ? 0 : tipoFrete.getPercCustoVariavel();
    }

    public double getPercCustoVariavelDoTipoDesconto() {
        return tipoDesconto == null || tipoDesconto.getPercCustoVariavel() == null ? 0 : tipoDesconto.getPercCustoVariavel();
    }

    public double getPercAcordoComercialDoCliente() {
        return cliente == null ? 0 : cliente.getPercAcordoComercial();
    }

    /**
     * The order types the client and the logged seller may use.
     */
    public List<String> getTiposPedidoDisponiveis() {
        // Codes are returned as strings, in the order the DAO lists them, with the empty filter.
        List<String> codigos = new ArrayList<>();
        for (ConfigTipoPedido tipo : ConfigTipoPedidoDAO.getInstance().listar("").getLista())
            codigos.add(String.valueOf(tipo.getCodTipoPedido()));
        return codigos;
    }

    /**
     * The available order types that count as orders, as an SQL list.
     */
    public String obterCodTiposPedidoConsideradosPedidoDisponiveis() {
        List<String> codigos = new ArrayList<>();
        for (ConfigTipoPedido tipo : ConfigTipoPedidoDAO.getInstance().listar("").getLista()) {
            if (tipo.isConsideraPedido())
                codigos.add(String.valueOf(tipo.getCodTipoPedido()));
        }
        // Util.obterListaValoresParaSql formats the codes, so the result can go straight into an
        // SQL list.
        return Util.obterListaValoresParaSql(codigos);
    }

    public boolean isBloquearConfigTipoPedido() {
        return cliente != null && cliente.isBloqueiaTipoPedido();
    }

    public boolean isBloquearFilialUnidade() {
        return cliente != null && cliente.getBloqueiaFilialUnidade();
    }

    public boolean isBloquearListaPreco() {
        return cliente != null && cliente.getBloqueiaListaPreco();
    }

    public boolean isBloquearCondPagamento() {
        return cliente != null && cliente.getBloqueiaCondPagamento();
    }

    public boolean isBloquearFormaPagamento() {
        return cliente != null && cliente.getBloqueiaFormaPagamento();
    }

    public boolean isQtdeListasPrecoAtivasUm() {
        // This queries the DAO on every call.
        return ListaPrecoDAO.getInstance().isQtdeListasPrecoAtivasEquals(1);
    }

    public boolean utilizaRedespacho() {
        // The price list is read from the DAO by code on every call, and a missing list means no
        // redispatch.
        ListaPreco listaPreco = getListaPreco();
        return listaPreco != null && listaPreco.isUtilizaRedespacho();
    }

    public boolean isSugerirFrete() {
        // A blocked order never suggests freight, whatever the setting says.
        return !edicaoBloqueada && !ConfiguracoesAdicionais.isSugestaoFreteNaoSugerir();
    }

    /**
     * The freight shows on the Itens tab unless the freight field of the order screen is set as
     * not used.
     */
    public boolean isMostrarTvFrete() {
        // The field rule is looked up by the order screen's class name and the field's id name.
        return !ObrigatoriedadeCampo.isCampoNaoUtilizado(actPedidoCad.class.getName(), "edtValorFrete");
    }

    //endregion

    //region Dados do pedido

    public Cliente getCliente() {
        return cliente;
    }

    public void setClienteDoPedido(Cliente cliente) {
        this.cliente = cliente;
    }

    public Cliente getClienteAntigo() {
        return clienteAntigo;
    }

    public void setClienteAntigo(Cliente clienteAntigo) {
        this.clienteAntigo = clienteAntigo;
    }

    public Pedido getPedidoOriginal() {
        return pedidoOriginal;
    }

    public void setPedidoOriginal(Pedido pedidoOriginal) {
        this.pedidoOriginal = pedidoOriginal;
    }

    public Pedido getPedidoDuplicado() {
        return pedidoDuplicado;
    }

    public void setPedidoDuplicado(Pedido pedidoDuplicado) {
        this.pedidoDuplicado = pedidoDuplicado;
    }

    public ConfigTipoPedido getConfigTipoPedido() {
        return configTipoPedido;
    }

    public void setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
    }

    public CondicaoPagamento getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    public String getCodCondicaoPagamento() {
        return condicaoPagamento == null ? null : condicaoPagamento.getCodigo();
    }

    public FormaPagamento getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(FormaPagamento formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public String getCodFormaPagamento() {
        return formaPagamento == null ? null : formaPagamento.getCodigo();
    }

    public String getCodListaPreco() {
        return codListaPreco;
    }

    public void setCodListaPreco(String codListaPreco) {
        this.codListaPreco = codListaPreco;
    }

    public ListaPreco getListaPreco() {
        // A null or empty code returns null without a query.
        return Util.isEmpty(codListaPreco) ? null : ListaPrecoDAO.getInstance().FindOneByCodigo(codListaPreco);
    }

    public void setListaPreco(ListaPreco listaPreco) {
        // Only the code is kept. getListaPreco reads the object again from the DAO.
        this.codListaPreco = listaPreco == null ? null : listaPreco.getCodigo();
    }

    public String getCodFilialUnidade() {
        return codFilialUnidade;
    }

    public void setCodFilialUnidade(String codFilialUnidade) {
        this.codFilialUnidade = codFilialUnidade;
    }

    public FilialUnidade getFilialUnidade() {
        return Util.isEmpty(codFilialUnidade) ? null : FilialUnidadeDAO.getInstance().FindOneByCodigo(codFilialUnidade);
    }

    public void setFilialUnidade(FilialUnidade filialUnidade) {
        // Only the code is kept, as with the price list. getFilialUnidade reads the object again.
        this.codFilialUnidade = filialUnidade == null ? null : filialUnidade.getCodigo();
    }

    public String getCodSegmento() {
        return codSegmento;
    }

    public void setCodSegmento(String codSegmento) {
        this.codSegmento = codSegmento;
    }

    public TipoFrete getTipoFrete() {
        return tipoFrete;
    }

    public void setTipoFrete(TipoFrete tipoFrete) {
        this.tipoFrete = tipoFrete;
    }

    /**
     * There is no getter. The discount type is read only by getPercCustoVariavelDoTipoDesconto.
     */
    public void setTipoDesconto(TipoDesconto tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    public PosicaoGeografica getPosicaoGeografica() {
        return posicaoGeografica;
    }

    public void setPosicaoGeografica(PosicaoGeografica posicaoGeografica) {
        this.posicaoGeografica = posicaoGeografica;
    }

    public Integer getNumPedido() {
        return numPedido;
    }

    public void setNumPedido(Integer numPedido) {
        this.numPedido = numPedido;
    }

    public String getNumPedidoOrigem() {
        return numPedidoOrigem;
    }

    public void setNumPedidoOrigem(String numPedidoOrigem) {
        this.numPedidoOrigem = numPedidoOrigem;
    }

    public String getUniqueIdPedido() {
        return uniqueIdPedido;
    }

    public void setUniqueIdPedido(String uniqueIdPedido) {
        this.uniqueIdPedido = uniqueIdPedido;
    }

    public double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
    }

    public double getValorDespesasAcessorias() {
        return valorDespesasAcessorias;
    }

    public void setValorDespesasAcessorias(double valorDespesasAcessorias) {
        this.valorDespesasAcessorias = valorDespesasAcessorias;
    }

    public double getValorDescontoPedido() {
        return valorDescontoPedido;
    }

    public void setValorDescontoPedido(double valorDescontoPedido) {
        // Setting this directly does not touch the items. calcularPercValorDescontoTotalPedido
        // derives the value from the items instead.
        this.valorDescontoPedido = valorDescontoPedido;
    }

    public double getPercentualDescontoPedido() {
        return percentualDescontoPedido;
    }

    public void setPercentualDescontoPedido(double percentualDescontoPedido) {
        this.percentualDescontoPedido = percentualDescontoPedido;
    }

    public String getTipodescontoPedido() {
        return tipodescontoPedido;
    }

    public void setTipodescontoPedido(String tipodescontoPedido) {
        this.tipodescontoPedido = tipodescontoPedido;
    }

    public double getValorDescontoDestacado() {
        return valorDescontoDestacado;
    }

    public void setValorDescontoDestacado(double valorDescontoDestacado) {
        this.valorDescontoDestacado = valorDescontoDestacado;
    }

    public double getPercDescontoSobreDesconto() {
        return percDescontoSobreDesconto;
    }

    public void setPercDescontoSobreDesconto(double percDescontoSobreDesconto) {
        this.percDescontoSobreDesconto = percDescontoSobreDesconto;
    }

    public double getPercDescontoCondicaoPagamento() {
        return percDescontoCondicaoPagamento;
    }

    public void setPercDescontoCondicaoPagamento(double percDescontoCondicaoPagamento) {
        this.percDescontoCondicaoPagamento = percDescontoCondicaoPagamento;
    }

    public double getPercDescontoFormaPagamento() {
        return percDescontoFormaPagamento;
    }

    public void setPercDescontoFormaPagamento(double percDescontoFormaPagamento) {
        this.percDescontoFormaPagamento = percDescontoFormaPagamento;
    }

    public String getJsonDescontosAcrescimos() {
        return jsonDescontosAcrescimos;
    }

    public void setJsonDescontosAcrescimos(String jsonDescontosAcrescimos) {
        // A new value changes precisaRecalcularItensDoPedido, the policy count and what
        // obterPoliticasDescontoAcrescimo treats as saved.
        this.jsonDescontosAcrescimos = jsonDescontosAcrescimos;
    }

    //endregion

    //region Modos e telas

    public boolean isEdicao() {
        return edicao;
    }

    public void setEdicao(boolean edicao) {
        this.edicao = edicao;
    }

    public boolean isEdicaoBloqueada() {
        return edicaoBloqueada;
    }

    public void setEdicaoBloqueada(boolean edicaoBloqueada) {
        // This flag changes setItensDoPedido, precisaRecalcularItensDoPedido and isSugerirFrete.
        // Setting it after the items have been loaded does not undo table writes that have already
        // been made.
        this.edicaoBloqueada = edicaoBloqueada;
    }

    public boolean isExibirBannerPromocial() {
        return exibirBannerPromocial;
    }

    public void setExibirBannerPromocial(boolean exibirBannerPromocial) {
        this.exibirBannerPromocial = exibirBannerPromocial;
    }

    public boolean isExibirTiposDePedido() {
        return exibirTiposDePedido;
    }

    public void setExibirTiposDePedido(boolean exibirTiposDePedido) {
        this.exibirTiposDePedido = exibirTiposDePedido;
    }

    public boolean isImpedidoExibicaoTiposDePedido() {
        return impedidoExibicaoTiposDePedido;
    }

    public void setImpedidoExibicaoTiposDePedido(boolean impedidoExibicaoTiposDePedido) {
        this.impedidoExibicaoTiposDePedido = impedidoExibicaoTiposDePedido;
    }

    public boolean isTipoFreteVisivel() {
        return tipoFreteVisivel;
    }

    public void setTipoFreteVisivel(boolean tipoFreteVisivel) {
        this.tipoFreteVisivel = tipoFreteVisivel;
    }

    public boolean isTipoDescontoVisivel() {
        return tipoDescontoVisivel;
    }

    public void setTipoDescontoVisivel(boolean tipoDescontoVisivel) {
        this.tipoDescontoVisivel = tipoDescontoVisivel;
    }

    public boolean isClienteComRestricao() {
        return clienteComRestricao;
    }

    public void setClienteComRestricao(boolean clienteComRestricao) {
        this.clienteComRestricao = clienteComRestricao;
    }

    public boolean isSalvouContagemEstoquePeloPedido() {
        return salvouContagemEstoquePeloPedido;
    }

    public void setSalvouContagemEstoquePeloPedido(boolean salvouContagemEstoquePeloPedido) {
        this.salvouContagemEstoquePeloPedido = salvouContagemEstoquePeloPedido;
    }

    public boolean isAdicionarProdutosNaoEsquecer() {
        return adicionarProdutosNaoEsquecer;
    }

    public void setAdicionarProdutosNaoEsquecer(boolean adicionarProdutosNaoEsquecer) {
        this.adicionarProdutosNaoEsquecer = adicionarProdutosNaoEsquecer;
    }

    public boolean isPrecisaAtualizarItens() {
        return precisaAtualizarItens;
    }

    public void setPrecisaAtualizarItens(boolean precisaAtualizarItens) {
        this.precisaAtualizarItens = precisaAtualizarItens;
    }

    public boolean isPrecisaAtualizarResumo() {
        return precisaAtualizarResumo;
    }

    public void setPrecisaAtualizarResumo(boolean precisaAtualizarResumo) {
        this.precisaAtualizarResumo = precisaAtualizarResumo;
    }

    public boolean precisaRecriarTabelasCodProdutosTemp() {
        return recriarTabelasCodProdutosTemp;
    }

    public void setRecriarTabelasCodProdutosTemp(boolean recriarTabelasCodProdutosTemp) {
        // This is the only value here that limparVariaveis keeps. Only criarNovaInstancia resets
        // it to true.
        this.recriarTabelasCodProdutosTemp = recriarTabelasCodProdutosTemp;
    }

    /**
     * This reference has no getter in this class.
     */
    public void setActPedidoCad(actPedidoCad actPedidoCad) {
        this.actPedidoCad = actPedidoCad;
    }

    public actPedidoAbaItens getActPedidoAbaItens() {
        return actPedidoAbaItens;
    }

    public void setActPedidoAbaItens(actPedidoAbaItens actPedidoAbaItens) {
        this.actPedidoAbaItens = actPedidoAbaItens;
    }

    public actPedidoAbaResumo getActPedidoAbaResumo() {
        return actPedidoAbaResumo;
    }

    public void setActPedidoAbaResumo(actPedidoAbaResumo actPedidoAbaResumo) {
        this.actPedidoAbaResumo = actPedidoAbaResumo;
    }

    public AbaCamposAdicionaisBuilder getAbaCamposAdicionaisBuilder() {
        return abaCamposAdicionaisBuilder;
    }

    public void setAbaCamposAdicionaisBuilder(AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder) {
        this.abaCamposAdicionaisBuilder = abaCamposAdicionaisBuilder;
    }

    //endregion
}
