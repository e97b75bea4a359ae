/*
 * Spreads an order-wide discount over the order's items in proportion to how much discount each
 * item can bear, then re-totals the order. Callers set the context, realm and item list, call
 * inicializar to sum the table price, set the percentage (turned into a value from that table
 * price) and then call executar. executar computes the total capacity, gives each item its capped
 * share through RateioDescontoNoItem, re-sums, pushes any leftover onto the last item that got a
 * share, and hands the items back to PedidoEmEdicao. The totals in the fields are shared state
 * rebuilt by each re-sum and read by the getters and percentage helpers.
 */
package br.com.fennofen.demander.negocio.pedido.desconto;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.demander.negocio.itempedido.RateioDescontoNoItem;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoValorMaximoParaRateio;
import br.com.fennofen.demander.negocio.itempedido.validacao.VerificacaoDoRateioNoItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.BigDecimalUtils;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class AplicacaoDescontoRateio {

    /**
     * Read only to build the error message when the leftover cannot be placed on any item, so it
     * must be set before executar for that path.
     */
    private Context context;

    /**
     * Sum over items of the value without discount, falling back to the value without apportioned
     * discount when the first is zero; base for the general discount value and for every
     * percentage helper.
     */
    private double precoTabelaProdutos = 0.0;
    private double descontoItens = 0.0;
    private double percDescontoGeral;
    private double valorDescontoGeral;

    private double totalProdutos = 0.0;
    private double IPI = 0.0;
    private double IcmsST = 0.0;
    private double icmsProprio = 0.0;
    private double totalPedido = 0.0;
    private double valorTaxaAdicional  = 0.0;
    private double valorTotalRateado = 0.0;
    private double valorTotalProdutosSemDSD;
    private double valorPesoBruto = 0.0;
    private double valorPesoLiquido = 0.0;
    private double valorCubagem = 0.0;
    /**
     * Total discount capacity of all items; the divisor for each item's share, and when it is zero
     * no item gets a share.
     */
    private double valorDescontoMaximoPermitido;

    private List<ItemPedido> listaItensPedido;

    private Realm realm;
    /**
     * Zero until executar reads it, so a client's maximum percentage carries no tolerance before
     * that.
     */
    private double toleranciaDoCliente;
    private double valorTotalRedespacho = 0.0;

    public double getValorTotalProdutosSemDSD() {
        return valorTotalProdutosSemDSD;
    }

    public AplicacaoDescontoRateio setContext(Context context) {
        this.context = context;
        return this;
    }

    public AplicacaoDescontoRateio setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public AplicacaoDescontoRateio setItensDoPedido(List<ItemPedido> listaItens) {
        this.listaItensPedido = listaItens;
        return this;
    }

    /**
     * Requires inicializar first, since the value comes from the summed table price: 10% on a
     * table price of 2000 gives a discount value of 200, while before summing it gives 0.
     */
    public void setPercDescontoGeral(double percDescontoGeral) {
        this.percDescontoGeral = percDescontoGeral;
        setValorDescontoGeral(percDescontoGeral * this.getPrecoTabelaProdutos() / 100);
    }

    private double getPercDescontoGeral() {
        return percDescontoGeral;
    }

    private double getValorDescontoGeral() {
        return valorDescontoGeral;
    }

    private void setValorDescontoGeral(double valorDescontoGeral) {
        this.valorDescontoGeral = valorDescontoGeral;
    }

    public double getPercDescontoSobreDesconto() {
        return PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto();
    }

    /**
     * Amount the discount-on-discount percentage removed, recovered by grossing totalProdutos back
     * up: with a total of 90 and 10%, 90 / 0.9 - 90 = 10.
     */
    public double getValorDescontoSobreDesconto() {
        return (this.getTotalProdutos() / (1 - (this.getPercDescontoSobreDesconto() / 100))) - this.getTotalProdutos();
    }

    public AplicacaoDescontoRateio inicializar() {
        // Fills all totals from the items as they stand, before any apportionment.
        somarValoresItens();
        return this;
    }

    public void executar() throws Exception {
        // Must run after the tolerance is read and before the loop: it fills
        // valorDescontoMaximoPermitido, which the per-item share below divides by.
        toleranciaDoCliente = ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente();
        validarDescontoSuportadoPelosItens();
        // Example: a discount value of 100, a total capacity of 400 and an item capacity of 100
        // give a share of 25; if the item's own ceiling is 20, only 20 is applied and the
        // shortfall is left for the last-item adjustment.
        for (ItemPedido item : listaItensPedido) {
            double valorDescontoMaximoParaRateio = calcularValorDescontoMaximoParaRateio(item);
            double valorQueSeraRateadoNoItem = calcularValorQueSeraRateadoNoItem(item);
            double valorRateadoNoItem =
                    BooleanUtil.compararDoubleMaiorQue(valorQueSeraRateadoNoItem, valorDescontoMaximoParaRateio, 3) ? valorDescontoMaximoParaRateio : valorQueSeraRateadoNoItem;
            // While a general discount is set, items with a zero share are skipped; when the
            // percentage is zero or negative, every item is recalculated with a share of 0.
            if (valorRateadoNoItem > 0 || getPercDescontoGeral() <= 0) {
                RateioDescontoNoItem rateioDescontoNoItem = new RateioDescontoNoItem()
                        .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                        .setValorQueSeraRateadoNoItem(valorRateadoNoItem)
                        .setRealm(realm);
                rateioDescontoNoItem.setProduto(item.getProduto());
                rateioDescontoNoItem.recalcularValoresDoItem(item, PedidoEmEdicao.getInstance().getPedidoOriginal().getConfigTipoPedido());
                // Commission is recalculated only after the item values are rewritten, and only
                // for items that were recalculated.
                item.recalcularValorDaComissaoDoItem(PedidoEmEdicao.getInstance().getPedidoOriginal());
            }
        }
        // Re-sum first so valorTotalRateado reflects the new shares before the leftover is
        // measured.
        somarValoresItens();
        ajustarRateiodoUltimoItem();
        PedidoEmEdicao.getInstance().calcularPercValorDescontoTotalPedido();
        // Hands the same list back to the order being edited.
        PedidoEmEdicao.getInstance().setItensDoPedido(listaItensPedido);
    }

    private double calcularValorQueSeraRateadoNoItem(ItemPedido item) throws Exception {
        double valorRateadoNoItem = 0;
        // A zero total capacity would divide by zero in the percentage, so every item gets 0
        // instead.
        if (this.valorDescontoMaximoPermitido != 0) {
            double percentualParaRateio = calcularPercentualQuePodeSerRateadoNoItem(item, this.valorDescontoMaximoPermitido);
            valorRateadoNoItem = this.getValorDescontoGeral() * percentualParaRateio / 100;
        }
        return valorRateadoNoItem;
    }

    /**
     * Returns the item's capacity as a percentage of the total capacity: 100 of 400 gives 25.
     */
    private double calcularPercentualQuePodeSerRateadoNoItem(ItemPedido item, double valorDescontoMaximoPermitido) throws Exception {
        // The capacity measure is the same one summed into the total capacity.
        double valorParaCalculo = obterDescontoMaximoSuportadoPeloItem(item);
        return valorParaCalculo * 100 / valorDescontoMaximoPermitido;
    }

    /**
     * Example: a table value of 10 × quantity 10 = 100, with a client maximum of 5% plus a
     * tolerance of 2%, gives 7; with an item-level increase of 3 and an item-level discount of 4,
     * the capacity is 7 + 3 - 4 = 6. Ineligible items give 0.
     */
    private double calculaDescontoMaximoParaRateio(ItemPedido item) throws Exception {
        if (!podeRatearDescontoItem(item)) {
            return 0;
        }

        BigDecimal valorMaximoDeDescontoQuePodeSerDadoNesseItem =
                BigDecimalUtils.CriarBigDecimal(calculaValorMaximoDeDescontoQuePodeSerDadoNesseItem(item), 5);
        BigDecimal valorAcrescimo = BigDecimalUtils.CriarBigDecimal(item.calcularValorAcrescimoANivelDeItem(), 5);
        BigDecimal valorDesconto = BigDecimalUtils.CriarBigDecimal(item.calcularValorDescontoANivelDeItem(), 5);

        return valorMaximoDeDescontoQuePodeSerDadoNesseItem.add(valorAcrescimo).subtract(valorDesconto).doubleValue();
    }

    /**
     * A client with a positive maximum percentage overrides the product's own maximum, widened by
     * the tolerance; otherwise the product's maximum applies. The base is the table unit price
     * times quantity.
     */
    private double calculaValorMaximoDeDescontoQuePodeSerDadoNesseItem(ItemPedido itemPedido) {
        Cliente cliente = PedidoEmEdicao.getInstance().getCliente();

        double valorTotalItem = itemPedido.getValorUnitarioDeTabela() * itemPedido.getQuantidade();

        double percDescontoMaximoPermitidoPeloProduto = itemPedido.obterPercDescontoMaximoPermitido();

        double percMaximoDeDescontoQuePodeSerDado = cliente != null && cliente.getPercentualDescontoMaximo() > 0 ?
                cliente.getPercentualDescontoMaximo() + toleranciaDoCliente : percDescontoMaximoPermitidoPeloProduto;

        return valorTotalItem * percMaximoDeDescontoQuePodeSerDado / 100;
    }

    private void validarDescontoSuportadoPelosItens() throws Exception {
        this.valorDescontoMaximoPermitido = calcularDescontoMaximoSuportadoPelosItens();
    }

    /**
     * Sums the same per-item measure used for each share, so the item percentages add up to 100
     * whenever this total is not zero.
     */
    private double calcularDescontoMaximoSuportadoPelosItens() throws Exception {
        double valorDescontoSuportado = 0.0;

        for (ItemPedido item : listaItensPedido) {
            valorDescontoSuportado += obterDescontoMaximoSuportadoPeloItem(item);
        }

        return valorDescontoSuportado;
    }

    /**
     * Three cases: an ineligible item with no client maximum bears nothing; when the company
     * limits the discount to the order and the client has no maximum, the item can bear its whole
     * value without apportioned discount; otherwise the percentage-based capacity applies, which
     * is still 0 for an ineligible item.
     */
    private double obterDescontoMaximoSuportadoPeloItem(ItemPedido item) throws Exception {
        Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
        boolean clienteComDescontoMaximo = cliente != null && cliente.getPercentualDescontoMaximo() > 0;

        if (!podeRatearDescontoItem(item) && !clienteComDescontoMaximo) {
            return 0.0;
        } else if (Util.getClienteFennofen().isDescontoMaximoLimitadoAoPedido() && !clienteComDescontoMaximo) {
            return item.getValorProdutosSemRateioDesconto();
        } else {
            return calculaDescontoMaximoParaRateio(item);
        }
    }

    /**
     * A single eligible item needs no leftover pass. Otherwise, when the apportioned total differs
     * from the target by more than a cent, the difference goes to the last item with a share; with
     * no eligible item at all, the discount cannot be placed and an error is raised. Example: a
     * target of 100 and an apportioned total of 99.97 add 0.03 to that item.
     */
    private void ajustarRateiodoUltimoItem() throws Exception {
        if (this.listaItensPedido.size() == 1 && podeRatearDescontoItem(this.listaItensPedido.get(0))) {
            return;
        }

        double diferenca = getValorDescontoGeral() - this.valorTotalRateado;
        if (!BigDecimalUtils.TemToleranciaMaximaDeUmCentavo(getValorDescontoGeral(), this.valorTotalRateado)) {
            if (temItemParaRateio()) {
                ajustarRateioDoUltimoItem(diferenca);
                // Re-sum so the totals include the adjusted item.
                somarValoresItens();
            } else {
                throw new ETryedExceptionSemSentry(context.getString(R.string.nao_e_possivel_aplicar_o_desconto_nos_itens));
            }
        }
    }

    private boolean temItemParaRateio() throws Exception {
        for (ItemPedido rateioDescontoNaTabela : this.listaItensPedido) {
            if (podeRatearDescontoItem(rateioDescontoNaTabela))
                return true;
        }

        return false;
    }

    public double getValorTaxaAdicional() {
        return valorTaxaAdicional;
    }

    public double getValorPesoBruto() {
        return valorPesoBruto;
    }

    public double getValorPesoLiquido() {
        return valorPesoLiquido;
    }

    public double getValorCubagem() {
        return valorCubagem;
    }

    public double getValorTotalRedespacho() {
        return valorTotalRedespacho;
    }

    /**
     * Resets every total to zero and rebuilds it from the items, so it can run repeatedly without
     * double counting; it also writes each item's discounted product total as it goes.
     */
    private void somarValoresItens() {
        precoTabelaProdutos = 0;
        descontoItens = 0;
        IPI = 0;
        icmsProprio = 0;
        IcmsST = 0;
        valorTaxaAdicional = 0;
        valorPesoBruto = 0;
        valorPesoLiquido = 0;
        valorCubagem = 0;
        totalProdutos = 0;
        valorTotalRateado = 0;
        valorTotalRedespacho = 0;
        valorTotalProdutosSemDSD = 0;
        for (ItemPedido item : listaItensPedido) {
            item.setValorTotalProdutosComDesconto(item.calcularValorVendaDosProdutos_ComRateio());
            precoTabelaProdutos = precoTabelaProdutos + (item.calcularValorProdutosSemDesconto() == 0 ? item.getValorProdutosSemRateioDesconto() : item.calcularValorProdutosSemDesconto());
            descontoItens = descontoItens + item.calcularValorDescontoANivelDeItem();
            valorTotalRateado = valorTotalRateado + item.getValorTotalDescontoRateado();
            valorTotalProdutosSemDSD = valorTotalProdutosSemDSD +
                    item.calcularValorTotalSemDescontoSobreDesconto();
            IPI = IPI + item.getValorTotalIPI();
            icmsProprio = icmsProprio + item.getValorTotalICMSProprio();
            IcmsST = IcmsST + item.getValorTotalICMSST();
            valorTaxaAdicional = valorTaxaAdicional + item.getValorTaxaAdicional();
            valorPesoBruto = valorPesoBruto + item.getPesoBruto();
            valorPesoLiquido = valorPesoLiquido + item.getPesoLiquido();
            valorCubagem = valorCubagem + item.getCubagem();
            totalProdutos = totalProdutos + item.getValorTotalProdutosComDescontoRateado();
            valorTotalRedespacho = valorTotalRedespacho + item.obterValorTotalRedespacho();
        }
        totalPedido = obterValorTotalDoPedido();
    }

    /**
     * ICMS próprio is summed by the caller but kept out of this total.
     */
    private double obterValorTotalDoPedido() {
        return totalProdutos +
                IPI + IcmsST +
                PedidoEmEdicao.getInstance().getValorFrete() +
                valorTaxaAdicional +
                PedidoEmEdicao.getInstance().getValorDespesasAcessorias() -
                PedidoEmEdicao.getInstance().getValorDescontoDestacado();
    }

    /**
     * Example: item-level discounts of 50 on a table price of 1000 give 5; with no table price it
     * returns 0 rather than dividing.
     */
    public double calculaPercentualDeDescontoANivelDeItem_semDescontoGeral() {
        return precoTabelaProdutos > 0 ? descontoItens / precoTabelaProdutos * 100 : 0;
    }

    /**
     * Adds the leftover to the item's current apportioned discount, caps it at that item's ceiling
     * as the main loop does, and recalculates the item and its commission; nothing happens when no
     * item has a positive share.
     */
    private void ajustarRateioDoUltimoItem(double diferenca) throws Exception {
        ItemPedido itemPedido = getUltimoItemComValorRateio();

        if (itemPedido == null) return;

        double valorDescontoMaximoParaRateio = calcularValorDescontoMaximoParaRateio(itemPedido);
        double novoValorTotalDescontoRateado = itemPedido.getValorTotalDescontoRateado() + diferenca;
        double valorQueSeraRateadoNoItem =
                BooleanUtil.compararDoubleMaiorQue(novoValorTotalDescontoRateado, valorDescontoMaximoParaRateio, 3) ? valorDescontoMaximoParaRateio : novoValorTotalDescontoRateado;

        RateioDescontoNoItem rateioDescontoNoItem =
                new RateioDescontoNoItem()
                        .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                        .setValorQueSeraRateadoNoItem(valorQueSeraRateadoNoItem)
                        .setRealm(realm);

        rateioDescontoNoItem.setProduto(itemPedido.getProduto());
        rateioDescontoNoItem.recalcularValoresDoItem(itemPedido, PedidoEmEdicao.getInstance().getPedidoOriginal().getConfigTipoPedido());
        itemPedido.recalcularValorDaComissaoDoItem(PedidoEmEdicao.getInstance().getPedidoOriginal());
    }

    private ItemPedido getUltimoItemComValorRateio() {
        // The caller's own list instance is reversed in place, so for the duration of this search
        // others see it in reverse order; null means no item has a share.
        List<ItemPedido> itensPedido = this.listaItensPedido;
        // Percorre a lista de trás para frente e depois restaura a ordem original
        Collections.reverse(itensPedido);
        ItemPedido itemPedido = null;
        for (ItemPedido item : itensPedido) {
            if (item.getValorTotalDescontoRateado() > 0) {
                itemPedido = item;
                break;
            }
        }
        Collections.reverse(itensPedido);
        return itemPedido;
    }

    /**
     * Item ceiling: the value from CalculoValorMaximoParaRateio plus the item's own increase, so
     * an item with an increase can absorb that much more.
     */
    private double calcularValorDescontoMaximoParaRateio(ItemPedido item) throws Exception {
        return new CalculoValorMaximoParaRateio()
                .setItemPedido(item)
                .getValor() +
                item.calcularValorAcrescimoANivelDeItem();
    }

    private boolean podeRatearDescontoItem(ItemPedido itemPedido) throws Exception {
        return new VerificacaoDoRateioNoItemPedido().setItemPedido(itemPedido).executar();
    }

    public double getPrecoTabelaProdutos() {
        return precoTabelaProdutos;
    }

    public double calcularValorTotalDescontoANivelDeItem_semDescontoGeral() {
        return descontoItens;
    }

    public double getTotalIPI() {
        return IPI;
    }

    public double getTotalIcmsST() {
        return IcmsST;
    }

    public double getTotalIcmsProprio() {
        return icmsProprio;
    }

    public double getTotalProdutos() {
        return totalProdutos;
    }

    public double getTotalPedido() {
        return totalPedido;
    }

	/**
	 * Gives the absolute distance from 100 of the percentage Calculo returns for the two totals,
	 * and 0 when that percentage is 0.
	 */
	public double calcularPercentualAcrescimoDescontoAplicado() {
		double percentual = Calculo.obterPercentualByValor(getPrecoTabelaProdutos(), getTotalProdutos());

		if (percentual == 0)
			return 0;

		double percent = 100 - percentual;

		if (percent < 0)
			percent = percent * -1;

		return percent;
	}

	/**
	 * Absolute difference between the table price and the final product total, unrounded, so it
	 * counts either a discount or an increase.
	 */
	public double calcularValorTotalAcrescimoDescontoAplicado() {
		double diferenca = getPrecoTabelaProdutos() - getTotalProdutos();

		if (diferenca == 0)
			return 0;

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return diferenca;
	}

	/**
	 * Same difference as above but rounded by ConfigArredondamento;
	 * calcularValorTotalDescontoNivelDeItem computes the same value.
	 */
	public double calcularValorTotalDescontoNivelDePedido() {
		double diferenca = getPrecoTabelaProdutos() - getTotalProdutos();

		if (diferenca == 0)
			return 0;

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return ConfigArredondamento.getDoubleValue(diferenca);
	}

	/**
	 * Example: a table price of 1000 and a product total of 900 give 100 - 90 = 10; the zero check
	 * returns early when the totals match.
	 */
	public double calcularPercentualDescontoNivelDePedido() {
		if (calcularValorTotalDescontoNivelDePedido() == 0)
			return 0;

		double diferenca = 100 - (getTotalProdutos() * 100 / getPrecoTabelaProdutos());

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return ConfigArredondamento.getDoubleValue(diferenca);
	}

	public double calcularValorTotalDescontoNivelDeItem() {
		double diferenca = getPrecoTabelaProdutos() - getTotalProdutos();

		if (diferenca == 0)
			return 0;

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return ConfigArredondamento.getDoubleValue(diferenca);
	}

	/**
	 * Guarded by the order-level value, which equals the item-level one, so it returns the same as
	 * calcularPercentualDescontoNivelDePedido.
	 */
	public double calcularPercentualDescontoNivelDeItem() {
		if (calcularValorTotalDescontoNivelDePedido() == 0)
			return 0;

		double diferenca = 100 - (getTotalProdutos() * 100 / getPrecoTabelaProdutos());

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return ConfigArredondamento.getDoubleValue(diferenca);
	}

	public double calcularValorTotalAcrescimoNivelDeItem() {
		double diferenca = getTotalProdutos() - getPrecoTabelaProdutos();

		if (diferenca == 0)
			return 0;

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return ConfigArredondamento.getDoubleValue(diferenca);
	}

	/**
	 * Example: a product total of 1100 over a table price of 1000 gives 110 - 100 = 10.
	 */
	public double calcularPercentualAcrescimoNivelDeItem() {
		if ((getTotalProdutos() - getPrecoTabelaProdutos()) == 0)
			return 0;

		double diferenca = (getTotalProdutos() * 100 / getPrecoTabelaProdutos()) - 100;

		if (diferenca < 0)
			diferenca = diferenca * -1;

		return ConfigArredondamento.getDoubleValue(diferenca);
	}

	/**
	 * The difference is taken at two decimal places, so a gap such as 0.004 counts as neither a
	 * discount nor an increase.
	 */
	public boolean temDescontoNoItens() {
		double diferenca = getPrecoTabelaProdutos() - getTotalProdutos();
		return Formatacao.ObterDoubleDuasCasas(diferenca) > 0;
	}

	public boolean temAcrescimoNosItens() {
		double diferenca = getPrecoTabelaProdutos() - getTotalProdutos();
		return Formatacao.ObterDoubleDuasCasas(diferenca) < 0;
	}
}
