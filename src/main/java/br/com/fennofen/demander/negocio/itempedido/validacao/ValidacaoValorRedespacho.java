/*
 * When the order being edited uses redespacho, requires the item's unit redespacho value to lie
 * strictly between 0 and 100. Otherwise it throws EValorRedespachoInvalido built from the item.
 * Orders that do not use redespacho skip the check.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.exception.EValorRedespachoInvalido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ValidacaoValorRedespacho {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoValorRedespacho setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        if (PedidoEmEdicao.getInstance().utilizaRedespacho() == false)
            return;

        final double valorUnitarioRedespacho = itemPedido.getValorUnitarioRedespacho();
        // Both bounds are exclusive: 0 and 100 fail, while 0.01 and 99.99 pass.
        final boolean valorValidoParaRedespacho = valorUnitarioRedespacho > 0 && valorUnitarioRedespacho < 100;
        if (valorValidoParaRedespacho)
            return;

        Exception ex = new EValorRedespachoInvalido(itemPedido);
        throw ex;
    }

}
