/*
 * Recalculates an order's items and totals and saves both. When the setting to deduct bonus value
 * from the commission base is on, executar sums the discounted product value of the items of the
 * secondary orders linked to this main order. It then spreads that sum over this order's items as
 * a commission-base deduction, has each item recompute its commission, and adds up weights and
 * cubage. Items are saved first, then the order with commission, deduction, weight and cubage
 * totals taken from those items.
 */
package br.com.fennofen.demander.negocio.pedido.recalculo;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.util.List;

/**
 * Recalcula o pedido
 */

public class RecalcularPedido {

    private Pedido pedido;
    private List<ItemPedido> itens;
    /**
     * Reset to 0 at the start of each executar so repeated calls do not add up; read by
     * recalcularItem for every item.
     */
    private double valorParaRatearNosItensDoPedido = 0;

    public RecalcularPedido(Pedido pedido, List<ItemPedido> itens) throws Exception {
        this.pedido = pedido;
        this.itens = itens;


        if (this.pedido == null) {
            throw new Exception(RString.obter(R.string.pedido_nao_pode_ser_nulo));
        }
    }

    public void executar() throws Exception {
        valorParaRatearNosItensDoPedido = 0;

        /**
         * Pega o valor dos pedidos vinculados a este pedido principal e rateia nos items deste pedido
         * O valor só é considerado se a configuração para descontar a bonificação da BC da comissão estiver ativa
         */
        if (ConfiguracoesAdicionais.descontarValorBonificacaoBCComissao()) {

            double somaValorTotal = 0;
            // Only items of the linked secondary orders count here; this order's own items are not
            // summed. Example: two linked orders with items worth 30 and 20 give 50 to spread.
            List<Pedido> listaPedidosSecundarios = PedidoDAO.getInstance().listarPeloPedidoPrincipal(pedido);
            for (Pedido p : listaPedidosSecundarios) {
                for (ItemPedido pedido : p.getItensPedido()) {
                    somaValorTotal += pedido.getValorTotalProdutosComDesconto();
                }
            }
            valorParaRatearNosItensDoPedido = somaValorTotal;
        }

        double pesoBruto = 0;
        double pesoLiquido = 0;
        double cubagem = 0;

        // Each item is recalculated before its weight and cubage are added and before all items
        // are saved.
        for (ItemPedido item : itens) {
            recalcularItem(item);
            pesoBruto += obterValorPesoBruto(item);
            pesoLiquido += obterValorPesoLiquido(item);
            cubagem += obterValorCubagem(item);
        }

        ItemPedidoDAO.getInstance().salvar(this.itens);

        // The totals are summed from the same in-memory items that were just recalculated and
        // saved.
        this.pedido.setValorTotalComissao(calcularValorComissao());
        this.pedido.setValorAbaterBCComissao(calcularValorAbaterBC());
        this.pedido.comPesoBruto(pesoBruto);
        this.pedido.comPesoLiquido(pesoLiquido);
        this.pedido.comCubagem(cubagem);
        PedidoDAO.getInstance().salvar(this.pedido);

    }

    /**
     * Returns 0 when weight calculation is off, so the order's gross and net weight end up 0.
     */
    private double obterValorPesoBruto(ItemPedido item) {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido()) {
            return 0;
        }

        return item.getPesoBruto();
    }

    private double obterValorPesoLiquido(ItemPedido item) {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido()) {
            return 0;
        }

        return item.getPesoLiquido();
    }

    /**
     * Returns 0 when cubage calculation is off, so the order's cubage ends up 0.
     */
    private double obterValorCubagem(ItemPedido item) {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido()) {
            return 0;
        }

        return item.getCubagem();
    }

    private void recalcularItem(ItemPedido item) throws Exception {

        if (valorParaRatearNosItensDoPedido > 0) {
            // The item's share is its discounted product value over the order total. Example: 200
            // in an order of 1000 is 0.2, and with 50 to spread the item's deduction is 10.
            double percentualParaAratearNesteItem = item.getValorTotalProdutosComDesconto() / this.pedido.getValorTotalPedido();
            item.setValorAbaterBCComissao(valorParaRatearNosItensDoPedido * percentualParaAratearNesteItem);
        }
        else {
            // With nothing to spread, any earlier deduction on the item is cleared.
            item.setValorAbaterBCComissao(0);
        }
        // The commission is recomputed after the deduction is set on the item.
        item.recalcularValorDaComissaoDoItem(this.pedido);

    }

    private double calcularValorComissao() {
        double valor = 0;
        for (ItemPedido i : itens) {
            valor += i.getValorTotalComissao();
        }

        return valor;
    }

    /**
     * The sum equals the spread amount only when the items' discounted values add up to the order
     * total.
     */
    private double calcularValorAbaterBC() {
        double valor = 0;
        for (ItemPedido i : itens) {
            valor += i.getValorAbaterBCComissao();
        }

        return valor;
    }
}
