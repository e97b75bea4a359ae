/*
 * Picks the card-charge integration for the order being edited, keyed by the operator id of its
 * payment form, and configures it with the order total.
 */
package br.com.fennofen.demander.negocio.cartao;

import android.app.Activity;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.integracao.cartaocredito.CustomCobrancaCartao;
import br.com.fennofen.integracao.cartaocredito.Venda;
import br.com.fennofen.integracao.cartaocredito.cielo.CobrancaCielo;
import br.com.fennofen.integracao.cartaocredito.pagseguro.CobrancaPagSeguro;
import br.com.fennofen.integracao.cartaocredito.vero.CobrancaVero;

public class CobrancaCartaoBuilder {

    // ATRIBUTO
    private Activity activity;

    // CONSTRUTOR
    public CobrancaCartaoBuilder(Activity activity) {
        this.activity = activity;
    }

    public CustomCobrancaCartao construir() {
        // Operadora Seleconada
        Pedido pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
        int operadora = pedido.getFormaPagamento().getIdOperadoraCartao();

        // 1 = PagSeguro
        if (operadora == 1) {
            return new CobrancaPagSeguro(activity)
                    .comValorDeVenda(pedido.getValorTotalPedido());
        } if (operadora == 2) { // 2 = Cielo

            // Only operator 2 gets transaction details: the order code becomes the transaction id
            // and also names the intermediate return file.
            Venda venda = new Venda()
                    .idDaTransacao(String.valueOf(pedido.getCodigo()))
                    .noValorDe(pedido.getValorTotalPedido())
                    .comEmail("suporte@empresa.example")
                    .doPedidoDeNumero(pedido.getNumPedido());

            return new CobrancaCielo(activity)
                    .comCaminhoArquivoIntermediario(DirectoryUtils.getCaminhoRetornoCielo(pedido.getCodigo()))
                    .comVenda(venda)
                    .comValorDeVenda(pedido.getValorTotalPedido());

        } if (operadora == 3) { // 3 = Vero
            return new CobrancaVero(activity)
                    .comValorDeVenda(pedido.getValorTotalPedido());
        }

        // Any other operator id, including 0, yields null, so callers must check the result before
        // charging.
        return null;
    }
}
