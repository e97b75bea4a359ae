/*
 * Realm entity for sales-volume tiers per segment, where each row pairs a threshold
 * quantidadeVenda with a released percentage. The static methods query it by segment: one picks
 * the tier a sold quantity falls into, one tests whether any tier applies, and one checks whether
 * the table has any row at all.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

public class ValorVolumeVenda extends RealmObject {
    @PrimaryKey
    private String uid;

    private int idValorVolumeVenda;
    private String codSegmento;
    private Double quantidadeVenda;
    private Double percentualLiberado;

    public ValorVolumeVenda(){
    }

    public String getUid(){
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdValorVolumeVenda() {
        return idValorVolumeVenda;
    }

    public void setIdValorVolumeVenda(int idValorVolumeVenda) {
        this.idValorVolumeVenda = idValorVolumeVenda;
    }

    public String getCodSegmento() {
        return codSegmento;
    }

    public void setCodSegmento(String codSegmento) {
        this.codSegmento = codSegmento;
    }

    public Double getQuantidadeVenda() {
        return quantidadeVenda;
    }

    public void setQuantidadeVenda(Double quantidadeVenda) {
        this.quantidadeVenda = quantidadeVenda;
    }

    public Double getPercentualLiberado() {
        return percentualLiberado;
    }

    public void setPercentualLiberado(Double percentualLiberado) {
        this.percentualLiberado = percentualLiberado;
    }

    public static double getPercentualEnquadrado(String codSegmento, double quantidadeVenda){

        try(Realm realm = RealmUtils.getRealm()) {
            // Tiers at or below the sold quantity are sorted highest first, so the first is the
            // largest threshold reached; for example, with tiers 10, 50 and 100 and
            // quantidadeVenda 60, tiers 10 and 50 match and the percentage of tier 50 is returned.
            RealmResults<ValorVolumeVenda> result = realm.where(ValorVolumeVenda.class).lessThanOrEqualTo("quantidadeVenda"
                    , quantidadeVenda).equalTo("codSegmento", codSegmento).sort("quantidadeVenda", Sort.DESCENDING
            ).findAll();

            // When no tier is reached, including for an unknown segment, the result is 0.0; the
            // percentage is read while the Realm is still open, so no copy is needed.
            if (result.isEmpty())
                return 0.0;
            else
                return result.first().getPercentualLiberado();
        }
    }

    public static boolean existeValorVolumeVendaEnquadrado(String codSegmento, double quantidadeVenda){
        try(Realm realm = RealmUtils.getRealm()) {
            // Uses the same filter as getPercentualEnquadrado but without sorting, so true means
            // that method finds a tier instead of falling back to 0.0.
            return realm
                    .where(ValorVolumeVenda.class)
                    .lessThanOrEqualTo("quantidadeVenda", quantidadeVenda)
                    .equalTo("codSegmento", codSegmento).findFirst() != null;
        }
    }

    public static boolean existeValorNaTabela(){
        return CustomRealmQuerys.temAlgumRegistro(ValorVolumeVenda.class);
    }
}
