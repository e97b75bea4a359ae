/*
 * Gives the per-unit discount as the table price minus the sale price, for example 100 − 85 = 15.
 * The result is negative when the sale price is above the table price.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

public class CalculoValorDescontoNoItem {
    private double valorUnitarioDeVenda;
    private double valorUnitarioDeTabela;

    public CalculoValorDescontoNoItem setValorUnitarioDeTabela(double valor) {
        this.valorUnitarioDeTabela = valor;
        return this;
    }

    public CalculoValorDescontoNoItem setValorUnitarioDeVenda(double valor) {
        this.valorUnitarioDeVenda = valor;
        return this;
    }

    public double executar() {
        return this.valorUnitarioDeTabela - this.valorUnitarioDeVenda;
    }
}
