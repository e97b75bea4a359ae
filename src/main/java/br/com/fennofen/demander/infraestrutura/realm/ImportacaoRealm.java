/*
 * Immutable holder that pairs a Realm model class with its table name, a display name and the
 * iImportacaoRealm object received as customRealmObject. All four values are set once in the
 * constructor and only read back through getters; the handler is read back through
 * getCustomRealmObject.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import io.realm.RealmModel;

public class ImportacaoRealm {

    private final String nomeTabela;
    private final String nomeParaMostrar;
    private final iImportacaoRealm iImportacaoRealm;
    private final Class<? extends RealmModel> clazz;

    public ImportacaoRealm(String nomeTabela, String nomeParaMostrar, iImportacaoRealm customRealmObject, Class<? extends RealmModel> clazz) {
        this.nomeTabela = nomeTabela;
        this.nomeParaMostrar = nomeParaMostrar;
        this.iImportacaoRealm = customRealmObject;
        this.clazz = clazz;
    }

    public String getNomeTabela() {
        return nomeTabela;
    }

    public String getNomeParaMostrar() {
        return nomeParaMostrar;
    }

    public br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm getCustomRealmObject() {
        return iImportacaoRealm;
    }

    public Class<? extends RealmModel> getRealmClass() {
        return clazz;
    }
}
