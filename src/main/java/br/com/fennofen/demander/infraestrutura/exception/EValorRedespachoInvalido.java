/*
 * Exception for an order item whose redispatch value is rejected. The message is chosen from the
 * item's current value when getMessage runs.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EValorRedespachoInvalido extends ETryedExceptionSemSentry {
    private final ItemPedido itemPedido;

    public EValorRedespachoInvalido(ItemPedido itemPedido) {
        super("");
        this.itemPedido = itemPedido;
    }

    @Override
    public String getMessage() {
        // A unit redispatch value of zero or less, for example 0, selects the "required" message.
        // Any positive value, such as 120.5, selects the other resource message, and both name the
        // product's code and description.
        if (this.itemPedido.getValorUnitarioRedespacho() <= 0) {
            return String.format(RString.obter(R.string.o_redespacho_do_item_de_pedido_s_obrigat_rio), this.itemPedido.getProduto().getCodigoEDescricao());
        } else {
            return String.format(RString.obter(R.string.o_redespacho_do_item_de_pedido_s_n_o_pode_ser_superior_a_r_99_99), this.itemPedido.getProduto().getCodigoEDescricao());
        }
    }
}
