/*
 * Realm entity for a product mix with a validity window and an evaluation order, filled through
 * chained com* setters that return this. Two static queries open a Realm from RealmUtils and keep
 * the mixes whose start date is on or before Data.Hoje() and whose end date is on or after it; one
 * only checks whether any such mix exists, the other returns detached copies ordered by
 * ordemAvaliacaoMix.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

public class MixProdutos extends RealmObject {
    @PrimaryKey
    private String uid;

    private int idMixProdutos;
    private String codMixProdutos;
    private String descricaoMixProduto;
    private Date dataInicioValidadeMixProduto;
    private Date dataFimValidadeMixProduto;
    private Integer ordemAvaliacaoMix;

    public MixProdutos() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    //region Getters
    public int getIdMixProdutos() {
        return idMixProdutos;
    }

    /**
     * Each com* setter returns this so calls can be chained, for example new
     * MixProdutos().comIdMixProdutos(1).comCodMixProdutos(codigo).
     */
    public MixProdutos comIdMixProdutos(int idMixProdutos) {
        this.idMixProdutos = idMixProdutos;
        return this;
    }

    public String getCodMixProdutos() {
        return codMixProdutos;
    }

    public MixProdutos comCodMixProdutos(String codMixProdutos) {
        this.codMixProdutos = codMixProdutos;
        return this;
    }

    public String getDescricaoMixProduto() {
        return descricaoMixProduto;
    }

    public MixProdutos comDescricaoMixProduto(String descricaoMixProduto) {
        this.descricaoMixProduto = descricaoMixProduto;
        return this;
    }

    public Date getDataInicioValidadeMixProduto() {
        return dataInicioValidadeMixProduto;
    }

    public MixProdutos comDataInicioValidadeMixProduto(Date dataInicioValidadeMixProduto) {
        this.dataInicioValidadeMixProduto = dataInicioValidadeMixProduto;
        return this;
    }

    public Date getDataFimValidadeMixProduto() {
        return dataFimValidadeMixProduto;
    }

    public MixProdutos comDataFimValidadeMixProduto(Date dataFimValidadeMixProduto) {
        this.dataFimValidadeMixProduto = dataFimValidadeMixProduto;
        return this;
    }

    public Integer getOrdemAvaliacaoMix() {
        return ordemAvaliacaoMix;
    }

    public MixProdutos comOrdemAvaliacaoMix(Integer ordemAvaliacaoMix) {
        this.ordemAvaliacaoMix = ordemAvaliacaoMix;
        return this;
    }
    //endregion

    public static boolean temMixAtivoComValidadeAtual(){
        try(Realm realm = RealmUtils.getRealm()) {
            Date hoje = Data.Hoje();

            // Both comparisons include hoje itself, so a mix whose start or end date equals hoje
            // still counts as active.
            RealmResults<MixProdutos> results = realm.where(MixProdutos.class).lessThanOrEqualTo("dataInicioValidadeMixProduto", hoje)
                .greaterThanOrEqualTo("dataFimValidadeMixProduto", hoje).findAll();

            // Only the count matters here, so nothing is copied before the Realm closes.
            return results.size() > 0;
        }
    }

    public static List<MixProdutos> obterTodosAtivos(){
        try(Realm realm = RealmUtils.getRealm()) {
            Date hoje = Data.Hoje();
            // Same validity filter as temMixAtivoComValidadeAtual; sorting ascending by
            // ordemAvaliacaoMix puts lower values first in the returned list.
            RealmResults<MixProdutos> results = realm.where(MixProdutos.class).lessThanOrEqualTo("dataInicioValidadeMixProduto", hoje)
                    .greaterThanOrEqualTo("dataFimValidadeMixProduto", hoje).sort("ordemAvaliacaoMix", Sort.ASCENDING).findAll();
            // copyFromRealm turns the live results into a plain list that stays usable after the
            // try block closes the Realm; when no mix is active the list is empty.
            return realm.copyFromRealm(results);
        }
    }
}
