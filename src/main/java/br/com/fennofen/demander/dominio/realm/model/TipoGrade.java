/*
 * Defines a grade type record stored in Realm, keyed by a generated uid and carrying a numeric id,
 * a code and a description. Records are built from tokenized import text by criarByTokenizer and
 * looked up by code through obterPorCodTipoGrade. The two iImportacaoRealm column/value methods
 * expose idTipoGrade as the field that identifies a record.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class TipoGrade extends RealmObject implements iImportacaoRealm<TipoGrade>  {

    /**
     * Only uid is the primary key, so Realm does not reject two rows with the same idTipoGrade or
     * codTipoGrade.
     */
    @PrimaryKey
    private String uid;

    private int idTipoGrade;
    private String codTipoGrade;
    private String descTipoGrade;

    public TipoGrade() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdTipoGrade() {
        return idTipoGrade;
    }

    public void setIdTipoGrade(int idTipoGrade) {
        this.idTipoGrade = idTipoGrade;
    }

    public String getCodTipoGrade() {
        return codTipoGrade;
    }

    public void setCodTipoGrade(String codTipoGrade) {
        this.codTipoGrade = codTipoGrade;
    }

    public String getDescTipoGrade() {
        return descTipoGrade;
    }

    public void setDescTipoGrade(String descTipoGrade) {
        this.descTipoGrade = descTipoGrade;
    }

    /**
     * Returns an unmanaged copy of the first record whose codTipoGrade equals the argument, or
     * null when none matches. The copy stays readable after the Realm closes, and edits to it are
     * not written back.
     */
    public static TipoGrade obterPorCodTipoGrade(Realm realm, String vlrCodTipoGrade) {
        RealmObject objTipoGrade = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, TipoGrade.class, "codTipoGrade", vlrCodTipoGrade);
        if(objTipoGrade != null) {
            return realm.copyFromRealm((TipoGrade) objTipoGrade);
        }
        return null;
    }

    @Override
    public TipoGrade criarByTokenizer(StringTokenizer st) {
        int vlrIdTipoGrade = MStringTokenizer.converterParaInt(st);

        TipoGrade objTipoGrade = new TipoGrade();
        objTipoGrade.setUid(Util.gerarUId());

        objTipoGrade.setIdTipoGrade(vlrIdTipoGrade);
        objTipoGrade.setCodTipoGrade(MStringTokenizer.converterParaString(st));
        objTipoGrade.setDescTipoGrade(MStringTokenizer.converterParaString(st));
        return objTipoGrade;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idTipoGrade";
    }

    @Override
    public String valorDeleteUpdate(TipoGrade novo) {
        return String.valueOf(novo.getIdTipoGrade());
    }
}
