package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosReverso;

import java.math.BigDecimal;

public class AlteracaoValorUnitarioComImposto extends AlteracaoQtdeItemPedido {

	/**
	 * construtor. No parâmetro [@param edtComFoco] coloque o componente de tela que contem o foco de edição para que, na tela, ele não seja atualizado
	 * @param controler
	 * @param edtComFoco
	 */
	public AlteracaoValorUnitarioComImposto(ItemPedidoControler controler,
											EditText edtComFoco) {
		super(controler,edtComFoco);
	}

	@Override
	protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
		// Without reverse tax calculation, the current sale value is kept and only rounded.
		Double valorUnitVenda = itemPedido.getValorUnitarioDeVenda();
		if(Util.getClienteFennofen().isCalculoImpostoReversoAtivo())
			valorUnitVenda = calcularValorUnitarioDeVenda_CalculoReverso(itemPedido);

		return ConfigArredondamento.executar(valorUnitVenda);
	}

	protected double calcularValorUnitarioDeVenda_CalculoReverso(ItemPedido itemPedido) {
		// A zero value with taxes is filled in from the table price, and the calculator below
		// then uses that item value instead of the screen field.
		boolean usarValorDoItem = itemPedido.getValorUnitarioComImpostos()==0;
		if(usarValorDoItem)
			itemPedido.setValorUnitarioComImpostos(itemPedido.getValorUnitarioDeTabela());

		CalculoImpostosReverso calc = new CalculoImpostosReverso();

		//popularParametros
		calc.setQtdeVenda(itemPedido.getQuantidade());
		calc.setTributacaoConfig(controler.getAtualTributacaoConfig());
		calc.setValorUnidadeIPI(controler.getProduto().getListaPrecoProduto().getValorIpiPorUnidade());
		if(usarValorDoItem)
			calc.setValorUnitarioComImpostos(itemPedido.getValorUnitarioComImpostos());
		else
			calc.setValorUnitarioComImpostos(tela.edtValorUnitComImpostos.getValue());
		calc.setValorUnitarioDeTabela(itemPedido.getValorUnitarioDeTabela());
		calc.setDestacarDesconto(Util.getClienteFennofen().isDestacarDescontoNaNota());

		// Rounded here and again by the caller, both times with the same configured rule.
		return ConfigArredondamento.getDoubleValue(calc.calcularValorUnitarioDeVenda());
	}
}
