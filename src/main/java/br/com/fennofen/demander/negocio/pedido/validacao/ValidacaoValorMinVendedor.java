/*
 * Requires an order to reach the minimum order value of the seller currently selected through
 * Util, not of a seller stored on the order. Only orders whose isTipoPedido is true are checked,
 * and a shortfall throws ETryedExceptionSemSentry with a localized message.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoValorMinVendedor {

    //nao possui vendedor pois a validacao é feita para o vendedor selecionado

    private Pedido pedido;

    public ValidacaoValorMinVendedor setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {

        if(!pedido.isTipoPedido()){
            return;
        }

        Double valorTotalPedido = pedido.getValorTotalPedido();
        // Read from the selected seller at call time, so changing the selection between calls
        // changes the limit applied.
        double valorMinimoVendedor = Util.getVendedorSelecionado().getValorMinimoPedido();

        // Example: a minimum of 300 rejects a total of 250, while a total of exactly 300 passes.
        boolean atingiuOValorMinimoDoVendedor = valorMinimoVendedor <= valorTotalPedido;

        if(!atingiuOValorMinimoDoVendedor){
            //o valor do total do pedido nao atingiu o valor minimo do vendedor

            String msg;

            // The message names the seller only when the selected seller differs from the
            // logged-in one. The amount is formatted with the company's decimal places, unlike the
            // other validators, which use FormatarMoeda.
            if(Util.vendedorSelecionadoDiferenteDeLogado())
                msg = RString.obter(R.string.o_pedido_nao_atingiu_o_valor_minimo_de_xx_para_o_vendedor_xx, Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valorMinimoVendedor), Util.getVendedorSelecionado().getNome());
            else
                msg = RString.obter(R.string.o_pedido_nao_atingiu_o_valor_minimo_de_xx, Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valorMinimoVendedor));

            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
