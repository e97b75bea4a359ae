/*
 * Holds flex price bands per price list: each active band starts at an order value and grants a
 * starting discount percentage. obterPercentualEnquadrado finds the band that an order total falls
 * into, and temValoresNaTabela tells whether any band is stored. criarByTokenizer builds rows from
 * import lines, which are matched by idListaPrecoFaixaFlex for deletes and updates.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ListaPrecoFaixaFlex extends RealmObject implements iImportacaoRealm<ListaPrecoFaixaFlex> {

    @PrimaryKey
    private String uid;
    
    private boolean ativo;
    private String codigo;
    private Integer idListaPrecoFaixaFlex;
    private String codListaPreco;
    private double valorInicialPedido;
    private double percDescontoInicioFlex;


    public static double obterPercentualEnquadrado(double valorTotal, String codListaPreco) {
        try (Realm realm = RealmUtils.getRealm()) {
            // Keeps the active bands of the list whose start is at or below the total, sorts them
            // by start descending and takes the first, which is the highest band reached. For
            // example, bands at 0 (2%), 1000 (5%) and 5000 (8%) with a total of 3000 leave 1000
            // and 0, so 5% is returned; a total of exactly 5000 returns 8%.
            RealmResults<ListaPrecoFaixaFlex> faixas = realm.where(ListaPrecoFaixaFlex.class)
                .equalTo("codListaPreco", codListaPreco)
                .equalTo("ativo", true)
                .lessThanOrEqualTo("valorInicialPedido", valorTotal)
                .sort("valorInicialPedido", Sort.DESCENDING)
                .findAll();
    
            // If no band qualifies, including when the total is below every start, there is no
            // flex discount and 0 is returned.
            if (faixas.isEmpty()) return 0.00d;
    
            // The primitive is read before the Realm closes, so no copy is needed.
            return faixas.first().getPercDescontoInicioFlex();
        }
    }

    public static boolean temValoresNaTabela() {
        return CustomRealmQuerys.temAlgumRegistro(ListaPrecoFaixaFlex.class);
    }

    @Override
    public ListaPrecoFaixaFlex criarByTokenizer(StringTokenizer token) {
        // Columns are read in an order that differs from the field declarations: id, code, price
        // list, start value, percentage, then the active flag.
        int id = MStringTokenizer.converterParaInt(token);
        ListaPrecoFaixaFlex registro = new ListaPrecoFaixaFlex();
        registro.setUid(Util.gerarUId());
        registro.setIdListaPrecoFaixaFlex(id);
        registro.setCodigo(MStringTokenizer.converterParaString(token));
        registro.setCodListaPreco(MStringTokenizer.converterParaString(token));
        registro.setValorInicialPedido(MStringTokenizer.converterParaDouble(token));
        registro.setPercDescontoInicioFlex(MStringTokenizer.converterParaDouble(token));
        registro.setAtivo(MStringTokenizer.converterParaBoolean(token));

        return registro;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idListaPrecoFaixaFlex";
    }

    @Override
    public String valorDeleteUpdate(ListaPrecoFaixaFlex obj) {
        return String.valueOf(obj.getIdListaPrecoFaixaFlex());
    }
}
