/*
 * Collects the inputs of a CalculoImpostos (quantity, unit price, unit IPI, discount total,
 * freight and accessory expenses spread onto the item, and the TributacaoConfig rates) and copies
 * them into a new instance in construirCalculoImpostos. Each constructor fills the fields from a
 * different source: plain values, an ItemPedido with one of the screen controllers, an ItemPedido
 * with its Pedido and ClienteFennofen, or a CalculoImpostosReverso. The ItemPedido constructors
 * share private helpers that pick the unit price and discount according to the destacar-desconto
 * flag, and that spread the accessory expenses of PedidoEmEdicao onto the item.
 */
package br.com.fennofen.demander.negocio.imposto;

import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.itempedido.ItemPedidoControler;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcCalculaRateioDespAcessNoItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedidorapido.edt_preco.EdtPrecoController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada.EdtQtdeDigitadaController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalController;

import io.realm.Realm;

public class CalculoImpostosBuilder {
    private double qtdeVendida;
    private double valorFreteRateado;
    /**
     * Share of the order's accessory expenses assigned to this item; zero for the plain-value and
     * CalculoImpostosReverso constructors.
     */
    private double valorDespAcessRateado;
    private double valorUnitarioTabela;
    private double valorUnitarioIPI;
    private double valorTotalDesconto;
    private boolean destacaDescontoNota;
    private TributacaoConfig atualTributacaoConfig;

    /**
     * Plain-value constructor, used by CalculoImpostosReverso for each candidate price it tries;
     * freight and accessory expenses are fixed at zero here.
     */
    public CalculoImpostosBuilder(double qtdeVendida, double valorUnitarioTabela, double valorUnitarioIPI
    , double valorTotalDesconto, boolean destacaDescontoNota, TributacaoConfig atualTributacaoConfig){
        this.valorFreteRateado = 0;
        this.valorDespAcessRateado = 0;

        this.qtdeVendida = qtdeVendida;
        this.valorUnitarioTabela = valorUnitarioTabela;
        this.valorUnitarioIPI = valorUnitarioIPI;
        this.valorTotalDesconto = valorTotalDesconto;
        this.destacaDescontoNota = destacaDescontoNota;
        this.atualTributacaoConfig = atualTributacaoConfig;
    }

    //Construtor usado no ItemPedidoControler
    public CalculoImpostosBuilder(ItemPedido pedido, ItemPedidoControler controler){
        this.qtdeVendida = pedido.getQuantidade();
        // IPI per unit comes from the item's own product here, while the three controller
        // constructors below take it from controller.getProduto().
        this.valorUnitarioIPI = pedido.getProduto().getListaPrecoProduto().getValorIpiPorUnidade();
        // destacaDescontoNota must be assigned before the next two lines, because both helpers
        // read it; moved below them, the helpers would see false and always use the sale price
        // with a zero discount.
        this.destacaDescontoNota = Util.getClienteFennofen().isDestacarDescontoNaNota();
        this.valorUnitarioTabela = getValorUnitarioParaCalculoImposto(pedido);
        this.valorTotalDesconto = this.getValorTotalDescontoParaCalculoImposto(pedido);
        this.atualTributacaoConfig = controler.getAtualTributacaoConfig();
        this.valorFreteRateado = pedido.getValorFrete();
        // The accessory-expense total always comes from PedidoEmEdicao.getInstance(), not from a
        // Pedido argument.
        this.valorDespAcessRateado = this.calcularDespAcessRateada(pedido);
    }

    /**
     * Same steps as the ItemPedidoControler constructor, except that the unit IPI is read from the
     * controller's product.
     */
    public CalculoImpostosBuilder(ItemPedido pedido, EdtPrecoController controller){
        this.qtdeVendida = pedido.getQuantidade();
        this.valorUnitarioIPI = controller.getProduto().getListaPrecoProduto().getValorIpiPorUnidade();
        this.destacaDescontoNota = Util.getClienteFennofen().isDestacarDescontoNaNota();
        this.valorUnitarioTabela = getValorUnitarioParaCalculoImposto(pedido);
        this.valorTotalDesconto = this.getValorTotalDescontoParaCalculoImposto(pedido);
        this.atualTributacaoConfig = controller.getAtualTributacaoConfig();
        this.valorFreteRateado = pedido.getValorFrete();
        this.valorDespAcessRateado = this.calcularDespAcessRateada(pedido);
    }

    /**
     * Same steps as the EdtPrecoController constructor, for the typed-quantity controller.
     */
    public CalculoImpostosBuilder(ItemPedido pedido, EdtQtdeDigitadaController controller){
        this.qtdeVendida = pedido.getQuantidade();
        this.valorUnitarioIPI = controller.getProduto().getListaPrecoProduto().getValorIpiPorUnidade();
        this.destacaDescontoNota = Util.getClienteFennofen().isDestacarDescontoNaNota();
        this.valorUnitarioTabela = getValorUnitarioParaCalculoImposto(pedido);
        this.valorTotalDesconto = this.getValorTotalDescontoParaCalculoImposto(pedido);
        this.atualTributacaoConfig = controller.getAtualTributacaoConfig();
        this.valorFreteRateado = pedido.getValorFrete();
        this.valorDespAcessRateado = this.calcularDespAcessRateada(pedido);
    }

    /**
     * Same steps as the EdtPrecoController constructor, for the incremental-quantity controller.
     */
    public CalculoImpostosBuilder(ItemPedido pedido, EdtQtdeIncrementalController controller){
        this.qtdeVendida = pedido.getQuantidade();
        this.valorUnitarioIPI = controller.getProduto().getListaPrecoProduto().getValorIpiPorUnidade();
        this.destacaDescontoNota = Util.getClienteFennofen().isDestacarDescontoNaNota();
        this.valorUnitarioTabela = getValorUnitarioParaCalculoImposto(pedido);
        this.valorTotalDesconto = this.getValorTotalDescontoParaCalculoImposto(pedido);
        this.atualTributacaoConfig = controller.getAtualTributacaoConfig();
        this.valorFreteRateado = pedido.getValorFrete();
        this.valorDespAcessRateado = this.calcularDespAcessRateada(pedido);
    }
 
 	/**
 	 * Takes the client explicitly for the discount flag and looks the tax configuration up with
 	 * TributacaoConfig.obter from the parent order and the item's product, instead of asking a
 	 * controller.
 	 */
 	public CalculoImpostosBuilder(Pedido pedidoPai, ItemPedido itemPedido, ClienteFennofen clienteFennofen) {
        this.qtdeVendida = itemPedido.getQuantidade();
        this.valorUnitarioIPI = itemPedido.getProduto().getListaPrecoProduto().getValorIpiPorUnidade();
        this.destacaDescontoNota = clienteFennofen.isDestacarDescontoNaNota();
        this.valorUnitarioTabela = getValorUnitarioParaCalculoImposto(itemPedido);
        this.valorTotalDesconto = this.getValorTotalDescontoParaCalculoImposto(itemPedido);
        this.atualTributacaoConfig = TributacaoConfig.obter(pedidoPai, itemPedido.getProduto());
        this.valorFreteRateado = itemPedido.getValorFrete();
        this.valorDespAcessRateado = this.calcularDespAcessRateada(itemPedido);
    }

    /**
     * Freight and accessory expenses stay at the Java default of zero, and the discount comes from
     * CalculoImpostosReverso.getValorTotalDesconto, which returns 0, so the result is the tax at
     * table price without discount.
     */
    public CalculoImpostosBuilder(CalculoImpostosReverso calculoReverso){
        this.qtdeVendida = calculoReverso.getQtdeVenda();
        this.valorUnitarioIPI = calculoReverso.getValorUnidadeIPI();
        this.valorUnitarioTabela = calculoReverso.getValorUnitarioDeTabela();
        this.valorTotalDesconto = calculoReverso.getValorTotalDesconto();
        this.destacaDescontoNota = calculoReverso.isDestacarDesconto();
        this.atualTributacaoConfig = calculoReverso.getTributacaoConfig();
    }

    /**
     * Same as the Pedido/ClienteFennofen constructor, but the tax configuration is looked up
     * through the given Realm.
     */
    public CalculoImpostosBuilder(Realm realm, Pedido pedido, ItemPedido itemPedido, ClienteFennofen clienteFennofen){
        this.qtdeVendida = itemPedido.getQuantidade();
        this.valorUnitarioIPI = itemPedido.getProduto().getListaPrecoProduto().getValorIpiPorUnidade();
        this.destacaDescontoNota = clienteFennofen.isDestacarDescontoNaNota();
        this.valorUnitarioTabela = getValorUnitarioParaCalculoImposto(itemPedido);
        this.valorTotalDesconto = this.getValorTotalDescontoParaCalculoImposto(itemPedido);
        this.valorFreteRateado = itemPedido.getValorFrete();
        this.atualTributacaoConfig = TributacaoConfig.obter(realm, pedido, itemPedido.getProduto());
        this.valorDespAcessRateado = this.calcularDespAcessRateada(itemPedido);
    }

    /**
     * Returns a new CalculoImpostos on each call, so the builder can be reused; the fields are
     * only read here.
     */
    public CalculoImpostos construirCalculoImpostos() {
        CalculoImpostos calculo = new CalculoImpostos();

        calculo.setQtdeVendida(this.qtdeVendida);
        calculo.setValorFreteRateado(this.valorFreteRateado);
        calculo.setValorDespAcessRateada(this.valorDespAcessRateado);
        calculo.setValorUnitarioTabela(this.valorUnitarioTabela);
        calculo.setValorUnitarioIPI(this.valorUnitarioIPI);
        calculo.setValorTotalDesconto(this.valorTotalDesconto);
        // Decimal places always come from Util.getClienteFennofen(), even when a ClienteFennofen was
        // passed to the constructor.
        calculo.setQtdeCasasDecimais(Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
        calculo.setDestacarDescontoNaNota(this.destacaDescontoNota);

        // With no tax configuration, none of the rate, base, MVA or modality setters is called,
        // and the result keeps whatever CalculoImpostos holds by default.
        if (this.atualTributacaoConfig != null) {
            calculo.setPercBaseCalculoIPI(this.atualTributacaoConfig.getBaseCalculoIPI());
            calculo.setAliquotaIPI(this.atualTributacaoConfig.getAliquotaIPI());
            calculo.setPercBaseCalculoICMSProprio(this.atualTributacaoConfig.getBaseCalculoICMS());
            calculo.setAliquotaICMSProprio(this.atualTributacaoConfig.getAliquotaICMS());
            calculo.setMVA(this.atualTributacaoConfig.getMVA());
            calculo.setPercBaseCalculoICMSDestino(this.atualTributacaoConfig.getBaseCalculoIcmsSt());
            calculo.setAliquotaICMSDestino(this.atualTributacaoConfig.getAliquotaIcmsSt());
            calculo.setModalidadeCalculoST(this.atualTributacaoConfig.obterModalidadeCalculoSt());
            calculo.setPrecoPauta(this.atualTributacaoConfig.getPrecoPauta());
            calculo.setPercReducaoPrecoPauta(this.atualTributacaoConfig.getPercReducaoPrecoPauta());
            calculo.setModalidadeCalculoIPI(this.atualTributacaoConfig.getEnumModalidadeCalculoIPI());
            calculo.setTaxaAdicional(this.atualTributacaoConfig.getTaxaAdicional());
            calculo.setEnumModalidadeTaxaAdicional(this.atualTributacaoConfig.getEnumModalidadeTaxaAdicional());
            calculo.setUtilizarIPINaBaseCalcST(this.atualTributacaoConfig.getUtilizarIPINaBaseCalcST());
            calculo.setPercComparacaoPrecoPauta(this.atualTributacaoConfig.getPercComparacaoPrecoPauta());
        }

        return calculo;
    }



    /**
     * The table price is used only when the discount is shown on the invoice, the item has a
     * discount and the table price is positive; e.g. table 10, sale 9, flag on gives 10, with the
     * discount passed apart by the next helper, while table 0 falls back to 9.
     */
    private double getValorUnitarioParaCalculoImposto(ItemPedido pedido) {
        if (this.destacaDescontoNota && pedido.hasDesconto()
                && pedido.getValorUnitarioDeTabela() > 0) {
            return pedido.getValorUnitarioDeTabela();
        }

        return pedido.getValorUnitarioDeVenda();
    }

    /**
     * Zero unless the discount is shown on the invoice, because otherwise the discount is already
     * inside the sale price picked by the helper above.
     */
    private double getValorTotalDescontoParaCalculoImposto(ItemPedido pedido) {
        if (this.destacaDescontoNota && pedido.hasDesconto()) {
            return pedido.calcularValorTotaldeDesconto();
        }

        return 0;
    }

    /**
     * Spreads the current order's accessory-expense total onto this item through
     * UcCalculaRateioDespAcessNoItemPedido and returns what executar yields.
     */
    private double calcularDespAcessRateada(ItemPedido pedido){
        UcCalculaRateioDespAcessNoItemPedido ucCalculaRateioDespAcess = new UcCalculaRateioDespAcessNoItemPedido();

        double valorDespAcessRateado = ucCalculaRateioDespAcess.setItemPedido(pedido)
                .setValorDespesaAcessoria(PedidoEmEdicao.getInstance().getValorDespesasAcessorias())
                .executar();

        return valorDespAcessRateado;
    }
}
