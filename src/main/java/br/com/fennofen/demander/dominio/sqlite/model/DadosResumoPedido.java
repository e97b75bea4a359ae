/*
 * Carries the amounts shown in an order summary and combines them into the final order total; the
 * gross value is stored alongside but takes no part in that total.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class DadosResumoPedido {
    private double valorDespesasAcessorias;
    private double descontoDestacado;
    /**
     * Boxed so it can be left unset; valorBrutoPedido is boxed the same way but is not read by the
     * total.
     */
    private Double valorLiquidoPedido;
    private Double valorBrutoPedido;
    private double valorIPI;
    private double valorIcmsSt;
    private double frete;
    private double taxaAdicional;

    /**
     * Adds freight, IPI, ICMS-ST, additional fee, net value and accessory expenses, then subtracts
     * the highlighted discount: net 100, freight 10, IPI 5, ICMS-ST 3, fee 2, expenses 1 and
     * discount 4 give 117. valorLiquidoPedido must be set first, because the boxed Double is
     * unboxed here and null throws NullPointerException.
     */
    public double obterValorTotalPedido(){
        return getFrete() + getValorIPI() + getValorIcmsSt() + getTaxaAdicional() + getValorLiquidoPedido() + getValorDespesasAcessorias() - getDescontoDestacado();
    }

    public double getValorDespesasAcessorias() {
        return valorDespesasAcessorias;
    }

    public void setValorDespesasAcessorias(double valorDespesasAcessorias) {
        this.valorDespesasAcessorias = valorDespesasAcessorias;
    }

    public double getDescontoDestacado() {
        return descontoDestacado;
    }

    public void setDescontoDestacado(double descontoDestacado) {
        this.descontoDestacado = descontoDestacado;
    }

    public Double getValorLiquidoPedido() {
        return valorLiquidoPedido;
    }

    public void setValorLiquidoPedido(Double valorLiquidoPedido) {
        this.valorLiquidoPedido = valorLiquidoPedido;
    }

    public Double getValorBrutoPedido() {
        return valorBrutoPedido;
    }

    public void setValorBrutoPedido(Double valorBrutoPedido) {
        this.valorBrutoPedido = valorBrutoPedido;
    }

    public double getValorIPI() {
        return valorIPI;
    }

    public void setValorIPI(double valorIPI) {
        this.valorIPI = valorIPI;
    }

    public double getValorIcmsSt() {
        return valorIcmsSt;
    }

    public void setValorIcmsSt(double valorIcmsSt) {
        this.valorIcmsSt = valorIcmsSt;
    }

    public double getFrete() {
        return frete;
    }

    public void setFrete(double frete) {
        this.frete = frete;
    }

    public double getTaxaAdicional() {
        return taxaAdicional;
    }

    public void setTaxaAdicional(double taxaAdicional) {
        this.taxaAdicional = taxaAdicional;
    }
}
