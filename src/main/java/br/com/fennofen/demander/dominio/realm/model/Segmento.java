/*
 * Keeps a Realm-persisted segment (numeric id, code, description, active flag, discharge flag and
 * parent-segment code) and offers static lookups over it plus parsing of imported lines. The
 * public getters and setters go through the realmGet$/realmSet$ accessors, so a Realm proxy
 * subclass can take over storage while an unmanaged instance just uses the plain fields. Import
 * code builds one instance per tokenized line with criarByTokenizer and uses idSegmento, not uid,
 * as the delete/update key. The static helpers search by code: listing active matches by
 * description, gathering sibling codes through the shared parent code, and rejecting codes that
 * cannot be used in an order.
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
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class Segmento extends RealmObject implements iImportacaoRealm<Segmento>, br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface {

    /**
     * Filled with a fresh generated id on each import, so this key never matches across imports;
     * idSegmento is the column named for delete/update.
     */
    @PrimaryKey
    private String   uid;
    private int      idSegmento;
    private String   codSegmento;
    private String   descricao;
    private boolean  calcularDescarga;
    private boolean  ativo;
    /**
     * Code of the parent segment; segments with the same value here count as siblings in
     * obterSegmentosIrmaos, and an empty value means no siblings are looked up.
     */
    private String   codSegmentoPai;

    public Segmento() {
        // Only Realm-created proxy subclasses get their object context injected here; a plain new
        // Segmento() stays unmanaged and its accessors touch the fields directly.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCodSegmentoPai() {
        return realmGet$codSegmentoPai();
    }

    public void setCodSegmentoPai(String codSegmentoPai) {
        realmSet$codSegmentoPai(codSegmentoPai);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public boolean isAtivo() {
        return realmGet$ativo();
    }

    public void setAtivo(boolean ativo) {
        realmSet$ativo(ativo);
    }

    public int getIdSegmento() {
        return realmGet$idSegmento();
    }

    public void setIdSegmento(int idSegmento) {
        realmSet$idSegmento(idSegmento);
    }

    public String getCodSegmento() {
        return realmGet$codSegmento();
    }

    public void setCodSegmento(String codSegmento) {
        realmSet$codSegmento(codSegmento);
    }

    public String getDescricao() {
        return realmGet$descricao();
    }

    public void setDescricao(String descricao) {
        realmSet$descricao(descricao);
    }

    /**
     * For code "10" and description "Varejo" this yields "10 - Varejo"; a null part is printed as
     * "null" by String.format.
     */
    public String getCodigoAndDescricao() {
        return String.format("%1$s - %2$s", realmGet$codSegmento(), realmGet$descricao());
    }

    public boolean isCalcularDescarga() {
        return realmGet$calcularDescarga();
    }

    public void setCalcularDescarga(boolean calcularDescarga) {
        realmSet$calcularDescarga(calcularDescarga);
    }


    //region FUNÇÕES

    public static Segmento obterPeloCodigo(String codigo) {
        // Finds the first segment whose codSegmento equals codigo through the shared query helper;
        // when nothing matches, null reaches the caller.
        Segmento segmento = (Segmento) CustomRealmQuerys.copiarPrimeiroByColunaValor(Segmento.class, "codSegmento", codigo);
        if(segmento == null) return null;
        return segmento;
    }

    /**
     * Runs on the caller's realm and keeps only active segments whose description contains busca,
     * ignoring case, and whose code is one of codigosSegmento.
     */
    public static RealmResults<Segmento> listarPorDescricao(Realm realm, String busca, String[] codigosSegmento) {
        RealmQuery<Segmento> query = realm
                .where(Segmento.class)
                .equalTo(Segmento.Campos.ativo, true)
                .contains(Segmento.Campos.descricao, busca, Case.INSENSITIVE);

        query.beginGroup();
        // Tracks whether a code condition was already added, so or() goes only between two
        // conditions and never in front of the first one.
        boolean grupoEmAberto = false;
        for (String codigoSegmento : codigosSegmento) {
            // Null or empty codes add nothing; for {"A", "", "B"} the group becomes codSegmento =
            // "A" OR codSegmento = "B".
            if(codigoSegmento == null || codigoSegmento.isEmpty()) continue;
            if(grupoEmAberto) query.or();
            query.equalTo(Segmento.Campos.codSegmento, codigoSegmento);
            grupoEmAberto = true;
        }
        query.endGroup();

        // The query runs asynchronously, so the returned results stay tied to the caller's realm
        // and fill in once loading ends.
        return query.findAllAsync();
    }


    /**
     * Returns codigo together with every code sharing its parent; for "12" under parent "1" with
     * children "11", "12" and "13" the result holds those three, in HashSet order.
     */
    public static List<String> obterSegmentosIrmaos(String codigo) {
        // The realm closes when the block ends, which is why only code strings are copied out of
        // the managed objects before returning.
        try (Realm realm = RealmUtils.getRealm()) {
            // Seeded with codigo so the list always holds it, even when the code is unknown or has
            // no parent; the set also drops the second copy of codigo found among its siblings.
            Set<String> listaIrmaos = new HashSet<>();
            listaIrmaos.add(codigo);
            Segmento atual = realm.where(Segmento.class).equalTo(Campos.codSegmento, codigo).findFirst();
            if (atual == null) {
                return new ArrayList<>(listaIrmaos);
            }
            // A segment without a parent has no siblings, so only its own code comes back.
            if(Util.isEmpty(atual.getCodSegmentoPai())) {
                return new ArrayList<>(listaIrmaos);
            }
            RealmResults<Segmento> irmaos = realm.where(Segmento.class).equalTo(Campos.codSegmentoPai, atual.getCodSegmentoPai()).findAll();
            for (Segmento irmao : irmaos) {
                listaIrmaos.add(irmao.getCodSegmento());
            }
            return new ArrayList<>(listaIrmaos);
        }
    }


    /**
     * True when codigo is null or empty, matches no segment, or matches an inactive one; only an
     * existing active segment yields false.
     */
    public static boolean naoPodeUtilizarNoPedido(String codigo) {
        try (Realm realm = RealmUtils.getRealm()) {
            if(Util.isEmpty(codigo)) return true;
            Segmento segmento = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, Segmento.class, Campos.codSegmento, codigo);
            if (segmento == null) return true;
            return !segmento.isAtivo();
        }
    }


    //endregion


    //region INTERFACE IMPORTACAO REALM

    @Override
    public Segmento criarByTokenizer(StringTokenizer it) {
        // Tokens are read in a fixed order: id, code, description, active, discharge flag, parent
        // code; moving any read shifts every field after it.
        Segmento model = new Segmento();
        model.setUid(Util.gerarUId());
        model.setIdSegmento(MStringTokenizer.converterParaInt(it));
        model.setCodSegmento(MStringTokenizer.converterParaString(it));
        model.setDescricao(MStringTokenizer.converterParaString(it));
        model.setAtivo(MStringTokenizer.converterParaBoolean(it));
        model.setCalcularDescarga(MStringTokenizer.converterParaBoolean(it));
        model.setCodSegmentoPai(MStringTokenizer.converterParaString(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // The importer matches rows by idSegmento, and valorDeleteUpdate gives the same id as
        // text, for example 7 becomes "7".
        return Campos.idSegmento;
    }

    @Override
    public String valorDeleteUpdate(Segmento model) {
        return String.valueOf(model.getIdSegmento());
    }

    //endregion


    @Override
    public boolean realmGet$ativo() {
        return ativo;
    }

    @Override
    public boolean realmGet$calcularDescarga() {
        return calcularDescarga;
    }

    @Override
    public String realmGet$codSegmento() {
        return codSegmento;
    }

    @Override
    public String realmGet$codSegmentoPai() {
        return codSegmentoPai;
    }

    @Override
    public String realmGet$descricao() {
        return descricao;
    }

    @Override
    public int realmGet$idSegmento() {
        return idSegmento;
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
    public void realmSet$calcularDescarga(boolean calcularDescarga) {
        this.calcularDescarga = calcularDescarga;
    }

    @Override
    public void realmSet$codSegmento(String codSegmento) {
        this.codSegmento = codSegmento;
    }

    @Override
    public void realmSet$codSegmentoPai(String codSegmentoPai) {
        this.codSegmentoPai = codSegmentoPai;
    }

    @Override
    public void realmSet$descricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public void realmSet$idSegmento(int idSegmento) {
        this.idSegmento = idSegmento;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }


    /**
     * Field names used in query strings; each must spell its field exactly, since Realm resolves
     * these names against the model's fields.
     */
    public static class Campos {
        public final static String uid =  "uid";
        public final  static String idSegmento =  "idSegmento";
        public final  static String codSegmento =  "codSegmento";
        public final  static String descricao =  "descricao";
        public final  static String ativo =  "ativo";
        public final  static String calcularDescarga =  "calcularDescarga";
        public final  static String codSegmentoPai =  "codSegmentoPai";
    }

}
