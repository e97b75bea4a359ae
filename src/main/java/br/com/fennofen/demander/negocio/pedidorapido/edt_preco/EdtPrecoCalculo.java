/*
 * Recalculates an order item whose unit sale price was typed by the user by overriding the hooks
 * of CalculoItemPedidoSemRateio. The typed price is kept rather than derived, and the controller
 * supplies the product and feeds the tax calculation.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_preco;

import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.demander.negocio.itempedido.CalculoItemPedidoSemRateio;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class EdtPrecoCalculo extends CalculoItemPedidoSemRateio {

    private EdtPrecoController controler;

    /**
     * Package-private, so it is built only within this package, as EdtPrecoController does; the
     * controller's product is copied into the inherited produto field.
     */
    EdtPrecoCalculo(EdtPrecoController controler) {
        this.produto = controler.getProduto();
        this.controler = controler;
    }

    /**
     * The typed sale price is returned unchanged and also becomes the full products value.
     */
    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido item) {
        item.setValorProdutosCompleto(item.getValorUnitarioDeVenda());
        return BigDecimal.valueOf(item.getValorUnitarioDeVenda());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido item) throws ETryedException {
        // With price by quantity, the table value comes from the price tier and the typed sale
        // price is returned.
        PrecoPorQuantidade p = item.obterPrecoPorQuantidade();
        item.setValorProdutosCompleto(p.getValorUnitarioDeTabela());
        item.setValorUnitarioDeTabela(p.getValorUnitarioDeTabela());
        return BigDecimal.valueOf(item.getValorUnitarioDeVenda());
    }

    /**
     * Once the sale price is set, stores the value without discount over discount after rounding
     * it through ConfigArredondamento.
     */
    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido item) {
        double valorSemDescontoSobreDesconto = item.calcularValorUnitarioSemDescontoSobreDescconto();
        item.setValorUnitarioSemDescontoSobreDesconto(ConfigArredondamento.executar(valorSemDescontoSobreDesconto).doubleValue());
    }

    /**
     * Taxes are built from the item, which now holds the typed price, together with this
     * controller.
     */
    @Override
    protected CalculoImpostos criarCalculoImposto(ItemPedido item) {
        return new CalculoImpostosBuilder(item, controler).construirCalculoImpostos();
    }
}
