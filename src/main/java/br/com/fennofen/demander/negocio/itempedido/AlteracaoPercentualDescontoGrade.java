/*
 * Applies a typed discount percentage to an order item from the grade, with the same price
 * arithmetic as the on-screen percentage change. It is built from an order, a product and a number
 * instead of a controller and an edit field. calcularNovoValorUnitarioDeVenda records a per-unit
 * completed value and the typed percentage, applies the percentage to the undiscounted total, then
 * applies the order's discount on discount from PedidoEmEdicao and divides by quantity.
 * criarCalculoImposto builds the tax calculation for the stored order and the item with the
 * current client's settings.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

/**
 * Classe responsável pelo cálculo dos valores envolvidos na alteração de um item da grade pelo percentual de desconto.
 */
public class AlteracaoPercentualDescontoGrade extends CalculoItemPedidoSemRateio {

    /**
     * The order is used only to build the item's tax calculation.
     */
    private Pedido pedido;
    private BigDecimal percentual;

    public AlteracaoPercentualDescontoGrade(Pedido pedido, Produto produto, double percentualDesconto) {
        this.pedido = pedido;
        // produto is declared in the superclass, not in this class.
        this.produto = produto;
        percentual = new BigDecimal(percentualDesconto);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        calcularESetarValorProdutosCompleto(itemPedido);
        setarPercDescontoDigitado(itemPedido);

        // The amount is negated when the item has a discount, so the same percentage lowers or
        // raises the total. For example, 5% of 300 with a discount gives 285, before the order's
        // discount on discount and the division by quantity.
        double valorDescontoAcrescimoTotal = (percentual.doubleValue() * itemPedido.calcularValorProdutosSemDesconto()) / 100;
        if (itemPedido.hasDesconto()){
            valorDescontoAcrescimoTotal *= -1;
        }
        valorDescontoAcrescimoTotal = (itemPedido.calcularValorProdutosSemDesconto()+ valorDescontoAcrescimoTotal);

        valorDescontoAcrescimoTotal = valorDescontoAcrescimoTotal * (1 -(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto()/100));
        return ConfigArredondamento.executar(valorDescontoAcrescimoTotal / itemPedido.getQuantidade());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        return calcularNovoValorUnitarioDeVenda(itemPedido);
    }

    /**
     * The amount aplicarPercentual returns for the percentage is subtracted from the undiscounted
     * total, and the rest is divided by quantity to give the stored per-unit completed value.
     */
    private void calcularESetarValorProdutosCompleto(ItemPedido itemPedido) {
        double valorCompleto = itemPedido.calcularValorProdutosSemDesconto();
        double desconto = BigDecimalUtils.aplicarPercentual(new BigDecimal(valorCompleto), percentual).doubleValue();
        double valorProdutosCompletoComDesconto = (valorCompleto - desconto) / itemPedido.getQuantidade();
        itemPedido.setValorProdutosCompleto(valorProdutosCompletoComDesconto);
    }

    private void setarPercDescontoDigitado(ItemPedido itemPedido) {
        itemPedido.setPercDescontoDigitado(percentual.doubleValue());
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido item) {
        item.setValorUnitarioSemDescontoSobreDesconto(
                ConfigArredondamento.executar(item.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }

    @Override
    protected CalculoImpostos criarCalculoImposto(ItemPedido item) throws Exception {
        // Taxes are built for the stored order, this item and the current client from Util.
        return new CalculoImpostosBuilder(this.pedido, item, Util.getClienteFennofen()).construirCalculoImpostos();
    }
}
