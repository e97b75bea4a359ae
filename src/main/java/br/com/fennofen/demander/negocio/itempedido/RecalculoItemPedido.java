/*
 * Loads the edited order's interest/discount percentages and price-list code into the item's
 * product, then runs the full item recalculation through RecalculoItemPelaCondicaoDePagamento.
 * After that it recalculates the item's commission. A quantity of zero is replaced by 1 during the
 * calculation and restored afterwards.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class RecalculoItemPedido {
    private ItemPedido itemPedido;
    private Pedido pedido;
    private boolean precisaRecalcularValorUnitario = true;
    /**
     * When true, the product's price-list entry is reloaded after the list code is set.
     */
    private boolean recarregarLPP = false;
    private boolean isQuantidadeDeItensZero = false;

    public RecalculoItemPedido setPrecisaRecalcularValorUnitario(boolean precisaRecalcularValorUnitario) {
        this.precisaRecalcularValorUnitario = precisaRecalcularValorUnitario;
        return this;
    }

    public RecalculoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public RecalculoItemPedido setPedido(Pedido pedido) { //TODO: Usado somente para Comissão, verificar se necessário
        this.pedido = pedido;
        return this;
    }

    public RecalculoItemPedido recarregarLPP(boolean recarregarLPP) {
        this.recarregarLPP = recarregarLPP;
        return this;
    }

    public void executar() throws Exception {
        Produto produto = itemPedido.getProduto();
        // An item without a product is left untouched and no error is raised.
        if (produto == null) return;

        produto.setPercentuaisDeJurosDesc(PedidoEmEdicao.getInstance().getPercentualJurosDescCondFormaPag());
        produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
        if (recarregarLPP) {
            produto.recarregarLPP();
        }
        // Example: quantity 0 becomes 1, values are computed for one unit, and the quantity is set
        // back to 0 at the end. Items with any other quantity are not changed.
        setQuantidadeUmSeForProdutoNaoEsquecer();
        RecalculoItemPelaCondicaoDePagamento recalculoItemPelaCondicaoDePagamento = new RecalculoItemPelaCondicaoDePagamento(PedidoEmEdicao.getInstance().getPedidoOriginal());
        recalculoItemPelaCondicaoDePagamento.setProduto(produto);
        recalculoItemPelaCondicaoDePagamento.setPrecisaRecalcularValorUnitario(precisaRecalcularValorUnitario);
        recalculoItemPelaCondicaoDePagamento.recalcularValoresDoItem(itemPedido, PedidoEmEdicao.getInstance().getConfigTipoPedido());
        // Uses the order given to setPedido, which stays null if setPedido was never called.
        itemPedido.recalcularValorDaComissaoDoItem(pedido);

        setQuantidadeZeroSeForProdutoNaoEsquecer();
    }

    private void setQuantidadeUmSeForProdutoNaoEsquecer() {
        if(itemPedido.getQuantidade() == 0) {
            itemPedido.setQuantidade(1);
            isQuantidadeDeItensZero = true;
        }
    }

    private void setQuantidadeZeroSeForProdutoNaoEsquecer() {
        if(isQuantidadeDeItensZero) {
            itemPedido.setQuantidade(0);
        }
        isQuantidadeDeItensZero = false;
    }
}
