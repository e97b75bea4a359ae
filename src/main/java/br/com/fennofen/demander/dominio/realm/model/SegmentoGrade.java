/*
 * Keeps a Realm-persisted grade segment made of a numeric id, a code and a description, and lets
 * import code build records from tokenized lines. Accessors go through the realmGet$/realmSet$
 * methods so a Realm proxy can take over storage, while unmanaged instances use the fields. Each
 * imported record gets a fresh uid, and idSegmentoGrade is named as the delete/update key. The
 * single query helper checks whether a code exists.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.StringTokenizer;

public class SegmentoGrade extends RealmObject implements iImportacaoRealm<SegmentoGrade>, br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface {

    /**
     * Generated anew for each imported record, so rows are matched through idSegmentoGrade and not
     * through this key.
     */
    @PrimaryKey
    private String   uid;
    private int      idSegmentoGrade;
    private String   codSegmentoGrade;
    private String   descSegmentoGrade;


    public SegmentoGrade() {
        // Realm proxy subclasses get their object context here; instances made with new stay
        // unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public int getIdSegmentoGrade() {
        return realmGet$idSegmentoGrade();
    }

    public void setIdSegmentoGrade(int idSegmentoGrade) {
        realmSet$idSegmentoGrade(idSegmentoGrade);
    }

    public String getCodSegmentoGrade() {
        return realmGet$codSegmentoGrade();
    }

    public void setCodSegmentoGrade(String codSegmentoGrade) {
        realmSet$codSegmentoGrade(codSegmentoGrade);
    }

    public String getDescSegmentoGrade() {
        return realmGet$descSegmentoGrade();
    }

    public void setDescSegmentoGrade(String descSegmentoGrade) {
        realmSet$descSegmentoGrade(descSegmentoGrade);
    }


    //region FUNÇÕES

    public static boolean existeCodSegmentoGrade(String codigo) {
        // True when at least one grade segment has exactly this code; the check is delegated to
        // the shared query helper.
        return CustomRealmQuerys.temRegistroByColunaValor(SegmentoGrade.class, Campos.codSegmentoGrade, codigo);
    }

    //endregion


    //region INTERFACE IMPORTACAO REALM

    @Override
    public SegmentoGrade criarByTokenizer(StringTokenizer it) {
        // The id is the first token and is read before the object is built; code and description
        // follow in that order, so reordering the reads would misplace every value.
        int idExterno = MStringTokenizer.converterParaInt(it);
        SegmentoGrade model = new SegmentoGrade();
        model.setUid(Util.gerarUId());
        model.setIdSegmentoGrade(idExterno);
        model.setCodSegmentoGrade(MStringTokenizer.converterParaString(it));
        model.setDescSegmentoGrade(MStringTokenizer.converterParaString(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Import code uses this column with valorDeleteUpdate's text id, for example 3 as "3", to
        // find the row to replace or delete.
        return Campos.idSegmentoGrade;
    }

    @Override
    public String valorDeleteUpdate(SegmentoGrade model) {
        return String.valueOf(model.getIdSegmentoGrade());
    }

    //endregion


    @Override
    public String realmGet$codSegmentoGrade() {
        return codSegmentoGrade;
    }

    @Override
    public String realmGet$descSegmentoGrade() {
        return descSegmentoGrade;
    }

    @Override
    public int realmGet$idSegmentoGrade() {
        return idSegmentoGrade;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$codSegmentoGrade(String codSegmentoGrade) {
        this.codSegmentoGrade = codSegmentoGrade;
    }

    @Override
    public void realmSet$descSegmentoGrade(String descSegmentoGrade) {
        this.descSegmentoGrade = descSegmentoGrade;
    }

    @Override
    public void realmSet$idSegmentoGrade(int idSegmentoGrade) {
        this.idSegmentoGrade = idSegmentoGrade;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }


    /**
     * Query field names; each must match its field's spelling, because Realm looks fields up by
     * these strings.
     */
    public static class Campos {
        public final static String uid =  "uid";
        public final  static String idSegmentoGrade =  "idSegmentoGrade";
        public final  static String codSegmentoGrade =  "codSegmentoGrade";
        public final  static String descSegmentoGrade =  "descSegmentoGrade";
    }

}
