/*
 * Computes how much flex balance one order item moves: positive values are credits and negative
 * values are debits. The caller sets the item, the order type and the maximum discount percentage
 * through the chained setters before calling either calculation method. Both methods compare the
 * table-price total with the sale-price total, and the order type's flex operation picks the
 * branch. The price-list variant also adds a bracket amount taken from the order currently being
 * edited.
 */
package br.com.fennofen.demander.negocio.pedido.saldoflex;

import br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.BigDecimalUtils;

public class CalculoSaldoFlex{

    /**
     * Supplies the table price, sale price and quantity, and must be set before either calculation
     * because both read it without a check.
     */
    private ItemPedido itemPedido;

    /**
     * Its flex operation selects the branch; only calcularValorFlexMovimentadoPadrao accepts it
     * being null, and then returns 0.
     */
    private ConfigTipoPedido tipoPedido;

    /**
     * A percentage on a 0–100 scale, since it is divided by 100; 0 means no allowance is
     * subtracted in the debit calculation.
     */
    private double percDescontoMax;

    public CalculoSaldoFlex setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public CalculoSaldoFlex setPercDescontoMax(double percDescontoMax) {
        this.percDescontoMax = percDescontoMax;
        return this;
    }

    public CalculoSaldoFlex setTipoPedido(ConfigTipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
        return this;
    }

    /**
     * Handles the same operations as calcularValorFlexMovimentadoPadrao, but the default path also
     * adds the price-list bracket amount. Example: table price 10, sale price 9 and quantity 5
     * give gross 50 and net 45, so "debitarTotalPedido" returns -45 and "creditarTotalPedido"
     * returns 45.
     */
    public double calcularValorFlexMovimentadoPorFaixaFlexListaPreco() {
        double valorBruto = itemPedido.getValorUnitarioDeTabela() * itemPedido.getQuantidade();
        double valorLiquido = itemPedido.getValorUnitarioDeVenda() * itemPedido.getQuantidade();

        String operacao = this.tipoPedido.getOperacaoFlex();

        switch (operacao) {
            case "naoApurarFlex":
                return 0;
            case "debitarTotalPedido":
                return BigDecimalUtils.multiplicar(valorLiquido, -1, 2).doubleValue();
            case "creditarTotalPedido":
                return valorLiquido;
            case "padrao":
                return retornarValorFlexCalculoPadrao(valorBruto, valorLiquido);
        }

        // Any operation string not listed above is treated like "padrao".
        return  retornarValorFlexCalculoPadrao(valorBruto, valorLiquido);
    }

    private double retornarValorFlexCalculoPadrao(double valorBruto, double valorLiquido) {
        // The bracket is chosen from the whole order's discounted product total, built as the
        // other items' total plus this item's own, together with the order's price list code.
        double percFaixa = ListaPrecoFaixaFlex.obterPercentualEnquadrado(
                PedidoEmEdicao.getInstance().getValorProdutosComDescontoSemEsteItemPedido(itemPedido) + itemPedido.getValorTotalProdutosComDesconto(),
                PedidoEmEdicao.getInstance().getCodListaPreco());
        double valorFaixa = Calculo.obterValorByPercentual(valorBruto, percFaixa);
        //retorna o saldo flex do item do pedido com credito/desconto
        if(valorLiquido < valorBruto) {
            return calcularValorFlexDebitado(valorBruto, valorLiquido) + valorFaixa;
        }else{
            return calcularCreditoFlexCreditado(valorBruto, valorLiquido) + valorFaixa;
        }
    }

    /**
     * Retorna o saldo flex do item do pedido com credito/desconto
     */
    public double calcularValorFlexMovimentadoPadrao() {
        // Without an order type there is no operation to apply, so no flex is moved.
        if(tipoPedido == null) return  0;

        double valorBruto = itemPedido.getValorUnitarioDeTabela() * itemPedido.getQuantidade();
        double valorLiquido = itemPedido.getValorUnitarioDeVenda() * itemPedido.getQuantidade();

        String operacao = this.tipoPedido.getOperacaoFlex();

        switch (operacao) {
            case "naoApurarFlex":
                return 0;
            case "debitarTotalPedido":
                return BigDecimalUtils.multiplicar(valorLiquido, -1, 2).doubleValue();
            case "creditarTotalPedido":
                return valorLiquido;
            case "padrao":
                //retorna o saldo flex do item do pedido com credito/desconto
                if(valorLiquido < valorBruto) {
                    return calcularValorFlexDebitado(valorBruto, valorLiquido);
                }else{
                    return calcularCreditoFlexCreditado(valorBruto, valorLiquido);
                }
        }

        //retorna o saldo flex do item do pedido com credito/desconto
        if(valorLiquido < valorBruto) {
            return calcularValorFlexDebitado(valorBruto, valorLiquido);
        }else{
            return calcularCreditoFlexCreditado(valorBruto, valorLiquido);
        }
    }

    /**
     * Computes net minus gross in BigDecimal; for example, net 55 over gross 50 credits 5.
     */
    private double calcularCreditoFlexCreditado(double valorBruto, double valorLiquido) {
        return BigDecimalUtils.subtrair(valorLiquido, valorBruto).doubleValue();
    }


    private double calcularValorFlexDebitado(double valorBruto, double valorLiquido) {

        // Gross reduced by the allowed discount: gross 50 with percDescontoMax 5 gives 47.5.
        double valorBrutoMenosDescontoMaximo = valorBruto;
        if(percDescontoMax != 0) {
            valorBrutoMenosDescontoMaximo = valorBruto-((valorBruto*percDescontoMax)/100);
        }

        // When the client setting tipoDescontoFlex is off, the whole discount is debited and the
        // allowance is ignored: net 45 against gross 50 gives -5.
        if(!Util.getClienteFennofen().tipoDescontoFlex()){
            return BigDecimalUtils.subtrair(valorLiquido, valorBruto).doubleValue();
        }

        // Otherwise only the part below the allowance is debited: net 45 against 47.5 gives -2.5,
        // while net 48 stays within the allowance and debits 0.
        if(valorLiquido < valorBrutoMenosDescontoMaximo){
            return BigDecimalUtils.subtrair(valorLiquido, valorBrutoMenosDescontoMaximo).doubleValue();
        }else{
            return 0;
        }
    }
}
