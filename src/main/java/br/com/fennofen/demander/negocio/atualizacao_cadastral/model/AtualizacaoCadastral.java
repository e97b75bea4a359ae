/*
 * Realm entity for a client record-update request, imported from a token stream and keyed by a
 * locally generated uid. criarByTokenizer reads fields in a fixed order, skipping some tokens.
 * colunaDeleteUpdate and valorDeleteUpdate name idAtualizacaoCadastral, not uid, as the key for
 * matching imported rows when deleting or updating.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.StringTokenizer;

@SuppressWarnings("ALL")
public class AtualizacaoCadastral extends RealmObject implements iImportacaoRealm<AtualizacaoCadastral>{

    /**
     * Never taken from imported data: each call to criarByTokenizer generates a new value.
     */
    @PrimaryKey
    private String uid;
    private int idAtualizacaoCadastral;
    private String uniqueIdCliente;
    /**
     * Not filled by criarByTokenizer, so imported records keep it null.
     */
    private String jsonDados;
    private Date dataHoraSolicitacao;
    private Date dataHoraAprovacao;
    private int idStatus;
    /**
     * Defaults to false and is not set on import.
     */
    private boolean precisaExportar;


    @Override
    public String colunaDeleteUpdate() {
        return "idAtualizacaoCadastral";
    }

    @Override
    public String valorDeleteUpdate(AtualizacaoCadastral entidade) {
        return String.valueOf(entidade.getIdAtualizacaoCadastral());
    }

    @Override
    public AtualizacaoCadastral criarByTokenizer(StringTokenizer tokens) {
        int idAtualizacao = MStringTokenizer.converterParaInt(tokens);

        AtualizacaoCadastral entity = new AtualizacaoCadastral();
        entity.setUid(Util.gerarUId());
        entity.setIdAtualizacaoCadastral(idAtualizacao);
        entity.setUniqueIdCliente(MStringTokenizer.converterParaString(tokens));

        // Drops the token between the client id and the status.
        MStringTokenizer.pular(tokens);
        entity.setIdStatus(MStringTokenizer.converterParaInt(tokens));

        // These two skips drop the tokens between the status and the request date.
        MStringTokenizer.pular(tokens);
        MStringTokenizer.pular(tokens);
        entity.setDataHoraSolicitacao(MStringTokenizer.converterParaData(tokens));
        // The approval date is read straight after the request date.
        entity.setDataHoraAprovacao(MStringTokenizer.converterParaData(tokens));

        return entity;
    }

    public boolean isPrecisaExportar() {
        return precisaExportar;
    }

    public void setPrecisaExportar(boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public Date getDataHoraAprovacao() {
        return dataHoraAprovacao;
    }

    public void setDataHoraAprovacao(Date dataHoraAprovacao) {
        this.dataHoraAprovacao = dataHoraAprovacao;
    }

    public int getIdAtualizacaoCadastral() {
        return idAtualizacaoCadastral;
    }

    public void setIdAtualizacaoCadastral(int idAtualizacaoCadastral) {
        this.idAtualizacaoCadastral = idAtualizacaoCadastral;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniqueIdCliente() {
        return uniqueIdCliente;
    }

    public void setUniqueIdCliente(String uniqueIdCliente) {
        this.uniqueIdCliente = uniqueIdCliente;
    }

    public String getJsonDados() {
        return jsonDados;
    }

    public void setJsonDados(String jsonDados) {
        this.jsonDados = jsonDados;
    }

    public Date getDataHoraSolicitacao() {
        return dataHoraSolicitacao;
    }

    public void setDataHoraSolicitacao(Date dataHoraSolicitacao) {
        this.dataHoraSolicitacao = dataHoraSolicitacao;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }
}
