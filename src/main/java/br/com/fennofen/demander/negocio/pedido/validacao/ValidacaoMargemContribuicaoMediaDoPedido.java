/*
 * Checks an order's average contribution margin against a minimum, but only when the order type's
 * release hierarchy uses the margin alone or discount-or-margin. executar first asks
 * precisaValidar. It then has a new MargemContribuicaoController compute the margin from the item
 * list. It releases the margin block when the margin is within the minimum, and otherwise blocks
 * the order with a message comparing the order's margin to the minimum. Call setPedido and
 * setItensDoPedido before executar.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

public class ValidacaoMargemContribuicaoMediaDoPedido {

    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public ValidacaoMargemContribuicaoMediaDoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ValidacaoMargemContribuicaoMediaDoPedido setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() throws Exception {
        if (!precisaValidar()) {
            return;
        }

        // A fresh controller is built on each run. estaDentroDaMargemMinima and
        // percMargemContribuicaoMinima below are both read from this same instance.
        MargemContribuicaoController margemContribuicaoControle = new MargemContribuicaoController().calcularESetarPercMargemDoPedido(itensDoPedido);

        if (margemContribuicaoControle.estaDentroDaMargemMinima()) {
            pedido.liberarPedido(TipoBloqueioPedido.margemContrib);
        } else {
            // The displayed margin is read from the order through getPercMargemContribuicao, not
            // from the controller. The minimum comes from the controller field. Both are formatted
            // as percentages by Formatacao.
            String msg = String.format("A margem de contribuição (%1$s) está abaixo do limite permitido (%2$s).",
                    Formatacao.FormatarPercentual(pedido.getPercMargemContribuicao().doubleValue()),
                    Formatacao.FormatarPercentual(margemContribuicaoControle.percMargemContribuicaoMinima));
            pedido.bloquearPedido(msg, TipoBloqueioPedido.margemContrib);
        }
    }

    /**
     * Uses the same gating as the hierarchy validator: no configured hierarchy or no order type
     * means no check. Of the remaining modes, only THL_MARGIM_CONTRIBUICAO and
     * THL_DESCONTO_MAX_E_MARGIM require it.
     */
    private boolean precisaValidar() {
        // hierarquia está configurada?
        if (!Util.getVendedorLogado().temHierarquiaDeLiberacaoConfigurada()) {
            return false;
        }

        // pedido tem tipo de pedido?
        ConfigTipoPedido tipoPedido = pedido.getConfigTipoPedido();
        if (tipoPedido == null) {
            return false;
        }

        return tipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_MARGIM_CONTRIBUICAO //SOMENTE PELA MARGEM DE CONTRIBUICAO
                || tipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAX_E_MARGIM; //DESCONTO OU MARGEM DE CONTRIBUICAO
    }
}
