/*
 * Recalculates an order and its item list in a fixed sequence: freight spread over the items,
 * redispatch total, item recalculation, weights and cubage, and finally order-level price-policy
 * scenarios. The order and items come in through the chained setters, and executar rejects either
 * being null with an ETryedException. The last step works on the PedidoEmEdicao singleton rather
 * than on the fields passed in, so it assumes that singleton holds the same order.
 */
package br.com.fennofen.demander.negocio.pedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcRecalculaReteioDoFreteNosItensPedido;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoPesosECubagem;
import br.com.fennofen.demander.negocio.pedido.calculo.UcCalcularValorTotalRedespacho;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.util.List;

public class FluxoCalculoPedido {
    private Pedido pedido;
    private List<ItemPedido> itensPedido;

    public FluxoCalculoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public FluxoCalculoPedido setItensDoPedido(List<ItemPedido> itensPedido) {
        this.itensPedido = itensPedido;
        return this;
    }

    public void executar() throws Exception {
        if (pedido == null) {
            throw new ETryedException("Pedido não pode ser nulo.");
        }

        if (itensPedido == null) {
            throw new ETryedException("Itens do Pedido não pode ser nulo.");
        }

        // Runs first, with the order's freight value as the amount spread across the given items.
        new UcRecalculaReteioDoFreteNosItensPedido()
                .setValorFrete(pedido.getValorFrete())
                .setItensDoPedido(itensPedido)
                .executar();

        new UcCalcularValorTotalRedespacho()
                .setPedido(pedido)
                .setItensPedido(itensPedido)
                .executar();

        // Receives neither the order nor the items from this flow, so whatever it recalculates is
        // not taken from these fields.
        new RecalculoItensDoPedido().executar();

        new CalculoPesosECubagem()
                .setPedido(pedido)
                .setItensDoPedido(itensPedido)
                .executar();

        recalcularPoliticasDescontoAcrescimoNivelDePedido();
    }

    /**
     * Returns at once when the price-policy module is disabled. Otherwise it parses the applied
     * scenarios JSON of the order being edited and recomputes their base and calculated values
     * against the product total without discount. It then serializes the list and stores it on
     * PedidoEmEdicao's original order, not on the pedido field.
     */
    private void recalcularPoliticasDescontoAcrescimoNivelDePedido() throws Exception {
        if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado()) {
            return;
        }

        String json = PedidoEmEdicao.getInstance().getJsonDescontosAcrescimos();
        List<CenarioPoliticaDePreco> listaCenariosAplicado = CenarioPoliticaDePreco.fromStringJSONArray(json);
        CenarioPoliticaDePreco.recalcularValorBaseEValorCalculado(listaCenariosAplicado, PedidoEmEdicao.getInstance().getValorProdutosSemDesconto());

        String jsonCenariosAplicado = CenarioPoliticaDePreco.toStringJSONArray(listaCenariosAplicado);
        PedidoEmEdicao.getInstance().getPedidoOriginal().setJsonDescontosAcrescimos(jsonCenariosAplicado);
    }
}
