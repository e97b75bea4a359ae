/*
 * Checks that an order linked to a main order does not push the combined discount past the allowed
 * limits. The constructor finds the main order and computes, once, the main order's discount value
 * and the product value of its related orders. ValidarDescontoMaximo turns those values into
 * percentages of the main order's list-price product value. It throws a localized
 * ETryedExceptionSemSentry when the bonus share exceeds its configured cap, or when the total
 * discount exceeds the per-order limit plus the client's commercial agreement. Nothing is
 * recomputed later, so the figures reflect the orders as they stood when the object was built.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoPedidoRelacionado {

    private Pedido pedido;
    private Pedido pedidoPrincipal;
    private boolean considerarDescontoPedidoPrincipal;
    /**
     * Zero when the configuration says not to consider the main order's discount; otherwise the
     * main order's list-price product value minus its discounted product value.
     */
    private double valorDescontoDoPedidoPrincipal;
    /**
     * Product value of the related orders as summed by PedidoDAO; when the validated order is not
     * the main one, its own in-memory list-price value is added to that sum.
     */
    private double valorProdutosDasBonificacoes;
    private Context context;

    public ValidacaoPedidoRelacionado(Pedido pedido){
        this.pedido = pedido;
        context = MyApplication.getContext();
        // Must run in the constructor because every calculation below reads the fields it fills;
        // when no main order is found they keep their defaults and ValidarDescontoMaximo returns
        // at its first guard.
        InicializarVariaveisDoPedido();
    }

    public void ValidarDescontoMaximo() throws Exception {

        // Returns when there is no order, no main order, or no UniqueID on either, or when both
        // UniqueIDs match, meaning the order is itself the main order.
        if (naoEstouNumPedidoRelacionado())
            return;

        // A zero per-order discount limit on the client company turns off both checks below.
        if(Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido() == 0)
            return;

        // Example: main order list price 1000, discounted 900, so the discount is 100 when it is
        // considered; with related products of 50 this gives (100 + 50) / 1000 * 100 = 15.00%.
        double percentualDescontoTotal = Formatacao.ObterDoubleDuasCasas(calcularPercentualDescontoTotal());
        double percentualMaximoBonificacao = ConfiguracoesAdicionais.percMaximoPedidoVinculadoAoPedidoPrincipal();

        // Checked only when a cap is configured, and checked before the discount limit. The bonus
        // percentage is not rounded to two places. With the numbers above it is 50 / 900 * 100 =
        // 5.556% when the discount is considered and 5% otherwise, compared to three decimals.
        if(percentualMaximoBonificacao > 0 && BooleanUtil.compararDoubleMaiorQue(calcularPercentualBonificacoes(), percentualMaximoBonificacao, 3)){
            String mensagem = obterMensagemDeErro(percentualDescontoTotal, percentualMaximoBonificacao, true);

            throw new ETryedExceptionSemSentry(mensagem);
        }

        // Example: a company limit of 10% plus a client agreement of 3% allows 13%, so the 15%
        // above throws.
        double percentualDescontoMaximo = Formatacao.ObterDoubleDuasCasas(calcularPercentualDescontoMaximo());

        if(BooleanUtil.compararDoubleMaiorQue(percentualDescontoTotal, percentualDescontoMaximo, 3)){
            String mensagem = obterMensagemDeErro(percentualDescontoTotal, percentualDescontoMaximo, false);
            
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    private double calcularPercentualDescontoMaximo() {
        return Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido() + pedidoPrincipal.getCliente().getPercAcordoComercial();
    }

    private double calcularPercentualDescontoTotal() {
        return (valorDescontoDoPedidoPrincipal + valorProdutosDasBonificacoes) / pedidoPrincipal.getValorProdutosSemDescAcres() * 100;
    }

    private double calcularPercentualBonificacoes() {

        double valorTotalBonificacoes;
        double valorBase;

        // Both branches take the same bonus value; only the base changes, and it is the discounted
        // value when the main order's discount is considered, which gives a higher percentage for
        // the same amount.
        if(considerarDescontoPedidoPrincipal) {
            valorTotalBonificacoes = valorProdutosDasBonificacoes;
            valorBase = pedidoPrincipal.getValorProdutosComDescAcres();
        }
        else{
            valorTotalBonificacoes = valorProdutosDasBonificacoes;
            valorBase = pedidoPrincipal.getValorProdutosSemDescAcres();
        }

        return valorTotalBonificacoes / valorBase * 100;
    }

    private double calcularPercentualDescontoPedidoPrincipal(){
        return valorDescontoDoPedidoPrincipal / pedidoPrincipal.getValorProdutosSemDescAcres() * 100;

    }

    /**
     * The bonus-cap variant returns just its headline; only the discount-limit variant appends the
     * list price, the order discount and the bonuses, each with its percentage.
     */
    private String obterMensagemDeErro(double percentualDescontoTotal, double percentualDescontoMaximo, boolean controlarPercMaximoBonificacao){
        String p1 = Formatacao.FormatDouble2Casas(percentualDescontoTotal);
        String p2 = Formatacao.FormatDouble2Casas(percentualDescontoMaximo);


        String p4 = Formatacao.FormatDouble2Casas(calcularPercentualBonificacoes());
        String p5 = Formatacao.FormatDouble2Casas(calcularPercentualDescontoPedidoPrincipal());

        String p6 = Formatacao.FormatarMoeda(pedidoPrincipal.getValorProdutosSemDescAcres());
        String p7 = Formatacao.FormatarMoeda(valorDescontoDoPedidoPrincipal);
        String p8 = Formatacao.FormatarMoeda(valorProdutosDasBonificacoes);

        // Uses the number of the order being validated, not of the main order.
        String msg = RString.obter(R.string.desconto_total_pedido_n_x_incluindo_bonificacoes_ficou_x_desconto_permitido_cliente_de_x, pedido.getNumPedido(), p1, p2);

        if(controlarPercMaximoBonificacao){
            return RString.obter(R.string.desconto_total_pedido_n_x_incluindo_bonificacoes_ficou_x_desconto_maximo_para_pedoido_vinculado_de_x, pedido.getNumPedido(), p1, p2);
        }

        msg = String.format("%s\n\n%s: %s", msg, RString.obter(R.string.preco_tabela), p6);
        msg = String.format("%s\n\n%s: %s (%s%%)", msg, RString.obter(R.string.desconto_pedido), p7, p5);
        msg = String.format("%s\n\n%s: %s (%s%%)", msg, RString.obter(R.string.bonificacoes), p8, p4);

        return msg;
    }

    private void InicializarVariaveisDoPedido(){

        pedidoPrincipal = ObterPedidoPrincipal(pedido);

        if(pedidoPrincipal == null)
            return;

        considerarDescontoPedidoPrincipal = ConfiguracoesAdicionais.isConsiderarValorDescontoDoPedidoPrincipalNoDescontoDaBonificacao();

        if(considerarDescontoPedidoPrincipal){
            valorDescontoDoPedidoPrincipal =  calcularValorDescontoDoPedido();
        }
        else{
            valorDescontoDoPedidoPrincipal = 0;
        }

        valorProdutosDasBonificacoes = ObterValorDosProdutosDasBonificacoes();
    }

    private double calcularValorDescontoDoPedido(){
        return pedidoPrincipal.getValorProdutosSemDescAcres() - pedidoPrincipal.getValorProdutosComDescAcres();
    }

    private double ObterValorDosProdutosDasBonificacoes(){

        // Reference comparison; it is true only when ObterPedidoPrincipal returned the same
        // object, which happens when the order counts as its own main order.
        if(pedidoPrincipal == pedido) {
            return PedidoDAO.getInstance().CalcularValorPedidosRelacionados(pedidoPrincipal);
        } else {
            // The two-argument DAO call also receives the current order, and the current order's
            // in-memory list-price value is then added here.
            return PedidoDAO.getInstance().CalcularValorPedidosRelacionados(pedidoPrincipal, pedido) + pedido.getValorProdutosSemDescAcres();
        }
    }

    private Pedido ObterPedidoPrincipal(Pedido pedido){

        // An order whose isTipoPedido is true, or one with no main UniqueID, is treated as its own
        // main order; otherwise the lookup may return null, which turns the validation off.
        if(pedido.isTipoPedido())
            return pedido;

        if(Util.isEmpty(pedido.getUniqueIDPedidoPrincipal()))
            return pedido;

        return PedidoDAO.getInstance().FindOneByUniqueID(pedido.getUniqueIDPedidoPrincipal());
    }

    private boolean naoEstouNumPedidoRelacionado() {

        if(pedido == null)
            return true;

        if(pedidoPrincipal == null)
            return true;

        if(Util.isEmpty( pedido.getUniqueID()))
            return true;

        if(Util.isEmpty( pedidoPrincipal.getUniqueID()))
            return true;



        return pedido.getUniqueID().equals( pedidoPrincipal.getUniqueID());
    }
}
