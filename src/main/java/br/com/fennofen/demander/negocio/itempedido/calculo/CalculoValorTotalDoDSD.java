/*
 * Gives the money value of the discount-on-discount over the whole quantity. It takes the total
 * before that discount, from CalculoValorTotalSemDSD, and subtracts the sale price × quantity. For
 * example, a sale price of 90 with 10% gives 100 per unit; for a quantity of 3 that is 300 − 270 =
 * 30.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

public class CalculoValorTotalDoDSD {
    private double quantidade;
    private double valorUnitarioDeVenda;
    private double percentualDescontoSobreDesconto;

    public CalculoValorTotalDoDSD setValorUnitarioDeVenda(double valorUnitarioDeVenda) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
        return this;
    }

    public CalculoValorTotalDoDSD setPercentualDescontoSobreDesconto(double percentualDescontoSobreDesconto) {
        this.percentualDescontoSobreDesconto = percentualDescontoSobreDesconto;
        return this;
    }

    public CalculoValorTotalDoDSD setQuantidade(double quantidade) {
        this.quantidade = quantidade;
        return this;
    }

    public double executar() {
        double totalSemDSD = new CalculoValorTotalSemDSD()
                .setValorUnitarioDeVenda(valorUnitarioDeVenda)
                .setPercentualDescontoSobreDesconto(percentualDescontoSobreDesconto)
                .setQuantidade(quantidade)
                .executar();

        double totalComDSD = valorUnitarioDeVenda * quantidade;

        return totalSemDSD - totalComDSD;
    }
}
