/*
 * Describes one table taking part in a Realm import: its table name, a name to show, an optional
 * import behaviour and the column used to find rows to update or delete, filled through
 * constructors or chained setters.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.infraestrutura.sinc.realm.ComportamentoImportacaoRealm;

public class IdImpRealm {

    private String nomeTabela;
    private String nomeParaMostrar;
    private ComportamentoImportacaoRealm comportamentoImportacaoRealm = null;
    /**
     * Left null by the two shorter constructors; ExclusaoRealmObject does nothing while it is null
     * or empty.
     */
    private String colunaUpdateDelete = null;

    public IdImpRealm() {

    }

    public IdImpRealm(String nomeTabela, String nomeParaMostrar) {
        this.nomeTabela = nomeTabela;
        this.nomeParaMostrar = nomeParaMostrar;
    }

    public IdImpRealm(String nomeTabela, String nomeParaMostrar, String colunaUpdateDelete) {
        this.nomeTabela = nomeTabela;
        this.nomeParaMostrar = nomeParaMostrar;
        this.colunaUpdateDelete = colunaUpdateDelete;
    }

    public IdImpRealm comComportamentoDeImportacaoRealm(ComportamentoImportacaoRealm comportamentoImportacaoRealm) {
        this.comportamentoImportacaoRealm = comportamentoImportacaoRealm;
        return this;
    }

    public String getNomeTabela() {
        return nomeTabela;
    }

    public IdImpRealm comNomeTabela(String nomeTabela) {
        this.nomeTabela = nomeTabela;
        return this;
    }

    public String getNomeParaMostrar() {
        return nomeParaMostrar;
    }

    public IdImpRealm comNomeParaMostrar(String nomeParaMostrar) {
        this.nomeParaMostrar = nomeParaMostrar;
        return this;
    }

    public ComportamentoImportacaoRealm getComportamentoImportacaoRealm() {
        return comportamentoImportacaoRealm;
    }

    /**
     * Same assignment as comComportamentoDeImportacaoRealm but returns void, so it cannot be
     * chained.
     */
    public void setComportamentoImportacaoRealm(ComportamentoImportacaoRealm comportamentoImportacaoRealm) {
        this.comportamentoImportacaoRealm = comportamentoImportacaoRealm;
    }

    public String getColunaUpdateDelete() {
        return colunaUpdateDelete;
    }

    /**
     * Unlike the other set method it returns this, so it can follow a constructor in a chain.
     */
    public IdImpRealm setColunaUpdateDelete(String colunaUpdateDelete) {
        this.colunaUpdateDelete = colunaUpdateDelete;
        return this;
    }

}
