/*
 * Stores the client, branch and seller links imported into Realm and answers two queries on them.
 * Rows are built from a tokenized import line by criarByTokenizer. colunaDeleteUpdate and
 * valorDeleteUpdate give the column and value an imported row is matched on. The public getters
 * and setters go through the realmGet$ and realmSet$ methods, which a managed Realm proxy
 * overrides to read and write the stored row.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Which branches a seller may use for a client. uid is generated on every import, so rows are
 * matched on idClienteFilialVendedor.
 */
public class ClienteFilialVendedor extends RealmObject implements iImportacaoRealm<ClienteFilialVendedor>, br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface {

    /**
     * Primary key, filled with a freshly generated id in criarByTokenizer.
     */
    @PrimaryKey
    private String uid;
    /**
     * Read from the first token of an import line.
     */
    private Integer idClienteFilialVendedor;
    private Integer codCliente;
    private String codFilial;
    private Integer codVendedor;

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public Integer getIdClienteFilialVendedor() {
        return realmGet$idClienteFilialVendedor();
    }

    public void setIdClienteFilialVendedor(Integer idClienteFilialVendedor) {
        realmSet$idClienteFilialVendedor(idClienteFilialVendedor);
    }

    public Integer getCodCliente() {
        return realmGet$codCliente();
    }

    public void setCodCliente(Integer codCliente) {
        realmSet$codCliente(codCliente);
    }

    public String getCodFilial() {
        return realmGet$codFilial();
    }

    public void setCodFilial(String codFilial) {
        realmSet$codFilial(codFilial);
    }

    public Integer getCodVendedor() {
        return realmGet$codVendedor();
    }

    public void setCodVendedor(Integer codVendedor) {
        realmSet$codVendedor(codVendedor);
    }

    //region FUNÇÕES

    public static boolean existeRegistro(int codCliente, String codFilial, int codVendedor) {
        // try-with-resources closes the Realm once the count is done. The result is true when at
        // least one row has all three values.
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.where(ClienteFilialVendedor.class)
                    .equalTo("codCliente", codCliente)
                    .equalTo("codFilial", codFilial)
                    .equalTo("codVendedor", codVendedor)
                    .count() > 0;
        }
    }

    /**
     * Branch codes the seller may use for the client, in storage order. Empty when there is none.
     */
    public static List<String> obterListaCodFiliais(int codCliente, int codVendedor) {
        try (Realm realm = RealmUtils.getRealm()) {
            // Codes are copied into a plain list because Realm results can no longer be read once
            // the Realm closes at the end of this block. Duplicate codes are kept.
            List<String> codFiliais = new ArrayList<>();
            for (ClienteFilialVendedor registro : realm.where(ClienteFilialVendedor.class)
                    .equalTo("codCliente", codCliente)
                    .equalTo("codVendedor", codVendedor)
                    .findAll()) {
                codFiliais.add(registro.getCodFilial());
            }
            return codFiliais;
        }
    }

    //endregion

    //region INTERFACE IMPORTACAO REALM

    @Override
    public ClienteFilialVendedor criarByTokenizer(StringTokenizer it) {
        // Tokens: id, client code, branch code, seller code.
        ClienteFilialVendedor model = new ClienteFilialVendedor();
        // A new uid per import, so the same server row gets a different key each time it arrives.
        model.setUid(Util.gerarUId());
        // Read in the same order as the tokens of the import line.
        model.setIdClienteFilialVendedor(MStringTokenizer.converterParaInt(it));
        model.setCodCliente(MStringTokenizer.converterParaInteger(it));
        model.setCodFilial(MStringTokenizer.converterParaString(it));
        model.setCodVendedor(MStringTokenizer.converterParaInteger(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Must name the field whose value valorDeleteUpdate returns.
        return "idClienteFilialVendedor";
    }

    @Override
    public String valorDeleteUpdate(ClienteFilialVendedor model) {
        // For example, an id of 42 gives "42". A null id gives "null", since String.valueOf
        // receives an Object.
        return String.valueOf(model.getIdClienteFilialVendedor());
    }

    //endregion

    @Override
    public Integer realmGet$idClienteFilialVendedor() {
        return idClienteFilialVendedor;
    }

    /**
     * Plain field access; on a managed object the Realm proxy overrides these accessors.
     */
    @Override
    public void realmSet$idClienteFilialVendedor(Integer value) {
        this.idClienteFilialVendedor = value;
    }

    @Override
    public Integer realmGet$codCliente() {
        return codCliente;
    }

    @Override
    public void realmSet$codCliente(Integer value) {
        this.codCliente = value;
    }

    @Override
    public String realmGet$codFilial() {
        return codFilial;
    }

    @Override
    public void realmSet$codFilial(String value) {
        this.codFilial = value;
    }

    @Override
    public Integer realmGet$codVendedor() {
        return codVendedor;
    }

    @Override
    public void realmSet$codVendedor(Integer value) {
        this.codVendedor = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }
}
