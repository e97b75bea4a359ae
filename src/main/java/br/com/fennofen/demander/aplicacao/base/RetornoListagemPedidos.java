/*
 * Adds four order amounts to the listing result. The constructors differ only in whether count and
 * the amounts are given. Everything is set once at construction and then only read through
 * getters.
 */
package br.com.fennofen.demander.aplicacao.base;

import java.util.List;

public class RetornoListagemPedidos<T> extends RetornoListagem<T> {

    /**
     * Amounts are plain doubles, with no currency scale or rounding applied here.
     */
    private double valorTotal;
    private double valorTotalProdutos;
    private double valorFrete;
    private double valorComissao;

    /**
     * The only form that sets both the count and all four amounts.
     */
    public RetornoListagemPedidos(List<T> lista, String sql, List<FiltroAplicado> filtrosAplicados, int count, double valorTotal, double valorTotalProdutos, double valorFrete, double valorComissao) {
        super(lista, sql, filtrosAplicados, count);
        this.valorTotal = valorTotal;
        this.valorTotalProdutos = valorTotalProdutos;
        this.valorFrete = valorFrete;
        this.valorComissao = valorComissao;
    }

    /**
     * Takes the four amounts but no count, so getCount returns 0.
     */
    public RetornoListagemPedidos(List<T> lista, String sql, List<FiltroAplicado> filtrosAplicados, double valorTotal, double valorTotalProdutos, double valorFrete, double valorComissao) {
        super(lista, sql, filtrosAplicados);
        this.valorTotal = valorTotal;
        this.valorTotalProdutos = valorTotalProdutos;
        this.valorFrete = valorFrete;
        this.valorComissao = valorComissao;
    }

    /**
     * For listings without totals: all four amounts and the count stay 0, so a caller sees zero
     * rather than a missing value.
     */
    public RetornoListagemPedidos(List<T> lista, String sql, List<FiltroAplicado> filtrosAplicados) {
        super(lista, sql, filtrosAplicados);
        this.valorTotal = 0;
        this.valorTotalProdutos = 0;
        this.valorFrete = 0;
        this.valorComissao = 0;
    }

    public double getValorTotal() {
        return valorTotal;
    }

    public double getValorTotalProdutos() {
        return valorTotalProdutos;
    }

    public double getValorFrete() {
        return valorFrete;
    }

    public double getValorComissao() {
        return valorComissao;
    }
}
