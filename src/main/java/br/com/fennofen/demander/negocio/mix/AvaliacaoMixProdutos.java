/*
 * Decides whether an item's discount is allowed by a product mix. It keeps a working list of order
 * items, picks an active mix whose every detail line is satisfied by that list, then checks the
 * item against the matching line's released percentage and discount slot count. The helpers search
 * the working list by product code, so setItensDoPedido must run first.
 */
package br.com.fennofen.demander.negocio.mix;

import br.com.fennofen.demander.dominio.realm.model.MixProdutos;
import br.com.fennofen.demander.dominio.realm.model.MixProdutosDetalhamento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.framework.util.Util;

import java.util.List;

public class AvaliacaoMixProdutos {

    private List<ItemPedido> itensDoPedido;
    private MixProdutos mixProdutos;
    private boolean jaAvaliouMix = false;

    /**
     * Keeps the caller's list itself, which adicionarAosItensTemporariosSePreciso later changes in
     * place.
     */
    public AvaliacaoMixProdutos setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    /**
     * Of several complete active mixes, the last one in list order is kept; it stays null if none
     * is complete.
     */
    public AvaliacaoMixProdutos inicializar(){
        mixProdutos = null;
        List<MixProdutos> mixProdutosList = MixProdutos.obterTodosAtivos();
        for (MixProdutos mix : mixProdutosList){
            if (seMixCompleto(mix))
                mixProdutos = mix;
        }
        return this;
    }

    /**
     * Replaces the first item with the same product code, so the new item always ends up at the
     * end of the list.
     */
    public AvaliacaoMixProdutos adicionarAosItensTemporariosSePreciso(ItemPedido novoItemPedido){
        ItemPedido itemPedido = obterProdutoNosItensDoPedido(novoItemPedido.getCodProduto());
        if (itemPedido != null){
            itensDoPedido.remove(itemPedido);
            itensDoPedido.add(novoItemPedido);
        }
        else
            itensDoPedido.add(novoItemPedido);
        return this;
    }

    /**
     * Counts distinct products of the list present in the order: three group products with two of
     * them ordered gives 2, however many items each has.
     */
    public double obtemQuantidadeSelecionadosDosProdutos(List<Produto> listaProdutos){
        double qtdSelecionados = 0;
        for (Produto produto : listaProdutos)
            if (existeCodigoProdutoNosItensDoPedido(produto.getCodigo()))
                qtdSelecionados += 1;
        return qtdSelecionados;
    }

    /**
     * Products absent from the order are skipped; only ordered ones must reach the minimum, so an
     * ordered quantity of 3 against a minimum of 5 fails.
     */
    public boolean temMinimoSelecionado(List<Produto> listaProdutos, double qtdeMinima){
        for (Produto produto : listaProdutos) {
            ItemPedido itemPedido = obterProdutoNosItensDoPedido(produto.getCodigo());
            if (itemPedido != null)
                if (qtdeMinima > itemPedido.getQuantidade())
                    return false;
        }
        return true;
    }

    public boolean existeCodigoProdutoNosItensDoPedido(String codProduto){
        for(ItemPedido item : itensDoPedido)
            if (item.getCodProduto().equals(codProduto))
                return true;
        return false;
    }

    public ItemPedido obterProdutoNosItensDoPedido(String codProduto){
        for(ItemPedido item : itensDoPedido)
            if (item.getCodProduto().equals(codProduto))
                return item;
        return null;
    }

    /**
     * Returns the first matching item's quantity, or 0 when the product is missing, which fails
     * any detail line with a positive minimum.
     */
    public double obtemQuantidadeNoPedido(String codigoProduto){
        for(ItemPedido item : itensDoPedido)
            if (codigoProduto.equals(item.getCodProduto()))
                return item.getQuantidade();
        return 0;
    }

    public boolean temMixEnquadrado(){
        return mixProdutos != null;
    }

    public MixProdutos obterMixEnquadrado(){
        return mixProdutos;
    }

    /**
     * Returns the first detail line of the chosen mix that covers the item, by group membership
     * when the line has a group, else by product code; a mix must already be chosen.
     */
    public MixProdutosDetalhamento  obterDetalhamentoPorItemPedido(ItemPedido itemPedido){
        for (MixProdutosDetalhamento detalhamento : MixProdutosDetalhamento.obterPeloCodigoMix(mixProdutos.getCodMixProdutos())){
            if (!Util.isEmpty(detalhamento.getCodGrupoProduto())){
                Produto produto = ProdutoDAO.getInstance().obterProdutoNoGrupoProduto(detalhamento.getCodGrupoProduto(), itemPedido.getCodProduto());
                if (produto != null)
                    return detalhamento;
            }
            else
            if (itemPedido.getCodProduto().equals(detalhamento.getCodProduto())){
                return detalhamento;
            }

        }
        return null;
    }

    /**
     * A single-product line needs its quantity at the minimum; a group line needs enough distinct
     * group products ordered and each ordered one at the minimum. A mix with no detail lines
     * counts as complete.
     */
    public boolean seMixCompleto(MixProdutos mixProdutos){
        for (MixProdutosDetalhamento detalhamento : MixProdutosDetalhamento.obterPeloCodigoMix(mixProdutos.getCodMixProdutos())){
            if (Util.isEmpty(detalhamento.getCodGrupoProduto())){
                double qtdeNoPedido = obtemQuantidadeNoPedido(detalhamento.getCodProduto());
                if (qtdeNoPedido < detalhamento.getQtdeMinima())
                    return false;
            }
            else {
                List<Produto> produtos = ProdutoDAO.getInstance().obterProdutosPorCodGrupoProduto(detalhamento.getCodGrupoProduto());
                double qtdeSelecionados = obtemQuantidadeSelecionadosDosProdutos(produtos);
                if (qtdeSelecionados < detalhamento.getQtdeProdutosDiferentes())
                    return false;

                if (!temMinimoSelecionado(produtos, detalhamento.getQtdeMinima()))
                    return false;
            }
        }
        return true;
    }

    public boolean possoDarDescontoNoProduto(ItemPedido itemPedido){
        // jaAvaliouMix starts false, so while it stays false the mix is chosen again from the
        // current working list on each call.
        if (!jaAvaliouMix){
            inicializar();
        }

        if (!temMixEnquadrado())
            return false;

        MixProdutosDetalhamento detalhamento = obterDetalhamentoPorItemPedido(itemPedido);
        if (detalhamento == null )
            return false;

        if (!Util.isEmpty(detalhamento.getCodGrupoProduto())){
            // For group lines, items already flagged with mix discount fill the slots, without
            // counting the item against itself. With 2 slots and two other flagged items it is
            // refused; if it is one of the two, the count drops to 1 and only the percentage
            // decides.
            Integer qtdeProdutosComDesconto = quantidadeItensComDescontoMix(detalhamento);
            if (itemAtualTemDescontoMix(itemPedido))
                qtdeProdutosComDesconto--;
            if (qtdeProdutosComDesconto >= detalhamento.getQtdeProdutosAplicarDesconto())
                return false;
            return !(itemPedido.getPercentualDesconto() > detalhamento.getPercDescontoLiberado());

        }
        // A discount equal to the released percentage is still allowed.
        return !(itemPedido.getPercentualDesconto() > detalhamento.getPercDescontoLiberado());
    }

    private Integer quantidadeItensComDescontoMix(MixProdutosDetalhamento detalhamento){
        Integer qtde = 0;
        for(ItemPedido item : itensDoPedido){
            Produto produto = ProdutoDAO.getInstance().obterProdutoNoGrupoProduto(detalhamento.getCodGrupoProduto(), item.getCodProduto());
            if (produto != null){
                if (item.getTemDescontoMix() == true)
                    qtde++;
            }
        }
        return qtde;

    }

    private boolean itemAtualTemDescontoMix(ItemPedido itemPedido){
        for(ItemPedido item : itensDoPedido)
            if (item.getTemDescontoMix() == true && item.getCodProduto().equals(itemPedido.getCodProduto()))
                return true;
        return false;
    }
}
