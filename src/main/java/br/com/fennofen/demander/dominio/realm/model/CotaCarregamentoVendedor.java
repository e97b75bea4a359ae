/*
 * Holds loading quotas per seller, segment and day, imported from tokenized lines and read when a
 * quota check is needed. criarByTokenizer builds records with a fresh uid, while
 * idCotaCarregamentoVendedor is the column imports match on. buscarCotaDeCarregamento finds the
 * quota for a seller, segment and day, and montarJsonRetornoCota wraps its value in the JSON
 * answer shape.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class CotaCarregamentoVendedor extends RealmObject implements iImportacaoRealm<CotaCarregamentoVendedor> {
    @PrimaryKey
    private String uid;
    /**
     * Source id; imports match on this rather than on the local uid.
     */
    private Integer idCotaCarregamentoVendedor;
    private Integer codVendedor;
    private String codSegmento;
    private Date data;
    private Double cota;

    public CotaCarregamentoVendedor() {
    }

    public Integer getIdCotaCarregamentoVendedor() {
        return idCotaCarregamentoVendedor;
    }

    public void setIdCotaCarregamentoVendedor(Integer idCotaCarregamentoVendedor) {
        this.idCotaCarregamentoVendedor = idCotaCarregamentoVendedor;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(Integer codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getCodSegmento() {
        return codSegmento;
    }

    public void setCodSegmento(String codSegmento) {
        this.codSegmento = codSegmento;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Double getCota() {
        return cota;
    }

    public void setCota(Double cota) {
        this.cota = cota;
    }

    /**
     * Builds an object with cotaDoVendedor holding this quota and cotaDaEmpresa fixed at zero,
     * both with precisaValidar true.
     */
    public static JSONObject montarJsonRetornoCota(CotaCarregamentoVendedor cotaCarregamentoVendedor) throws JSONException {
        JSONObject retorno = new JSONObject();

        JSONObject cotaVendedor = new JSONObject();
        cotaVendedor.put("precisaValidar", true);
        // With a null cota, JSONObject.put removes the cotaDisponivel key instead of storing a
        // null.
        cotaVendedor.put("cotaDisponivel", cotaCarregamentoVendedor.getCota());
        retorno.put("cotaDoVendedor", cotaVendedor);

        JSONObject cotaEmpresa = new JSONObject();
        cotaEmpresa.put("precisaValidar", true);
        cotaEmpresa.put("cotaDisponivel", 0);
        retorno.put("cotaDaEmpresa", cotaEmpresa);

        return retorno;
    }

    /**
     * Matches seller, segment and a data between DataUtils.inicioDoDia and fimDoDia of the given
     * date; when several rows match, the ascending sort makes the smallest cota win. Returns a
     * live object on the caller's Realm, or null.
     */
    public static CotaCarregamentoVendedor buscarCotaDeCarregamento(Realm realm, Integer idVendedor, String codSegmento, Date data) {
        return realm.where(CotaCarregamentoVendedor.class)
                .equalTo("codVendedor", idVendedor)
                .equalTo("codSegmento", codSegmento)
                .greaterThanOrEqualTo("data", DataUtils.inicioDoDia(data))
                .lessThanOrEqualTo("data", DataUtils.fimDoDia(data))
                .sort("cota", Sort.ASCENDING)
                .findFirst();
    }

    /**
     * Opens and closes its own Realm and returns only a boolean, so no object outlives it; true
     * when the seller has a quota for any segment or date.
     */
    public static boolean temCotaCadastradaParaVendedor(Integer idVendedor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.where(CotaCarregamentoVendedor.class).equalTo("codVendedor", idVendedor).findFirst() != null;
        }
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idCotaCarregamentoVendedor";
    }

    /**
     * String.valueOf turns a null id into the text "null".
     */
    @Override
    public String valorDeleteUpdate(CotaCarregamentoVendedor cotaCarregamentoVendedor) {
        return String.valueOf(cotaCarregamentoVendedor.getIdCotaCarregamentoVendedor());
    }

    /**
     * Token order is id, codVendedor, codSegmento, data, cota; each converter call consumes the
     * next token.
     */
    @Override
    public CotaCarregamentoVendedor criarByTokenizer(StringTokenizer tokenizer) {
        CotaCarregamentoVendedor cotaCarregamentoVendedor = new CotaCarregamentoVendedor();
        cotaCarregamentoVendedor.setUid(Util.gerarUId());
        cotaCarregamentoVendedor.setIdCotaCarregamentoVendedor(MStringTokenizer.converterParaInt(tokenizer));
        cotaCarregamentoVendedor.setCodVendedor(MStringTokenizer.converterParaInt(tokenizer));
        cotaCarregamentoVendedor.setCodSegmento(MStringTokenizer.converterParaString(tokenizer));
        cotaCarregamentoVendedor.setData(MStringTokenizer.converterParaData(tokenizer));
        cotaCarregamentoVendedor.setCota(MStringTokenizer.converterParaDouble(tokenizer));
        return cotaCarregamentoVendedor;
    }
}
