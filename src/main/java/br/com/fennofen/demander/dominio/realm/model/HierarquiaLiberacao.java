/*
 * Realm entity for a release-hierarchy entry (id, code, description). It is filled from tokenized
 * import records and matched on re-import by idHierarquiaLiberacao.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class HierarquiaLiberacao extends RealmObject implements iImportacaoRealm<HierarquiaLiberacao> {
    @PrimaryKey
    private String uid;

    /**
     * This is a boxed Integer, so the id can be null.
     */
    protected Integer idHierarquiaLiberacao;
    protected String codigo;
    protected String descricao;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIdHierarquiaLiberacao() {
        return idHierarquiaLiberacao;
    }

    public void setIdHierarquiaLiberacao(Integer idHierarquiaLiberacao) {
        this.idHierarquiaLiberacao = idHierarquiaLiberacao;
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

    @Override
    public String colunaDeleteUpdate() {
        return "idHierarquiaLiberacao";
    }
    @Override
    public String valorDeleteUpdate(HierarquiaLiberacao objeto) {
        return String.valueOf(objeto.getIdHierarquiaLiberacao());
    }

    @Override
    public HierarquiaLiberacao criarByTokenizer(StringTokenizer t) {
        int id = MStringTokenizer.converterParaInt(t);
        HierarquiaLiberacao hierarquiaLiberacao = new HierarquiaLiberacao();
        hierarquiaLiberacao.setUid(Util.gerarUId());
        hierarquiaLiberacao.setIdHierarquiaLiberacao(id);
        hierarquiaLiberacao.setCodigo(MStringTokenizer.converterParaString(t));
        hierarquiaLiberacao.setDescricao(MStringTokenizer.converterParaString(t));
        return hierarquiaLiberacao;
    }
}
