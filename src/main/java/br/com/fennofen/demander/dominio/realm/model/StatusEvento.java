/*
 * Keeps a Realm-persisted event status with boxed id, code, description, active and closed flags,
 * and offers search and lookup helpers plus import parsing. listarAtivos searches active statuses
 * by code or description and returns detached copies, so the list outlives the realm it read from.
 * getCodigoStatusQueConsideraFechado gives the code of a status flagged as closed, or "0" when
 * none is. Imports build one status per tokenized line, skipping one column, with a fresh uid and
 * idStatusEvento as the delete/update key.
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
import io.realm.br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.StringTokenizer;

public class StatusEvento extends RealmObject implements iImportacaoRealm<StatusEvento>, br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxyInterface {

    @PrimaryKey
    private String   uid;
    /**
     * All fields besides the strings are boxed, so each may be null on an unmanaged instance;
     * import fills them all.
     */
    private Integer  idStatusEvento;
    private String   codigo;
    private String   descricao;
    private Boolean  ativo;
    /**
     * Marks a status that counts as closed; getCodigoStatusQueConsideraFechado looks for the first
     * status with this set to true.
     */
    private Boolean  consideraFechado;


    public StatusEvento() {
        // Realm proxy subclasses get their object context injected; instances built with new
        // remain unmanaged.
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

    public Integer getIdStatusEvento() {
        return realmGet$idStatusEvento();
    }

    public void setIdStatusEvento(Integer idStatusEvento) {
        realmSet$idStatusEvento(idStatusEvento);
    }

    public String getCodigo() {
        return realmGet$codigo();
    }

    public void setCodigo(String codigo) {
        realmSet$codigo(codigo);
    }

    public String getDescricao() {
        return realmGet$descricao();
    }

    public void setDescricao(String descricao) {
        realmSet$descricao(descricao);
    }

    public Boolean getAtivo() {
        return realmGet$ativo();
    }

    public void setAtivo(Boolean ativo) {
        realmSet$ativo(ativo);
    }

    public Boolean getConsideraFechado() {
        return realmGet$consideraFechado();
    }

    public void setConsideraFechado(Boolean consideraFechado) {
        realmSet$consideraFechado(consideraFechado);
    }

    public String getCodigoAndDescricao() {
        // Plain concatenation: code "F" and description "Fechado" give "F - Fechado", and a null
        // part shows as "null".
        return realmGet$codigo() + " - " + realmGet$descricao();
    }


    //region FUNÇÕES

    public static List<StatusEvento> listarAtivos(String busca) {
        try (Realm realm = RealmUtils.getRealm()) {
            // Keeps statuses with ativo true whose codigo or descricao contains busca, ignoring
            // case; for busca "ab", codigo "AB1" or descricao "Aberto" both match.
            List<StatusEvento> resultado = realm.where(StatusEvento.class)
                    .equalTo(Campos.ativo, true)
                    .beginGroup()
                    .contains(Campos.codigo, busca, Case.INSENSITIVE)
                    .or()
                    .contains(Campos.descricao, busca, Case.INSENSITIVE)
                    .endGroup()
                    .findAll();
            // The copies are detached from Realm, so the list stays readable after
            // try-with-resources closes realm.
            return realm.copyFromRealm(resultado);
        }
    }

    public static String getCodigoStatusQueConsideraFechado() {
        // Queries the shared helper for the first status whose consideraFechado is true; if none
        // matches, the code "0" is returned.
        StatusEvento statusEvento = (StatusEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(StatusEvento.class, Campos.consideraFechado, true);
        if(statusEvento != null) {
            return statusEvento.getCodigo();
        }
        return "0";
    }

    //endregion


    //region INTERFACE IMPORTACAO REALM

    @Override
    public StatusEvento criarByTokenizer(StringTokenizer it) {
        // The int id is autoboxed into the Integer field; it is the first token of the line.
        int idExterno = MStringTokenizer.converterParaInt(it);
        StatusEvento model = new StatusEvento();
        model.setUid(Util.gerarUId());
        model.setIdStatusEvento(idExterno);
        // Skips one column between the id and the code without storing it; the remaining order is
        // code, description, active, closed flag.
        MStringTokenizer.pular(it);
        model.setCodigo(MStringTokenizer.converterParaString(it));
        model.setDescricao(MStringTokenizer.converterParaString(it));
        model.setAtivo(MStringTokenizer.converterParaBoolean(it));
        model.setConsideraFechado(MStringTokenizer.converterParaBoolean(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        return Campos.idStatusEvento;
    }

    @Override
    public String valorDeleteUpdate(StatusEvento model) {
        // String.valueOf receives the boxed id here, so an id of 5 yields "5" and a null id yields
        // "null".
        return String.valueOf(model.getIdStatusEvento());
    }

    //endregion


    @Override
    public Boolean realmGet$ativo() {
        return ativo;
    }

    @Override
    public String realmGet$codigo() {
        return codigo;
    }

    @Override
    public Boolean realmGet$consideraFechado() {
        return consideraFechado;
    }

    @Override
    public String realmGet$descricao() {
        return descricao;
    }

    @Override
    public Integer realmGet$idStatusEvento() {
        return idStatusEvento;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$ativo(Boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public void realmSet$codigo(String codigo) {
        this.codigo = codigo;
    }

    @Override
    public void realmSet$consideraFechado(Boolean consideraFechado) {
        this.consideraFechado = consideraFechado;
    }

    @Override
    public void realmSet$descricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public void realmSet$idStatusEvento(Integer idStatusEvento) {
        this.idStatusEvento = idStatusEvento;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }


    /**
     * Query field names; each must spell its field exactly, since Realm resolves queries by these
     * strings.
     */
    public static class Campos {
        public final static String uid =  "uid";
        public final  static String idStatusEvento =  "idStatusEvento";
        public final  static String codigo =  "codigo";
        public final  static String descricao =  "descricao";
        public final  static String ativo =  "ativo";
        public final  static String consideraFechado =  "consideraFechado";
    }

}
