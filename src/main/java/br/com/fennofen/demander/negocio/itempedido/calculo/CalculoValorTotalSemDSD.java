/*
 * Reverses the discount-on-discount by dividing the sale price by (1 − percentage / 100) and
 * multiplying by the quantity. For example, 90 / 0.9 = 100 per unit, which gives 200 for a
 * quantity of 2.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

public class CalculoValorTotalSemDSD {
    private double quantidade;
    private double valorUnitarioDeVenda;
    private double percentualDescontoSobreDesconto;

    public CalculoValorTotalSemDSD setValorUnitarioDeVenda(double valorUnitarioDeVenda) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
        return this;
    }

    public CalculoValorTotalSemDSD setPercentualDescontoSobreDesconto(double percentualDescontoSobreDesconto) {
        this.percentualDescontoSobreDesconto = percentualDescontoSobreDesconto;
        return this;
    }

    public CalculoValorTotalSemDSD setQuantidade(double quantidade) {
        this.quantidade = quantidade;
        return this;
    }

    public double executar() {
        double percentualSobreValor = (this.percentualDescontoSobreDesconto / 100);
        // A percentage of 100 makes the divisor zero; double division then gives Infinity or NaN
        // instead of throwing.
        double valorUnitarioDeTabela = this.valorUnitarioDeVenda / (1 - percentualSobreValor);
        return valorUnitarioDeTabela * this.quantidade;
    }

}
