/*
 * Requires an order's total to reach the minimum order value of its price list. Only orders whose
 * isTipoPedido is true are checked. Missing, null or inactive price lists fail first with
 * ETryedException, and a total below the minimum throws ETryedExceptionSemSentry.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoValorMinimoListaPreco {

    private Pedido pedido;
    private ListaPreco listaPreco;

    public ValidacaoValorMinimoListaPreco setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {

        if(!pedido.isTipoPedido())
            return;

        // Must run before the comparison because it is what fills listaPreco.
        validarParametros();

        // Both sides are rounded to five decimals first, so floating-point noise below that does
        // not cause a failure; equal values pass.
        boolean ok = Calculo.arredondar(listaPreco.getValorMinimoPedido(), 5) <= Calculo.arredondar(pedido.getValorTotalPedido().doubleValue(), 5);

        if(!ok) {
            String msg = String.format(RString.obter(R.string.ops_a_lista_preco_x_so_pode_ser_utilizada_em_pedidos_com_valor_acima_de_x), listaPreco.getCodigoAndDescricao(), Formatacao.FormatarMoeda(Double.valueOf(listaPreco.getValorMinimoPedido())));
            throw new ETryedExceptionSemSentry(msg);
        }
    }

    private void validarParametros() throws Exception {
        // Fails when the order has no price-list code, before the list itself is loaded.
        if(Util.isEmpty(pedido.getCodListaPreco()))
            throw new ETryedException(RString.obter(R.string.nenhuma_lista_de_preco_vinculada_ao_pedido));

        listaPreco = pedido.getListaPreco();

        if(listaPreco == null)
            throw new ETryedException(RString.obter(R.string.lista_de_preco_nao_pode_ser_nula));

        if(!listaPreco.getAtivo())
            throw new ETryedException(RString.obter(R.string.lista_de_preco_esta_inativa));
    }
}
