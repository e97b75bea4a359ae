/*
 * Keeps a Realm-persisted link between a grade-segment code and a grade-type code, with a sort
 * position and an active flag. Links are joined by code strings, not by object references, so a
 * lookup is an equality query on codSegmentoGrade. listarPorCodSegmentoGrade returns all links of
 * one grade segment ordered by their sort position, active or not. Import code builds one link per
 * tokenized line with a fresh uid and uses idSegmentoGradeTipoGrade as the delete/update key.
 * Accessors pass through realmGet$/realmSet$ so a Realm proxy can take over storage.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.StringTokenizer;

public class SegmentoGradeTipoGrade extends RealmObject implements iImportacaoRealm<SegmentoGradeTipoGrade>, br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxyInterface {

    /**
     * Freshly generated on each import, so it cannot identify the same link across imports; the
     * numeric id is the delete/update key.
     */
    @PrimaryKey
    private String         uid;
    private int            idSegmentoGradeTipoGrade;
    /**
     * Code of the grade segment this link belongs to; it is the value compared in
     * listarPorCodSegmentoGrade.
     */
    private String         codSegmentoGrade;
    private String         codTipoGrade;
    /**
     * Boxed so Realm can store it as nullable; import always fills it from an int token, and it is
     * the sort key for listings.
     */
    private Integer        ordenacaoSegmentoGradeTipoGrade;
    private boolean        ativo;


    public SegmentoGradeTipoGrade() {
        // Only Realm proxy subclasses receive the object context; a link made with new is
        // unmanaged until it is stored.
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

    public int getIdSegmentoGradeTipoGrade() {
        return realmGet$idSegmentoGradeTipoGrade();
    }

    public void setIdSegmentoGradeTipoGrade(int idSegmentoGradeTipoGrade) {
        realmSet$idSegmentoGradeTipoGrade(idSegmentoGradeTipoGrade);
    }

    public String getCodSegmentoGrade() {
        return realmGet$codSegmentoGrade();
    }

    public void setCodSegmentoGrade(String codSegmentoGrade) {
        realmSet$codSegmentoGrade(codSegmentoGrade);
    }

    public String getCodTipoGrade() {
        return realmGet$codTipoGrade();
    }

    public void setCodTipoGrade(String codTipoGrade) {
        realmSet$codTipoGrade(codTipoGrade);
    }

    public Integer getOrdenacaoSegmentoGradeTipoGrade() {
        return realmGet$ordenacaoSegmentoGradeTipoGrade();
    }

    public void setOrdenacaoSegmentoGradeTipoGrade(Integer ordenacaoSegmentoGradeTipoGrade) {
        realmSet$ordenacaoSegmentoGradeTipoGrade(ordenacaoSegmentoGradeTipoGrade);
    }

    public boolean isAtivo() {
        return realmGet$ativo();
    }

    public void setAtivo(boolean ativo) {
        realmSet$ativo(ativo);
    }



    //region FUNÇÕES

    public static List<SegmentoGradeTipoGrade> listarPorCodSegmentoGrade(Realm realm, String codSegmentoGrade) {
        // Returns managed results sorted ascending by ordenacaoSegmentoGradeTipoGrade, without
        // filtering on ativo; since nothing is copied out, the caller must keep realm open while
        // reading the list. For positions 3, 1 and 2 the list comes back as 1, 2, 3.
        return realm.where(SegmentoGradeTipoGrade.class).equalTo(Campos.codSegmentoGrade, codSegmentoGrade).sort(Campos.ordenacaoSegmentoGradeTipoGrade).findAll();
    }

    //endregion


    //region INTERFACE IMPORTACAO REALM

    @Override
    public SegmentoGradeTipoGrade criarByTokenizer(StringTokenizer it) {
        // Token order is id, grade-segment code, grade-type code, sort position, active flag; each
        // read consumes one token, so changing the order shifts every later field.
        int idExterno = MStringTokenizer.converterParaInt(it);
        SegmentoGradeTipoGrade model = new SegmentoGradeTipoGrade();
        model.setUid(Util.gerarUId());
        model.setIdSegmentoGradeTipoGrade(idExterno);
        model.setCodSegmentoGrade(MStringTokenizer.converterParaString(it));
        model.setCodTipoGrade(MStringTokenizer.converterParaString(it));
        // The int read here is autoboxed into the Integer field.
        model.setOrdenacaoSegmentoGradeTipoGrade(MStringTokenizer.converterParaInt(it));
        model.setAtivo(MStringTokenizer.converterParaBoolean(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Import matches rows by this column, with valorDeleteUpdate turning the id into text,
        // such as 12 into "12".
        return Campos.idSegmentoGradeTipoGrade;
    }

    @Override
    public String valorDeleteUpdate(SegmentoGradeTipoGrade model) {
        return String.valueOf(model.getIdSegmentoGradeTipoGrade());
    }

    //endregion


    @Override
    public boolean realmGet$ativo() {
        return ativo;
    }

    @Override
    public String realmGet$codSegmentoGrade() {
        return codSegmentoGrade;
    }

    @Override
    public String realmGet$codTipoGrade() {
        return codTipoGrade;
    }

    @Override
    public int realmGet$idSegmentoGradeTipoGrade() {
        return idSegmentoGradeTipoGrade;
    }

    @Override
    public Integer realmGet$ordenacaoSegmentoGradeTipoGrade() {
        return ordenacaoSegmentoGradeTipoGrade;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$ativo(boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public void realmSet$codSegmentoGrade(String codSegmentoGrade) {
        this.codSegmentoGrade = codSegmentoGrade;
    }

    @Override
    public void realmSet$codTipoGrade(String codTipoGrade) {
        this.codTipoGrade = codTipoGrade;
    }

    @Override
    public void realmSet$idSegmentoGradeTipoGrade(int idSegmentoGradeTipoGrade) {
        this.idSegmentoGradeTipoGrade = idSegmentoGradeTipoGrade;
    }

    @Override
    public void realmSet$ordenacaoSegmentoGradeTipoGrade(Integer ordenacaoSegmentoGradeTipoGrade) {
        this.ordenacaoSegmentoGradeTipoGrade = ordenacaoSegmentoGradeTipoGrade;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }


    /**
     * Query field names; they must match the field names exactly for Realm queries and sorting to
     * resolve.
     */
    public static class Campos {
        public final static String uid =  "uid";
        public final  static String idSegmentoGradeTipoGrade =  "idSegmentoGradeTipoGrade";
        public final  static String codSegmentoGrade =  "codSegmentoGrade";
        public final  static String codTipoGrade =  "codTipoGrade";
        public final  static String ordenacaoSegmentoGradeTipoGrade =  "ordenacaoSegmentoGradeTipoGrade";
        public final  static String ativo =  "ativo";
    }

}
