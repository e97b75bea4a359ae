/*
 * Recalculates an order item while spreading a given discount amount onto it, reusing the base
 * calculation flow with its own unit-price step. The caller sets the product, order, amount and
 * Realm before calling recalcularValoresDoItem. In the code shown, the order and Realm are used
 * only to build the tax calculator.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.framework.exceptions.ETryedException;

import io.realm.Realm;

import java.math.BigDecimal;

/**
 * @see br.com.fennofen.demander.negocio.itempedido.FluxoCalculoItemPedido
 */
public class RateioDescontoNoItem extends FluxoCalculoItemPedido {
    private Pedido pedido;
    private double valorQueSeraRateadoNoItem;
    private Realm realm;

    public RateioDescontoNoItem setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public RateioDescontoNoItem setValorQueSeraRateadoNoItem(double valorQueSeraRateadoNoItem) {
        this.valorQueSeraRateadoNoItem = valorQueSeraRateadoNoItem;
        return this;
    }

    public RateioDescontoNoItem setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    /**
     * @see br.com.fennofen.demander.negocio.itempedido.calculo.RecalculoNovoValorUnitarioVendaItemPedido
     */
    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        // Resets the unit sale price to the table value and recomputes discounts, which drops any
        // earlier spreading. It records the unspread unit and product values, then sets the amount
        // to spread and lets the item recompute its unit price and totals. Example: table value 10
        // and quantity 3 give an unspread product value of 30. This runs only when
        // precisaRecalcularValorUnitario is true, so with that flag off no spreading happens.
        removerEventuaisRateiosDoItem(itemPedido);
        itemPedido.setValorUnitarioSemRateioDesconto(itemPedido.getValorUnitarioDeVenda());
        itemPedido.setValorProdutosSemRateioDesconto(itemPedido.getValorUnitarioDeVenda() * itemPedido.getQuantidade());
        itemPedido.setValorTotalDescontoRateado(valorQueSeraRateadoNoItem);
        itemPedido.calcularESetar_ValorUnitarioETotaisDosProdutos();
        return new BigDecimal(itemPedido.getValorUnitarioDeVenda());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        // Price-per-quantity items take the same spreading path.
        return calcularNovoValorUnitarioDeVenda(itemPedido);
    }

    @Override
    protected CalculoImpostos criarCalculoImposto(ItemPedido itemPedido) throws Exception {
        return new CalculoImpostosBuilder(realm, this.pedido, itemPedido, Util.getClienteFennofen())
                .construirCalculoImpostos();
    }

    private void removerEventuaisRateiosDoItem(ItemPedido itemPedido) {
        itemPedido.setValorUnitarioDeVenda(itemPedido.getValorUnitarioDeTabela());
        itemPedido.calcularESetarDescontos();
    }

    @Override
    protected void calcularESetarProdutosSemRateio(ItemPedido itemPedido) {
        //Não é necessário, esse procedimento ocorre dentro do tratamento de rateio
    }

    @Override
    public void calcularESetar_valoresDescontoRateado(ItemPedido itemPedido) {
        //Não é necessário, esse procedimento ocorre dentro do tratamento de rateio
    }
}
