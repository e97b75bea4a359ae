/*
 * Checks an order's total discount percentage against a limit made of the company's per-order
 * maximum plus the client's commercial agreement percentage. When the discount is over that limit,
 * it throws an exception whose message is shown to the user. setPedido must run before executar,
 * because it also takes the client from the order, and setPercentualDesconto supplies the value
 * being checked. The computed limit is kept in a field so that getMensagem can report both figures
 * after executar has run.
 */
package br.com.fennofen.demander.negocio.pedido.desconto.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoDescontoMaximoPorPedido {
    private double percentualDescontoPedido;
    private double percentualDescontoMaximo;
    private Pedido pedido;
    private Cliente cliente;

    public ValidacaoDescontoMaximoPorPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        // The client is read at this moment, so executar sees the order's client as it was when
        // setPedido was called.
        cliente = pedido.getCliente();
        return this;
    }

    public ValidacaoDescontoMaximoPorPedido setPercentualDesconto(double percentualDesconto) {
        percentualDescontoPedido = percentualDesconto;
        return this;
    }

    public void executar() throws Exception {
        validarParametros();

        // The limit is the per-order maximum plus the agreement; for example, 10 plus 2 allows up
        // to 12 percent.
        percentualDescontoMaximo = Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido()
                + cliente.getPercAcordoComercial();

        // The comparison goes through BooleanUtil with a precision argument of 3 instead of a
        // plain greater-than on the doubles.
        if(BooleanUtil.compararDoubleMaiorQue(percentualDescontoPedido, percentualDescontoMaximo, 3)) {
            // An excess discount raises ETryedExceptionSemSentry with the formatted message, while
            // missing parameters raise ETryedException instead.
            throw new ETryedExceptionSemSentry(getMensagem());
        }
    }

    private void validarParametros() throws Exception {
        if (pedido == null) {
            throw new ETryedException(MyApplication.getContext().getString(R.string.o_pedido_esta_nulo));
        }
        if (cliente == null){
            throw new ETryedException(MyApplication.getContext().getString(R.string.o_cliente_esta_nulo));
        }
    }

    /**
     * Until executar has run, the maximum shown here is 0.00, because the field still holds its
     * default value.
     */
    public String getMensagem(){
        return String.format(MyApplication.getContext().getString(R.string.o_desconto_total_deste_pedido_ficou_em_x_porem_o_desconto_maximo_permitido_e_de_x), Formatacao.FormatDouble2Casas(percentualDescontoPedido), Formatacao.FormatDouble2Casas(percentualDescontoMaximo));
    }
}
