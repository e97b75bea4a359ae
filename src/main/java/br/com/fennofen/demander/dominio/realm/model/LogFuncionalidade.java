/*
 * Keeps one Realm record per pair of funcionalidade and identificador, holding a description, a
 * value and the time of its last write. salvar upserts that record, obter reads a detached copy,
 * and removerAtigos purges records whose last write is older than a cut-off. Calling salvar again
 * refreshes the timestamp and so keeps the record from being purged.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LogFuncionalidade extends RealmObject {

    /**
     * Generated on creation in salvar. Lookups in salvar and obter go by funcionalidade and
     * identificador instead.
     */
    @PrimaryKey
    private String uid;
    
    private String funcionalidade;
    private String identificador;
    private String descricao;
    private String valor;
    private Date dataInsercao;

    /**
     * Runs in one transaction: it updates the row with this funcionalidade and identificador, otherwise it
     * creates one under a new generated uid. Either way, all fields are overwritten and
     * dataInsercao is set to now.
     */
    public static void salvar(String funcionalidade, String identificador, String descricao, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(rt -> {
                // Querying and creating inside the same transaction keeps the check and the insert
                // together as one write, and Realm requires writes to run inside a transaction.
                LogFuncionalidade logFunc = rt.where(LogFuncionalidade.class)
                    .equalTo("funcionalidade", funcionalidade)
                    .equalTo("identificador", identificador)
                    .findFirst();
                if (logFunc == null)
                    logFunc = rt.createObject(LogFuncionalidade.class, Util.gerarUId());

                logFunc.setFuncionalidade(funcionalidade);
                logFunc.setIdentificador(identificador);
                logFunc.setDescricao(descricao);
                logFunc.setValor(valor);
                logFunc.setDataInsercao(Data.Agora());
            });
        }
    }

    public static LogFuncionalidade obter(String funcionalidade, String identificador) {
        try (Realm realm = RealmUtils.getRealm()) {
            LogFuncionalidade realmObject = realm.where(LogFuncionalidade.class)
                .equalTo("funcionalidade", funcionalidade)
                .equalTo("identificador", identificador)
                .findFirst();

            if (realmObject == null) return null;
            // Copied so the caller can read it after the try block closes the Realm.
            return realm.copyFromRealm(realmObject);
        }
    }

    // Remove os registros inseridos antes da data informada
    public static void removerAtigos(Date dataAtual) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(rt -> {
                // lessThan is strict, so a record stamped exactly at dataAtual is kept.
                rt.where(LogFuncionalidade.class)
                    .lessThan("dataInsercao", dataAtual)
                    .findAll()
                    .deleteAllFromRealm();
            });
        }
    }

}
