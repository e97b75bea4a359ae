/*
 * Validates an order's contribution margin against the minimum and throws
 * MargemContribuicaoException when it falls short. The setters supply the order type, the order
 * and its items before executar runs. The check is skipped when the approval hierarchy already
 * covers the margin. It is also skipped for a missing order, a missing or empty item list, an
 * order without a type config, or a type flagged to skip margin validation.
 */
package br.com.fennofen.demander.negocio.pedido.use_case;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.exceptions.MargemContribuicaoException;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;

import java.util.List;

public class UcValidaMargemContribuicao {
    private ConfigTipoPedido configTipoPedido;
    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;


    public UcValidaMargemContribuicao setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public UcValidaMargemContribuicao setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public UcValidaMargemContribuicao setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() throws Exception {

        // A margem é tratada pela hierarquia de liberação nesse caso
        if (new UcPrecisaValidarHierarquiaLiberacaPorMargem()
                .setConfigTipoPedido(configTipoPedido)
                .setVendedor(Util.getVendedorLogado())
                .executar())
            return;

        // The hierarchy check above uses the order type passed to setConfigTipoPedido, while the
        // checks below use the order's own type config.
        if (pedido == null)
            return;

        if (itensDoPedido == null)
            return;

        if (itensDoPedido.isEmpty())
            return;

        if (pedido.getConfigTipoPedido() == null)
            return;

        if (pedido.getConfigTipoPedido().naoValidarMargemContribuicao())
            return;

        // The margin is recomputed from the item list, and the exception carries the order's
        // margin percentage and the minimum.
        MargemContribuicaoController controller = new MargemContribuicaoController().calcularESetarPercMargemDoPedido(itensDoPedido);

        if (!controller.estaDentroDaMargemMinima()) {
            throw new MargemContribuicaoException(pedido.getPercMargemContribuicao(), controller.getPercMargemContribuicaoMinima());
        }
    }
}
