/*
 * Groups a client code, trade name and total value into one public, mutable record.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

class Top10Cliente {

    public int codCliente;
    public String nomeFantasia;
    public double valorTotal;

    public Top10Cliente(int codCliente, String nomeFantasia, double valorTotal) {
        this.codCliente = codCliente;
        this.nomeFantasia = nomeFantasia;
        this.valorTotal = valorTotal;
    }
}
