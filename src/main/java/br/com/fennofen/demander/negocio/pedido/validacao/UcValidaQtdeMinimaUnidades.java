/*
 * Checks that the total units across an order's items reach the minimum set by the order's type
 * configuration, throwing EQtdeMinimaUnidadesNaoAtingida otherwise. Both setters must be called
 * before executar, because it reads the order and iterates the item list.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;

import java.util.List;

public class UcValidaQtdeMinimaUnidades {

    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public UcValidaQtdeMinimaUnidades setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public UcValidaQtdeMinimaUnidades setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() throws Exception {
        ConfigTipoPedido configTipoPedido = pedido.getConfigTipoPedido();
        // An order without a type configuration has no minimum, so the check passes.
        if(configTipoPedido == null){
            return;
        }
        int qtdeUnidades = 0;
        for(ItemPedido item : itensDoPedido){
            qtdeUnidades += item.getQuantidade();
        }

        // Equal counts pass: with a minimum of 10, a sum of 10 units returns normally while 9
        // throws.
        if(qtdeUnidades < configTipoPedido.getQtdeMinimaUnidades()){
            throw new EQtdeMinimaUnidadesNaoAtingida(configTipoPedido.getQtdeMinimaUnidades(), qtdeUnidades);
        }
    }
}
