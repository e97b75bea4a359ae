/*
 * Checks an order's discount against the applicable maximum and turns a failed check into a block
 * reason instead of an error. After releasing the order and checking related orders, it applies
 * one rule: the client's configured discount, else the value-band table when it has records, else
 * the per-order maximum. setPedido must be called before executar, since it also takes the client
 * from the order.
 */
package br.com.fennofen.demander.negocio.pedido.desconto;

import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.desconto.validacao.ValidacaoDescontoMaximoDoCliente;
import br.com.fennofen.demander.negocio.pedido.desconto.validacao.ValidacaoDescontoMaximoPorPedido;
import br.com.fennofen.demander.negocio.pedido.desconto.validacao.ValidacaoDescontoPorFaixaDeValor;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoPedidoRelacionado;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class FluxoValidacaoDescontoPedido {

    private Pedido pedido;
    private Cliente cliente;
    private double percentualDesconto;

    public FluxoValidacaoDescontoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        this.cliente = pedido.getCliente();
        return this;
    }

    public FluxoValidacaoDescontoPedido setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
        return this;
    }

    /**
     * Only ETryedExceptionSemSentry becomes a block reason; any other exception from the checks
     * propagates to the caller.
     */
    public void executar() throws Exception {
        try {
            // Release comes before the checks, so a failing check's block reason is recorded after
            // it.
            pedido.liberarPedido();
            validarDescontoMaximoIncluindoPedidosRelacionados();
            // The related-orders check always runs, then exactly one of the three rules below.
            if (cliente.existeDescontoConfigurado()) {
                validarDescontoMaximoDoCliente();
            } else if (DescontoValorPedido.existeRegistroNaTabela()) {
                validarDescontoMaximoPorValorPedido();
            } else {
                validarDescontoMaximoPorPedido();
            }
        } catch (ETryedExceptionSemSentry ex) {
            // The same message is stored on both the order being edited and this order.
            String mensagem = PedidoEmEdicao.getInstance().obterMensagemBloqueioDescontoOrThrows(ex);
            PedidoEmEdicao.getInstance().setMotivoBloqueio(mensagem);
            pedido.setMotivoBloqueio(mensagem);
        }
    }

    private void validarDescontoMaximoDoCliente() throws Exception {
        new ValidacaoDescontoMaximoDoCliente()
                .setCliente(cliente)
                .setPercentualDesconto(percentualDesconto)
                .executar();
    }

    private void validarDescontoMaximoPorValorPedido() throws Exception {
        new ValidacaoDescontoPorFaixaDeValor()
                .setPercentualDesconto(percentualDesconto)
                .executar();
    }

    private void validarDescontoMaximoIncluindoPedidosRelacionados() throws Exception {
        new ValidacaoPedidoRelacionado(pedido).ValidarDescontoMaximo();
    }

    private void validarDescontoMaximoPorPedido() throws Exception {
        // When the company setting ties the order maximum to the product maximums, this per-order
        // check is skipped entirely.
        if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoProdutos()) {
            return;
        }

        new ValidacaoDescontoMaximoPorPedido()
                .setPedido(pedido)
                .setPercentualDesconto(percentualDesconto)
                .executar();
    }
}
