/*
 * Defines a variation of a grade type stored in Realm, keyed by a generated uid. Each variation
 * points to its parent TipoGrade only through the codTipoGrade string. criarByTokenizer fills
 * every field from one line of import tokens. listarPorTipoGrade gathers a grade's variations in
 * their stored order. As in TipoGrade, the import-interface methods identify a record by its
 * numeric id rather than its uid.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.StringTokenizer;

public class TipoGradeVariacao extends RealmObject implements iImportacaoRealm<TipoGradeVariacao> {

    @PrimaryKey
    private String uid;
    private int idTipoGradeVariacao;
    private String codTipoGradeVariacao;
    private String descTipoGradeVariacao;
    /**
     * Holds the parent grade's code as plain text rather than a Realm relation, so the link is
     * resolved only by value equality in listarPorTipoGrade.
     */
    private String codTipoGrade;
    /**
     * Boxed Integer, so the field may hold null, though criarByTokenizer always fills it from an
     * int token.
     */
    private Integer ordenacaoTipoGradeVariacao;

    public TipoGradeVariacao() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdTipoGradeVariacao() {
        return idTipoGradeVariacao;
    }

    public void setIdTipoGradeVariacao(int idTipoGradeVariacao) {
        this.idTipoGradeVariacao = idTipoGradeVariacao;
    }

    public String getCodTipoGradeVariacao() {
        return codTipoGradeVariacao;
    }

    public void setCodTipoGradeVariacao(String codTipoGradeVariacao) {
        this.codTipoGradeVariacao = codTipoGradeVariacao;
    }

    public String getDescTipoGradeVariacao() {
        return descTipoGradeVariacao;
    }

    public void setDescTipoGradeVariacao(String descTipoGradeVariacao) {
        this.descTipoGradeVariacao = descTipoGradeVariacao;
    }

    public String getCodTipoGrade() {
        return codTipoGrade;
    }

    public void setCodTipoGrade(String codTipoGrade) {
        this.codTipoGrade = codTipoGrade;
    }

    public Integer getOrdenacaoTipoGradeVariacao() {
        return ordenacaoTipoGradeVariacao;
    }

    public void setOrdenacaoTipoGradeVariacao(Integer ordenacaoTipoGradeVariacao) {
        this.ordenacaoTipoGradeVariacao = ordenacaoTipoGradeVariacao;
    }

    /**
     * Returns live managed results, unlike TipoGrade.obterPorCodTipoGrade, which copies; they stay
     * usable only while this Realm instance is open. The results are sorted ascending by
     * ordenacaoTipoGradeVariacao and are empty when no variation carries the given code.
     */
    public static List<TipoGradeVariacao> listarPorTipoGrade(Realm realm, String codTipoGrade) {
        return realm.where(TipoGradeVariacao.class)
                .equalTo("codTipoGrade", codTipoGrade)
                .sort("ordenacaoTipoGradeVariacao")
                .findAll();
    }

    @Override
    public TipoGradeVariacao criarByTokenizer(StringTokenizer st) {
        int vlrIdTipoGradeVariacao = MStringTokenizer.converterParaInt(st);

        TipoGradeVariacao objTipoGradeVariacao = new TipoGradeVariacao();
        objTipoGradeVariacao.setUid(Util.gerarUId());

        objTipoGradeVariacao.setIdTipoGradeVariacao(vlrIdTipoGradeVariacao);
        objTipoGradeVariacao.setCodTipoGradeVariacao(MStringTokenizer.converterParaString(st));
        objTipoGradeVariacao.setDescTipoGradeVariacao(MStringTokenizer.converterParaString(st));
        objTipoGradeVariacao.setCodTipoGrade(MStringTokenizer.converterParaString(st));
        objTipoGradeVariacao.setOrdenacaoTipoGradeVariacao(MStringTokenizer.converterParaInt(st));
        return objTipoGradeVariacao;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idTipoGradeVariacao";
    }

    @Override
    public String valorDeleteUpdate(TipoGradeVariacao novo) {
        // Decimal text of the id, so 3 becomes "3", to go with the column named by
        // colunaDeleteUpdate.
        return String.valueOf(novo.getIdTipoGradeVariacao());
    }
}
