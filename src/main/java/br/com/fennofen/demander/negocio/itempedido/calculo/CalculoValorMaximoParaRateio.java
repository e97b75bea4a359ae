/*
 * Computes the largest discount an item can take when an order-level discount is apportioned,
 * either as a value over the item's table total or as a percentage of it. setItemPedido caches
 * that total (unit table price × quantity), so it has to be called after the price and quantity
 * are final. executar first returns 0 for items that cannot receive discount. It then takes a
 * maximum percentage from the customer's own setting, from the order-value discount table, or from
 * the product and login limits, in that priority.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class CalculoValorMaximoParaRateio {
    private ItemPedido itemPedido;
    /**
     * Cached by setItemPedido; later changes to the item are not reflected until the setter runs
     * again.
     */
    private double valorTotalDeTabela;

    public CalculoValorMaximoParaRateio setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        valorTotalDeTabela = this.itemPedido.getValorUnitarioDeTabela() * this.itemPedido.getQuantidade();
        return this;
    }

    public double getValor() throws Exception {
        return executar();
    }

    public double getPercentual() throws Exception {
        double valor = executar();
        // Zero and negative values pass through unchanged, so blocked items report 0 as their
        // percentage too.
        if (valor <= 0)
            return valor;

        // Keeps the percentage conversion from dividing by a zero table total.
        if (valorTotalDeTabela <= 0)
            return 0;

        return Calculo.obterPercentualByValor(valorTotalDeTabela, valor);
    }

    private double executar() throws Exception {
        // When the customer apportions only into undiscounted products, an item that already has a
        // manual discount gets nothing.
        if (Util.getClienteFennofen().isRatearDescontoPedidoEmProdutosSemDesconto() && itemPedido.getDescontoManual() > 0)
            return 0;

        if (itemPedido.getProduto() == null)
            return 0;

        if (itemPedido.getProduto().getPermiteDesconto() == 0)
            return 0;

        if (itemPedido.getListaPrecoProduto() == null)
            return 0;

        //se o preço é travado e o usuário não permite descontos
        if (itemPedido.getListaPrecoProduto().temPrecoTravado()) {
            if (!ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado())
                return 0;
        } else if (itemPedido.getListaPrecoProduto().temValoresPreFixadosValidos()) {
            return 0;
        } else if (itemPedido.getListaPrecoProduto().temPromocao() && !Util.getClienteFennofen().isPermiteDescontoEmPromocao())
            return 0;

        if (PedidoEmEdicao.getInstance().getCliente().existeDescontoConfigurado()) {
            //a configuração do cliente tem prioridade
            double percentual = PedidoEmEdicao.getInstance().getCliente().getPercDescontoComToleranciaEAcordoComercial();
            return Calculo.obterValorByPercentual(valorTotalDeTabela, percentual);
        } else if (DescontoValorPedido.existeRegistroNaTabela()) {
            // The maximum comes from the order-value table, looked up by the original order's
            // product value without discounts or surcharges.
            double percentual = DescontoValorPedido.getPercentualMaximoComToleranciaEAcordoComercial
                    (PedidoEmEdicao.getInstance().getPedidoOriginal().getValorProdutosSemDescAcres());
            return Calculo.obterValorByPercentual(valorTotalDeTabela, percentual);
        } else {
            double dPontuacaoDesconto = itemPedido.obterPercDescontoMaximoPermitido();
            //se o desconto total é validado:
            double dMaximoRecebidoNoLoginPorPedido = (double) Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido();
            // In the "both" mode the smaller of the product limit and the per-order login limit
            // wins: 15 and 10 give 10.
            if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_Ambos()) {
                dPontuacaoDesconto = Calculo.obterMenorValor(dPontuacaoDesconto, dMaximoRecebidoNoLoginPorPedido);
                return Calculo.obterValorByPercentual(valorTotalDeTabela, dPontuacaoDesconto);
            }
            if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoPedido()) {
                return Calculo.obterValorByPercentual(valorTotalDeTabela, dMaximoRecebidoNoLoginPorPedido);
            } else if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoProdutos()) {
                return Calculo.obterValorByPercentual(valorTotalDeTabela, dPontuacaoDesconto);
            } else {
                return Calculo.obterValorByPercentual(valorTotalDeTabela, dPontuacaoDesconto);
            }
        }
    }
}
