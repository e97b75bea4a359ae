/*
 * Stores triples of codProduto, codVendedor and codFilial as Realm rows. existeValorNaTabela
 * reports whether any row exists at all. isProdutoBloqueadoByVendedorByFilial opens its own Realm
 * to test one exact triple.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProdutoBloqueioVendedorFilial extends RealmObject {
    @PrimaryKey
    private String uid;
    public Integer idProdutoBloqueioVendedorFilial;
    public String codProduto;
    /**
     * Held as an Integer here, while PoliticaPrecoNivel2 keeps codVendedor as a String, so lookups
     * must pass an Integer.
     */
    public Integer codVendedor;
    public String codFilial;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public Integer getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(Integer codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getCodFilial() {
        return codFilial;
    }

    public void setCodFilial(String codFilial) {
        this.codFilial = codFilial;
    }

    public Integer getIdProdutoBloqueioVendedorFilial() {
        return idProdutoBloqueioVendedorFilial;
    }

    public void setIdProdutoBloqueioVendedorFilial(Integer idProdutoBloqueioVendedorFilial) {
        this.idProdutoBloqueioVendedorFilial = idProdutoBloqueioVendedorFilial;
    }

    public static boolean existeValorNaTabela() {
        return CustomRealmQuerys.temAlgumRegistro(ProdutoBloqueioVendedorFilial.class);
    }

    /**
     * Opens a Realm from RealmUtils and closes it through try-with-resources. The count is taken
     * before closing, so only a boolean leaves the method. All three values must match on the same
     * row, so a row for the same codProduto in another codFilial does not count.
     */
    public static boolean isProdutoBloqueadoByVendedorByFilial(Integer codVendedor, String codFilial, String codProduto) {
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.where(ProdutoBloqueioVendedorFilial.class)
                    .equalTo("codVendedor", codVendedor)
                    .equalTo("codFilial", codFilial)
                    .equalTo("codProduto", codProduto)
                    .count() > 0;
        }
    }
}
