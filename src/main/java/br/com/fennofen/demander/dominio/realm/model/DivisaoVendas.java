/*
 * Holds sales divisions imported from token lines, and offers lookup by code and a text search.
 * obterPeloCodigo returns the first row with a matching codigo as given by CustomRealmQuerys, or
 * null. listarPorDescricao returns active rows filtered on descricao or codigo, and
 * obterDecricaoExibicao formats the label for one row. Imported records get a fresh uid and are
 * matched for delete or update by idDivisaoVendas.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.StringTokenizer;

public class DivisaoVendas extends RealmObject implements iImportacaoRealm<DivisaoVendas>, br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxyInterface {

    /**
     * Generated anew for each record in criarByTokenizer; idDivisaoVendas is the key used for
     * delete and update.
     */
    @PrimaryKey
    private  String uid;
    private int idDivisaoVendas;
    private String codigo;
    private String descricao;
    /**
     * listarPorDescricao lists only rows with the value 1.
     */
    private int ativo;

    public DivisaoVendas(){
        // Realm proxy instances need their context injected; instances built with new stay
        // unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public int getIdDivisaoVendas() {
        return realmGet$idDivisaoVendas();
    }

    public void setIdDivisaoVendas(int idDivisaoVendas) {
        realmSet$idDivisaoVendas(idDivisaoVendas);
    }

    public String getCodigo() {
        return realmGet$codigo();
    }

    public void setCodigo(String codigo) {
        realmSet$codigo(codigo);
    }

    public String getDescricao() {
        return realmGet$descricao();
    }

    public void setDescricao(String descricao) {
        realmSet$descricao(descricao);
    }

    public int getAtivo() {
        return realmGet$ativo();
    }

    public void setAtivo(int ativo) {
        realmSet$ativo(ativo);
    }

    public static DivisaoVendas obterPeloCodigo(final String codigo)
    {
        DivisaoVendas divisaoVendas = null;
        // When nothing matches, the null result passes through; otherwise the object is cast to
        // DivisaoVendas.
        RealmObject realmObject = CustomRealmQuerys.copiarPrimeiroByColunaValor(DivisaoVendas.class, "codigo", codigo);
        if (realmObject != null)
            divisaoVendas = (DivisaoVendas) realmObject;
        return divisaoVendas;
    }

    /**
     * The caller supplies and owns the Realm, which must stay open while the returned results are
     * in use.
     */
    public static RealmResults<DivisaoVendas> listarPorDescricao(Realm realm, String descricao) {
        RealmQuery<DivisaoVendas> query = realm.where(DivisaoVendas.class)
                .equalTo("ativo", 1);

        // When Util.isNotEmpty rejects the text, no filter is added and all active rows are
        // returned. Otherwise a row matches when either descricao or codigo contains the text,
        // ignoring case, so "nor" matches descricao "Norte".
        if (Util.isNotEmpty(descricao)) {
            query.beginGroup()
                    .contains("descricao", descricao, Case.INSENSITIVE)
                    .or()
                    .contains("codigo", descricao, Case.INSENSITIVE)
                    .endGroup();
        }

        // findAllAsync returns at once and fills in later, so callers must wait for the results to
        // load, for example through a change listener, before reading them.
        return query.findAllAsync();
    }

    /**
     * For example, codigo "01" and descricao "Norte" give "01 - Norte"; a null part appears as
     * "null".
     */
    public String obterDecricaoExibicao() { return (getCodigo() + " - " + getDescricao()); }

    @Override
    public DivisaoVendas criarByTokenizer(StringTokenizer st) {
        // Tokens are read in the order id, codigo, descricao, ativo, which must match the layout
        // of the import line.
        int idDivisaoVendas = MStringTokenizer.converterParaInt(st);
        DivisaoVendas divisaoVendas = new DivisaoVendas();
        divisaoVendas.setUid(Util.gerarUId());
        divisaoVendas.setIdDivisaoVendas(idDivisaoVendas);
        divisaoVendas.setCodigo(MStringTokenizer.converterParaString(st));
        divisaoVendas.setDescricao(MStringTokenizer.converterParaString(st));
        divisaoVendas.setAtivo(MStringTokenizer.converterParaInt(st));
        return divisaoVendas;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Pairs with valorDeleteUpdate to identify an existing record by id, because uid changes
        // on each import.
        return "idDivisaoVendas";
    }

    @Override
    public String valorDeleteUpdate(DivisaoVendas object) {
        return String.valueOf(object.getIdDivisaoVendas());
    }

    //region REALM PROXY

    @Override
    public int realmGet$ativo() {
        // These methods read and write the fields directly, and the public accessors go through
        // them.
        return ativo;
    }

    @Override
    public String realmGet$codigo() {
        return codigo;
    }

    @Override
    public String realmGet$descricao() {
        return descricao;
    }

    @Override
    public int realmGet$idDivisaoVendas() {
        return idDivisaoVendas;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$ativo(int ativo) {
        this.ativo = ativo;
    }

    @Override
    public void realmSet$codigo(String codigo) {
        this.codigo = codigo;
    }

    @Override
    public void realmSet$descricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public void realmSet$idDivisaoVendas(int idDivisaoVendas) {
        this.idDivisaoVendas = idDivisaoVendas;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
    //endregion

}
