package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class AlteracaoValorUnitarioVendaItemPedido extends CalculoTelaItemPedido {

	/**
	 * construtor. No parâmetro [@param edtComFoco] coloque o componente de tela que contem o foco de edição para que, na tela, ele não seja atualizado
	 * @param controler
	 * @param edtComFoco
	 */
	public AlteracaoValorUnitarioVendaItemPedido(
			ItemPedidoControler controler, EditText edtComFoco) {
		super(controler,edtComFoco);
	}

	/**
	 * The sale value typed by the user is kept as it is, only rounded.
	 */
	@Override
	protected BigDecimal calcularNovoValorUnitarioDeVenda(
			ItemPedido itemPedido) {
		return ConfigArredondamento.executar(itemPedido.getValorUnitarioDeVenda());
	}

	/**
	 * Price by quantity follows the same rule, so the typed value is not replaced.
	 */
	@Override
	protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
		return calcularNovoValorUnitarioDeVenda(itemPedido);
	}

	/**
	 * Replaces the parent step entirely. The value without apportioned discount is not updated
	 * here, only the base for discount on discount.
	 */
	@Override
	public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
		itemPedido.setValorUnitarioSemDescontoSobreDesconto(ConfigArredondamento.executar(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
	}

}
