/*
 * Keeps a general lookup table of code and description pairs grouped by a classificador, filled
 * from tokenized import lines. Lookups by classifier with an exact code or a partial description
 * open their own Realm and return detached copies, or null when nothing matches. idDadosDiversos
 * is the key imports match on, while uid is generated per record.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.StringTokenizer;

public class DadosDiversos extends RealmObject implements iImportacaoRealm<DadosDiversos> {

    @PrimaryKey
    private String uid;
    private Integer idDadosDiversos;
    private String codigo;
    private String descricao;
    private String classificador;

    public DadosDiversos() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIdDadosDiversos() {
        return idDadosDiversos;
    }

    public void setIdDadosDiversos(Integer idDadosDiversos) {
        this.idDadosDiversos = idDadosDiversos;
    }

    public String getClassificador() {
        return classificador;
    }

    public void setClassificador(String classificador) {
        this.classificador = classificador;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters.
     */
    public DadosDiversos setCodigo(String codigo) {
        this.codigo = codigo;
        return this;
    }

    /**
     * Exact match on both classificador and codigo; the copy is needed because the Realm closes
     * when the method returns.
     */
    public static DadosDiversos obterPeloClassificadorECodigo(String classificador, String codigo) {
        try (Realm realm = RealmUtils.getRealm()) {
            DadosDiversos diversos = realm.where(DadosDiversos.class)
                    .equalTo("classificador", classificador)
                    .equalTo("codigo", codigo)
                    .findFirst();
            if (diversos == null) {
                return null;
            }
            return realm.copyFromRealm(diversos);
        }
    }

    /**
     * Returns every record with this classificador through the shared column/value helper.
     */
    public static List<DadosDiversos> obterPorClassificador(String classificador) {
        return CustomRealmQuerys.copiarTodosByColunaValor(DadosDiversos.class, "classificador", classificador);
    }

    /**
     * The description is matched as a case-insensitive substring, so "caixa" finds "Caixa
     * fechada"; with no sort, which of several matches comes back depends on Realm's result order.
     */
    public static DadosDiversos obterUmPorClassificadorEDescricao(String classificador, String descricao) {
        try (Realm realm = RealmUtils.getRealm()) {
            DadosDiversos diversos = realm.where(DadosDiversos.class)
                    .equalTo("classificador", classificador)
                    .contains("descricao", descricao, Case.INSENSITIVE)
                    .findFirst();
            if (diversos == null) {
                return null;
            }
            return realm.copyFromRealm(diversos);
        }
    }

    @Override
    public DadosDiversos criarByTokenizer(StringTokenizer tokenizer) {

        // Token order is idDadosDiversos, codigo, descricao, classificador; each converter call
        // consumes the next token.
        int idDadosDiversos = MStringTokenizer.converterParaInt(tokenizer);

        DadosDiversos dadosDiversos = new DadosDiversos();
        dadosDiversos.setUid(Util.gerarUId());
        dadosDiversos.setIdDadosDiversos(idDadosDiversos);
        dadosDiversos.setCodigo(MStringTokenizer.converterParaString(tokenizer));
        dadosDiversos.setDescricao(MStringTokenizer.converterParaString(tokenizer));
        dadosDiversos.setClassificador(MStringTokenizer.converterParaString(tokenizer));

        return dadosDiversos;
    }

    /**
     * Imports update and delete by idDadosDiversos; valorDeleteUpdate turns it to text, so a null
     * id becomes "null".
     */
    @Override
    public String colunaDeleteUpdate() {
        return "idDadosDiversos";
    }

    @Override
    public String valorDeleteUpdate(DadosDiversos objeto) {
        return String.valueOf(objeto.getIdDadosDiversos());
    }
}
