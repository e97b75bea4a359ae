/*
 * Recalculates an order item for a discount-on-discount percentage. The new unit sale price is the
 * stored unit value before that discount, with the percentage applied by BigDecimalUtils and then
 * rounded by ConfigArredondamento. After the price-policy step, it stores the rounded unit value
 * without the discount-on-discount back on the item. The order and Realm set here feed only the
 * tax calculator.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.BigDecimalUtils;

import io.realm.Realm;

import java.math.BigDecimal;

/**
 * @see br.com.fennofen.demander.negocio.itempedido.FluxoCalculoItemPedido
 */
public class RecalculoItemPedidoPeloDSD extends CalculoItemPedidoSemRateio {

    private Pedido pedido;
    private double percentualDescontoSobreDesconto;
    private Realm realm;

    public RecalculoItemPedidoPeloDSD setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public RecalculoItemPedidoPeloDSD setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public RecalculoItemPedidoPeloDSD setPercentualDescontoSobreDesconto(double percentualDescontoSobreDesconto) {
        this.percentualDescontoSobreDesconto = percentualDescontoSobreDesconto;
        return this;
    }

    /**
     * @see br.com.fennofen.demander.negocio.itempedido.calculo.RecalculoNovoValorUnitarioVendaItemPedido
     */
    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        // Both doubles are converted with new BigDecimal(double), which keeps their exact binary
        // value until ConfigArredondamento rounds the result.
        return ConfigArredondamento.executar(BigDecimalUtils.obterValorAposAplicarPercentual(new BigDecimal(itemPedido.getValorUnitarioSemDescontoSobreDesconto()),new BigDecimal(percentualDescontoSobreDesconto)));
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        return calcularNovoValorUnitarioDeVenda(itemPedido);
    }

    @Override
    protected CalculoImpostos criarCalculoImposto(ItemPedido itemPedido) {
        return new CalculoImpostosBuilder(realm, this.pedido, itemPedido, Util.getClienteFennofen())
                .construirCalculoImpostos();
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
        // Runs after the price-policy step. The value the item recomputes goes through
        // ConfigArredondamento and back to a double before it is stored.
        itemPedido.setValorUnitarioSemDescontoSobreDesconto(ConfigArredondamento.executar(Double.valueOf(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto())).doubleValue());
    }
}
