/*
 * Looks up a minimum order value for the state of the client's city and rejects orders below it
 * with ETryedExceptionSemSentry. Only orders whose isTipoPedido is true are checked. A client
 * without a city, or a state with no configuration, passes.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigValorMinimoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigValorMinimoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoValorMinimoPorEstado {

    private Pedido pedido;
    private Cliente cliente;

    public ValidacaoValorMinimoPorEstado setPedido(Pedido pedido) {
        this.pedido = pedido;
        // The client is captured here, so the order must already have its client set before
        // setPedido; executar assumes a non-null client.
        this.cliente = pedido.getCliente();
        return this;
    }

    public void executar() throws Exception {

        if(!this.pedido.isTipoPedido()) {
            return;
        }

        if(cliente.getCidade() == null) {
            // cliente esta sem cidade
            return;
        }

        String uf = cliente.getCidade().getUf();
        // A null result means no minimum is configured for this state, and the order passes.
        ConfigValorMinimoPedido configValorMinimoPedido = ConfigValorMinimoPedidoDAO.getInstance().findOneByUf(uf);

        if(configValorMinimoPedido == null){
            return;
        }

        double valorTotalPedido = this.pedido.getValorTotalPedido();

        // Example: a state minimum of 150 rejects a total of 149.99, and a total of exactly 150
        // passes.
        boolean atingiuOValorMinimoParaEsseEstado = configValorMinimoPedido.getValorMinimoPorPedido() <= valorTotalPedido;

        // nao possui o valor minimo necessario

        if(!atingiuOValorMinimoParaEsseEstado){

            String msg = String.format(
                    MyApplication.getContext().getString(R.string.pedidos_para_x_devem_ter_valor_superior_ou_igual_a_rs_x),
                    uf, Formatacao.FormatarMoeda(Double.valueOf(configValorMinimoPedido.getValorMinimoPorPedido())));

            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
