/*
 * Checks a highlighted order discount: negative values are rejected, zero passes, and a positive
 * value must keep the resulting discount percentage within the client's configured maximum per
 * order. Order totals come from the PedidoEmEdicao singleton, so it must hold the order being
 * edited.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoDescontoDestacado {

    private double descontoDestacado;

    public ValidacaoDescontoDestacado setDescontoDestacado(double descontoDestacado) {
        this.descontoDestacado = descontoDestacado;
        return this;
    }

    public void executar() throws Exception {
        if(descontoDestacado < 0){
            String msg = RString.obter(R.string.desconto_destacado_nao_pode_ser_menor_que_x);
            msg = String.format(msg, Formatacao.FormatarMoeda(0d));
            throw new ETryedExceptionSemSentry(msg);
        }
        if(descontoDestacado == 0){
            return;
        }
        double valorAtualTotalSemDescontoODestacado = PedidoEmEdicao.getInstance().getValorProdutosSemDesconto();
        // The compared amount is the discount already in the item prices (the total without
        // discount minus the total with discount) plus the highlighted value. For example, 1000
        // without discount, 950 with discount and 30 highlighted give 80.
        double valorAtualTotalComDescontoODestacado = valorAtualTotalSemDescontoODestacado - PedidoEmEdicao.getInstance().getValorProdutosComDesconto() + descontoDestacado;

        double descontoMaximo = Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido();
        double percentualAtual = Calculo.obterPercentualByValor(valorAtualTotalSemDescontoODestacado, valorAtualTotalComDescontoODestacado);

        // Only a percentage above the maximum throws; a percentage exactly equal to it passes.
        if(descontoMaximo < percentualAtual){
            String msg = RString.obter(R.string.percentual_desconto_destacado_acima_do_permitido);
            String percentualDestacadoFormatado = Formatacao.FormatarPercentual(percentualAtual);
            String percentualMaximo = Formatacao.FormatarPercentual(descontoMaximo);
            msg = String.format(msg, percentualDestacadoFormatado, percentualMaximo);
            throw new ETryedExceptionSemSentry(msg);
        }
    }

}
