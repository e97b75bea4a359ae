/*
 * Realm entity for one detail line of a product mix, sharing codMixProdutos with MixProdutos and
 * carrying group, product, brand, price list, quantity thresholds and a released discount
 * percentage. Fields are filled through chained setters that return this. obterPeloCodigoMix opens
 * its own Realm, reads the active lines of one mix and returns detached copies sorted by
 * codGrupoProduto in descending order.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.List;

public class MixProdutosDetalhamento extends RealmObject {

    @PrimaryKey
    private String uid;

    /**
     * idMixProdutosDetalhamento is a primitive int, so an unset value reads as 0, unlike the boxed
     * Integer and Double fields below, which can be null.
     */
    private int idMixProdutosDetalhamento;
    private String codMixProdutos;
    private String codGrupoProduto;
    private String codProduto;
    private Integer codMarca;
    private Integer qtdeProdutosDiferentes;
    private Double qtdeMinima;
    private Integer qtdeProdutosAplicarDesconto;
    private String codListaPreco;
    private Double percDescontoLiberado;
    @Required
    private Boolean ativo;

    public MixProdutosDetalhamento() {
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdMixProdutosDetalhamento() {
        return idMixProdutosDetalhamento;
    }

    public MixProdutosDetalhamento comIdMixProdutosDetalhamento(int idMixProdutosDetalhamento) {
        this.idMixProdutosDetalhamento = idMixProdutosDetalhamento;
        return this;
    }

    public String getCodMixProdutos() {
        return codMixProdutos;
    }

    /**
     * Despite the singular method name, this writes codMixProdutos, the field obterPeloCodigoMix
     * matches on.
     */
    public MixProdutosDetalhamento comCodMixProduto(String codMixProdutos) {
        this.codMixProdutos = codMixProdutos;
        return this;
    }

    public String getCodGrupoProduto() {
        return codGrupoProduto;
    }

    public MixProdutosDetalhamento comCodGrupoProduto(String codGrupoProduto) {
        this.codGrupoProduto = codGrupoProduto;
        return this;
    }

    public String getCodProduto(){
        return codProduto;
    }

    public MixProdutosDetalhamento comCodProduto(String codProduto){
        this.codProduto = codProduto;
        return this;
    }

    public Integer getCodMarca() {
        return codMarca;
    }

    public MixProdutosDetalhamento comCodMarca(Integer codMarca) {
        this.codMarca = codMarca;
        return this;
    }

    public String getCodListaPreco() {
        return codListaPreco;
    }

    public MixProdutosDetalhamento comCodListaPreco(String codListaPreco) {
        this.codListaPreco = codListaPreco;
        return this;
    }

    public Integer getQtdeProdutosDiferentes() {
        return qtdeProdutosDiferentes;
    }

    public MixProdutosDetalhamento comQtdeProdutosDiferentes(Integer qtdeProdutosDiferentes) {
        this.qtdeProdutosDiferentes = qtdeProdutosDiferentes;
        return this;
    }

    public Double getQtdeMinima() {
        return qtdeMinima;
    }

    public MixProdutosDetalhamento comQtdeMinima(Double qtdeMinima) {
        this.qtdeMinima = qtdeMinima;
        return this;
    }

    public Integer getQtdeProdutosAplicarDesconto() {
        return qtdeProdutosAplicarDesconto;
    }

    public MixProdutosDetalhamento comQtdeProdutosAplicarDesconto(Integer qtdeProdutosAplicarDesconto) {
        this.qtdeProdutosAplicarDesconto = qtdeProdutosAplicarDesconto;
        return this;
    }

    public Double getPercDescontoLiberado() {
        return percDescontoLiberado;
    }

    public MixProdutosDetalhamento comPercDescontoLiberado(Double percDescontoLiberado) {
        this.percDescontoLiberado = percDescontoLiberado;
        return this;
    }

    public Boolean isAtivo() {
        return ativo;
    }

    /**
     * Unlike the usual void setter, this one also returns this, so it can end a com* chain.
     */
    public MixProdutosDetalhamento setAtivo(Boolean ativo) {
        this.ativo = ativo;
        return this;
    }

    public static List<MixProdutosDetalhamento> obterPeloCodigoMix(String codMixProdutos){
        try(Realm realm = RealmUtils.getRealm()) {
            // Only rows whose codMixProdutos matches exactly and whose ativo is true are kept, so
            // an unknown code yields an empty list; descending string order on codGrupoProduto
            // puts, for example, group "B" before group "A".
            RealmResults<MixProdutosDetalhamento> results = realm.where(MixProdutosDetalhamento.class).equalTo("codMixProdutos", codMixProdutos)
                    .equalTo("ativo", true).sort("codGrupoProduto", Sort.DESCENDING).findAll();

            // copyFromRealm detaches the rows so the list stays readable after try-with-resources
            // closes the Realm.
            return realm.copyFromRealm(results);
        }
    }
}
