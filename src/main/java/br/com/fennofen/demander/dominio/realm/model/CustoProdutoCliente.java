/*
 * Realm entity holding a custoReposicao value per client, price list and product, keyed by the
 * string uid while id is kept as a separate Integer. The static lookup opens its own Realm, finds
 * the first matching row and returns a detached copy, so callers can read it after the Realm
 * closes.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CustoProdutoCliente extends RealmObject {
    @PrimaryKey
    private String uid;

    public Integer id;
    public String codListaPreco;
    public String codProduto;
    public String codCliente;
    public Double custoReposicao;

    public CustoProdutoCliente(){

    }

    public String getUid(){
        return uid;
    }

    public void setUid(String uid){
        this.uid = uid;
    }

    public Integer getId(){
        return id;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public String getCodListaPreco(){
        return codListaPreco;
    }

    public void setCodListaPreco(String codListaPreco){
        this.codListaPreco = codListaPreco;
    }

    public String getCodProduto(){
        return codProduto;
    }

    public void setCodProduto(String codProduto){
        this.codProduto = codProduto;
    }

    public String getCodCliente(){
        return codCliente;
    }

    public void setCodCliente(String codCliente){
        this.codCliente = codCliente;
    }

    public Double getCustoReposicao(){
        // A missing cost reads as 0.0 so callers can do arithmetic without a null check; the
        // stored field itself stays null.
        if(custoReposicao == null){
            return 0.0;
        }
        return custoReposicao;
    }

    public void setCustoReposicao(Double custoReposicao){
        this.custoReposicao = custoReposicao;
    }

    public static CustoProdutoCliente obterByCliente_ListaPreco_Produto(String codCliente, String codListaPreco, String codProduto){
        try(Realm realm = RealmUtils.getRealm()) {
            // All three codes must match exactly; if several rows match, findFirst picks one of
            // them.
            CustoProdutoCliente obj = realm.where(CustoProdutoCliente.class).equalTo("codCliente", codCliente).equalTo("codListaPreco",
                    codListaPreco).equalTo("codProduto", codProduto).findFirst();

            // With no match the method returns null rather than a copy, so callers must check for
            // null.
            if(obj == null) return null;

            // copyFromRealm detaches the object, which is needed because the managed one becomes
            // invalid once try-with-resources closes the Realm.
            return realm.copyFromRealm(obj);
        }
    }
}
