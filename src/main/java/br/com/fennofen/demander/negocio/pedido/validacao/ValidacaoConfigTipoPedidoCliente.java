/*
 * Rejects an order whose type configuration the DAO reports as not permitted, naming the client
 * and the order type in the thrown message. Both the client and the type must be set, or executar
 * returns without checking.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoConfigTipoPedidoCliente {

    private Cliente cliente;
    private ConfigTipoPedido configTipoPedido;

    public ValidacaoConfigTipoPedidoCliente setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public ValidacaoConfigTipoPedidoCliente setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public void executar() throws Exception {
        if(cliente == null){
            return;
        }
        if(configTipoPedido == null){
            return;
        }
        // Permission is checked with the type configuration alone; the client appears only in the
        // error message.
        boolean isConfigTipoPedidoPermitido = ConfigTipoPedidoDAO.getInstance().isConfigTipoPedidoPermitido(configTipoPedido);
        if(!isConfigTipoPedidoPermitido){
            String mensagem = "Você não tem permissão para fazer pedidos para o cliente %s utilizando o tipo de pedido %s.";
            mensagem = String.format(mensagem, cliente.getDescricaoComCodigoParaExibirNosBotoes(), configTipoPedido.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }
}
