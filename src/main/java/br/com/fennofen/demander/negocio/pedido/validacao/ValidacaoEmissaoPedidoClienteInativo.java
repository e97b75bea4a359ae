/*
 * Runs a caller-supplied action when the selected seller may not issue an order for an inactive
 * client. CtrlRegraEmissaoPedidoParaCliente signals refusal by throwing; without a client or on a
 * pass, nothing runs.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;

public class ValidacaoEmissaoPedidoClienteInativo {

    private Cliente cliente;
    private Runnable runnable;

    public ValidacaoEmissaoPedidoClienteInativo setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public ValidacaoEmissaoPedidoClienteInativo executarSeNaoPermite(Runnable action) {
        this.runnable = action;
        return this;
    }

    public void executar() {
        if (this.cliente == null) {
            return;
        }

        try {
            CtrlRegraEmissaoPedidoParaCliente
                    .validarRegraPedidoParaClienteInativo(Util.getVendedorSelecionado(), PedidoEmEdicao.getInstance().getCliente());
        } catch (Exception e) {
            if (this.runnable != null) {
                this.runnable.run();
            }
        }
    }
}
