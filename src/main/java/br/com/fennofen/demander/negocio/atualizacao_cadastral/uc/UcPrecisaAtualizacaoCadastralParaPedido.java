package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;

/**
 * Decides whether an order of this type must first go through a client data update. Every missing
 * input or disabled setting answers false, so the order proceeds.
 */
public class UcPrecisaAtualizacaoCadastralParaPedido {

    private Cliente cliente;
    private ConfigTipoPedido configTipoPedido;

    public UcPrecisaAtualizacaoCadastralParaPedido setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public UcPrecisaAtualizacaoCadastralParaPedido setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public boolean executar() {

        // Caso nao passe um cliente, entao nao precisa fazer atualizacao cadastral
        if (cliente == null) {
            return false;
        }

        if (configTipoPedido == null) {
            return false;
        }

        // Caso o tipo do pedido nao exija atualizacao cadastral, entao nao precisa fazer atualizacao
        if (!configTipoPedido.isExigeAtualizacaoCadastral()) {
            return false;
        }

        // Obtem as configuracoes de atualizacao cadastral desde que ela esteja configurada
        ConfigAtualizacaoCadastral configAtualizacaoCadastral = new UcObterConfigAtualizacaoCadastralValida().executar();

        if (configAtualizacaoCadastral == null) {
            return false;
        }

        // Without permission to edit clients, the edit screen is not offered.
        // getVendedorSelecionado() must not return null here.
        if (!Util.getVendedorSelecionado().isPermitidoEditarCliente()) {
            return false;
        }

        // Only this step depends on the client's update history.
        return new UcVerificaAtualizacaoCadastralForaIntervalo()
                .setCliente(cliente)
                .setConfigAtualizacaoCadastral(configAtualizacaoCadastral)
                .executar();
    }
}
