/*
 * Product record for the order-taking screens, combining catalog, tax and stock fields with
 * relations that are loaded lazily on first use: brand, product group, price-list entry, main
 * product and grid variations. Selling price starts from the price-list entry when one exists, or
 * from precoVenda otherwise. It then passes through the fatoresDeJuros list via Calculo and is
 * scaled by the order-level discount. Stock figures depend on global configuration and on the
 * PedidoEmEdicao singleton, so the same instance can answer differently while a different order is
 * being edited. Grid methods resolve variation and type records from Realm using the segment code
 * and type codes.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.EstoqueFilial;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.realm.model.SegmentoGrade;
import br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GradeProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MarcaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.demander.negocio.itempedido.RetornoValorUnitarioDeVendaInicial;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.BigDecimalUtils;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Produto extends IdObject {

    private static final long serialVersionUID = 1L;

    private String codigo;
    private String descricao;
    private String unidadeVenda;

    private Boolean ativo;

    private Double bcICMSST;
    private Double bcIPI;
    private Double aliquotaIPI;
    private Double aliquotaICMSST;
    private Double MVA;
    private Double precoVenda;
    private String codGrupoProduto;
    private String codMarca;
    private String campoLivre1;
    private String campoLivre2;
    private String campoLivre3;
    private String codListaPreco;
    private Double qtdeMinima;
    private Double percentualComissao;
    private Integer permiteDesconto;
    private GrupoProduto grupoProduto;
    /**
     * Interest/discount factors that Calculo.aplicarFatoresDeJurosDesc applies to the base price.
     * The list starts empty rather than null, so price methods always get a list unless
     * setFatoresDeJurosDesc is given null.
     */
    private List<Double>    fatoresDeJuros = new ArrayList<Double>();

    /**
     * Used in place of saldoEstoque when the calculated-stock setting is on. setSaldoEstoque fills
     * it the first time, while it is still null.
     */
    private Double estoqueCalculado;

    private Double precoPauta;
    private String referencia;
    private String codTamanho;
    private Date validade;

    private double saldoEstoque;

    private Date dataAlteracao;
    private String descMarca;
    private String descGrupoProduto;
    private Boolean controlePorLote;
    private boolean temFoto;
    private String codProdutoPrincipal;

    private Date dataAlteracaoSincronizacao;
    private String descProdutoPrincipal;
    private int qtdeAnexos;

    private String codigoBarras;
    private String segmentosRelacionados;
    private Marca marca;
    private String observacao;

    private String imgPath;
    private boolean temFotoParaEnviar;

    private String codNCM;
    private ItemPedido itemPedido;

    private boolean grade;
    /**
     * Branch code set through setCodigoFilialParaEstoque; in per-branch stock mode, a null code
     * makes stock fall back to saldoEstoque.
     */
    private String codFilialParaEstoque;
    private String descricaoPesquisa;

    /**
     * While false, getSaldoEstoque returns the stored saldoEstoque without consulting branch or
     * ready-delivery stock. Only precisaPesquisarEstoque() sets it, and nothing in this class
     * clears it.
     */
    private boolean precisaPesquisarEstoque = false;

    private ListaPrecoProduto listaPrecoProduto;

    /**
     * Separates "not loaded yet" from "loaded and null", so a product with no price-list entry is
     * queried only once. All three getListaPrecoProduto overloads share this flag.
     */
    private boolean listaPrecoLoaded = false;
    /**
     * Set only by setItemPedido; getEstoqueCalculadoDisponivel and permiteVendaFracionada look at
     * itemPedido only when this is true.
     */
    private boolean itemPedidoLoaded = false;

    /**
     * Guards the one-time computation in getValorUnidadeEmbalagem. Nothing in this class resets
     * it, including recarregarLPP.
     */
    private boolean valorUnidadeEmbalagemLoaded = false;

    private Double valorUnidadeEmbalagem;

    private String codSegmentoGrade;

    /**
     * Grid variations of this product, created on demand by adicionarProdutoGradeVariacao or
     * obterListaProdutosGradeVariacoes.
     */
    private List<Produto> listaProdutosGradeVariacoes;

    private Produto produtoPrincipal;

    private String codTipoGrade1, codTipoGrade2, codTipoGrade3, codTipoGrade4;
    /**
     * Cached result of getPrecoListagemEmDouble; null means it has not been computed yet.
     */
    private Double valorVendaInicialLoaded;

    private PoliticaRestricaoProduto politicaRestricaoBloqueio;

    public PoliticaRestricaoProduto getPoliticaRestricaoBloqueio() {
        return this.politicaRestricaoBloqueio;
    }

    /**
     * A product is blocked only when a restriction policy is attached and its behaviour code
     * equals 2. With no policy it is never blocked.
     */
    public boolean isProdutoBloqueado() {
        if(this.politicaRestricaoBloqueio == null)
            return false;
        return this.politicaRestricaoBloqueio.getComportamento() == 2;
    }

    public void setPoliticaRestricaoBloqueio(PoliticaRestricaoProduto politicaRestricaoBloqueio) {
        this.politicaRestricaoBloqueio = politicaRestricaoBloqueio;
    }

    public void adicionarProdutoGradeVariacao(Produto produto) {
        if (listaProdutosGradeVariacoes == null) {
            listaProdutosGradeVariacoes = new ArrayList<Produto>();
        }

        listaProdutosGradeVariacoes.add(produto);
    }

    /**
     * Replaces the list instead of clearing it, so a list returned earlier by
     * obterListaProdutosGradeVariacoes keeps its old contents.
     */
    public void limparProdutosGradeVariacao() {
        listaProdutosGradeVariacoes = new ArrayList<Produto>();
    }

    public List<Produto> obterListaProdutosGradeVariacoes() {
        if (listaProdutosGradeVariacoes == null) {
            listaProdutosGradeVariacoes = new ArrayList<Produto>();
        }

        return listaProdutosGradeVariacoes;
    }

    /**
     * Scans every variation's listing price, which each variation computes and caches on its own
     * instance. A minimum of 0 counts as unset, so the next price replaces it. Example: prices 10,
     * 25 and 15 give min 10 and max 25, formatted as "10 - 25". When min equals max, including an
     * empty list where both stay 0, a single formatted value is returned. Decimal places come from
     * the client's product setting.
     */
    public String obterDescMenorEMaiorPrecoGradeVariacoes(final Realm realm) {
        double menorPreco = 0;
        double maiorPreco = 0;

        for (Produto variacao : obterListaProdutosGradeVariacoes()) {
            final double valorUnid = variacao.getPrecoListagemEmDouble(realm);

            if (menorPreco == 0 || valorUnid < menorPreco) {
                menorPreco = valorUnid;
            }

            if (valorUnid > maiorPreco) {
                maiorPreco = valorUnid;
            }
        }

        if (menorPreco == maiorPreco) {
            return Formatacao.FormatarMoedaPorCasasDecimais(menorPreco, Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
        }

        return Formatacao.FormatarMoedaPorCasasDecimais(menorPreco, Util.getClienteFennofen().getQtdeCasasDecimaisProduto()) + " - " + Formatacao.FormatarMoedaPorCasasDecimais(maiorPreco, Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
    }

    /**
     * Finds the segment-to-type link for this product's segment at the given position. The methods
     * below use positions 1 and 2. Returns that link's type code, or null when the segment or
     * position has no link.
     */
    public String obterSegmentoGradeCodTipoGrade(Realm realm, int ordenacaoSegmentoGradeTipoGrade) {
        SegmentoGradeTipoGrade sgtg = realm
                .where(SegmentoGradeTipoGrade.class)
                .equalTo("codSegmentoGrade", this.getCodSegmentoGrade())
                .equalTo("ordenacaoSegmentoGradeTipoGrade", ordenacaoSegmentoGradeTipoGrade)
                .findFirst();

        if (sgtg != null) {
            return sgtg.getCodTipoGrade();
        }

        return null;
    }

    /**
     * Two-step lookup: position 1 of the segment gives the type code, then the variation is
     * matched by that type code and codTipoGrade1. The result is an unmanaged copy made with
     * copyFromRealm, so it stays usable after the Realm is closed.
     */
    public TipoGradeVariacao obterTipoGradeVariacao1(Realm realm) {
        String codTipoGrade = this.obterSegmentoGradeCodTipoGrade(realm, 1);
        if (codTipoGrade == null) {
            return null;
        }

        TipoGradeVariacao tgv = realm
                .where(TipoGradeVariacao.class)
                .equalTo("codTipoGrade", codTipoGrade)
                .equalTo("codTipoGradeVariacao", this.getCodTipoGrade1())
                .findFirst();

        return tgv != null ? realm.copyFromRealm(tgv) : null;
    }

    /**
     * Same lookup as obterTipoGradeVariacao1, but uses segment position 2 and codTipoGrade2.
     */
    public TipoGradeVariacao obterTipoGradeVariacao2(Realm realm) {
        String codTipoGrade = this.obterSegmentoGradeCodTipoGrade(realm, 2);
        if (codTipoGrade == null) {
            return null;
        }

        TipoGradeVariacao tgv = realm
                .where(TipoGradeVariacao.class)
                .equalTo("codTipoGrade", codTipoGrade)
                .equalTo("codTipoGradeVariacao", this.getCodTipoGrade2())
                .findFirst();

        return tgv != null ? realm.copyFromRealm(tgv) : null;
    }

    /**
     * Resolves the position-1 variation first, then its TipoGrade. Returns null if either step
     * finds nothing, otherwise a detached copy.
     */
    public TipoGrade obterTipoGrade1(Realm realm) {
        TipoGradeVariacao tgv = this.obterTipoGradeVariacao1(realm);
        if (tgv == null) {
            return null;
        }

        TipoGrade tg = realm
                .where(TipoGrade.class)
                .equalTo("codTipoGrade", tgv.getCodTipoGrade())
                .findFirst();

        return tg != null ? realm.copyFromRealm(tg) : null;
    }

    /**
     * Position-2 counterpart of obterTipoGrade1, with the same null and copy rules.
     */
    public TipoGrade obterTipoGrade2(Realm realm) {
        TipoGradeVariacao tgv = this.obterTipoGradeVariacao2(realm);
        if (tgv == null) {
            return null;
        }

        TipoGrade tg = realm
                .where(TipoGrade.class)
                .equalTo("codTipoGrade", tgv.getCodTipoGrade())
                .findFirst();

        return tg != null ? realm.copyFromRealm(tg) : null;
    }

    public Date getDataAlteracaoSincronizacao() {
        return dataAlteracaoSincronizacao;
    }

    public void setDataAlteracaoSincronizacao(Date dataAlteracaoSincronizacao) {
        this.dataAlteracaoSincronizacao = dataAlteracaoSincronizacao;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    /**
     * One-way switch that makes later getSaldoEstoque calls use the configured stock source
     * instead of the stored balance.
     */
    public void precisaPesquisarEstoque(){
        precisaPesquisarEstoque = true;
    }

    public String getDescricaoPesquisa() {
        return descricaoPesquisa;
    }

    public void setDescricaoPesquisa(String descricaoPesquisa) {
        this.descricaoPesquisa = descricaoPesquisa;
    }

    public boolean getTemFotoParaEnviar() {
        return temFotoParaEnviar;
    }

    public void setTemFotoParaEnviar(boolean temFotoParaEnviar) {
        this.temFotoParaEnviar = temFotoParaEnviar;
    }

    public String getObservacao() {
        return observacao;
    }
    /**
     * Does not read the imgPath field. It checks the product-image folder for a file named after
     * codigo, trying .png, then .jpg, then .bmp. Example: for codigo "123", "123.png" wins over
     * "123.jpg" when both exist. Returns null when none exists.
     */
    public String getImgPath() {
        File baseFolder = new File(DirectoryUtils.getCaminhoPastaImagensProduto());

        List<String> extensions = new ArrayList<String>();
        extensions.add(".png");
        extensions.add(".jpg");
        extensions.add(".bmp");
        for (String ext: extensions) {

            File imgFile = new File(baseFolder + "/" + getCodigo() + ext);
            if(imgFile.exists()) {
                return imgFile.getPath();
            }
        }
        return null;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Turns stored "<br>" markers into newlines for display; a null observation becomes an empty
     * string.
     */
    public String getObservacaoParaExibicao() {
        if(this.observacao == null) {
            return "";
        }
        return this.observacao.replaceAll("<br>", "\n");
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getCodNCM(){
        return codNCM;
    }

    public void setCodNCM(String codNCM){
        this.codNCM = codNCM;
    }
    public Double getPrecoPauta() {
        return precoPauta;
    }

    public void setPrecoPauta(Double precoPauta) {
        this.precoPauta = precoPauta;
    }

    public int getQtdeAnexos() {
        return qtdeAnexos;
    }

    public void setQtdeAnexos(int qtdeAnexos) {
        this.qtdeAnexos = qtdeAnexos;
    }

    /**
     * Empty codMarca means no brand. Otherwise the brand is loaded once through MarcaDAO and
     * cached. setCodMarca does not clear the cache, and a null lookup result is queried again on
     * the next call.
     */
    public Marca getMarca() {
        if(Util.isEmpty(codMarca)) {
            return null;
        }
        if(marca == null) {
            marca = MarcaDAO.getInstance().FindOneByCodigo(codMarca);
        }
        return marca;
    }

    /**
     * Same lazy loading and caching rules as getMarca, applied to the product group through
     * GrupoProdutoDAO.
     */
    public GrupoProduto getGrupoProduto() {
        if(Util.isEmpty(codGrupoProduto)) {
            return null;
        }
        if(grupoProduto == null) {
            grupoProduto = GrupoProdutoDAO.getInstance().FindOneByCodigo(codGrupoProduto);
        }
        return grupoProduto;
    }
    public String getSegmentosRelacionados() {
        return segmentosRelacionados;
    }

    public void setSegmentosRelacionados(String segmentosRelacionados) {
        this.segmentosRelacionados = segmentosRelacionados;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Plain concatenation; a null code or description appears as the text "null".
     */
    public String getCodigoEDescricao() {
        return this.codigo + " - " + this.descricao;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodGrupoProduto() {
        return codGrupoProduto;
    }

    public void setCodGrupoProduto(String codGrupoProduto) {
        this.codGrupoProduto = codGrupoProduto;
    }

    public String getCodMarca() {
        return codMarca;
    }

    public void setCodMarca(String codMarca) {
        this.codMarca = codMarca;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setCodigoFilialParaEstoque(String codFilialParaEstoque) {
        this.codFilialParaEstoque = codFilialParaEstoque;
    }

    /**
     * Checks run in a fixed order. The calculated-stock setting wins outright. Next, if no stock
     * search was requested, the stored balance is returned. Only then is the control mode
     * consulted, and any mode not listed also falls back to saldoEstoque.
     */
    public double getSaldoEstoque() {
        if(ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
            return estoqueCalculado;
        }

        if(!precisaPesquisarEstoque)
            return saldoEstoque;

        switch (ConfiguracaoControleEstoque.obter()) {

            case ESTOQUE_PRODUTO:
                return saldoEstoque;
            case ESTOQUE_FILIAL:
                return obterEstoquePorFilial();
            case ESTOQUE_PRONTA_ENTREGA:
                return obterEstoqueProntaEntrega();
            default:
                return saldoEstoque;
        }
    }

    private double obterEstoquePorFilial() {
        if(codFilialParaEstoque == null)
            return saldoEstoque;

        return EstoqueFilial.obterEstoqueDaFilial(codFilialParaEstoque, codigo);
    }

    /**
     * Needs an order being edited that has both a type configuration and an order number; without
     * them the stored balance is used. Any exception from the lookup is reported through
     * MyException and also yields the stored balance.
     */
    private double obterEstoqueProntaEntrega() {
        try {
            if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null) {
                return saldoEstoque;
            }
            if (PedidoEmEdicao.getInstance().getNumPedido() == null) {
                return saldoEstoque;
            }

            return EstoqueTipoPedidoVendedorDAO.getInstance().quantidadeEmEstoquePorTipoPedidoPorVendedor(new CenarioEstoqueProntaEntrega()
                    .comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                    .comProduto(this.getCodigo())
                    .comTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido()));

        } catch (Exception e) {
            MyException.capturarException(e);
            return saldoEstoque;
        }
    }

    /**
     * With calculated stock on, delegates to getEstoqueCalculadoDisponivel. Otherwise it turns on
     * the stock search first, so getSaldoEstoque uses the configured source, then subtracts
     * reserved quantity. Example: stock 50, reserved 12 gives 38. The search flag stays on
     * afterwards.
     */
    public double getSaldoDisponivel() {
        if(ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto())
            return getEstoqueCalculadoDisponivel();

        this.precisaPesquisarEstoque();
        return getSaldoEstoque() - getSaldoReservado();
    }

    /**
     * Stores stock minus the given available amount as estoqueCalculado. Example: stock 50 and
     * available 38 store 12.
     */
    public void setSaldoDisponivel(Double saldoDisponivel) {
        this.setEstoqueCalculado(getSaldoEstoque() - saldoDisponivel);
    }


    /**
     * Available balance formatted with thousands grouping, followed by a space and the sales unit.
     */
    public String getSaldoDisponivelComUnidade() {
        return br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarMilhar(getSaldoDisponivel()) + " " + getUnidadeVenda();
    }

    /**
     * Cache for getSaldoReservado, reused only while the calculated-stock setting is off. Nothing
     * in this class clears the flag.
     */
    private boolean isEstoqueReservadoCalculado = false;
    private double estoqueReservadoCalculado;

    /**
     * Reserved quantity is the total sold of this product for the current order's branch since a
     * reference date, computed by ItemPedidoDAO. It is calculated once and then cached.
     */
    public double getSaldoReservado() {

        if(isEstoqueReservadoCalculado && !ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto())
            return estoqueReservadoCalculado;

        // In per-branch mode without per-branch calculation enabled, the result is 0 and is not
        // cached.
        if(ConfiguracaoControleEstoque.obter().isEstoqueFilial() && !ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculoPorFilial())
            return 0;

        // The reference date depends on the mode: the product's change date, the branch stock
        // date, or the ready-delivery stock date. Any other mode leaves it null.
        Date data = null;
        switch (ConfiguracaoControleEstoque.obter()) {
            case ESTOQUE_PRODUTO:
                data = getDataAlteracao();
                break;
            case ESTOQUE_FILIAL:
                data = EstoqueFilial.obterDataDoEstoqueDaFilial(PedidoEmEdicao.getInstance().getCodFilialUnidade(), this.getCodigo());
                break;
            case ESTOQUE_PRONTA_ENTREGA:
                // The ready-delivery scenario uses the original order's type code, whereas
                // obterEstoqueProntaEntrega uses the type from the order's configuration.
                CenarioEstoqueProntaEntrega cenario =
                        new CenarioEstoqueProntaEntrega()
                                .comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                                .comProduto(this.getCodigo())
                                .comTipoPedido(PedidoEmEdicao.getInstance().getPedidoOriginal().getCodTipoPedido());
                data = EstoqueTipoPedidoVendedorDAO.getInstance().obterDataEstoqueProntaEntrega(cenario);
                break;
        }

        isEstoqueReservadoCalculado = true;

        // With no reference date, nothing is counted as reserved, and the 0 is cached.
        if (data == null) {
            estoqueReservadoCalculado = 0;
        } else {
            estoqueReservadoCalculado =
                    ItemPedidoDAO.getInstance().calcularQtdeTotalVendida(
                            codigo,
                            PedidoEmEdicao.getInstance().getCodFilialUnidade(),
                            PedidoEmEdicao.getInstance().getUniqueIdPedido(),
                            data);
        }
        return estoqueReservadoCalculado;
    }

    /**
     * Seeds estoqueCalculado only while it is still null, so a value set earlier through
     * setEstoqueCalculado or setSaldoDisponivel is kept.
     */
    public void setSaldoEstoque(Double saldoEstoque) {
        if(getEstoqueCalculado() == null) {
            estoqueCalculado = saldoEstoque;
        }
        this.saldoEstoque = saldoEstoque;
    }

    public String getUnidadeVenda() {
        return unidadeVenda;
    }

    public void setUnidadeVenda(String unidadeVenda) {
        this.unidadeVenda = unidadeVenda;
    }

    public Double getAliquotaIPI() {
        return aliquotaIPI;
    }

    public void setAliquotaIPI(Double aliquotaIPI) {
        this.aliquotaIPI = aliquotaIPI;
    }

    public Double getBcIPI() {
        return bcIPI;
    }

    public void setBcIPI(Double bcIPI) {
        this.bcIPI = bcIPI;
    }

    public Double getAliquotaICMSST() {
        return aliquotaICMSST;
    }

    public void setAliquotaICMSST(Double aliquotaICMSST) {
        this.aliquotaICMSST = aliquotaICMSST;
    }

    public Double getBcICMSST() {
        return bcICMSST;
    }

    public void setBcICMSST(Double bcICMSST) {
        this.bcICMSST = bcICMSST;
    }

    public Double getMVA() {
        return MVA;
    }

    public void setMVA(Double mVA) {
        MVA = mVA;
    }

    public String getCampoLivre1() {
        return campoLivre1;
    }

    public void setCampoLivre1(String campoLivre1) {
        this.campoLivre1 = campoLivre1;
    }

    public String getCampoLivre2() {
        return campoLivre2;
    }

    public void setCampoLivre2(String campoLivre2) {
        this.campoLivre2 = campoLivre2;
    }

    public String getCampoLivre3() {
        return campoLivre3;
    }

    public void setCampoLivre3(String campoLivre3) {
        this.campoLivre3 = campoLivre3;
    }

    public void setCodListaPreco(String codListaPreco) {
        this.codListaPreco = codListaPreco;
    }

    public String getCodListaPreco() {
        return codListaPreco;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(Double precoVenda) {
        this.precoVenda = precoVenda;
    }

    /**
     * Selling price rounded by ConfigArredondamento for display.
     */
    public Double getPrecoVendaExibicao() {
        return ConfigArredondamento.getDoubleValue(getPrecoVendaDouble());
    }


    /**
     * Table price rounded by ConfigArredondamento for display.
     */
    public Double getPrecoTabelaExibicao() {
        return ConfigArredondamento.getDoubleValue(getPrecoTabelaDouble());
    }

    /**
     * Table price: the price-list value when an entry exists, otherwise precoVenda, passed through
     * the interest/discount factors. Unlike getPrecoVendaDouble, the order's discount-on-discount
     * is not applied.
     */
    public Double getPrecoTabelaDouble(){
        if(!UsaListaPreco())
            return Calculo.aplicarFatoresDeJurosDesc(precoVenda, fatoresDeJuros);
        else
            return Calculo.aplicarFatoresDeJurosDesc(getListaPrecoProduto().getValor(), fatoresDeJuros);
    }


    /**
     * Same base as getPrecoTabelaDouble, multiplied by 1 unless the order being edited has a
     * positive discount-on-discount. In that case the multiplier comes from
     * Calculo.obterFatorMultiplicador with the negated percentage.
     */
    public Double getPrecoVendaDouble(){
        double percentualDescontoCalculado =1;

        if(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto() > 0){
            percentualDescontoCalculado = Calculo.obterFatorMultiplicador(-PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());
        }

        if(!UsaListaPreco())
            return Calculo.aplicarFatoresDeJurosDesc(precoVenda, fatoresDeJuros) * percentualDescontoCalculado;
        else
            return Calculo.aplicarFatoresDeJurosDesc(getListaPrecoProduto().getValor(), fatoresDeJuros) * percentualDescontoCalculado;
    }

    /**
     * Only clears the loaded flag, so the next getListaPrecoProduto call queries again. The cached
     * package-unit value is not recomputed.
     */
    public void recarregarLPP() {
        listaPrecoLoaded = false;
    }

    /**
     * Calling this triggers the lazy price-list load as a side effect.
     */
    private boolean UsaListaPreco() {
        return getListaPrecoProduto() != null;
    }

    /**
     * Queries by product code and codListaPreco at most once until recarregarLPP. A null result is
     * cached as well.
     */
    public ListaPrecoProduto getListaPrecoProduto() {

        if(!listaPrecoLoaded){
            listaPrecoProduto = ListaPrecoProdutoDAO.getInstance().FindOneByCodigoProdutoAndListaPreco(this.codigo, this.codListaPreco);
            listaPrecoLoaded = true;
        }
        return listaPrecoProduto;
    }

    /**
     * Same cache as the no-argument overload, but queries through the given database. Whichever
     * overload runs first decides the cached entry.
     */
    public ListaPrecoProduto getListaPrecoProduto(SQLiteDatabase db){

        if(!listaPrecoLoaded){
            listaPrecoProduto = ListaPrecoProdutoDAO.usandoDatabase(db).FindOneByCodigoProdutoAndListaPreco(this.codigo, this.codListaPreco);
            listaPrecoLoaded = true;
        }
        return listaPrecoProduto;
    }

    /**
     * When the entry is loaded, looks up the active list by the cached entry's list code.
     * Otherwise it queries the entry without setting the loaded flag, then looks the list up by
     * code. Both paths read the entry's list code, so a missing entry is not handled here.
     */
    public ListaPreco getListaPreco() {
        if(listaPrecoLoaded) {
            return ListaPrecoDAO.getInstance().getListaPrecoAtivaByCodigo(listaPrecoProduto.getCodListaPreco());
        }
        else {
            listaPrecoProduto = ListaPrecoProdutoDAO.getInstance().FindOneByCodigoProdutoAndListaPreco(this.codigo, this.codListaPreco);
            return ListaPrecoDAO.getInstance().FindOneByCodigo(listaPrecoProduto.getCodListaPreco());
        }
    }

    /**
     * Also filters by client code, but shares the same cache and flag, so it has no effect once an
     * entry is loaded.
     */
    public ListaPrecoProduto getListaPrecoProduto(SQLiteDatabase db, int codCliente){

        if(!listaPrecoLoaded){
            listaPrecoProduto = ListaPrecoProdutoDAO.usandoDatabase(db).FindOneByCodigoProdutoAndListaPrecoAndCodCliente(this.codigo, this.codListaPreco, codCliente);
            listaPrecoLoaded = true;
        }
        return listaPrecoProduto;
    }

    /**
     * Marks the entry as loaded so the DAO is skipped. Passing null makes the product price from
     * precoVenda.
     */
    public void setListaPrecoProduto(ListaPrecoProduto listaPrecoProduto) {
        this.listaPrecoProduto = listaPrecoProduto;
        listaPrecoLoaded = true;
    }

    /**
     * A missing minimum quantity is treated as 1.
     */
    public Double getQtdeMinima() {
        return qtdeMinima == null ? 1 : qtdeMinima;
    }

    public void setQtdeMinima(Double qtdeMinima) {
        this.qtdeMinima = qtdeMinima;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public Double getPercentualComissao() {
        return percentualComissao;
    }

    public void setPercentualComissao(Double percentualComissao) {
        this.percentualComissao = percentualComissao;
    }

    // Desconto permitido quando nenhum valor estiver armazenado
    public Integer getPermiteDesconto() {
        return permiteDesconto == null ? 1 : permiteDesconto;
    }

    public void setPermiteDesconto(Integer permiteDesconto) {
        this.permiteDesconto = permiteDesconto;
    }

    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    public String getDescMarca() {
        return descMarca;
    }

    public void setDescMarca(String descMarca) {
        this.descMarca = descMarca;
    }


    public String getDescGrupoProduto() {
        return descGrupoProduto;
    }

    public void setDescGrupoProduto(String descGrupoProduto) {
        this.descGrupoProduto = descGrupoProduto;
    }

    public Boolean getControlePorLote() {
        return controlePorLote;
    }

    public void setControlePorLote(Boolean controlePorLote) {
        this.controlePorLote = controlePorLote;
    }

    public List<Double> getFatoresDeJurosDesc(){
        return fatoresDeJuros;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setFatoresDeJurosDesc(List<Double> newFatoresDeJuros){
        this.fatoresDeJuros = newFatoresDeJuros;
    }

    /**
     * Converts each percentage with Calculo.calcularFatorJuros, keeping the order, and replaces
     * the previous factor list.
     */
    public void setPercentuaisDeJurosDesc(List<Double> newPercentuais){
        List<Double> fatores = new ArrayList<Double>();
        for (Double p: newPercentuais)
            fatores.add(Calculo.calcularFatorJuros(p));
        this.fatoresDeJuros = fatores;
    }

    public String getCodTamanho() { return codTamanho; }

    public void setCodTamanho(String codTamanho) { this.codTamanho = codTamanho; }

    /**
     * Marks the item as loaded even when item is null; only a non-null item changes available
     * stock and fractional-sale answers.
     */
    public void setItemPedido(ItemPedido item){
        itemPedidoLoaded = true;
        this.itemPedido = item;
    }

    /**
     * Computed once and cached, and requires a price-list entry. When the client setting is on and
     * the package holds more than one unit, the selling price is divided by the package quantity.
     * Example: price 12 and package 6 give 2, while package 1 or the setting off gives 12.
     */
    private Double getValorUnidadeEmbalagem() {

        if(!valorUnidadeEmbalagemLoaded){
            valorUnidadeEmbalagemLoaded = true;
            double qtdeEmbalagem = getListaPrecoProduto().getQtdeEmbalagem();
            if (Util.getClienteFennofen().isCalcularValorUnidadeEmbalagem() && qtdeEmbalagem > 1) {
                valorUnidadeEmbalagem = getPrecoVendaDouble() / qtdeEmbalagem;
            }else{
                valorUnidadeEmbalagem = getPrecoVendaDouble();
            }
        }
        return valorUnidadeEmbalagem;
    }

    /**
     * Queries GradeProdutoDAO on every call and ignores the grade field.
     */
    public boolean temGrade() {
        return GradeProdutoDAO.getInstance().ProdutoTemGrade(codigo);
    }

    public void setValidade(Date validade) {
        this.validade = validade;
    }

    public boolean isGrade() {
        return grade;
    }

    public void setGrade(boolean grade) {
        this.grade = grade;
    }

    /**
     * The price comes from RetornoValorUnitarioDeVendaInicial with aplicarDSD. The text depends on
     * the price-list entry, checked in this order: locked price (adds the "travado" label), valid
     * pre-fixed values, promotion (its HTML message converted to plain text), otherwise the
     * formatted price. The entry must exist, and it receives this product's factors before the
     * checks.
     */
    public String getPrecoListagem() {
        double preco = new RetornoValorUnitarioDeVendaInicial()
                .setProduto(this)
                .aplicarDSD()
                .executar();

        ListaPrecoProduto lpp = getListaPrecoProduto();
        lpp.setFatoresDeJurosDesc(getFatoresDeJurosDesc());
        if(lpp.temPrecoTravado()) {
            return Formatacao.FormatarMoedaPorCasasDecimais(preco, Util.getClienteFennofen().getQtdeCasasDecimaisProduto()) + " " + RString.obter(R.string.travado);
        }
        else if(lpp.temValoresPreFixadosValidos()) {
            return lpp.getTodosValoresPreFixadosFormatados();
        }
        else if(lpp.temPromocao()) {
            return Html.fromHtml(lpp.getMensagemValorPromocional(preco)).toString();
        }
        else {
            return Formatacao.FormatarMoedaPorCasasDecimais(preco, Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
        }
    }

    /**
     * Computed once per instance with the first Realm given; later calls return the cached value
     * and ignore their realm argument.
     */
    public double getPrecoListagemEmDouble(final Realm realm) {
        if (valorVendaInicialLoaded == null) {
            valorVendaInicialLoaded = new RetornoValorUnitarioDeVendaInicial()
                    .setProduto(this)
                    .aplicarDSD()
                    .setRealm(realm)
                    .executar();
        }
        return valorVendaInicialLoaded;
    }

    /**
     * Same decision order as getPrecoListagem for a caller-supplied price, but returns Spanned so
     * the promotion message keeps its HTML styling.
     */
    public Spanned formatarPreco(double preco) {

        ListaPrecoProduto lpp = getListaPrecoProduto();
        lpp.setFatoresDeJurosDesc(getFatoresDeJurosDesc());
        if(lpp.temPrecoTravado()) {
            return new SpannedString(Formatacao.FormatarMoedaPorCasasDecimais(Double.valueOf(preco), Util.getClienteFennofen().getQtdeCasasDecimaisProduto()) + " " + RString.obter(R.string.travado));
        }
        else if(lpp.temValoresPreFixadosValidos()) {
            return new SpannedString(lpp.getTodosValoresPreFixadosFormatados());
        }
        else if(lpp.temPromocao()) {
            return Html.fromHtml(lpp.getMensagemValorPromocional(preco));
        }
        else {
            return (new SpannedString(Formatacao.FormatarMoedaPorCasasDecimais(Double.valueOf(preco), Util.getClienteFennofen().getQtdeCasasDecimaisProduto())));
        }

    }

    /**
     * Compares selling price and package-unit value after converting both with
     * BigDecimalUtils.CriarBigDecimalComDuasCasas. compareTo ignores scale differences.
     */
    public boolean hasValorPorEmbalagemDiferente(){
        BigDecimal valorVenda = BigDecimalUtils.CriarBigDecimalComDuasCasas(this.getPrecoVendaDouble());
        BigDecimal valorEmbalagem = BigDecimalUtils.CriarBigDecimalComDuasCasas(this.getValorUnidadeEmbalagem());

        return valorVenda.compareTo(valorEmbalagem) != 0;
    }

    /**
     * Replaces a null unit value with 0 before formatting.
     */
    public String getValorPorEmbalagemFormatado() {
        Double valor = this.getValorUnidadeEmbalagem();

        if(valor == null) {
            valor = 0d;
        }

        return getValorPorEmbalagemFormatado(valor);
    }

    /**
     * A null argument goes back to the no-argument version, which substitutes 0, so the recursion
     * ends after one hop. Output is "(value unit)", or "(value)" when there is no price-list entry
     * or its package unit is empty.
     */
    public String getValorPorEmbalagemFormatado(Double valor) {

        if(valor == null) {
            return getValorPorEmbalagemFormatado();
        }

        String dadoValor = br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valor);

        String un = "";
        if(this.getListaPrecoProduto() != null) {
            un = this.getListaPrecoProduto().getUnidadeEmbalagem();
        }

        if(Util.isEmpty(un)) {
            return String.format("(%s)", dadoValor);
        }
        else {
            return String.format("(%s %s)", dadoValor, un);
        }
    }

    /**
     * Shown only when the client calculates package-unit values and that value differs from the
     * selling price.
     */
    public boolean precisaExibirValorPorUnidadeDaEmbalagem(){
        if (!Util.getClienteFennofen().isCalcularValorUnidadeEmbalagem()){
            return false;
        }
        return hasValorPorEmbalagemDiferente();
    }

    public boolean isTemFoto() {
        return temFoto;
    }

    public void setTemFoto(boolean temFoto) {
        this.temFoto = temFoto;
    }

    public String getCodProdutoPrincipal() {
        return codProdutoPrincipal;
    }

    public void setCodProdutoPrincipal(String codProdutoPrincipal) {
        this.codProdutoPrincipal = codProdutoPrincipal;
    }

    public String getDescProdutoPrincipal() {
        return descProdutoPrincipal;
    }

    public void setDescProdutoPrincipal(String descProdutoPrincipal) {
        this.descProdutoPrincipal = descProdutoPrincipal;
    }

    public String getCodSegmentoGrade() {
        return codSegmentoGrade;
    }

    public void setCodSegmentoGrade(String codSegmentoGrade) {
        this.codSegmentoGrade = codSegmentoGrade;
    }

    public String getCodTipoGrade1() {
        return codTipoGrade1;
    }

    public void setCodTipoGrade1(String codTipoGrade1) {
        this.codTipoGrade1 = codTipoGrade1;
    }

    public String getCodTipoGrade2() {
        return codTipoGrade2;
    }

    public void setCodTipoGrade2(String codTipoGrade2) {
        this.codTipoGrade2 = codTipoGrade2;
    }

    public String getCodTipoGrade3() {
        return codTipoGrade3;
    }

    public void setCodTipoGrade3(String codTipoGrade3) {
        this.codTipoGrade3 = codTipoGrade3;
    }

    public String getCodTipoGrade4() {
        return codTipoGrade4;
    }

    public void setCodTipoGrade4(String codTipoGrade4) {
        this.codTipoGrade4 = codTipoGrade4;
    }

    /**
     * Requires the grid-by-matrix feature, at least one of the first two type codes non-empty, a
     * non-empty segment code, and that segment existing.
     */
    public boolean temGradePorMatriz() {
        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
            return false;
        }

        if (codTipoGrade1.isEmpty() && codTipoGrade2.isEmpty()) {
            return false;
        }

        if(br.com.fennofen.framework.util.Util.isEmpty(codSegmentoGrade)) {
            return false;
        }
        return SegmentoGrade.existeCodSegmentoGrade(codSegmentoGrade);
    }

    /**
     * Same as temGradePorMatriz except that the type codes are not checked.
     */
    public boolean temGradePorMatrizValida() {
        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
            return false;
        }

        if(Util.isEmpty(getCodSegmentoGrade())) {
            return false;
        }
        return SegmentoGrade.existeCodSegmentoGrade(getCodSegmentoGrade());
    }

    public Double getEstoqueCalculado() {
        return estoqueCalculado;
    }

    /**
     * When an order item is loaded, adds back its previous quantity. Example: calculated stock 10
     * and previous quantity 3 give 13.
     */
    public Double getEstoqueCalculadoDisponivel() {
        if(itemPedidoLoaded && itemPedido != null) {
            return estoqueCalculado + this.itemPedido.getQuantidadeAnterior();
        }
        return estoqueCalculado;
    }

    public void setEstoqueCalculado(Double estoqueCalculado) {
        this.estoqueCalculado = estoqueCalculado;
    }

    public ConfigTipoPedido getConfigTipoPedido(){
        return PedidoEmEdicao.getInstance().getConfigTipoPedido();
    }

    /**
     * Fractional sales are allowed when there is no price-list entry or no order-type
     * configuration. With a loaded item, they are refused if the configuration forbids breaking
     * packages; otherwise the item decides. Without an item, the price-list entry's flag decides.
     */
    public boolean permiteVendaFracionada() {
        ListaPrecoProduto lpp = getListaPrecoProduto();
        if (lpp == null){
            return true;
        }

        if (getConfigTipoPedido() == null){
            return true;
        }

        if(itemPedidoLoaded && itemPedido != null) {
            boolean lppPermiteVendaFracionaria = getConfigTipoPedido().impedirVendaComQuebraEmbalagem() ? false : itemPedido.permiteVendaFracionada();
            return lppPermiteVendaFracionaria ? lppPermiteVendaFracionaria : false;
        }
        else {
            return getListaPrecoProduto().getPermiteVendaFracionaria();
        }
    }

    /**
     * Loads the main product by codProdutoPrincipal once and caches it; setCodProdutoPrincipal
     * does not clear the cache.
     */
    public Produto obterProdutoPrincipal() {
        if (this.produtoPrincipal == null) {
            this.produtoPrincipal = ProdutoDAO.getInstance().FindOneByCodigo(this.getCodProdutoPrincipal());
        }
        return produtoPrincipal;
    }
}
