/*
 * Throws ETryedExceptionSemSentry when an order's total falls below the minimum order value of its
 * payment condition. Orders without a condition, or whose isTipoPedido is false, pass unchecked,
 * and setPedido must be called before executar.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoValorMinCondPagamentoPedido {

    private Pedido pedido;

    public ValidacaoValorMinCondPagamentoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {

        if(pedido.getCondicaoPagamento() == null){
            //se não há condicao no pedido, deixa sair
            return;
        }

        // Only orders whose isTipoPedido is true are checked; all others pass whatever their
        // value.
        if(!pedido.isTipoPedido()){
            return;
        }

        Double valorTotalPedido = pedido.getValorTotalPedido();

        // Because a null condition has already returned, the condition's own minimum is used.
        // Example: a minimum of 500 rejects a total of 499.99, and a total of exactly 500 passes.
        boolean podeSelecionarEssaCondicaoDePagamento = (pedido.getCondicaoPagamento() != null ? pedido.getCondicaoPagamento().getValorMinimoPedido() : 0) <= valorTotalPedido;

        if(!podeSelecionarEssaCondicaoDePagamento){
            // o valor do total do pedido nao atingiu o valor minimo para para essa condicao de pagamento

            String msg = String.format(
                    MyApplication.getContext().getString(R.string.ops_a_condicao_de_pagamento_x_so_pode_ser_utilizada_em_pedidos_com_valor_acima_de_x),
                    pedido.getCondicaoPagamento().getDescricao(),
                    pedido.getCondicaoPagamento().getValorMinimoPedidoEmFormatoMoeda());

            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
