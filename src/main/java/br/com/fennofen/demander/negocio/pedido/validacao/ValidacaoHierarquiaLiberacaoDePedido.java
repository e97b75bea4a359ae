/*
 * Applies the order type's release hierarchy to an order. Call setPedido and setListaItensDoPedido
 * first, then executar. executar returns without changes when the logged-in seller has no
 * hierarchy configured or the order has no type. When the type's mode is THL_SEMPRE, it blocks the
 * order by type and stops. Otherwise it clears the type block and, for the two discount-based
 * modes, blocks or releases by the discount state of the shared PedidoEmEdicao instance.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.List;

/**
 * Classe para validar se o pedido deve ficar bloqueado, de acordo com o tipo de hierarquia de liberação informada.
 **/
public class ValidacaoHierarquiaLiberacaoDePedido {

    private Pedido pedido;
    private List<ItemPedido> listaItensDoPedido;

    public ValidacaoHierarquiaLiberacaoDePedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ValidacaoHierarquiaLiberacaoDePedido setListaItensDoPedido(List<ItemPedido> listaItensDoPedido) {
        this.listaItensDoPedido = listaItensDoPedido;
        return this;
    }

    /**
     * setPedido must have been called: once a hierarchy is configured, a null pedido fails with a
     * NullPointerException at getConfigTipoPedido.
     */
    public void executar() {
        //hierarquia está configurada?
        if (!Util.getVendedorLogado().temHierarquiaDeLiberacaoConfigurada()) {
            return;
        }

        //pedido tem tipo de pedido?
        ConfigTipoPedido tipoPedido = pedido.getConfigTipoPedido();
        if (tipoPedido == null) {
            return;
        }

        if (tipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_SEMPRE) { //Se TipoHierarquiaLiberacao = SEMPRE BLOQUEAR
            // The order type's description is placed into the localized message, which becomes the
            // block reason.
            String msg = String.format(RString.obter(R.string.pedido_bloqueado_por_tipo_x), tipoPedido.getDescTipoPedido());
            pedido.bloquearPedido(msg, TipoBloqueioPedido.tipoPedido);
            return;
        }
        // Reached only when the mode is not THL_SEMPRE. Any type block set on an earlier run is
        // cleared here, even for modes that skip the discount check below.
        pedido.liberarPedido(TipoBloqueioPedido.tipoPedido);

        if (tipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAXIMO || tipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAX_E_MARGIM) { //SE TipoHierarquiaLiberacao = SOMENTE PELO DESCONTO ou DESCONTO OU MARGEM CONTRIB
            // The item list is handed to the shared PedidoEmEdicao before isBloqueadoPeloDesconto
            // and getMotivoBloqueioDesconto are read from it.
            PedidoEmEdicao.getInstance().setItensDoPedido(listaItensDoPedido);

            if (PedidoEmEdicao.getInstance().isBloqueadoPeloDesconto()) {
                // The block reason comes from the shared instance, not from this class. The
                // discount block is independent of the type block handled above.
                pedido.bloquearPedido(PedidoEmEdicao.getInstance().getMotivoBloqueioDesconto(), TipoBloqueioPedido.desconto);
            } else {
                pedido.liberarPedido(TipoBloqueioPedido.desconto);
            }
        }
    }

}
