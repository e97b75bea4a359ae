/*
 * Applies a given discount percentage to an item's products value and returns the resulting unit
 * sale price, using the item flow without discount apportionment. Callers set the percentage, the
 * order and the Realm through the fluent setters before the inherited flow runs. The overridden
 * tax hook then builds its calculator from that order and Realm instead of from a screen. The
 * per-quantity pricing path reuses the same discount calculation.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.BigDecimalUtils;

import io.realm.Realm;

import java.math.BigDecimal;

/**
 * ALTERA O VALOR UNITÁRIO DE VENDA DO ITEM APLICANDO O PERCENTUAL DE DESCONTO INFORMADO
 */
public class AplicarDescontoMaximoPermitido extends CalculoItemPedidoSemRateio {

	/**
	 * Percentage given to comPercentualDesconto; it is rounded to 5 decimals before use.
	 */
	private double descontoQueSeraDado;
	/**
	 * Must be set via comPedido before the flow runs, since criarCalculoImposto reads its price
	 * list code and passes it to the tax builder.
	 */
	private Pedido pedido;
	private Realm realm;

	public AplicarDescontoMaximoPermitido comPercentualDesconto(double percentual){
		descontoQueSeraDado = percentual;
		return this;
	}

	public AplicarDescontoMaximoPermitido comPedido(Pedido pedido){
		this.pedido = pedido;
		return this;
	}

	public AplicarDescontoMaximoPermitido setRealm(Realm realm){
		this.realm = realm;
		return this;
	}

	@Override
	protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
		// Apportioned discounts are cleared first so the base value comes only from the item's own
		// prices.
		itemPedido.removerEventuaisRateios();
		final double valorProdutos = itemPedido.calcularValorProdutosSemDesconto();
		final BigDecimal valorProdutos_bigDecimal = new BigDecimal(valorProdutos);

		final BigDecimal percentualDesconto = BigDecimalUtils.Arredondar(descontoQueSeraDado, 5);

		final double valorProdutosCompleto = valorProdutos - BigDecimalUtils.aplicarPercentual(new BigDecimal(valorProdutos), percentualDesconto).doubleValue();
		// Stores the unrounded discounted unit value, while the method returns the same figure
		// after rounding by ConfigArredondamento. Quantity must be nonzero because both divide by
		// it; for example, 180 over quantity 4 gives 45.
		itemPedido.setValorProdutosCompleto( valorProdutosCompleto / itemPedido.getQuantidade() );
		final BigDecimal valorFinalProdutos = valorProdutos_bigDecimal.subtract(BigDecimalUtils.aplicarPercentual(valorProdutos_bigDecimal, percentualDesconto));
		return ConfigArredondamento.executar(valorFinalProdutos.doubleValue() / itemPedido.getQuantidade());
	}

	@Override
	protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
		return calcularNovoValorUnitarioDeVenda(itemPedido);
	}

	@Override
	protected CalculoImpostos criarCalculoImposto(ItemPedido itemPedido) throws Exception {
		// Copies the order's price list onto the product so the tax builder prices the item from
		// that list.
		itemPedido.getProduto().setCodListaPreco(pedido.getCodListaPreco());
		return new CalculoImpostosBuilder(realm, pedido, itemPedido, Util.getClienteFennofen()).construirCalculoImpostos();
	}

}
