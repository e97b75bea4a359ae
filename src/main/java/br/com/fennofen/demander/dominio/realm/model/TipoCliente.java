/*
 * Stores client types as Realm records and offers lookups over them. Records enter through
 * criarByTokenizer, which fills one object from a tokenized line, while colunaDeleteUpdate and
 * valorDeleteUpdate name idTipoCliente as the column and value that pick out a stored record.
 * Reads go either by exact codigo or by a text search limited to rows whose ativo equals 1.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class TipoCliente extends RealmObject implements iImportacaoRealm<TipoCliente> {
    @PrimaryKey
    private String uid;
    private int idTipoCliente;
    private String codigo;
    private String descricao;
    /**
     * Active flag kept as an int; the search below treats only 1 as active, so 0 or any other
     * value hides the row.
     */
    private int ativo;

    public TipoCliente(){
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdTipoCliente() {
        return idTipoCliente;
    }

    public void setIdTipoCliente(int idTipoCliente) {
        this.idTipoCliente = idTipoCliente;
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

    public int getAtivo() {
        return ativo;
    }

    public void setAtivo(int ativo) {
        this.ativo = ativo;
    }

    public static TipoCliente obterPeloCodigo(String codigo) {
        // Returns the first row whose codigo equals the argument, or null when none matches; no
        // Realm instance is passed in here.
        TipoCliente tipoCliente = (TipoCliente) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoCliente.class, "codigo", codigo);
        if (tipoCliente != null) {
            return tipoCliente;
        } else {
            return null;
        }
    }

    public static RealmResults<TipoCliente> listarPorDescricao(Realm realm, String descricao) {
        RealmQuery realmQuery = realm.where(TipoCliente.class).equalTo("ativo", 1);
        if (Util.isNotEmpty(descricao)) {
            // Grouped so the OR stays inside the filter: with text "ab" a row matches when ativo
            // is 1 and either descricao or codigo contains "ab" in any letter case. An empty or
            // null text skips the group and lists every active row.
            realmQuery.beginGroup().contains("descricao", descricao, Case.INSENSITIVE).or().contains("codigo", descricao, Case.INSENSITIVE).endGroup();
        }
        // findAllAsync returns at once and fills the results later, so callers must wait for them
        // to load or observe changes.
        return realmQuery.findAllAsync();
    }

    public String obterDecricaoExibicao(){
        return getCodigo() +" - "+ getDescricao();

    }

    @Override
    public TipoCliente criarByTokenizer(StringTokenizer strToken) {
        int id = MStringTokenizer.converterParaInt(strToken);
        TipoCliente tipoCliente = new TipoCliente();
        tipoCliente.setUid(Util.gerarUId());
        tipoCliente.setIdTipoCliente(id);
        tipoCliente.setCodigo(MStringTokenizer.converterParaString(strToken));
        tipoCliente.setDescricao(MStringTokenizer.converterParaString(strToken));
        tipoCliente.setAtivo(MStringTokenizer.converterParaInt(strToken));
        return tipoCliente;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idTipoCliente";
    }

    @Override
    public String valorDeleteUpdate(TipoCliente tipoCliente) {
        return String.valueOf(tipoCliente.getIdTipoCliente());
    }
}
