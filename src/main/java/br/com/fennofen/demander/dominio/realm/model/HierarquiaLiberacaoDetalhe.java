/*
 * Stores one step of a release hierarchy in Realm: the order in which it applies and its maximum
 * discount and contribution-margin percentages, grouped by codHierarquiaLiberacao. Rows are built
 * from import lines by criarByTokenizer, which names idHierarquiaLiberacaoDetalhe as the column
 * and value for deletes and updates, while uid serves only as the Realm primary key.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HierarquiaLiberacaoDetalhe extends RealmObject implements iImportacaoRealm<HierarquiaLiberacaoDetalhe> {
    
    /**
     * Filled by Util.gerarUId() in criarByTokenizer rather than from the import line.
     */
    @PrimaryKey
    private String uid;

    protected Integer idHierarquiaLiberacaoDetalhe;
    protected String codHierarquiaLiberacao;
    protected Integer ordemLiberacao;
    protected Double percentualDescontoMaximo;
    protected Double percentualMargemContribuicaoMaxima;

    public static HierarquiaLiberacaoDetalhe obterObjComPercMaximoConfigurado(String codHierarquiaLiberacao) {
        try (Realm realm = RealmUtils.getRealm()) {
            // Among the rows of the given hierarchy, sorting by percentualDescontoMaximo
            // descending and taking the first gives the step with the largest discount cap; for
            // example, steps with caps of 5, 10 and 15 return the one with 15. With no match it
            // returns null. The row is copied out of Realm because the try block closes the
            // instance before the caller uses it.
            HierarquiaLiberacaoDetalhe realmObject = realm
            .where(HierarquiaLiberacaoDetalhe.class)
            .equalTo("codHierarquiaLiberacao", codHierarquiaLiberacao)
            .sort("percentualDescontoMaximo", Sort.DESCENDING)
            .findFirst();
            
            return realmObject == null ? null : realm.copyFromRealm(realmObject);
        }
    }

    @Override
    public HierarquiaLiberacaoDetalhe criarByTokenizer(StringTokenizer token) {
        // The converter calls run in this order: id, hierarchy code, release order, discount cap,
        // margin cap. The columns of the import line must follow it.
        int id = MStringTokenizer.converterParaInt(token);
        HierarquiaLiberacaoDetalhe registro = new HierarquiaLiberacaoDetalhe();
        registro.setUid(Util.gerarUId());
        registro.setIdHierarquiaLiberacaoDetalhe(id);
        registro.setCodHierarquiaLiberacao(MStringTokenizer.converterParaString(token));
        registro.setOrdemLiberacao(MStringTokenizer.converterParaInt(token));
        registro.setPercentualDescontoMaximo(MStringTokenizer.converterParaDouble(token));
        registro.setPercentualMargemContribuicaoMaxima(MStringTokenizer.converterParaDouble(token));

        return registro;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idHierarquiaLiberacaoDetalhe";
    }

    @Override
    public String valorDeleteUpdate(HierarquiaLiberacaoDetalhe obj) {
        // String.valueOf takes the Object overload for the Integer, so a null id yields the text
        // "null".
        return String.valueOf(obj.getIdHierarquiaLiberacaoDetalhe());
    }
}
