/*
 * Realm model holding the outcome of one import synchronization run. It has no logic of its own:
 * callers fill its fields through the setters and read them through the getters.
 */
package br.com.fennofen.demander.dominio.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class LogSincronizacaoImportacao extends RealmObject {

    /**
     * Realm enforces uniqueness on this key, so creating a second object with the same uid fails.
     */
    @PrimaryKey private String       uid;
    private String                   idLogSincronizacao;
    private String                   mensagemErro;
    /**
     * Two separate time windows are kept: dataInicialWS/dataFinalWS and
     * dataInicialSincronizacao/dataFinalSincronizacao. Each pair is set independently, and nothing
     * here checks that the start comes before the end.
     */
    private Date dataInicialWS;
    private Date dataFinalWS;
    private Date dataInicialSincronizacao;
    private Date dataFinalSincronizacao;
    private Boolean                  sucesso;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdLogSincronizacao() {
        return idLogSincronizacao;
    }

    public void setIdLogSincronizacao(String idLogSincronizacao) {
        this.idLogSincronizacao = idLogSincronizacao;
    }

    public String getMensagemErro() {
        return mensagemErro;
    }

    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    public Date getDataInicialWS() {
        return dataInicialWS;
    }

    public void setDataInicialWS(Date dataInicialWS) {
        this.dataInicialWS = dataInicialWS;
    }

    public Date getDataFinalWS() {
        return dataFinalWS;
    }

    public void setDataFinalWS(Date dataFinalWS) {
        this.dataFinalWS = dataFinalWS;
    }

    public Date getDataInicialSincronizacao() {
        return dataInicialSincronizacao;
    }

    public void setDataInicialSincronizacao(Date dataInicialSincronizacao) {
        this.dataInicialSincronizacao = dataInicialSincronizacao;
    }

    public Date getDataFinalSincronizacao() {
        return dataFinalSincronizacao;
    }

    public void setDataFinalSincronizacao(Date dataFinalSincronizacao) {
        this.dataFinalSincronizacao = dataFinalSincronizacao;
    }

    /**
     * Returns the boxed Boolean, which is null when never set. A caller that unboxes it into a
     * boolean would then throw NullPointerException.
     */
    public Boolean isSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }
}
