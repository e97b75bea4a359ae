/*
 * Recomputes an order item's unit sale price after a fresh table price is obtained, as a set of
 * hooks over the inherited CalculoItemPedidoSemRateio flow. A configuration flag picks one of two
 * routes. With the discount-on-discount module on, the discount percentage is re-derived from the
 * item's current table and sale prices. Otherwise the item's stored percentage is used. Both
 * routes, and the price-by-quantity override, also write the item's table price and per-unit full
 * products value as side effects. Taxes are built from the order given to the constructor, and a
 * post-step stores the unit value without discount-on-discount.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoPercentualDescontoNoItemPedido;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

public class RecalculoItemPelaCondicaoDePagamento extends CalculoItemPedidoSemRateio {

    /**
     * Order used only to build the tax calculation; `produto`, used further down, is inherited
     * state.
     */
    private Pedido pedido;

    public RecalculoItemPelaCondicaoDePagamento(Pedido pedido) {
        this.pedido = pedido;
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido item) {
        // Module on: the percentage comes from the item's current table and sale prices. Module
        // off: it comes from the item's stored discount or surcharge percentage.
        if (ConfiguracoesAdicionais.isHabilitadoModuloDescontoSobreDesconto()) {
            return calcularValorUnitarioComModuloDSD(item);
        }
        return calcularValorUnitarioSemModuloDSD(item);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido item) throws ETryedException {
        // Line total of the quantity tier's table price; for example, a unit of 10.00 and quantity
        // 3 give 30.00, and if the rounded share is 1.50 the unit result is 28.50 / 3 = 9.50.
        double valorTotalDeTabela = item.obterPrecoPorQuantidade().getValorUnitarioDeTabela() * item.getQuantidade();
        BigDecimal percentual = Calculo.arredondarB(item.getPercentualDescontoOuAcrescimo(), 5);
        // For a surcharge the percentage is negated, so subtracting its share raises the total
        // instead of lowering it.
        if (item.hasAcrescimo()) {
            percentual = percentual.multiply(new BigDecimal(-1));
        }
        // Stores the same net-per-unit figure that is returned below, but before
        // ConfigArredondamento rounding is applied.
        item.setValorProdutosCompleto(
                (valorTotalDeTabela - Calculo.arredondarB(
                        BigDecimalUtils.aplicarPercentual(
                                new BigDecimal(valorTotalDeTabela), percentual), 5).doubleValue()) /
                        item.getQuantidade());

        // The item's table price is replaced by the price-by-quantity tier's unit price.
        item.setValorUnitarioDeTabela(item.obterPrecoPorQuantidade().getValorUnitarioDeTabela());

        BigDecimal valorDescontado = Calculo.arredondarB(BigDecimalUtils.aplicarPercentual(new BigDecimal(valorTotalDeTabela), percentual), 5);
        BigDecimal valorLiquido = new BigDecimal(valorTotalDeTabela).subtract(valorDescontado);
        return ConfigArredondamento.executar(valorLiquido.doubleValue() / item.getQuantidade());
    }

    private BigDecimal calcularValorUnitarioSemModuloDSD(ItemPedido pedidoEmEdicao) {

        double valorUnitarioTabela = obterValorUnitarioDeTabelaComJurosCondicao(pedidoEmEdicao, produto);

        // A zero price from the lookup leaves the item untouched and returns its current table
        // price as the sale price.
        if (valorUnitarioTabela == 0) {
            return new BigDecimal(pedidoEmEdicao.getValorUnitarioDeTabela());
        }
        pedidoEmEdicao.setValorUnitarioDeTabela(ConfigArredondamento.getDoubleValue(valorUnitarioTabela));
        // Calcular valor líquido
        return ConfigArredondamento.executar(calcularNovoValorUnitario(pedidoEmEdicao).doubleValue());
    }

    @Override
    protected CalculoImpostos criarCalculoImposto(ItemPedido pedidoEmEdicao) throws Exception {
        return new CalculoImpostosBuilder(pedido, pedidoEmEdicao, Util.getClienteFennofen()).construirCalculoImpostos();
    }

    private BigDecimal calcularNovoValorUnitario(ItemPedido pedidoEmEdicao) {
        // Rounding is applied twice: once to the net total and again to the per-unit quotient.
        return ConfigArredondamento.executar(calcularNovoValorProdutosComDesconto(pedidoEmEdicao).doubleValue() / pedidoEmEdicao.getQuantidade());
    }

    private BigDecimal calcularNovoValorProdutosComDesconto(ItemPedido pedidoEmEdicao) {
        double valorProduto = pedidoEmEdicao.calcularValorProdutosSemDesconto();
        BigDecimal percentual = Calculo.arredondarB(pedidoEmEdicao.getPercentualDescontoOuAcrescimo(), 5);
        if (pedidoEmEdicao.hasAcrescimo()) {
            percentual = percentual.multiply(new BigDecimal(-1));
        }

        pedidoEmEdicao.setValorProdutosCompleto(
                (valorProduto - Calculo.arredondarB(
                        BigDecimalUtils.aplicarPercentual(
                                new BigDecimal(valorProduto), percentual), 5).doubleValue()) /
                        pedidoEmEdicao.getQuantidade());

        BigDecimal valorDescontado = Calculo.arredondarB(BigDecimalUtils.aplicarPercentual(new BigDecimal(valorProduto), percentual), 5);
        BigDecimal valorLiquido = new BigDecimal(valorProduto).subtract(valorDescontado);
        return ConfigArredondamento.executar(valorLiquido.doubleValue());
    }

    private BigDecimal calcularValorUnitarioComModuloDSD(ItemPedido pedidoEmEdicao) {

        double valorUnitario = obterValorUnitarioDeTabelaComJurosCondicao(pedidoEmEdicao, produto);

        if (valorUnitario == 0) {
            return new BigDecimal(pedidoEmEdicao.getValorUnitarioDeTabela());
        }

        // Must run before the table price is overwritten below, so the percentage reflects the old
        // table price against the current sale price; moving it later would compare against the
        // new price.
        double percentualDSD = new CalculoPercentualDescontoNoItemPedido()
                .setValorUnitarioDeTabela(pedidoEmEdicao.getValorUnitarioDeTabela())
                .setValorUnitarioDeVenda(pedidoEmEdicao.getValorUnitarioDeVenda())
                .executar()
                .doubleValue();

        pedidoEmEdicao.setValorUnitarioDeTabela(ConfigArredondamento.getDoubleValue(valorUnitario));
        // Calcular valor líquido
        BigDecimal valorProdutosSemDesconto = new BigDecimal(pedidoEmEdicao.calcularValorProdutosSemDesconto());
        // The stored discount or surcharge percentage is ignored here; whatever sign the derived
        // percentage has is used as is, with no surcharge negation.
        BigDecimal valorDescontado = Calculo.arredondarB(BigDecimalUtils.aplicarPercentual(valorProdutosSemDesconto, new BigDecimal(percentualDSD)), 5);

        // Per-unit full value is stored unrounded, from the same discounted share used for the
        // return value.
        calcularESetarValorProdutosCompleto(pedidoEmEdicao, valorDescontado);

        BigDecimal valorLiquido = valorProdutosSemDesconto.subtract(valorDescontado);
        return ConfigArredondamento.executar(new BigDecimal(valorLiquido.doubleValue() / pedidoEmEdicao.getQuantidade()));
    }

    private void calcularESetarValorProdutosCompleto(ItemPedido pedidoEmEdicao, BigDecimal valorDescontado) {
        pedidoEmEdicao.setValorProdutosCompleto(
                (pedidoEmEdicao.calcularValorProdutosSemDesconto() - valorDescontado.doubleValue()) / pedidoEmEdicao.getQuantidade());
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido pedidoEmEdicao) {
        // Runs after the sale price is set; stores the item's own unit value without
        // discount-on-discount, rounded.
        pedidoEmEdicao.setValorUnitarioSemDescontoSobreDesconto(ConfigArredondamento.executar(pedidoEmEdicao.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }
}
