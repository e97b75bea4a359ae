/*
 * Keeps product restriction rows in Realm and answers three lookups for one seller, branch and
 * client: whether a product is blocked, whether it is hidden or blocked, and which products are
 * hidden. Every lookup starts from consultar and then adds product or comportamento conditions.
 * Lookups that open their own Realm close it before returning, so they hand back detached copies
 * or a plain string. Rows come in through criarByTokenizer, one unmanaged object per import line.
 * colunaDeleteUpdate and valorDeleteUpdate name the column and the value used to find an existing
 * row.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A product hidden (comportamento 1) or blocked (comportamento 2) for a branch, seller and client,
 * with the reason shown to the seller. uid is generated on every import, so rows are matched on id.
 */
public class PoliticaRestricaoProduto extends RealmObject implements iImportacaoRealm<PoliticaRestricaoProduto>, br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxyInterface {

    /**
     * Values of comportamento. obterSeProdutoEstaBloqueado matches only 2 and
     * montarFiltroSqlComCodProdutosOcultos only 1, while obterSeProdutoEstaOcultoOuBloqueado does
     * not look at the field.
     */
    public static final int COMPORTAMENTO_OCULTO = 1;
    public static final int COMPORTAMENTO_BLOQUEADO = 2;

    @PrimaryKey
    private String uid;
    /**
     * Key from the import line that existing rows are matched on. No annotation here makes it
     * unique in Realm.
     */
    private Integer id;
    private String codFilial;
    private Integer codVendedor;
    private Integer codCliente;
    private String codProduto;
    private Integer comportamento;
    private String motivo;

    /**
     * Getters and setters call realmGet$/realmSet$ instead of touching the fields, so on an object
     * managed by Realm the proxy that overrides those methods reads and writes the database. An
     * unmanaged instance, as made by criarByTokenizer, uses the plain fields.
     */
    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getCodFilial() {
        return realmGet$codFilial();
    }

    public void setCodFilial(String codFilial) {
        realmSet$codFilial(codFilial);
    }

    public Integer getCodVendedor() {
        return realmGet$codVendedor();
    }

    public void setCodVendedor(Integer codVendedor) {
        realmSet$codVendedor(codVendedor);
    }

    public Integer getCodCliente() {
        return realmGet$codCliente();
    }

    public void setCodCliente(Integer codCliente) {
        realmSet$codCliente(codCliente);
    }

    public String getCodProduto() {
        return realmGet$codProduto();
    }

    public void setCodProduto(String codProduto) {
        realmSet$codProduto(codProduto);
    }

    public Integer getComportamento() {
        return realmGet$comportamento();
    }

    public void setComportamento(Integer comportamento) {
        realmSet$comportamento(comportamento);
    }

    public String getMotivo() {
        return realmGet$motivo();
    }

    public void setMotivo(String motivo) {
        realmSet$motivo(motivo);
    }

    //region FUNÇÕES

    public static boolean existeValorNaTabela() {
        return CustomRealmQuerys.temAlgumRegistro(PoliticaRestricaoProduto.class);
    }

    /**
     * Base query shared by the lookups: rows of one seller, branch and client. The field names are
     * strings checked only at run time, so renaming a field also means changing every equalTo here
     * and below.
     */
    private static RealmQuery<PoliticaRestricaoProduto> consultar(Realm realm, Integer codVendedor, String codFilial, int codCliente) {
        return realm.where(PoliticaRestricaoProduto.class)
                .equalTo("codVendedor", codVendedor)
                .equalTo("codFilial", codFilial)
                .equalTo("codCliente", codCliente);
    }

    /**
     * The blocking policy of the product, as a detached copy, or null when it is not blocked.
     */
    public static PoliticaRestricaoProduto obterSeProdutoEstaBloqueado(Realm realm, int codVendedor, String codFilial, int codCliente, String codProduto) {
        // Uses the caller's Realm and leaves it open. No sort is applied, so if a product has
        // several blocking rows, the one returned is whichever findFirst meets first.
        PoliticaRestricaoProduto politica = consultar(realm, codVendedor, codFilial, codCliente)
                .equalTo("codProduto", codProduto)
                .equalTo("comportamento", COMPORTAMENTO_BLOQUEADO)
                .findFirst();
        // copyFromRealm detaches the row, so it stays readable after the caller closes its Realm,
        // and setting its fields writes nothing back.
        return politica == null ? null : realm.copyFromRealm(politica);
    }

    /**
     * The policy hiding or blocking the product, as a detached copy, or null when there is none.
     */
    public static PoliticaRestricaoProduto obterSeProdutoEstaOcultoOuBloqueado(Integer codVendedor, String codFilial, int codCliente, String codProduto) {
        // try-with-resources closes this Realm on return. A managed object would be unusable after
        // that, which is why the row is copied before leaving the block.
        try (Realm realm = RealmUtils.getRealm()) {
            // No comportamento condition, so a hiding row and a blocking row both match. The
            // returned row's comportamento tells which of the two applies.
            PoliticaRestricaoProduto politica = consultar(realm, codVendedor, codFilial, codCliente)
                    .equalTo("codProduto", codProduto)
                    .findFirst();
            return politica == null ? null : realm.copyFromRealm(politica);
        }
    }

    /**
     * Codes of the hidden products as a SQL list ('1','2') for a NOT IN clause; empty when none is
     * hidden.
     */
    public static String montarFiltroSqlComCodProdutosOcultos(int codVendedor, String codFilial, int codCliente) {
        // The codes are copied into a plain list while the Realm is open, so only strings leave
        // the block.
        try (Realm realm = RealmUtils.getRealm()) {
            List<String> codProdutos = new ArrayList<>();
            for (PoliticaRestricaoProduto politica : consultar(realm, codVendedor, codFilial, codCliente)
                    .equalTo("comportamento", COMPORTAMENTO_OCULTO)
                    .findAll()) {
                // Codes are kept in result order, duplicates included: two hiding rows for the
                // same product add its code twice.
                codProdutos.add(politica.getCodProduto());
            }
            // An empty list returns "" without calling ListUtils, so a caller can test for ""
            // before putting the list into a clause.
            return codProdutos.isEmpty() ? "" : ListUtils.converterListStringParaStringSql(codProdutos);
        }
    }

    //endregion

    //region INTERFACE IMPORTACAO REALM

    @Override
    public PoliticaRestricaoProduto criarByTokenizer(StringTokenizer it) {
        // Tokens: id, branch code, seller code, client code, product code, behaviour, reason.
        PoliticaRestricaoProduto model = new PoliticaRestricaoProduto();
        model.setUid(Util.gerarUId());
        // Each converter call consumes the next token, so these calls must stay in the line's
        // column order. One missing or extra column shifts every later field.
        model.setId(MStringTokenizer.converterParaInt(it));
        model.setCodFilial(MStringTokenizer.converterParaString(it));
        model.setCodVendedor(MStringTokenizer.converterParaInteger(it));
        model.setCodCliente(MStringTokenizer.converterParaInteger(it));
        model.setCodProduto(MStringTokenizer.converterParaString(it));
        model.setComportamento(MStringTokenizer.converterParaInteger(it));
        model.setMotivo(MStringTokenizer.converterParaString(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Must name the field that holds the value returned by valorDeleteUpdate.
        return "id";
    }

    @Override
    public String valorDeleteUpdate(PoliticaRestricaoProduto model) {
        // getId is an Integer, so this resolves to String.valueOf(Object), and a null id becomes
        // the text "null".
        return String.valueOf(model.getId());
    }

    //endregion

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$codFilial() {
        return codFilial;
    }

    @Override
    public Integer realmGet$codVendedor() {
        return codVendedor;
    }

    @Override
    public Integer realmGet$codCliente() {
        return codCliente;
    }

    @Override
    public String realmGet$codProduto() {
        return codProduto;
    }

    @Override
    public Integer realmGet$comportamento() {
        return comportamento;
    }

    @Override
    public String realmGet$motivo() {
        return motivo;
    }

    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public void realmSet$codFilial(String value) {
        this.codFilial = value;
    }

    @Override
    public void realmSet$codVendedor(Integer value) {
        this.codVendedor = value;
    }

    @Override
    public void realmSet$codCliente(Integer value) {
        this.codCliente = value;
    }

    @Override
    public void realmSet$codProduto(String value) {
        this.codProduto = value;
    }

    @Override
    public void realmSet$comportamento(Integer value) {
        this.comportamento = value;
    }

    @Override
    public void realmSet$motivo(String value) {
        this.motivo = value;
    }
}
