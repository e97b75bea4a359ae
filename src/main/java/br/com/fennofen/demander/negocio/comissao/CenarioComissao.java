/*
 * Holds one sale scenario (order, product, unit sale price, unit list price and quantity), built
 * through chained setters. From it, the discount of the sale price against the list price is
 * derived as a percentage. The rounding precision comes from the current company's product decimal
 * setting, which is read on each calculation.
 */
package br.com.fennofen.demander.negocio.comissao;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.Serializable;

public class CenarioComissao implements Serializable {
    private Produto produto;
    private Pedido pedido;
    private double valorUnitarioDeVenda;
    private double valorUnitarioDeTabela;

    private double qtde;

    public CenarioComissao doPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public CenarioComissao doProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public CenarioComissao comValorUnitarioDeVenda(double valorUnitarioDeVenda) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
        return this;
    }

    public CenarioComissao comValorUnitarioDeTabela(double valorUnitarioDeTabela) {
        this.valorUnitarioDeTabela = valorUnitarioDeTabela;
        return this;
    }

    public CenarioComissao comQtde(double qtde) {
        this.qtde = qtde;
        return this;
    }

    public Produto getProduto() {
        return produto;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public double getValorUnitarioDeTabela() {
        return valorUnitarioDeTabela;
    }

    public double getValorUnitarioDeVenda() {
        return valorUnitarioDeVenda;
    }

    public double getQtde() {
        return qtde;
    }

    /**
     * Calcula o percentual de desconto de acordo com o valor de tabela e de venda
     */
    public double calcularPercentualDescontoDaVenda() {

        // A zero list price returns 0 and avoids dividing by zero.
        if(this.valorUnitarioDeTabela == 0) {
            return 0;
        }

        int qtdeCasasDecimaisProduto = Util.getClienteFennofen().getQtdeCasasDecimaisProduto();

        // The difference is rounded to the product precision before it is scaled by 100. For
        // example, list 10.00 and sale 8.50 with 2 decimals gives 1.50*100 = 150.
        double percentual =
                Calculo.arredondar(valorUnitarioDeTabela - valorUnitarioDeVenda, qtdeCasasDecimaisProduto) * 100;

        // Only negative list prices reach this branch, because zero has already returned; they are
        // divided by 0.0001 instead of by the list price.
        if (valorUnitarioDeTabela <= 0) {
            return Calculo.truncar(percentual / 0.0001, 2);
        }

        // Continuing the example, 150/10.00 = 15.0, truncated to 15.0. A sale above list, such as
        // 11 against 10, gives -10.0.
        return Calculo.truncar(percentual / valorUnitarioDeTabela, 2);
    }
}
