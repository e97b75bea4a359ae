/*
 * Base for item calculations with no discount apportionment, overriding the FluxoCalculoItemPedido
 * hooks so that every "without apportionment" value equals the item's own sale values and the
 * apportioned discount is zero.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;

public abstract class CalculoItemPedidoSemRateio extends FluxoCalculoItemPedido {

	@Override
	public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
		// When the client apportions the discount across items, the unapportioned unit value is
		// the table price; otherwise it is the sale price.
		if(Util.getClienteFennofen().getComportamentoDescMaximo()==ClienteFennofen.RATEIO_DO_VALOR_DO_DESCONTO_NOS_ITENS)
			itemPedido.setValorUnitarioSemRateioDesconto(itemPedido.getValorUnitarioDeTabela());
		else
			itemPedido.setValorUnitarioSemRateioDesconto(itemPedido.getValorUnitarioDeVenda());
		
		itemPedido.setValorUnitarioSemDescontoSobreDesconto(ConfigArredondamento.executar(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
	}

	@Override
	public void calcularESetar_valoresDescontoRateado(ItemPedido itemPedido) {
		// With no apportionment the apportioned total is zero and products equal unit sale times
		// quantity; for example, 12.5 times 4 gives 50.
		itemPedido.setValorTotalDescontoRateado(0);
		itemPedido.setValorUnitarioSemRateioDesconto(itemPedido.getValorUnitarioDeVenda()); //mesmo valor. Nao precisa calcular.
		itemPedido.setValorProdutosSemRateioDesconto( itemPedido.getValorUnitarioDeVenda() * itemPedido.getQuantidade() ); //mesmo valor. Nao precisa calcular.

	}

	@Override
	protected void calcularESetarProdutosSemRateio(ItemPedido itemPedido) {
		//nao tem rateio, logo os produtos sem rateio serao o proprio valor dos produtos
		itemPedido.setValorProdutosSemRateioDesconto( itemPedido.calcularValorVendaDosProdutos_SemRateio() );
	}

}
