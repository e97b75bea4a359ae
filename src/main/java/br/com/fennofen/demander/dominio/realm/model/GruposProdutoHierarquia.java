/*
 * Realm cache of product-group ancestry, built from the SQLite product groups rather than from
 * import records. popularTabela reads every group through GrupoProdutoDAO and, in one transaction,
 * wipes the table. It then stores, for each group that has a parent, the comma-separated codes of
 * all its ancestors as collected by popularGruposPais.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class GruposProdutoHierarquia extends RealmObject {

    @PrimaryKey
    private String uid;
    private String codGrupoFilho;
    /**
     * Comma-separated ancestor codes, nearest parent first. For example, this holds "B,A" when
     * group C has parent B and B has parent A.
     */
    private String codGruposPais;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCodGrupoFilho() {
        return codGrupoFilho;
    }

    public void setCodGrupoFilho(String codGrupoFilho) {
        this.codGrupoFilho = codGrupoFilho;
    }

    public String getCodGruposPais() {
        return codGruposPais;
    }

    public void setCodGruposPais(String codGruposPais) {
        this.codGruposPais = codGruposPais;
    }

    public static void popularTabela() {
        try (Realm realm = RealmUtils.getRealm()) {
            // The groups are loaded before the transaction starts, so the SQLite read happens
            // outside the Realm write transaction.
            List<GrupoProduto> grupoProdutos = GrupoProdutoDAO.getInstance().ListarTodos();
            realm.executeTransaction(transicao -> {
                // The full delete makes each rebuild start from empty, so a group that no longer
                // has a parent leaves no old row behind.
                transicao.where(GruposProdutoHierarquia.class).findAll().deleteAllFromRealm();
                for (GrupoProduto grupoProd : grupoProdutos) {
                    if (Util.isEmpty(grupoProd.getCodGrupoPai()))
                        continue;
                    List<String> codGruposPais = new ArrayList<>();
                    popularGruposPais(grupoProd, codGruposPais);
                    if (codGruposPais.isEmpty())
                        continue;
                    // After the wipe, a match here can only be a row created earlier in this same
                    // loop for the same codigo; the later group then overwrites that row's
                    // ancestor list.
                    GruposProdutoHierarquia prodHierarquia = transicao.where(GruposProdutoHierarquia.class).equalTo("codGrupoFilho", grupoProd.getCodigo()).findFirst();
                    if (prodHierarquia == null) {
                        prodHierarquia = transicao.createObject(GruposProdutoHierarquia.class, Util.gerarUId());
                        prodHierarquia.setCodGrupoFilho(grupoProd.getCodigo());
                    }
                    // Joins the codes with commas and no trailing separator, so ["B","A"] gives
                    // "B,A".
                    StringBuilder codPois = new StringBuilder();
                    for (String codPai : codGruposPais) {
                        if (codPois.length() > 0) {
                            codPois.append(",");
                        }
                        codPois.append(codPai);
                    }
                    prodHierarquia.setCodGruposPais(codPois.toString());
                    transicao.insertOrUpdate(prodHierarquia);
                }
            });
        }
    }

    // Percorre recursivamente os grupos pais, ignorando códigos já visitados
    private static void popularGruposPais(GrupoProduto grupoProd, List<String> codGruposPais) {
        // Looks up parents whose codigo equals this group's codGrupoPai; if several groups match,
        // each one is walked.
        List<GrupoProduto> achados = GrupoProdutoDAO.getInstance().ListarByColunaValor("codigo", grupoProd.getCodGrupoPai(), null);
        for (GrupoProduto achou : achados) {
            // The list doubles as the visited set. With a loop A→B→A, starting from A it adds B,
            // then A, then finds B already present and stops, giving "B,A".
            if (codGruposPais.contains(achou.getCodigo()))
                continue;
            codGruposPais.add(achou.getCodigo());
            popularGruposPais(achou, codGruposPais);
        }
    }
}
