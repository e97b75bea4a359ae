/*
 * Recalculates each item of the order in PedidoEmEdicao through RecalculoItemPedido and stores the
 * list back there. The order always comes from PedidoEmEdicao's original order. The items come
 * from setItensDoPedido, or from PedidoEmEdicao when none were set. By default it always runs, and
 * somenteRecalcularSeNecessario makes it depend on PedidoEmEdicao's own flag.
 */
package br.com.fennofen.demander.negocio.pedido.recalculo;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.itempedido.RecalculoItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.util.List;

/**
 * Classe que executa o recalculo de cada item do pedido
 */

public class RecalculoItensDoPedido {

    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;
    /**
     * Passed on to every item's recalculation; stays false unless recarregarLPP(true) is called.
     */
    private boolean recarregarLPP = false;
    /**
     * True means recalculate unconditionally; only somenteRecalcularSeNecessario sets it to false.
     */
    private boolean precisaRecalcular = true;

    /**
     * Recalcula os itens somente se o pedido em edição indicar que é preciso recalculá-los
     */
    public RecalculoItensDoPedido somenteRecalcularSeNecessario() {
        this.precisaRecalcular = false;
        return this;
    }

    public RecalculoItensDoPedido setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public RecalculoItensDoPedido recarregarLPP(boolean lpp) {
        this.recarregarLPP = lpp;
        return this;
    }

    private void validarParametros() throws Exception {
        if (this.pedido == null) {
            throw new ETryedException(MyApplication.getContext().getString(R.string.pedido_nao_pode_ser_nulo));
        }
    }

    public void executar() throws Exception {
        if (!precisaRecalcular()) {
            return;
        }
        // The order is read here, not from a setter, and checked right after, so a missing
        // original order throws ETryedException before any item is touched.
        this.pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();

        if (itensDoPedido == null) {
            this.itensDoPedido = PedidoEmEdicao.getInstance().getItensDoPedido();
        }

        validarParametros();

        for (ItemPedido item : itensDoPedido) {
            recalcularItem(item);
        }
        // The list is written back even when it was read from PedidoEmEdicao.
        PedidoEmEdicao.getInstance().setItensDoPedido(itensDoPedido);
    }

    /**
     * Example: after somenteRecalcularSeNecessario, items are recalculated only when
     * PedidoEmEdicao reports that they need it.
     */
    private boolean precisaRecalcular() {

        if (precisaRecalcular) {
            return true;
        }

        return PedidoEmEdicao.getInstance().precisaRecalcularItensDoPedido();
    }

    private void recalcularItem(ItemPedido item) throws Exception {
        new RecalculoItemPedido()
                .setItemPedido(item)
                .setPedido(pedido)
                .recarregarLPP(recarregarLPP)
                .executar();
    }
}
