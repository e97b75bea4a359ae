/*
 * Builds a new order item for a product with its initial unit prices, and can turn it into a grade
 * master item with recalculated values. The setters supply the product, fixed prices, option index
 * and Realm, and executar must come after them. valorTravado must be set, because it is unboxed in
 * a comparison and a null value throws. Price choice is a positive locked price first, then a
 * prefixed price, then table and sale values computed by helper classes.
 * criarItemPedidoGradeMatriz reuses executar, recalculates values by the payment condition without
 * recomputing the unit price, and may restore the original unit value with taxes.
 */
package br.com.fennofen.demander.negocio.itempedido.novo;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.itempedido.RecalculoItemPelaCondicaoDePagamento;
import br.com.fennofen.demander.negocio.itempedido.RetornoValorUnitarioDeTabelaInicial;
import br.com.fennofen.demander.negocio.itempedido.RetornoValorUnitarioDeVendaInicial;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;

public class CriacaoNovoItemPedidoRapido {
    private Produto produto;
    private Double valorPreFixado;
    private Double valorTravado;
    private int numOpcaoPrefixado;
    private Realm realm;

    public CriacaoNovoItemPedidoRapido setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public CriacaoNovoItemPedidoRapido setValorPreFixado(Double valorPreFixado) {
        this.valorPreFixado = valorPreFixado;
        return this;
    }

    public CriacaoNovoItemPedidoRapido setValorTravado(Double valorTravado) {
        this.valorTravado = valorTravado;
        return this;
    }

    public CriacaoNovoItemPedidoRapido setNumOpcaoPrefixado(int numOpcaoPrefixado) {
        this.numOpcaoPrefixado = numOpcaoPrefixado;
        return this;
    }

    public CriacaoNovoItemPedidoRapido setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public ItemPedido executar() throws Exception {
        ItemPedido novoItemPedido = new ItemPedido();

        novoItemPedido.setCodProduto(produto.getCodigo());

        // The product takes the order's payment-condition percentages, and its price-list entry
        // takes the resulting factors, before any price is chosen.
        produto.setPercentuaisDeJurosDesc(PedidoEmEdicao.getInstance().getPercentualJurosDescCondFormaPag());
        produto.getListaPrecoProduto().setFatoresDeJurosDesc(produto.getFatoresDeJurosDesc());

        //Preços travados e prefixados são setados direto no item
        if (valorTravado > 0) {
            novoItemPedido.setValorUnitarioDeTabela(valorTravado);
            novoItemPedido.setValorUnitarioDeVenda(valorTravado);
        } else {
            if (valorPreFixado != null) {
                novoItemPedido.setValorUnitarioDeTabela(valorPreFixado);
                novoItemPedido.setValorUnitarioDeVenda(valorPreFixado);
                // The option is stored one-based, so index 0 is saved as 1.
                novoItemPedido.setNumOpcaoPrecoPreFixado(numOpcaoPrefixado + 1);
            } else {
                novoItemPedido.setValorUnitarioDeTabela(obterValorUnitarioDeTabela());
                novoItemPedido.setValorUnitarioDeVenda(obterValorUnitarioDeVenda());
            }
        }

        //TRATAR DESCONTO SOBRE DESCONTO
        novoItemPedido.setValorUnitarioSemDescontoSobreDesconto(Calculo.acrescentarPercentual(novoItemPedido.getValorUnitarioDeVenda(),
                PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto()));

        novoItemPedido.setUniqueIDPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido());
        novoItemPedido.setQtdeEmbalagem(produto.getListaPrecoProduto().getQtdeEmbalagem());
        novoItemPedido.setObservacao("");

        // Left unset when the price list does not use redespacho.
        if (PedidoEmEdicao.getInstance().getListaPreco().isUtilizaRedespacho()) {
            novoItemPedido.setValorUnitarioRedespacho(produto.getListaPrecoProduto().getValorUnitarioRedespacho());
        }

        return novoItemPedido;
    }

    public ItemPedido criarItemPedidoGradeMatriz() throws Exception {
        ItemPedido itemPedidoGradeMatriz = executar();
        // Fixed quantity 1, marked for export and flagged with screen type 1 (grade).
        itemPedidoGradeMatriz.setQuantidade(1d);
        itemPedidoGradeMatriz.setPrecisaExportar(true);
        itemPedidoGradeMatriz.setTipoTelaEmissao(1); //grade

        // Captured before the recalculation so it can be put back afterwards.
        double valorUnitarioComImpostosOriginal = itemPedidoGradeMatriz.getValorUnitarioComImpostos();

        RecalculoItemPelaCondicaoDePagamento recalculo =
                new RecalculoItemPelaCondicaoDePagamento(PedidoEmEdicao.getInstance().getPedidoOriginal());
        recalculo.setProduto(itemPedidoGradeMatriz.getProduto());
        // Only the item's dependent values are recalculated; the unit price chosen by executar is
        // kept.
        recalculo.setPrecisaRecalcularValorUnitario(false);
        recalculo.recalcularValoresDoItem(itemPedidoGradeMatriz, PedidoEmEdicao.getInstance().getConfigTipoPedido());

        // Restored only when the original value was positive and the client has both tax
        // calculation and reverse calculation on.
        if (valorUnitarioComImpostosOriginal > 0 && Util.getClienteFennofen().isCalcularImpostos() && Util.getClienteFennofen().isFazerCalculoReversivo()) {
            itemPedidoGradeMatriz.setValorUnitarioComImpostos(valorUnitarioComImpostosOriginal);
        }

        if (Util.getClienteFennofen().isHabilitarModuloComissionamento()) {
            itemPedidoGradeMatriz.recalcularValorDaComissaoDoItem(PedidoEmEdicao.getInstance().getPedidoOriginal());
        }

        return itemPedidoGradeMatriz;
    }

    private double obterValorUnitarioDeTabela() {
        return new RetornoValorUnitarioDeTabelaInicial()
                .setProduto(produto)
                .executar();
    }

    private double obterValorUnitarioDeVenda() {
        return new RetornoValorUnitarioDeVendaInicial()
                .setProduto(produto)
                .aplicarDSD()
                .setRealm(realm)
                .executar();
    }
}
