/*
 * Computes contribution margin percentages for each item and for the whole order under edit, shows
 * them in a TextView coloured against a minimum, and logs the inputs as JSON. Every calculation
 * first loads the variable-cost percentages and then works on the shared fields valorTotalDeVenda
 * and valorTotalCustoReposicao. Those fields hold one item's values during item calculations and
 * the order totals at the end of the order calculation. The getters and estaDentroDaMargemMinima
 * report whatever the last calculation left in the fields.
 */
package br.com.fennofen.demander.negocio.pedido.calculo;

import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

import org.json.JSONObject;

public class MargemContribuicaoController {

	private double valorTotalCustoReposicao = 0;
	private double valorTotalDeVenda = 0;
	private double percCustoVariavel = 0;
	private double percCondFormaPag = 0;
	private double percAcordoComercial = 0;
	private double percTipoDesconto = 0;
	private double percTipoFrete = 0;
	private double percTipoPedido = 0;
	/**
	 * Sum of the six variable-cost percentages loaded by calcularPercentuaisVariaveis.
	 */
	private double percSomados = 0;
	private double valorCustoVariavel = 0;
	private double percMargemContribuicao = 0;
	/**
	 * Taken from the client's record when positive, otherwise from the app-wide limit.
	 */
	private double percMargemContribuicaoMinima = 0;

	// =======================================================

	public double getPercMargemContribuicaoMinima() {
		return percMargemContribuicaoMinima;
	}

	// =======================================================

	public double getPercMargemContribuicao() {
		return percMargemContribuicao;
	}

	// =======================================================

	public double getValorTotalCustoReposicao() {
		return valorTotalCustoReposicao;
	}

	// =======================================================

	public void calcularESetarPercMargemDoPedido(List<ItemPedido> itensDoPedido, TextView tvPerc) {

		if (!PedidoEmEdicao.getInstance().precisaCalcularMargemContribuicao())
			return;

		calcularESetarPercMargemDoPedido(itensDoPedido);

		// A blocked order shows the margin saved on the original order, while the colour still
		// comes from estaDentroDaMargemMinima, which reads this controller's fields.
		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
			setarMagemDeContribuicaoNoTextView(tvPerc, PedidoEmEdicao.getInstance().getPedidoOriginal().getPercMargemContribuicao());
		else
			setarMagemDeContribuicaoNoTextView(tvPerc, percMargemContribuicao);

	}

	// =======================================================

	public MargemContribuicaoController calcularESetarPercMargemDoPedido(List<ItemPedido> itensDoPedido) {

		if (!PedidoEmEdicao.getInstance().precisaCalcularMargemContribuicao())
			return this;

		// Não recalcula margem se o pedido estiver bloqueado.
		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
			return this;

		// Não tem cliente selecionado para fazer o calculo.
		if (PedidoEmEdicao.getInstance().getCliente() == null)
			return this;

		calcularPercentuaisVariaveis();

		// These locals accumulate the order totals while the fields of the same name hold the
		// current item's values, which calcularMargemContribuicao reads.
		double valorTotalCustoReposicao = 0;
		double valorTotalDeVenda = 0;

		for (ItemPedido itemPedido : itensDoPedido) {

			// Items with zero quantity are left untouched and kept out of the totals.
			if (itemPedido.getQuantidade() == 0)
				continue;

			this.valorTotalCustoReposicao = itemPedido.CalcularESetarCustoReposicao();
			this.valorTotalDeVenda = itemPedido.getValorTotalProdutosComDesconto();

			// A zero sale value would divide by zero in the margin formula, so the item gets 0 and
			// stays out of the totals and the log.
			if (this.valorTotalDeVenda == 0) {
				setarPercNoItemPedido(itemPedido, 0);
				continue;
			}

			calcularMargemContribuicao();
			setarPercNoItemPedido(itemPedido, percMargemContribuicao);

			// Cálculo do percentual da margem de cada item do pedido para o
			// cálculo do percentual da margem do pedido como um todo.
			valorTotalCustoReposicao += this.valorTotalCustoReposicao;
			valorTotalDeVenda += this.valorTotalDeVenda;

			salvarLogMargemDoItemPedido(itemPedido);

		}

		// Replaces the last item's values with the totals, so the order margin and the getters
		// reflect the whole order.
		this.valorTotalCustoReposicao = valorTotalCustoReposicao;
		this.valorTotalDeVenda = valorTotalDeVenda;

		// When no item had a sale value, the margin, the minimum and the log keep what the
		// previous calculation left.
		if (this.valorTotalDeVenda == 0)
			return this;

		// Example: sales 200, replacement cost 120 and percSomados 15 give a variable cost of 30
		// and a margin of (200 - 120 - 30) / 200 * 100 = 25.
		calcularMargemContribuicao();

		salvarLogMargemDoPedido();

		return this;
	}

	// =======================================================

	public void calcularESetarPercMergemDoItemPedido(ItemPedido itemPedido, TextView tvPerc) {

		if (!PedidoEmEdicao.getInstance().precisaCalcularMargemContribuicao())
			return;

		calcularESetarPercMergemDoItemPedido(itemPedido);

		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
			setarMagemDeContribuicaoNoTextView(tvPerc, itemPedido.getPercMargemContribuicao());

		else
			setarMagemDeContribuicaoNoTextView(tvPerc, percMargemContribuicao);
	}

	// =======================================================

	private MargemContribuicaoController calcularESetarPercMergemDoItemPedido(ItemPedido itemPedido) {

		// This path does not check precisaCalcularMargemContribuicao; only the public TextView
		// overload checks it before calling.
		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
			return this;

		if (PedidoEmEdicao.getInstance().getCliente() == null)
			return this;

		if (itemPedido == null)
			return this;

		if (itemPedido.getQuantidade() == 0)
			return this;

		calcularPercentuaisVariaveis();

		valorTotalCustoReposicao = itemPedido.CalcularESetarCustoReposicao();

		valorTotalDeVenda = itemPedido.getValorTotalProdutosComDesconto();

		if (this.valorTotalDeVenda == 0) {
			setarPercNoItemPedido(itemPedido, 0);
			return this;
		}

		calcularMargemContribuicao();
		setarPercNoItemPedido(itemPedido, percMargemContribuicao);

		salvarLogMargemDoItemPedido(itemPedido);

		return this;
	}

	// =======================================================

	private void calcularMargemContribuicao() {
		// The order matters: the margin needs valorCustoVariavel, which needs percSomados from
		// calcularPercentuaisVariaveis.
		calcularTotalCustoVariavel();
		calcularPercContribuicaoDoPedido();
		preencherPercContribuicaoMinimo();
	}

	// =======================================================

	private void calcularPercentuaisVariaveis() {

		percCustoVariavel = ConfiguracoesAdicionais.getInstance().obterPercCustoVariavelDaMargemContribuicao();
		// The payment condition discount and the payment method discount count as one combined
		// percentage.
		percCondFormaPag = PedidoEmEdicao.getInstance().getPercDescontoCondicaoPagamento() + PedidoEmEdicao.getInstance().getPercDescontoFormaPagamento();
		percAcordoComercial = PedidoEmEdicao.getInstance().getPercAcordoComercialDoCliente();
		percTipoDesconto = PedidoEmEdicao.getInstance().getPercCustoVariavelDoTipoDesconto();
		percTipoFrete = PedidoEmEdicao.getInstance().getPercCustoVariavelDoTipoFrete();
		percTipoPedido = PedidoEmEdicao.getInstance().getPercCustoVariavelDoTipoPedido();

		percSomados = percCustoVariavel + percCondFormaPag + percAcordoComercial + percTipoDesconto + percTipoPedido + percTipoFrete;

	}

	// =======================================================

	private void calcularTotalCustoVariavel() {
		valorCustoVariavel = (valorTotalDeVenda * percSomados) / 100;
	}

	// =======================================================

	private void calcularPercContribuicaoDoPedido() {
		percMargemContribuicao = ((valorTotalDeVenda - valorTotalCustoReposicao - valorCustoVariavel) / valorTotalDeVenda) * 100;
	}

	// =======================================================

	private void preencherPercContribuicaoMinimo() {

		// Sendo a margem do cadastro do cliente, utilizará ela. Se não, a margem fixa do App.

		Double percCliente = PedidoEmEdicao.getInstance().getCliente().getPercMargemContribuicao();

		if (percCliente == null || percCliente <= 0)
			percMargemContribuicaoMinima = ConfiguracoesAdicionais.getInstance().obterLimiteMargemContribuicao();
		else
			percMargemContribuicaoMinima = percCliente;

	}

	// =======================================================

	private void setarPercNoItemPedido(ItemPedido itemPedido, double percMargemContribuicao) {

		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
			return;

		// Writes 0 instead of the given value when the margin is not required for this order.
		if (!PedidoEmEdicao.getInstance().precisaCalcularMargemContribuicao()) {
			itemPedido.setPercMargemContribuicao(0D);
			return;
		}

		itemPedido.setPercMargemContribuicao(percMargemContribuicao);
	}

	// =======================================================

	private void setarMagemDeContribuicaoNoTextView(TextView tvPerc, double percMargemContribuicao) {

		tvPerc.setText(Formatacao.FormatarPercentual(percMargemContribuicao));

		// Zero is shown in black, a margin at or above the minimum in green, and one below it in
		// red; with a minimum of 20, a margin of 25 is green and 15 is red.
		if (percMargemContribuicao == 0)
			tvPerc.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black));

		else if (estaDentroDaMargemMinima())
			tvPerc.setTextColor(MyApplication.getContext().getResources().getColor(R.color.verde));

		else
			tvPerc.setTextColor(MyApplication.getContext().getResources().getColor(R.color.vermelho));

	}

	// =======================================================

	private void salvarLogMargemDoItemPedido(ItemPedido itemPedido) {
		String tag = LogFuncionalidadePedidoController.montarTagItemPedido(itemPedido.getCodProduto());
		// Each product has its own tag, replaced on every recalculation, holding the same JSON
		// fields as the order-level entry.
		LogFuncionalidadePedidoController.adicionarOuSubstituirTag(tag, "margem_contribuicao", obterMensagemMargemContribuicaoParaLog());
	}

	// =======================================================

	private void salvarLogMargemDoPedido() {
		LogFuncionalidadePedidoController.adicionarOuSubstituirTag("margem_contribuicao", obterMensagemMargemContribuicaoParaLog());
	}

	// =======================================================

	private JSONObject obterMensagemMargemContribuicaoParaLog() {

		try {
			JSONObject obj = new JSONObject();

			obj.put("percCustoVariavel", percCustoVariavel);
			obj.put("percCondFormaPag", percCondFormaPag);
			obj.put("percAcordoComercial", percAcordoComercial);
			obj.put("percTipoDesconto", percTipoDesconto);
			obj.put("percTipoFrete", percTipoFrete);
			obj.put("percTipoPedido", percTipoPedido);
			obj.put("percSomados", percSomados);
			obj.put("valorTotalCustoReposicao", valorTotalCustoReposicao);
			obj.put("valorTotalDeVenda", valorTotalDeVenda);
			obj.put("valorCustoVariavel", valorCustoVariavel);
			obj.put("percMargemContribuicaoMinima", percMargemContribuicaoMinima);
			obj.put("percMargemContribuicao", percMargemContribuicao);

			return obj;
		} catch (Exception e) {
			// A JSON failure logs an empty object instead of interrupting the calculation.
			return new JSONObject();
		}

	}

	// =======================================================

	public boolean estaDentroDaMargemMinima() {
		// A margin equal to the minimum counts as within it.
		return percMargemContribuicaoMinima <= percMargemContribuicao;
	}

}
