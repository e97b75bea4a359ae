package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;

import io.realm.Realm;

/**
* Retorna a atualizacao cadastral em andamento do cliente atual, ou nulo caso nao haja
* atualizacao cadastral ou ela já tenha sido finalizada
*/
public class UcObterAtualizacaoCadastralPendente {

    private Cliente cliente;

    public UcObterAtualizacaoCadastralPendente setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    /**
     * Returns null when the module is not configured, when the client has no request other than
     * refused ones, or when the newest request has status 2.
     */
    public AtualizacaoCadastral executar() {

        ConfigAtualizacaoCadastral configAtualizacaoCadastral = new UcObterConfigAtualizacaoCadastralValida().executar();

        if (configAtualizacaoCadastral == null) {
            return null;
        }

        try (Realm realm = RealmUtils.getRealm()) {

            // Obtem a ultima atualizacao cadastral do clienet
            AtualizacaoCadastral atualizacaoCadastral = new UcObterUltimaAtualizacaoCadastral()
                    .setCliente(cliente)
                    .setRealm(realm)
                    .executar();

            if (atualizacaoCadastral == null) {
                return null;
            }

            // Caso ela ainda nao foi analisada, retorna ela
            if (atualizacaoCadastral.getIdStatus() == 2) {
                return null;
            }

            // Returns a detached copy, because the Realm closes when the try block ends.
            return realm.copyFromRealm(atualizacaoCadastral);
        }
    }
}
