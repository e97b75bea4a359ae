/*
 * Pairs a minimum order value with the state abbreviation it applies to; it is a plain holder that
 * performs no validation, so a null state or a negative amount is stored as given.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class ConfigValorMinimoPedido extends IdObject {

    private static final long serialVersionUID = 1L;
    private double valorMinimoPorPedido;
    private String ufEstado;

    public String getUfEstado() {
        return ufEstado;
    }

    public void setUfEstado(String ufEstado) {
        this.ufEstado = ufEstado;
    }

    public double getValorMinimoPorPedido() {
        return valorMinimoPorPedido;
    }

    public void setValorMinimoPorPedido(double valorMinimoPorPedido) {
        this.valorMinimoPorPedido = valorMinimoPorPedido;
    }
}
