/*
 * Gives the discount percentage between the table price and the sale price after the
 * discount-on-discount percentage has been added back, rounded to the product's decimal places.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class CalculoPercentualDescontoSemDSD {
    private double valorUnitarioDeTabela;
    private double valorUnitarioDeVenda;
    private double percentualDescontoSobreDesconto;

    public CalculoPercentualDescontoSemDSD setValorUnitarioDeVenda(double valorUnitarioDeVenda) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
        return this;
    }
    public CalculoPercentualDescontoSemDSD setPercentualDescontoSobreDesconto(double percentualDescontoSobreDesconto) {
        this.percentualDescontoSobreDesconto = percentualDescontoSobreDesconto;
        return this;
    }

    public CalculoPercentualDescontoSemDSD setValorUnitarioDeTabela(double valorUnitarioDeTabela) {
        this.valorUnitarioDeTabela = valorUnitarioDeTabela;
        return this;
    }

    public double executar() {
        // Returns 0 for a non-positive table price, which also keeps the division below from
        // dividing by zero.
        if (valorUnitarioDeTabela<=0)
            return 0;

        double valorUnitarioDeVendaAposDSD = Calculo.acrescentarPercentual(valorUnitarioDeVenda, percentualDescontoSobreDesconto);
        // Rounding before the comparison makes the percentage match the price the user sees at the
        // product's precision.
        valorUnitarioDeVendaAposDSD = Calculo.arredondarB(valorUnitarioDeVendaAposDSD, Util.getClienteFennofen().getQtdeCasasDecimaisProduto()).doubleValue();

        // With a table price of 100 and an adjusted sale price of 94.5, the result is (100 − 94.5)
        // / 100 × 100 = 5.5.
        return ((valorUnitarioDeTabela - valorUnitarioDeVendaAposDSD) / valorUnitarioDeTabela) * 100;
    }
}
