/*
 * Throws ETryedExceptionSemSentry when an order's total falls below the minimum order value of its
 * payment form. Orders without a form, or whose isTipoPedido is false, pass unchecked, and
 * setPedido must be called first.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoValorMinFormaPagamentoPedido {

    private Pedido pedido;

    public ValidacaoValorMinFormaPagamentoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {

        if (pedido.getFormaPagamento() == null) {
            //se não há forma de pagamento no pedido, deixa sair
            return;
        }

        // Only orders whose isTipoPedido is true are checked; all others pass whatever their
        // value.
        if(!pedido.isTipoPedido()){
            return;
        }

        Double valorTotalPedido = pedido.getValorTotalPedido();

        // Because a null form has already returned, the form's own minimum is used. Example: a
        // minimum of 200 rejects a total of 199.99, and a total of exactly 200 passes.
        boolean podeSelecionarEssaFormaDePagamento = (pedido.getFormaPagamento() != null ? pedido.getFormaPagamento().getValorMinimoPedido() : 0) <= valorTotalPedido;

        if (!podeSelecionarEssaFormaDePagamento) {
            // o valor do total do pedido nao atingiu o valor minimo para essa forma de pagamento

            String msg = String.format(
                    MyApplication.getContext().getString(R.string.ops_a_forma_de_pagamento_x_so_pode_ser_utilizada_em_pedidos_com_valor_acima_de_x),
                    pedido.getFormaPagamento().getDescricao(),
                    pedido.getFormaPagamento().getValorMinimoPedidoEmFormatoMoeda());

            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
