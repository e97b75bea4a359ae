/*
 * Pairs an order count with its date text as one public, mutable record.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

class QuantidadePedidosSeteDias {

    public int quantidade;
    public String data;

    public QuantidadePedidosSeteDias(int quantidade, String data) {
        this.quantidade = quantidade;
        this.data = data;
    }
}
