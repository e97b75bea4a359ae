/*
 * Exception that pairs a message with a list of order items. The constructor stores the list
 * through the setter, and code that catches the exception can then read or replace it.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

public class EValidacaoItemPedidoPorTipoPedido extends ETryedExceptionSemSentry {
    private List<ItemPedido> listaExclusao;

    public List<ItemPedido> getListaExclusao() {
        return listaExclusao;
    }

    public void setListaExclusao(List<ItemPedido> listaExclusao) {
        this.listaExclusao = listaExclusao;
    }

    public EValidacaoItemPedidoPorTipoPedido(String message, List<ItemPedido> listaExclusao) {
        super(message);
        this.setListaExclusao(listaExclusao);
    }
}
