/*
 * Finds a client's most recent registration update in the given Realm: it skips status 3, sorts by
 * dataHoraSolicitacao descending and takes the first. Both setters must be called first. The
 * result is a live object bound to that Realm, or null when none matches.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;

import io.realm.Realm;
import io.realm.Sort;

/**
* Retorna a ultima atualizacao cadastral do cliente
*/
public class UcObterUltimaAtualizacaoCadastral {
    private Cliente cliente;
    private Realm realm;

    public UcObterUltimaAtualizacaoCadastral setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public UcObterUltimaAtualizacaoCadastral setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public AtualizacaoCadastral executar() {
        return realm.where(AtualizacaoCadastral.class)
                .equalTo("uniqueIdCliente", cliente.getUniqueId())
                .notEqualTo("idStatus", 3)
                .sort("dataHoraSolicitacao", Sort.DESCENDING)
                .findFirst();
    }
}
