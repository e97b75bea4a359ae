/*
 * Realm entity for an economic group (code, description, active flag) loaded from import records.
 * criarByTokenizer maps one tokenized record to a new instance. colunaDeleteUpdate and
 * valorDeleteUpdate give the import its match key, idGrupoEconomico.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class GrupoEconomico extends RealmObject implements iImportacaoRealm<GrupoEconomico> {

    @PrimaryKey
    private String uid;

    private int idGrupoEconomico;
    private String codigo;
    private String descricao;
    private boolean ativo;

    public int getIdGrupoEconomico() {
        return idGrupoEconomico;
    }

    public void setIdGrupoEconomico(int idGrupoEconomico) {
        this.idGrupoEconomico = idGrupoEconomico;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idGrupoEconomico";
    }
    /**
     * Converts the int id to text, so 7 becomes "7".
     */
    @Override
    public String valorDeleteUpdate(GrupoEconomico objeto) {
        return String.valueOf(objeto.getIdGrupoEconomico());
    }
    @Override
    public GrupoEconomico criarByTokenizer(StringTokenizer t) {
        GrupoEconomico grupoEconomico = new GrupoEconomico();
        grupoEconomico.setUid(Util.gerarUId());
        grupoEconomico.setIdGrupoEconomico(MStringTokenizer.converterParaInt(t));
        // campo da importação não utilizado
        MStringTokenizer.pular(t);
        grupoEconomico.setCodigo(MStringTokenizer.converterParaString(t));
        grupoEconomico.setDescricao(MStringTokenizer.converterParaString(t));
        grupoEconomico.setAtivo(MStringTokenizer.converterParaBoolean(t));
        return grupoEconomico;
    }
}
