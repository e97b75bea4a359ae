/*
 * Exception for a blocked order type. It keeps the order type and formats the message from a
 * string resource with the type's code and description each time getMessage runs.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EValidacaoTiposPedidoIndisponivel extends ETryedExceptionSemSentry {
    private final ConfigTipoPedido tipoPedido;

    public EValidacaoTiposPedidoIndisponivel(ConfigTipoPedido tipoPedido) {
        super("");
        this.tipoPedido = tipoPedido;
    }

    @Override
    public String getMessage() {
        return String.format(RString.obter(R.string.o_tipo_pedido_x_esta_bloqueado_para_uso), this.tipoPedido.getCodigoAndDescricao());
    }
}
