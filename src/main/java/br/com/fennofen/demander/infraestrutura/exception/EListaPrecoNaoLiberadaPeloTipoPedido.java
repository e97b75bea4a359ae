/*
 * Exception that keeps the price list and the order type. It builds its message on each getMessage
 * call by formatting a string resource with the price list's code and description first and the
 * order type's second.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EListaPrecoNaoLiberadaPeloTipoPedido extends ETryedExceptionSemSentry {
    private final ConfigTipoPedido tipoPedido;
    private final ListaPreco listaPreco;

    public EListaPrecoNaoLiberadaPeloTipoPedido(ConfigTipoPedido tipoPedido, ListaPreco listaPreco) {
        // The empty string passed up is not what callers see, because getMessage is overridden.
        super("");
        this.tipoPedido = tipoPedido;
        this.listaPreco = listaPreco;
    }

    @Override
    public String getMessage() {
        return String.format(
                RString.obter(R.string.a_lista_de_pre_o_s_n_o_est_liberada_para_ser_utilizada_com_o_tipo_de_pedido_s),
                this.listaPreco.getCodigoAndDescricao(),
                this.tipoPedido.getCodigoAndDescricao());
    }
}
