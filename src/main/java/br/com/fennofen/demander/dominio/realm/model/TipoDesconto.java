/*
 * Stores discount types as Realm records, each with a code, a description, a variable-cost
 * percentage and a Boolean active flag. Imported lines become objects through criarByTokenizer,
 * and codTipoDesconto is the column and value named for matching stored records. The static
 * methods read the same table three ways: a list of active rows, a yes or no check on whether a
 * code may go into an order, and an asynchronous text search over active rows.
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

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class TipoDesconto extends RealmObject implements iImportacaoRealm<TipoDesconto> {

    @PrimaryKey
    private String uid;
    private int idTipoDesconto;
    private String codTipoDesconto;
    private String descTipoDesconto;
    private Double percCustoVariavel;
    private Boolean ativo;

    public TipoDesconto(){ }

    public Double getPercCustoVariavel() {
        return percCustoVariavel;
    }

    public void setPercCustoVariavel(Double percCustoVariavel) {
        this.percCustoVariavel = percCustoVariavel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdTipoDesconto() {
        return idTipoDesconto;
    }

    public void setIdTipoDesconto(int idTipoDesconto) {
        this.idTipoDesconto = idTipoDesconto;
    }

    public String getCodTipoDesconto() {
        return codTipoDesconto;
    }

    public void setCodTipoDesconto(String codTipoDesconto) {
        this.codTipoDesconto = codTipoDesconto;
    }

    public String getDescTipoDesconto() {
        return descTipoDesconto;
    }

    public void setDescTipoDesconto(String descTipoDesconto) {
        this.descTipoDesconto = descTipoDesconto;
    }

    public Boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Walks every row returned by CustomRealmQuerys.copiarTodos and keeps those whose ativo is
     * exactly TRUE; a row with ativo null or false is left out, and the result is an ordinary
     * ArrayList.
     */
    public static List<TipoDesconto> listarTodosAtivos() {
        List<TipoDesconto> ativos = new ArrayList<>();
        for (TipoDesconto tipoDesconto : CustomRealmQuerys.copiarTodos(TipoDesconto.class, "descTipoDesconto")) {
            if (Boolean.TRUE.equals(tipoDesconto.isAtivo())) {
                ativos.add(tipoDesconto);
            }
        }
        return ativos;
    }

    /**
     * Um tipo de desconto vazio, inexistente ou desativado não pode ser usado no pedido.
     */
    public static boolean naoPodeUtilizarNoPedido(String codTipoDesconto) {
        // The Realm is opened in try-with-resources, so it is closed on every return path below,
        // including the early ones.
        try(Realm realm = RealmUtils.getRealm()) {
            if (Util.isEmpty(codTipoDesconto)) {
                return true;
            }

            // Example: an empty code returns true before any lookup; a code with no row returns
            // true; a row found with ativo true returns false.
            TipoDesconto tipoDesconto = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, TipoDesconto.class, "codTipoDesconto", codTipoDesconto);
            if (tipoDesconto == null) {
                return true;
            }
            return !tipoDesconto.isAtivo();
        }
    }

    public String getCodigoAndDescricao(){
        // Code "5" with description "Promo" gives "5 - Promo"; a null part prints as "null".
        return String.format("%1$s - %2$s", getCodTipoDesconto(), getDescTipoDesconto());
    }

    public static RealmResults<TipoDesconto> listarPorDescricao(Realm realm, String nome) {
        // Only the description is searched here, as a case-insensitive substring; an empty or null
        // name returns every active row, loaded asynchronously.
        RealmQuery<TipoDesconto> realmQuery = realm.where(TipoDesconto.class).equalTo("ativo", true);
        if (Util.isNotEmpty(nome)) {
            realmQuery.contains("descTipoDesconto", nome, Case.INSENSITIVE);
        }
        return realmQuery.findAllAsync();
    }

    @Override
    public TipoDesconto criarByTokenizer(StringTokenizer strToken) {
        int id = MStringTokenizer.converterParaInt(strToken);
        TipoDesconto tipoDesconto = new TipoDesconto();
        tipoDesconto.setUid(Util.gerarUId());
        tipoDesconto.setIdTipoDesconto(id);
        tipoDesconto.setCodTipoDesconto(MStringTokenizer.converterParaString(strToken));
        tipoDesconto.setDescTipoDesconto(MStringTokenizer.converterParaString(strToken));
        tipoDesconto.setPercCustoVariavel(MStringTokenizer.converterParaDouble(strToken));
        tipoDesconto.setAtivo(MStringTokenizer.converterParaBoolean(strToken));
        return tipoDesconto;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "codTipoDesconto";
    }

    @Override
    public String valorDeleteUpdate(TipoDesconto tipoDesconto) {
        return tipoDesconto.getCodTipoDesconto();
    }
}
