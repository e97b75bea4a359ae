/*
 * Stores freight types as Realm records whose codigo is numeric, with a variable-cost percentage
 * and a flag for suggesting freight. criarByTokenizer builds each record from a tokenized line,
 * and idTipoFrete is the column and value named for matching stored rows. listarPorDescricao runs
 * the asynchronous search that matches by description text and by digits taken from that text, and
 * can restrict the result to a list of codes.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class TipoFrete extends RealmObject implements iImportacaoRealm<TipoFrete> {

    @PrimaryKey
    private String uid;
    private int idTipoFrete;
    private int codigo;
    private String descricao;
    private Boolean ativo;
    private Double percCustoVariavel;
    private Boolean sugerirFrete;

    public TipoFrete(){
    }

    public Boolean getSugerirFrete() {
        return sugerirFrete;
    }

    public void setSugerirFrete(Boolean sugerirFrete) {
        this.sugerirFrete = sugerirFrete;
    }

    public String getUid(){
        return uid;
    }

    public void setUid(String uid){
        this.uid = uid;
    }

    public int getIdTipoFrete() {
        return idTipoFrete;
    }

    /**
     * Despite its name, sets idTipoFrete; criarByTokenizer uses it for the first token.
     */
    public void setId(int id) {
        this.idTipoFrete = id;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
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

    public Double getPercCustoVariavel() {
        return percCustoVariavel;
    }

    public void setPercCustoVariavel(Double percCustoVariavel) {
        this.percCustoVariavel = percCustoVariavel;
    }

    public String getCodigoAndDescricao(){
        // codigo is an int, so code 7 with "Sedex" formats as "7 - Sedex", with no leading zero.
        return String.format("%1$s - %2$s", getCodigo(), getDescricao());
    }

    public static RealmResults<TipoFrete> listarPorDescricao(Realm realm, String nome, String codigosTipoFretePorCodigoTransportadora){
        // Strips every non-digit, so "Sedex 10" gives "10" and text without digits gives "".
        String apenasNumeros = nome.replaceAll("[^0-9]", "");
        // The group opened here holds the description and code alternatives, so they combine with
        // OR while staying ANDed with the active filter.
        RealmQuery<TipoFrete> realmQuery = realm.where(TipoFrete.class).equalTo("ativo", true).beginGroup();

        if (Util.isNotEmpty(nome)) {
            realmQuery.contains("descricao", nome, Case.INSENSITIVE);
        }
        //os digitos contidos no nome tambem sao buscados como codigo (exemplo: "07 Sedex" busca o codigo 7)
        if (Util.isNotEmpty(apenasNumeros)) {
            try {
                int codigoBuscado = Integer.parseInt(apenasNumeros);
                realmQuery.or().equalTo("codigo", codigoBuscado);
            } catch (NumberFormatException e) {
                // digits exceed the int range, so no code can match; only the description is searched
            }
        }

        // Closing the group before the in filter keeps the code list as an extra AND: for "Sedex
        // 10" the query is active and (descricao contains "Sedex 10" or codigo 10) and codigo
        // among the given codes.
        realmQuery.endGroup();
        if (Util.isNotEmpty(codigosTipoFretePorCodigoTransportadora)) {
            realmQuery.in("codigo", ListUtils.converterEmIntArray(codigosTipoFretePorCodigoTransportadora));
        }

        return realmQuery.findAllAsync();
    }

    @Override
    public TipoFrete criarByTokenizer(StringTokenizer strToken) {
        TipoFrete tipoFrete = new TipoFrete();
        tipoFrete.setUid(Util.gerarUId());
        tipoFrete.setId(MStringTokenizer.converterParaInt(strToken));
        tipoFrete.setCodigo(MStringTokenizer.converterParaInt(strToken));
        tipoFrete.setDescricao(MStringTokenizer.converterParaString(strToken));
        tipoFrete.setAtivo(MStringTokenizer.converterParaBoolean(strToken));
        tipoFrete.setPercCustoVariavel(MStringTokenizer.converterParaDouble(strToken));
        tipoFrete.setSugerirFrete(MStringTokenizer.converterParaBoolean(strToken));
        return tipoFrete;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idTipoFrete";
    }

    @Override
    public String valorDeleteUpdate(TipoFrete tipoFrete) {
        return String.valueOf(tipoFrete.getIdTipoFrete());
    }
}
