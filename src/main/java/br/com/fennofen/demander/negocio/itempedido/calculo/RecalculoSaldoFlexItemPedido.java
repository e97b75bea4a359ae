/*
 * Recomputes the flex amount moved by an order item, but only when flex balance calculation is
 * enabled in the additional settings. A new CalculoSaldoFlex is built from the item, the item's
 * maximum permitted discount percentage and the order type config. The configured calculation type
 * then chooses between the standard method and the price-list flex band method to produce the
 * amount stored on the item.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.saldoflex.CalculoSaldoFlex;

public class RecalculoSaldoFlexItemPedido {
    private ItemPedido itemPedido;
    private Produto produto;
    private ConfigTipoPedido configTipoPedido;

    public RecalculoSaldoFlexItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public RecalculoSaldoFlexItemPedido setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public RecalculoSaldoFlexItemPedido setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public void executar() {
        // When flex is disabled, the item's stored flex amount is left as it was.
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
            return;
        }

        if (ConfiguracoesAdicionais.isTipoCalculoFlexPadrao()) {
            itemPedido.setValorFlexMovimentado(criarCalculoSaldoFlexPadrao().calcularValorFlexMovimentadoPadrao());
        } else {
            itemPedido.setValorFlexMovimentado(criarCalculoSaldoFlexPadrao().calcularValorFlexMovimentadoPorFaixaFlexListaPreco());
        }
    }

    /**
     * itemPedido must be set before executar, because it is dereferenced here with no null check.
     * Each call builds a fresh calculator.
     */
    private CalculoSaldoFlex criarCalculoSaldoFlexPadrao() {
        return new CalculoSaldoFlex()
                .setItemPedido(itemPedido)
                .setPercDescontoMax(itemPedido.obterPercDescontoMaximoPermitido())
                .setTipoPedido(configTipoPedido);
    }
}
