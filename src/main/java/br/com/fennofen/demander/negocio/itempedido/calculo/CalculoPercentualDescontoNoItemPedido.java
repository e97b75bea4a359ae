/*
 * Gives an item's discount percentage as 100 minus the percentage that BigDecimalUtils computes
 * for the sale price against the table price, at scale 10. A table price of zero or less gives 0.
 * Both setters must be called before executar.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

public class CalculoPercentualDescontoNoItemPedido {
    private BigDecimal valorUnitarioDeVenda;
    private BigDecimal valorUnitarioDeTabela;

    public CalculoPercentualDescontoNoItemPedido setValorUnitarioDeTabela(double valor) {
        // new BigDecimal(double) keeps the exact binary value of the double, without rounding.
        this.valorUnitarioDeTabela = new BigDecimal(valor);
        return this;
    }

    public CalculoPercentualDescontoNoItemPedido setValorUnitarioDeVenda(double valor) {
        this.valorUnitarioDeVenda = new BigDecimal(valor);
        return this;
    }

    public BigDecimal executar() {
        BigDecimal bigDecimal = BigDecimalUtils.calculaPercentualSobreValor(valorUnitarioDeTabela, valorUnitarioDeVenda, 10);
        if (valorUnitarioDeTabela.doubleValue() <= 0)
            return new BigDecimal(0);
        else
            return new BigDecimal(100).subtract(bigDecimal);

    }
}
