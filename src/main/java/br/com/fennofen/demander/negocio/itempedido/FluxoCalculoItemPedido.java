/*
 * Recalculates every derived value of an order item in a fixed sequence and leaves the parts that
 * differ to subclasses. A caller sets the product, may turn off the unit-price recalculation, then
 * calls recalcularValoresDoItem. That call validates, prices, spreads discounts, totals, weighs,
 * measures volume, applies freight and taxes, and updates the flex balance, all on the item in
 * place. Subclasses supply the new unit sale price (plain or price-per-quantity), the
 * discount-spreading and unspread-total steps, and the tax calculator. Order-level data comes from
 * the PedidoEmEdicao singleton.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoCubagemItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoFreteSugeridoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoPesosItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.RecalculoImpostoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.RecalculoNovoValorUnitarioVendaItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.RecalculoSaldoFlexItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcCalculaRateioDoFreteNoItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.ConstrutorCenarioDescontosAcrescimos;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.math.BigDecimal;

/**
 * The constructor is package-private, so only classes in this package can extend it. One instance
 * keeps its product and flag between runs.
 */
public abstract class FluxoCalculoItemPedido {
    protected Produto produto;
    /**
     * Starts as true. While false, the subclass unit-price calculation is skipped and the item
     * enters the price-policy step with its current unit sale price.
     */
    private boolean precisaRecalcularValorUnitario = true;
    /**
     * Read from the application when the object is built. It is used here for message strings and
     * is handed to the freight step.
     */
    protected Context context = MyApplication.getContext();

    FluxoCalculoItemPedido() {
    }

    public FluxoCalculoItemPedido setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public void setPrecisaRecalcularValorUnitario(boolean precisaRecalcularValorUnitario) {
        this.precisaRecalcularValorUnitario = precisaRecalcularValorUnitario;
    }

    /**
     * Does nothing while the edited order is locked. Each step reads fields that earlier steps may
     * have written, so reordering them changes the results. An exception stops the sequence midway
     * and leaves the item partly updated.
     */
    public void recalcularValoresDoItem(ItemPedido itemPedido, ConfigTipoPedido configTipoPedido) throws Exception {
        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()) return;
        validarParametros(configTipoPedido);
        // Links the item to the product before any step runs, and again at the end, so the product
        // points at this item throughout.
        setarItemPedidoNoProduto(itemPedido);

        //Primeiro calculamos o valor unitário de venda
        if (precisaRecalcularValorUnitario) {
            calcularESetar_ValorUnitarioDeVenda(itemPedido);
        }

        // Always runs, even when the unit-price recalculation is skipped. The discount/surcharge
        // policies start from the item's table unit value and quantity.
        calcularValorUnitarioDeVandaDaPoloticaDePreco(itemPedido);
        aposCalcularValorUnitarioDeVenda(itemPedido);
        calcularESetar_valoresDescontoRateado(itemPedido);
        calcularESetar_ValorTotalProdutos(itemPedido);
        calcularESetarPesos(itemPedido);
        calcularESetarCubagem(itemPedido);
        calcularESetarFretes(itemPedido);
        calcularESetar_Impostos(itemPedido);
        calcularESetar_saldoFlex(itemPedido, configTipoPedido);
        // Sets the same value the totals step already set, now after taxes and flex have run, so
        // the stored figure is the one computed last.
        calcularESetar_ValorTotalProdutosSemPercCondPag(itemPedido);
        // Reads getListaPrecoProduto, which validarParametros already checked is not null.
        setValorUnitarioDeTabela(itemPedido);
        setarItemPedidoNoProduto(itemPedido);
    }

    private void calcularValorUnitarioDeVandaDaPoloticaDePreco(ItemPedido itemPedido) throws Exception {
        new ConstrutorCenarioDescontosAcrescimos()
                .setProduto(produto)
                .setQtdeDeVenda(itemPedido.getQuantidade())
                .setValorBaseInicial(itemPedido.getValorUnitarioDeTabela())
                .aplicarPoliticas(itemPedido);
    }

    private void setarItemPedidoNoProduto(ItemPedido itemPedido) {
        produto.setItemPedido(itemPedido);
    }

    /**
     * Throws on the first failed check. The product's price-list code is overwritten from the
     * edited order before its price-list entry is read, so the lookup uses the order's current
     * list. A missing order type is also passed to MyException.capturarException before it is
     * thrown, and its message carries the order number and unique id.
     */
    private void validarParametros(ConfigTipoPedido configTipoPedido) throws Exception {
        if (produto == null) {
            String mensagem = context.getString(R.string.e_necessario_setar_o_produto_na_classe) + " " + this.getClass().getName();
            throw new ETryedExceptionSemSentry(mensagem);
        }
        produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
        if(produto.getListaPrecoProduto() == null) {
            String mensagem = String.format(context.getString(R.string.lista_preco_produto_nao_encontrada_para_o_produto_x_remova_o_do_pedido_para_prosseguir),
                    produto.getCodigoEDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }

        if(null == configTipoPedido) {
            String msgSemTipoPedido = String.format(context.getString(R.string.tipo_pedido_necessario), PedidoEmEdicao.getInstance().getNumPedido() + "-" + PedidoEmEdicao.getInstance().getUniqueIdPedido());
            ETryedException exception = new ETryedException(msgSemTipoPedido);
            MyException.capturarException(exception);
            throw exception;
        }
    }

    /**
     * Runs only when precisaRecalcularValorUnitario is true. The subclass computes the value and
     * RecalculoNovoValorUnitarioVendaItemPedido writes it to the item.
     */
    private void calcularESetar_ValorUnitarioDeVenda(ItemPedido itemPedido) throws ETryedException {
        new RecalculoNovoValorUnitarioVendaItemPedido()
                .setItemPedido(itemPedido)
                .setValorUnitarioDeVenda(calcularNovoValorUnitario(itemPedido))
                .executar();
    }

    private BigDecimal calcularNovoValorUnitario(ItemPedido itemPedido) throws ETryedException {
        if(itemPedido.usarPrecoPorQuantidade()) {
            return calcularNovoValorUnitarioPrecoPorQuantidade(itemPedido);
        } else {
            return calcularNovoValorUnitarioDeVenda(itemPedido);
        }
    }

    protected abstract BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) throws ETryedException;

    protected abstract BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException;

    /**
     * An empty hook that runs right after the price-policy step. Subclasses override it to adjust
     * the item once its unit sale price is settled.
     */
    protected void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
    }

    public abstract void calcularESetar_valoresDescontoRateado(ItemPedido itemPedido);

    /**
     * The order of steps matters here: discounts first, then the spread-discount product total,
     * then the total without the payment-condition percentage, then the subclass's unspread
     * totals.
     */
    private void calcularESetar_ValorTotalProdutos(ItemPedido itemPedido) {
        itemPedido.calcularESetarDescontos(); //é necessário calcular os descontos antes dos producos
        itemPedido.setValorTotalProdutosComDesconto(itemPedido.calcularValorVendaDosProdutos_ComRateio());
        itemPedido.setValorTotalProdutosSemPercCondPag(itemPedido.calcularValorSemPerDescontoDaCondicao(produto));
        calcularESetarProdutosSemRateio(itemPedido);
    }

    protected abstract void calcularESetarProdutosSemRateio(ItemPedido itemPedido);

    /**
     * Suggested freight is computed before the edited order's freight value is spread onto this
     * item.
     */
    private void calcularESetarFretes(ItemPedido itemPedido) throws Exception {
        new CalculoFreteSugeridoItemPedido()
                .setContext(context)
                .setItemPedido(itemPedido)
                .executar();
        new UcCalculaRateioDoFreteNoItemPedido()
                .setItemPedido(itemPedido)
                .setValorFrete(PedidoEmEdicao.getInstance().getValorFrete())
                .executar();

    }

    private void calcularESetarPesos(ItemPedido itemPedido){
        new CalculoPesosItemPedido()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void calcularESetarCubagem(ItemPedido itemPedido){
        new CalculoCubagemItemPedido()
                .setItemPedido(itemPedido)
                .executar();
    }

    /**
     * When the client turns tax calculation off, no calculator is built and null is passed to the
     * recalculation step.
     */
    private void calcularESetar_Impostos(ItemPedido itemPedido) throws Exception {
        CalculoImpostos calculoImpostos = Util.getClienteFennofen().isCalcularImpostos() ? criarCalculoImposto(itemPedido) : null;
        new RecalculoImpostoItemPedido()
                .setCalculoImpostos(calculoImpostos)
                .setItemPedido(itemPedido)
                .executar();
    }

    protected abstract CalculoImpostos criarCalculoImposto(ItemPedido itemPedido) throws Exception;

    private void calcularESetar_saldoFlex(ItemPedido itemPedido, ConfigTipoPedido configTipoPedido) {
        new RecalculoSaldoFlexItemPedido()
                .setItemPedido(itemPedido)
                .setProduto(produto)
                .setConfigTipoPedido(configTipoPedido)
                .executar();
    }

    private void calcularESetar_ValorTotalProdutosSemPercCondPag(ItemPedido itemPedido) {
        itemPedido.setValorTotalProdutosSemPercCondPag(itemPedido.calcularValorSemPerDescontoDaCondicao(produto));
    }

    private void setValorUnitarioDeTabela(ItemPedido itemPedido) {
        itemPedido.setValorUnitarioListaPreco(produto.getListaPrecoProduto().getValorTabela());
    }

    /**
     * Picks a base price by priority and applies the payment-condition interest/discount factors
     * to it. A locked price comes first, then a pre-fixed price, and otherwise the product's
     * display table price is returned without aplicarFatoresDeJurosDesc. For pre-fixed prices,
     * option 0 means none was chosen and reads the first value; option n reads element n - 1, so
     * option 3 reads element 2.
     */
    double obterValorUnitarioDeTabelaComJurosCondicao(ItemPedido itemPedido, Produto produto) {
        ListaPrecoProduto listaPrecoProdutoSelecionada = produto.getListaPrecoProduto();

        //aqui aplicamos os juros e descontos da forma de pagamento no valor de tabela
        if (listaPrecoProdutoSelecionada.temPrecoTravado()) {
            double precoTravado = listaPrecoProdutoSelecionada.getPrecoTravado();
            return (Calculo.aplicarFatoresDeJurosDesc(precoTravado, produto.getFatoresDeJurosDesc()));
        }

        if (listaPrecoProdutoSelecionada.temValoresPreFixadosValidos() && itemPedido.getNumOpcaoPrecoPreFixado() == 0) {
            double precoPreFixado = listaPrecoProdutoSelecionada.getValoresPreFixadosValidos().get(0);
            return Calculo.aplicarFatoresDeJurosDesc(precoPreFixado, produto.getFatoresDeJurosDesc());
        }

        if (listaPrecoProdutoSelecionada.temValoresPreFixadosValidos()) {
            double precoPreFixado = listaPrecoProdutoSelecionada.getValoresPreFixadosValidos().get(itemPedido.getNumOpcaoPrecoPreFixado() - 1);
            return Calculo.aplicarFatoresDeJurosDesc(precoPreFixado, produto.getFatoresDeJurosDesc());
        }

        return produto.getPrecoTabelaExibicao();
    }
}
