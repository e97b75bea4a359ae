/*
 * Models a portable printer kept in Realm, with its description, paper width and flags for the
 * documents it may print. obterImpressorasPermitidas loads the printers as detached copies, and
 * obterJSONArrayImpressoras turns that list into JSON objects with a name and a width.
 * obterJSONArrayTamanhosPermitidos builds the same width-only shape from a plain array. Rows are
 * created from import lines by criarByTokenizer and matched for deletes and updates by
 * idImpressoraPortatil.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONArray;
import org.json.JSONObject;

@Getter
@Setter
public class ImpressoraPortatil extends RealmObject implements iImportacaoRealm<ImpressoraPortatil> {

    @PrimaryKey
    private String uid;
    private Integer idImpressoraPortatil;
    private String descricao;
    private Integer largura;
    private Boolean permiteImprimirPedido;
    private Boolean permiteImprimirNFe;
    private Boolean permiteImprimirReciboCobranca;
    private Boolean ativo;


    /**
     * Returns every stored printer as detached copies made by copyFromRealm, so they stay readable
     * after the try block closes the Realm. With no rows it returns a new empty list instead.
     */
    public static List<ImpressoraPortatil> obterImpressorasPermitidas() {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmResults<ImpressoraPortatil> impressoras = realm.where(ImpressoraPortatil.class)
                .findAll();
                
            if (impressoras.isEmpty())
                 return new ArrayList<>();

            return realm.copyFromRealm(impressoras);
        }
    }

    /**
     * @return formato [{ "nome": xxx, "largura": xxx}]
     */
    public static JSONArray obterJSONArrayImpressoras() {
        try {
            // Any exception from loading the printers or building the JSON goes to
            // MyException.capturarException and the method returns null, so callers must handle
            // null as well as an empty array.
            List<ImpressoraPortatil> imprPortateis = obterImpressorasPermitidas();
            JSONArray arrImpressoras = new JSONArray();

            for (ImpressoraPortatil imprPortatil : imprPortateis) {
                JSONObject impressora = new JSONObject();
                // The key "nome" carries descricao. A null descricao or largura leaves that key
                // out, because org.json's put removes a key whose value is null.
                impressora.put("nome", imprPortatil.getDescricao());
                impressora.put("largura", imprPortatil.getLargura());
                arrImpressoras.put(impressora);
            }

            return arrImpressoras;
        }
        catch (Exception e) {
            MyException.capturarException(e);
            return null;
        }
    }

    /**
     * @return formato [{"largura": xxx}]
     */
    public static JSONArray obterJSONArrayTamanhosPermitidos(double[] tamanhosPermitidos) {
        try {
            JSONArray arrTamanhosPermitidos = new JSONArray();

            // Each width becomes its own object, in array order; for example, {58, 80} gives two
            // objects with largura 58 and 80. A null array throws inside the loop, and so does put
            // on a NaN or infinite width; either case ends in the catch that returns null.
            for (double tamanho : tamanhosPermitidos) {
                JSONObject impressora = new JSONObject();
                impressora.put("largura", tamanho);
                arrTamanhosPermitidos.put(impressora);
            }

            return arrTamanhosPermitidos;
        }
        catch (Exception e) {
            MyException.capturarException(e);
            return null;
        }
    }

    @Override
    public ImpressoraPortatil criarByTokenizer(StringTokenizer token) {
        // The converter calls run in this order: id, description, width, then the flags for order,
        // NF-e and collection receipt. The columns of the import line must match it.
        int id = MStringTokenizer.converterParaInt(token);
        ImpressoraPortatil registro = new ImpressoraPortatil();
        registro.setUid(Util.gerarUId());
        registro.setIdImpressoraPortatil(id);
        registro.setDescricao(MStringTokenizer.converterParaString(token));
        registro.setLargura(MStringTokenizer.converterParaInt(token));
        registro.setPermiteImprimirPedido(MStringTokenizer.converterParaBoolean(token));
        registro.setPermiteImprimirNFe(MStringTokenizer.converterParaBoolean(token));
        registro.setPermiteImprimirReciboCobranca(MStringTokenizer.converterParaBoolean(token));

        return registro;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idImpressoraPortatil";
    }

    @Override
    public String valorDeleteUpdate(ImpressoraPortatil obj) {
        // Together with colunaDeleteUpdate, this makes the numeric id, not uid, the key for
        // imported changes. A null id becomes the text "null".
        return String.valueOf(obj.getIdImpressoraPortatil());
    }
}
