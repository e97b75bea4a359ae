/*
 * Stores per-branch stock balances imported into Realm and answers stock questions for a branch
 * and product. Each static query opens a Realm, reads what it needs and closes it before
 * returning, so callers only get plain numbers, dates or strings. obterDaFilial is the shared
 * lookup for one branch and product. Import rows are built by criarByTokenizer and matched through
 * colunaDeleteUpdate and valorDeleteUpdate.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Stock balance of one product in one branch. uid is generated on every import, so rows are
 * matched on idEstoqueFilial.
 */
public class EstoqueFilial extends RealmObject implements iImportacaoRealm<EstoqueFilial>, br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxyInterface {

    /**
     * Primary key, set to a newly generated id on each import.
     */
    @PrimaryKey
    private String uid;
    private Integer idEstoqueFilial;
    /**
     * May be null; getSaldoEstoqueDisponivel reads it as 0.
     */
    private Double saldoEstoque;
    private Date dataEstoque;
    private String codProduto;
    private String codFilialUnidade;

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public Integer getIdEstoqueFilial() {
        return realmGet$idEstoqueFilial();
    }

    public void setIdEstoqueFilial(Integer idEstoqueFilial) {
        realmSet$idEstoqueFilial(idEstoqueFilial);
    }

    public Double getSaldoEstoque() {
        return realmGet$saldoEstoque();
    }

    public void setSaldoEstoque(Double saldoEstoque) {
        realmSet$saldoEstoque(saldoEstoque);
    }

    /**
     * The balance as a number: a missing one counts as none available.
     */
    public double getSaldoEstoqueDisponivel() {
        // For example, a stored 12.5 gives 12.5 and a null gives 0.0.
        return realmGet$saldoEstoque() == null ? 0d : realmGet$saldoEstoque();
    }

    public Date getDataEstoque() {
        return realmGet$dataEstoque();
    }

    public void setDataEstoque(Date dataEstoque) {
        realmSet$dataEstoque(dataEstoque);
    }

    public String getCodProduto() {
        return realmGet$codProduto();
    }

    public void setCodProduto(String codProduto) {
        realmSet$codProduto(codProduto);
    }

    public String getCodFilialUnidade() {
        return realmGet$codFilialUnidade();
    }

    public void setCodFilialUnidade(String codFilialUnidade) {
        realmSet$codFilialUnidade(codFilialUnidade);
    }

    //region FUNÇÕES

    private static EstoqueFilial obterDaFilial(Realm realm, String codFilial, String codProduto) {
        // Returns the first row in the query's result order, or null when none matches. If several
        // rows share branch and product, the rest are ignored.
        return realm.where(EstoqueFilial.class)
                .equalTo("codFilialUnidade", codFilial)
                .equalTo("codProduto", codProduto)
                .findFirst();
    }

    /**
     * Zero when the branch has no row for the product.
     */
    public static double obterEstoqueDaFilial(String codFilial, String codProduto) {
        // The balance is read as a double inside the block, before the Realm closes.
        try (Realm realm = RealmUtils.getRealm()) {
            EstoqueFilial estoque = obterDaFilial(realm, codFilial, codProduto);
            // A row whose balance is null also gives 0, through getSaldoEstoqueDisponivel.
            return estoque == null ? 0d : estoque.getSaldoEstoqueDisponivel();
        }
    }

    /**
     * Null when the branch has no row for the product.
     */
    public static Date obterDataDoEstoqueDaFilial(String codFilial, String codProduto) {
        try (Realm realm = RealmUtils.getRealm()) {
            EstoqueFilial estoque = obterDaFilial(realm, codFilial, codProduto);
            // The date is taken while the Realm is still open. A row with no date also gives null.
            return estoque == null ? null : estoque.getDataEstoque();
        }
    }

    /**
     * Codes of the products with a positive balance in the branch, as a SQL list ('1','2'), for an
     * IN clause.
     */
    public static String obterCodProdutosComEstoqueDaFilial(String codFilial) {
        try (Realm realm = RealmUtils.getRealm()) {
            List<String> codProdutos = new ArrayList<>();
            // greaterThan 0 leaves out zero, negative and null balances. A product with several
            // positive rows is listed once per row.
            for (EstoqueFilial estoque : realm.where(EstoqueFilial.class)
                    .equalTo("codFilialUnidade", codFilial)
                    .greaterThan("saldoEstoque", 0d)
                    .findAll()) {
                codProdutos.add(estoque.getCodProduto());
            }
            // Codes are gathered into a plain list first, as the Realm results cannot be read
            // after the Realm closes.
            return ListUtils.converterListStringParaStringSql(codProdutos);
        }
    }

    //endregion

    //region INTERFACE IMPORTACAO REALM

    @Override
    public EstoqueFilial criarByTokenizer(StringTokenizer it) {
        // Tokens: id, balance, balance date, product code, branch code.
        EstoqueFilial model = new EstoqueFilial();
        // A fresh uid per import, so the same server row gets a new primary key each time.
        model.setUid(Util.gerarUId());
        // Reads follow the token order of the import line.
        model.setIdEstoqueFilial(MStringTokenizer.converterParaInt(it));
        model.setSaldoEstoque(MStringTokenizer.converterParaDouble(it));
        model.setDataEstoque(MStringTokenizer.converterParaData(it));
        model.setCodProduto(MStringTokenizer.converterParaString(it));
        model.setCodFilialUnidade(MStringTokenizer.converterParaString(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Must name the field whose value valorDeleteUpdate returns.
        return "idEstoqueFilial";
    }

    @Override
    public String valorDeleteUpdate(EstoqueFilial model) {
        // For example, id 7 gives "7", and a null id gives "null".
        return String.valueOf(model.getIdEstoqueFilial());
    }

    //endregion

    @Override
    public Integer realmGet$idEstoqueFilial() {
        return idEstoqueFilial;
    }

    /**
     * Plain field access; a managed Realm proxy overrides these accessors to use the stored row.
     */
    @Override
    public void realmSet$idEstoqueFilial(Integer value) {
        this.idEstoqueFilial = value;
    }

    @Override
    public Double realmGet$saldoEstoque() {
        return saldoEstoque;
    }

    @Override
    public void realmSet$saldoEstoque(Double value) {
        this.saldoEstoque = value;
    }

    @Override
    public Date realmGet$dataEstoque() {
        return dataEstoque;
    }

    @Override
    public void realmSet$dataEstoque(Date value) {
        this.dataEstoque = value;
    }

    @Override
    public String realmGet$codProduto() {
        return codProduto;
    }

    @Override
    public void realmSet$codProduto(String value) {
        this.codProduto = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$codFilialUnidade() {
        return codFilialUnidade;
    }

    @Override
    public void realmSet$codFilialUnidade(String value) {
        this.codFilialUnidade = value;
    }
}
