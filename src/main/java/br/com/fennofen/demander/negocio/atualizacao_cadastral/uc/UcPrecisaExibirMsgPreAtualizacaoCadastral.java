/*
 * Decides whether a client should be warned before a registration update. It returns true only
 * when a client is given, a fully configured update module exists, the selected seller may edit
 * clients, and UcVerificaAtualizacaoCadastralForaIntervalo reports the interval as exceeded. No
 * order-type setting is consulted here.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;

public class UcPrecisaExibirMsgPreAtualizacaoCadastral {

    private Cliente cliente;

    public UcPrecisaExibirMsgPreAtualizacaoCadastral setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public boolean executar() {


        // Caso nao passe um cliente, entao nao precisa fazer atualizacao cadastral
        if (cliente == null) {
            return false;
        }

        // Obtem as configuracoes de atualizacao cadastral desde que ela esteja configurada
        ConfigAtualizacaoCadastral configAtualizacaoCadastral = new UcObterConfigAtualizacaoCadastralValida().executar();

        if (configAtualizacaoCadastral == null) {
            return false;
        }

        // Checked after the config lookup, so a seller without edit rights never reaches the Realm
        // interval query.
        if (!Util.getVendedorSelecionado().isPermitidoEditarCliente()) {
            return false;
        }

        return new UcVerificaAtualizacaoCadastralForaIntervalo()
                .setCliente(cliente)
                .setConfigAtualizacaoCadastral(configAtualizacaoCadastral)
                .executar();
    }
}
