/*
 * Validates the order's discount percentage against the order-value discount table. The table is
 * keyed by the products total before discount of the order being edited. executar throws, with a
 * message carrying both percentages, when the comparison finds the table's maximum (with tolerance
 * and commercial agreement) smaller than the requested one.
 */
package br.com.fennofen.demander.negocio.pedido.desconto.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoDescontoPorFaixaDeValor {
    private double percentualDescontoPedido;
    private double percentualDescontoMaximo;


    public ValidacaoDescontoPorFaixaDeValor setPercentualDesconto(double percentualDesconto) {
        percentualDescontoPedido = percentualDesconto;
        return this;
    }

    public void executar() throws Exception {
        // The table is keyed by the current products total in PedidoEmEdicao, not by the original
        // order's total that the suggestion code uses.
        double totalProdutos = PedidoEmEdicao.getInstance().getValorProdutosSemDesconto();
        percentualDescontoMaximo = DescontoValorPedido.getPercentualMaximoComToleranciaEAcordoComercial(totalProdutos);

        // This check passes a precision argument of 2, while the other discount validations pass
        // 3.
        if(BooleanUtil.compararDoubleMenorQue(percentualDescontoMaximo, percentualDescontoPedido,2)) {
            throw new ETryedExceptionSemSentry(getMensagem());
        }
    }

    public String getMensagem(){
        return String.format(MyApplication.getContext().getString(R.string.desconto_maximo_por_faixa_pedido), Formatacao.FormatDouble2Casas(percentualDescontoPedido), Formatacao.FormatDouble2Casas(percentualDescontoMaximo));
    }
}
