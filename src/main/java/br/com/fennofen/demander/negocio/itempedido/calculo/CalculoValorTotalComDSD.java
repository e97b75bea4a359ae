/*
 * Computes an item's total discount value. It applies the item discount and then the
 * discount-on-discount, one after the other, to the table price, which is rounded to the product's
 * decimal places when it is set. It then subtracts the result from the table price and multiplies
 * by the quantity. All four setters must be called first, because executar uses every field.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

public class CalculoValorTotalComDSD {
    private BigDecimal quantidade;
    private BigDecimal valorUnitarioDeTabela;
    private BigDecimal percentualDescontoDoItem;
    private BigDecimal percentualDescSobreDesc;

    public CalculoValorTotalComDSD setValorUnitarioDeTabela(double valor) {
        this.valorUnitarioDeTabela = BigDecimalUtils.CriarBigDecimal(valor, Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
        return this;
    }

    public CalculoValorTotalComDSD setPercentualDescontoDoItem(BigDecimal valor) {
        this.percentualDescontoDoItem = valor;
        return this;
    }

    public CalculoValorTotalComDSD setPercentualDescSobreDesc(double percentual) {
        // Built from the exact binary value of the double, with no rounding, unlike the table
        // price.
        this.percentualDescSobreDesc = new BigDecimal(percentual);
        return this;
    }

    public CalculoValorTotalComDSD setQuantidade(double quantidade) {
        this.quantidade = new BigDecimal(quantidade);
        return this;
    }

    /**
     * If each step deducts its percentage, a table price of 100 with 10% and then 5% gives 90 and
     * then 85.5, a unit discount of 14.5, and 29 for a quantity of 2.
     */
    public BigDecimal executar() {
        //aplicar desconto
        BigDecimal descontoPrecoUnitario = BigDecimalUtils.obterValorAposAplicarPercentual(valorUnitarioDeTabela, percentualDescontoDoItem);
        //aplicar DSD
        descontoPrecoUnitario = BigDecimalUtils.obterValorAposAplicarPercentual(descontoPrecoUnitario, percentualDescSobreDesc);
        //calcular o total do desconto
        descontoPrecoUnitario = valorUnitarioDeTabela.subtract(descontoPrecoUnitario);
        //calcular o total aplicando o desconto e a quantidade
        return descontoPrecoUnitario.multiply(quantidade);
    }

}
