/*
 * Stores one tax rule in Realm and finds the rule that applies to an order item. The rule holds
 * IPI, ICMS and ICMS-ST bases and rates, a pauta price and an additional fee. obter calls
 * montarQueryNiveis up to eight times. Each call relaxes one more of the seven criteria in
 * niveisFixos so that it also accepts "XX", and the search stops at the first match. obter then
 * returns a detached copy and records the chosen id in the item's log tag. criarByTokenizer builds
 * instances from import lines, and colunaDeleteUpdate and valorDeleteUpdate pair them with stored
 * rows by idTributacaoConfig.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.imposto.ModalidadeCalculoST;
import br.com.fennofen.demander.negocio.imposto.TipoCalculoImposto;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class TributacaoConfig extends RealmObject implements iImportacaoRealm<TributacaoConfig> {

    /**
     * Primary key. criarByTokenizer fills it with Util.gerarUId() on every parse, so it differs
     * between imports of the same rule; records are matched by idTributacaoConfig instead.
     */
    @PrimaryKey
    private String uid;
    private int idTributacaoConfig;
    private int idClienteFennofen;
    private String codFilialUnidade;
    private String codNCM;
    private String codProduto;
    private String ufDestino;
    private String codTipoCliente;
    private double baseCalculoIPI;
    private double aliquotaIPI;
    private double baseCalculoICMS;
    private double aliquotaICMS;
    private int modalidadeCalculoST;
    private double MVA;
    private double baseCalculoIcmsSt;
    private double aliquotaIcmsSt;
    private double precoPauta;
    private double percReducaoPrecoPauta;
    private boolean usarPrecoPauta;
    private int modalidadeCalculoIPI;
    private String codSegmento;
    private String codTipoDesconto;

    /**
     * Boxed, so it can be null, and its getter returns it unchanged; callers must handle null.
     */
    private Boolean utilizarIPINaBaseCalcST;

    /**
     * Boxed like taxaAdicional. Both getters turn null into 0, so an unset fee reads as a zero
     * percentage.
     */
    private Integer modalidadeTaxaAdicional;
    private Double taxaAdicional;

    /**
     * Boxed and returned as is by its getter, so an unset value comes back as null.
     */
    private Double percComparacaoPrecoPauta;

    /**
     * The seven match criteria, in the order montarQueryNiveis appends them and sorts by. Index 6,
     * the segment, is matched against a list of client segments rather than a single value.
     */
    private static final String[] niveisFixos = new String[] {"codFilialUnidade", "ufDestino", "codNCM",
                                                              "codTipoCliente", "codProduto", "codTipoDesconto",
                                                              "codSegmento"};

    public boolean getUsarPrecoPauta() {
        return usarPrecoPauta;
    }

    public void setUsarPrecoPauta(boolean usarPrecoPauta) {
        this.usarPrecoPauta = usarPrecoPauta;
    }

    public Boolean getUtilizarIPINaBaseCalcST() {
        return utilizarIPINaBaseCalcST;
    }

    public void setUtilizarIPINaBaseCalcST(Boolean utilizarIPINaBaseCalcST) {
        this.utilizarIPINaBaseCalcST = utilizarIPINaBaseCalcST;
    }

    public String getCodTipoDesconto() {
        return codTipoDesconto;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCodTipoDesconto(String codTipoDesconto) {
        this.codTipoDesconto = codTipoDesconto;
    }

    /**
     * Null reads as 0, which getEnumModalidadeTaxaAdicional maps to PERCENTUAL.
     */
    public int getModalidadeTaxaAdicional() {
        if (modalidadeTaxaAdicional == null) {
            return 0;
        }
        return modalidadeTaxaAdicional;
    }

    public void setModalidadeTaxaAdicional(int modalidadeTaxaAdicional) {
        this.modalidadeTaxaAdicional = modalidadeTaxaAdicional;
    }

    public double getTaxaAdicional() {
        if (this.taxaAdicional == null) return 0D;
        return taxaAdicional;
    }

    public void setTaxaAdicional(double taxaAdicional) {
        this.taxaAdicional = taxaAdicional;
    }

    /**
     * The field is a primitive double, so this getter never returns null. Its setter unboxes the
     * argument, so passing null throws NullPointerException; the same holds for the other Double
     * accessors of primitive fields below.
     */
    public Double getPrecoPauta() {
        return precoPauta;
    }

    public void setPrecoPauta(Double precoPauta) {
        this.precoPauta = precoPauta;
    }

    public Double getPercReducaoPrecoPauta() {
        return percReducaoPrecoPauta;
    }

    public void setPercReducaoPrecoPauta(Double percReducaoPrecoPauta) {
        this.percReducaoPrecoPauta = percReducaoPrecoPauta;
    }

    public Double getPercComparacaoPrecoPauta() {
        return percComparacaoPrecoPauta;
    }

    public void setPercComparacaoPrecoPauta(Double percComparacaoPrecoPauta) {
        this.percComparacaoPrecoPauta = percComparacaoPrecoPauta;
    }

    public String getCodFilialUnidade() {
        return codFilialUnidade;
    }

    public void setCodFilialUnidade(String codFilialUnidade) {
        this.codFilialUnidade = codFilialUnidade;
    }

    public String getCodNCM() {
        return codNCM;
    }

    public void setCodNCM(String codNCM) {
        this.codNCM = codNCM;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getUfDestino() {
        return ufDestino;
    }

    public void setUfDestino(String ufDestino) {
        this.ufDestino = ufDestino;
    }

    public String getCodTipoCliente() {
        return codTipoCliente;
    }

    public void setCodTipoCliente(String codTipoCliente) {
        this.codTipoCliente = codTipoCliente;
    }

    public Double getBaseCalculoIPI() {
        return baseCalculoIPI;
    }

    public void setBaseCalculoIPI(Double baseCalculoIPI) {
        this.baseCalculoIPI = baseCalculoIPI;
    }

    public String getCodSegmento() {
        return codSegmento;
    }

    public void setCodSegmento(String codSegmento) {
        this.codSegmento = codSegmento;
    }

    public Double getAliquotaIPI() {
        return aliquotaIPI;
    }

    public void setAliquotaIPI(Double aliquotaIPI) {
        this.aliquotaIPI = aliquotaIPI;
    }

    public Double getBaseCalculoICMS() {
        return baseCalculoICMS;
    }

    public void setBaseCalculoICMS(Double baseCalculoICMS) {
        this.baseCalculoICMS = baseCalculoICMS;
    }

    public Double getAliquotaICMS() {
        return aliquotaICMS;
    }

    public void setAliquotaICMS(Double aliquotaICMS) {
        this.aliquotaICMS = aliquotaICMS;
    }

    public Double getMVA() {
        return MVA;
    }

    public void setMVA(Double MVA) {
        this.MVA = MVA;
    }

    public Double getBaseCalculoIcmsSt() {
        return baseCalculoIcmsSt;
    }

    public void setBaseCalculoIcmsSt(Double baseCalculoIcmsSt) {
        this.baseCalculoIcmsSt = baseCalculoIcmsSt;
    }

    public Double getAliquotaIcmsSt() {
        return aliquotaIcmsSt;
    }

    public void setAliquotaIcmsSt(Double aliquotaIcmsSt) {
        this.aliquotaIcmsSt = aliquotaIcmsSt;
    }

    public int getModalidadeCalculoIPI() {
        return modalidadeCalculoIPI;
    }

    /**
     * Only code 2 selects a value per unit. Every other code, including 0 for a never-set field,
     * selects the rate.
     */
    public TipoCalculoImposto getEnumModalidadeCalculoIPI() {
        if (getModalidadeCalculoIPI() == 2)
            return TipoCalculoImposto.VALOR_UNIDADE_IPI;
        return TipoCalculoImposto.ALIQUOTA_IPI;
    }

    /**
     * Only code 2 selects a fixed value. Any other code, including a null modality read as 0,
     * selects a percentage.
     */
    public TipoCalculoImposto getEnumModalidadeTaxaAdicional() {
        if (getModalidadeTaxaAdicional() == 2)
            return TipoCalculoImposto.VALOR_FIXO;
        return TipoCalculoImposto.PERCENTUAL;
    }

    public void setModalidadeCalculoIPI(int modalidadeCalculoIPI) {
        this.modalidadeCalculoIPI = modalidadeCalculoIPI;
    }

    public int getIdTributacaoConfig() {
        return idTributacaoConfig;
    }

    public void setIdTributacaoConfig(int idTributacaoConfig) {
        this.idTributacaoConfig = idTributacaoConfig;
    }

    public int getIdClienteFennofen() {
        return idClienteFennofen;
    }

    public void setIdClienteFennofen(int idClienteFennofen) {
        this.idClienteFennofen = idClienteFennofen;
    }

    public int getModalidadeCalculoST() {
        return modalidadeCalculoST;
    }

    public void setModalidadeCalculoST(int modalidadeCalculoST) {
        this.modalidadeCalculoST = modalidadeCalculoST;
    }

    /**
     * Passes the stored int code to ModalidadeCalculoST's own mapping.
     */
    public ModalidadeCalculoST obterModalidadeCalculoSt() {
        return ModalidadeCalculoST.obterRegraModalidadeCalculoST(getModalidadeCalculoST());
    }

    /**
     * Opens its own Realm and closes it on return. The result stays readable afterwards because
     * the three-argument overload returns an unmanaged copy.
     */
    public static TributacaoConfig obter(Pedido pedido, Produto produto) {
        try (Realm realm = RealmUtils.getRealm()) {
            return obter(realm, pedido, produto);
        }
    }

    /**
     * Returns null without writing any log tag when editing of the current order is blocked.
     */
    public static TributacaoConfig obter(Realm realm, Pedido pedido, Produto produto) {

        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
            return null;

        TributacaoConfig config = null;

        // Tries levels 0 to 7, at most eight queries, and stops at the first level that finds a
        // row, so a stricter match always wins over a looser one. For example, a rule for the
        // exact product found at level 0 hides a wildcard rule that would only qualify at level 3.
        for (int i = 0; i < niveisFixos.length + 1; i++) {
            config = montarQueryNiveis(realm, pedido, produto, i);
            if (config != null)
                break;
        }
        // When a product is given, the tag is written on both outcomes, replacing any earlier value
        // for the item, so the log reflects the latest lookup.
        if (config == null) {
            if (produto != null)
                LogFuncionalidadePedidoController.adicionarOuSubstituirTag(LogFuncionalidadePedidoController.montarTagItemPedido(produto.getCodigo()),
                                                                           "IdTributacao", "NULL");
            return null;
        }

        // copyFromRealm detaches the object from the Realm so it can still be read after the Realm
        // closes, as happens right after the two-argument overload returns.
        config = realm.copyFromRealm(config);

        // produto cannot be null here: a null product makes every level return null, so the method
        // has already returned above.
        LogFuncionalidadePedidoController.adicionarOuSubstituirTag(LogFuncionalidadePedidoController.montarTagItemPedido(produto.getCodigo()),
                                                                   "IdTributacao", String.valueOf(config.getIdTributacaoConfig()));

        return config;
    }

    // Each higher level also accepts the "XX" wildcard for one more criterion, starting from the last one
    private static TributacaoConfig montarQueryNiveis(Realm realm, Pedido pedido, Produto produto, int nivel) {

        // A missing order, product or client yields no match at any level, so the lookup ends with
        // the NULL tag when a product is present.
        if (pedido == null || produto == null)
            return null;

        // Each missing value becomes "XX" below. An "XX" value never gets the exact-or-XX group,
        // so a null order or client attribute matches only wildcard rows at every level.
        String filial = pedido.getCodFilialUnidade();
        String ncm = produto.getCodNCM();
        String produtoFennofen = produto.getCodigo();
        String idTipoDesconto = pedido.getCodTipoDesconto();
        Cliente cliente = pedido.getCliente();
        if (cliente == null)
            return null;
        String uf = cliente.getUf();
        String idTipoTributario = cliente.getCodTipoClienteTributario();
        String[] relacionados;
        // Segments arrive as a comma-separated list and are matched with in(), so any listed
        // segment qualifies. A null or empty list becomes {"XX"}, which matches only wildcard
        // rows.
        if (Util.isNotEmpty(cliente.getSegmentosRelacionados()))
            relacionados = cliente.getSegmentosRelacionados().split(",");
        else
            relacionados = new String[] {"XX"};

        if (filial == null)
            filial = "XX";
        if (uf == null)
            uf = "XX";
        if (ncm == null)
            ncm = "XX";
        if (idTipoTributario == null)
            idTipoTributario = "XX";
        if (produtoFennofen == null)
            produtoFennofen = "XX";
        if (idTipoDesconto == null)
            idTipoDesconto = "XX";

        // Level n turns the last n criteria of niveisFixos into exact-or-XX groups and keeps the
        // rest exact. With every value present, level 0 is all exact. Level 2 lets codSegmento and
        // codTipoDesconto be XX. Level 7 lets all seven fields be XX.
        RealmQuery<TributacaoConfig> query = realm.where(TributacaoConfig.class);

        // Only level 7 relaxes the filial. When the filial is already XX, the plain equalTo gives
        // the same wildcard-only match.
        if (nivel > 6 && !filial.equals("XX"))
            query.beginGroup().equalTo(niveisFixos[0], filial).or().equalTo(niveisFixos[0], "XX").endGroup();
        else
            query.equalTo(niveisFixos[0], filial);

        if (nivel > 5 && !uf.equals("XX"))
            query.beginGroup().equalTo(niveisFixos[1], uf).or().equalTo(niveisFixos[1], "XX").endGroup();
        else
            query.equalTo(niveisFixos[1], uf);

        if (nivel > 4 && !ncm.equals("XX"))
            query.beginGroup().equalTo(niveisFixos[2], ncm).or().equalTo(niveisFixos[2], "XX").endGroup();
        else
            query.equalTo(niveisFixos[2], ncm);

        if (nivel > 3 && !idTipoTributario.equals("XX"))
            query.beginGroup().equalTo(niveisFixos[3], idTipoTributario).or().equalTo(niveisFixos[3], "XX").endGroup();
        else
            query.equalTo(niveisFixos[3], idTipoTributario);

        if (nivel > 2 && !produtoFennofen.equals("XX"))
            query.beginGroup().equalTo(niveisFixos[4], produtoFennofen).or().equalTo(niveisFixos[4], "XX").endGroup();
        else
            query.equalTo(niveisFixos[4], produtoFennofen);

        if (nivel > 1 && !idTipoDesconto.equals("XX"))
            query.beginGroup().equalTo(niveisFixos[5], idTipoDesconto).or().equalTo(niveisFixos[5], "XX").endGroup();
        else
            query.equalTo(niveisFixos[5], idTipoDesconto);

        // Only the first segment is compared with "XX", which is how the default list built above
        // is recognised.
        if (nivel > 0 && !relacionados[0].equals("XX"))
            query.beginGroup().in(niveisFixos[6], relacionados).or().equalTo(niveisFixos[6], "XX").endGroup();
        else
            query.in(niveisFixos[6], relacionados);


        // Once wildcards are allowed, several rows can match. Sorting ascending by the seven
        // fields in niveisFixos order and taking the first makes the choice repeatable. Whether a
        // specific code or "XX" comes first depends on how the two strings compare.
        RealmResults<TributacaoConfig> rs = query.sort(niveisFixos, new Sort[] {Sort.ASCENDING, Sort.ASCENDING,
                                                                                Sort.ASCENDING, Sort.ASCENDING,
                                                                                Sort.ASCENDING, Sort.ASCENDING,
                                                                                Sort.ASCENDING})
                                                 .findAll();

        // Either an empty or a null result counts as no match, which makes obter try the next
        // level.
        if (rs == null || rs.size() == 0)
            return null;

        // This object is still managed by the Realm; obter copies it before it leaves the lookup.
        return rs.first();
    }


    @Override
    public String toString() {
        // Null boxed fields print as null here, while getModalidadeTaxaAdicional and
        // getTaxaAdicional report them as 0.
        return "TributacaoConfig{" + "uid='" + uid + '\'' + ", idTributacaoConfig=" + idTributacaoConfig +
               ", idClienteFennofen=" + idClienteFennofen + ", codFilialUnidade='" + codFilialUnidade + '\'' +
               ", codNCM='" + codNCM + '\'' + ", codProduto='" + codProduto + '\'' + ", ufDestino='" +
               ufDestino + '\'' + ", codTipoCliente='" + codTipoCliente + '\'' + ", codSegmento='" + codSegmento + '\'' +
               ", baseCalculoIPI=" + baseCalculoIPI + ", aliquotaIPI=" + aliquotaIPI + ", baseCalculoICMS=" +
               baseCalculoICMS + ", aliquotaICMS=" + aliquotaICMS + ", modalidadeCalculoST=" + modalidadeCalculoST +
               ", MVA=" + MVA + ", baseCalculoIcmsSt=" + baseCalculoIcmsSt + ", aliquotaIcmsSt=" + aliquotaIcmsSt +
               ", precoPauta=" + precoPauta + ", percReducaoPrecoPauta=" + percReducaoPrecoPauta +
               ", modalidadeCalculoIPI=" + modalidadeCalculoIPI + ", codTipoDesconto='" + codTipoDesconto + '\'' +
               ", modalidadeTaxaAdicional=" + modalidadeTaxaAdicional + ", taxaAdicional=" + taxaAdicional +
               ", percComparacaoPrecoPauta=" + percComparacaoPrecoPauta + '}';
    }

    /**
     * Reads 24 tokens in a fixed order that must match the import line: id, client id, filial,
     * NCM, product, UF, client type, IPI base and rate, ICMS base and rate, ST modality, MVA, ST
     * base and rate, pauta price and reduction, IPI modality, discount type, fee modality and
     * value, segment, IPI-in-ST flag and comparison percentage. Inserting or moving a read shifts
     * every later field.
     */
    @Override
    public TributacaoConfig criarByTokenizer(StringTokenizer st) {

        // The id must be the first token; it is read before the uid is generated, and generating
        // the uid consumes no token.
        int id = MStringTokenizer.converterParaInt(st);
        TributacaoConfig tributacaoConfig = new TributacaoConfig();
        // A fresh uid on every parse, which is why colunaDeleteUpdate names idTributacaoConfig as
        // the identifying column.
        tributacaoConfig.setUid(Util.gerarUId());
        tributacaoConfig.setIdTributacaoConfig(id);
        tributacaoConfig.setIdClienteFennofen(MStringTokenizer.converterParaInt(st));

        tributacaoConfig.setCodFilialUnidade(MStringTokenizer.converterParaString(st));
        tributacaoConfig.setCodNCM(MStringTokenizer.converterParaString(st));
        tributacaoConfig.setCodProduto(MStringTokenizer.converterParaString(st));
        tributacaoConfig.setUfDestino(MStringTokenizer.converterParaString(st));
        tributacaoConfig.setCodTipoCliente(MStringTokenizer.converterParaString(st));

        tributacaoConfig.setBaseCalculoIPI(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setAliquotaIPI(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setBaseCalculoICMS(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setAliquotaICMS(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setModalidadeCalculoST(MStringTokenizer.converterParaInt(st));
        tributacaoConfig.setMVA(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setBaseCalculoIcmsSt(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setAliquotaIcmsSt(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setPrecoPauta(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setPercReducaoPrecoPauta(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setModalidadeCalculoIPI(MStringTokenizer.converterParaInt(st));
        tributacaoConfig.setCodTipoDesconto(MStringTokenizer.converterParaString(st));
        tributacaoConfig.setModalidadeTaxaAdicional(MStringTokenizer.converterParaInt(st));
        tributacaoConfig.setTaxaAdicional(MStringTokenizer.converterParaDouble(st));
        tributacaoConfig.setCodSegmento(MStringTokenizer.converterParaString(st));

        // Stored boxed, so whatever converterParaBoolean yields, null included, reaches the field
        // unchanged.
        tributacaoConfig.setUtilizarIPINaBaseCalcST(MStringTokenizer.converterParaBoolean(st));

        tributacaoConfig.setPercComparacaoPrecoPauta(MStringTokenizer.converterParaDouble(st));
        // usarPrecoPauta is not among the tokens, so a parsed record keeps its default false.
        return tributacaoConfig;
    }

    /**
     * Column name paired with the value from valorDeleteUpdate to identify a stored record.
     * idTributacaoConfig is used because the uid changes on each parse and could never match an
     * earlier row.
     */
    @Override
    public String colunaDeleteUpdate() {
        return "idTributacaoConfig";
    }

    @Override
    public String valorDeleteUpdate(TributacaoConfig resultado) {
        // Converts the int id to text so it pairs with the column named by colunaDeleteUpdate.
        return String.valueOf(resultado.getIdTributacaoConfig());
    }


}
