/*
 * Checks that a price list is allowed for an order type. Both are set through chained setters,
 * then executar compares the price list's code with the order type's released price-list codes. It
 * throws EListaPrecoNaoLiberadaPeloTipoPedido when none of them match.
 */
package br.com.fennofen.demander.domain.tipo_pedido;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.exception.EListaPrecoNaoLiberadaPeloTipoPedido;

import java.util.List;

public class UcValidarListaPrecoPeloTipoPedido {

    private ConfigTipoPedido tipoPedido;
    private ListaPreco listaPreco;

    public UcValidarListaPrecoPeloTipoPedido setTipoPedido( ConfigTipoPedido tipoPedido ) {
        this.tipoPedido = tipoPedido;
        return this;
    }

    public UcValidarListaPrecoPeloTipoPedido setListaPreco( ListaPreco listaPreco ) {
        this.listaPreco = listaPreco;
        return this;
    }

    /**
     * A missing order type, a missing price list or an empty released list each mean no
     * restriction, so the method returns without throwing.
     */
    public void executar() throws EListaPrecoNaoLiberadaPeloTipoPedido {
        if( tipoPedido == null ) {
            return;
        }
        if( this.listaPreco == null ) {
            return;
        }
        List<String> list = tipoPedido.obterListasPrecoLiberadas();
        if( list.isEmpty() ) {
            return;
        }

        // invalido ends true only when the loop finishes without a match; for released codes [A,
        // B] and list code B, the second element matches and the loop breaks with invalido false.
        boolean invalido = false;
        for( String codListaLiberada : list ) {
            if( codListaLiberada.equals(listaPreco.getCodigo()) ) {
                invalido = false;
                break;
            } else {
                invalido = true;
            }
        }
        if( invalido ) {
            throw new EListaPrecoNaoLiberadaPeloTipoPedido(tipoPedido, listaPreco);
        }
    }
}
