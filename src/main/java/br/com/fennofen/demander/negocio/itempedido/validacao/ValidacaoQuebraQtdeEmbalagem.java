/*
 * Rejects a quantity that does not fit the product's allowed packaging multiples, throwing
 * QuebraDeEmbalagemExeption with the permitted multiples listed. The check is skipped when the
 * order type has no configuration or allows selling with broken packaging. It is also skipped when
 * the item has no product or the product has no price list. setItemPedido must be called first.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.exceptions.QuebraDeEmbalagemExeption;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ValidacaoQuebraQtdeEmbalagem {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoQuebraQtdeEmbalagem setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        // A missing configuration means no restriction is applied here, unlike
        // ValidacaoPromocaoItemPedido, where a missing configuration makes the check run.
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido()  == null)
            return;

        if (PedidoEmEdicao.getInstance().getConfigTipoPedido().podeVendarComQuebraEmbalagem())
            return;

        Produto produto = this.itemPedido.getProduto();
        if(produto == null)
            return;

        ListaPrecoProduto listaPrecoProduto = produto.getListaPrecoProduto();
        if(listaPrecoProduto == null)
            return;

        // ListaPrecoProduto decides compatibility from the item's quantity alone.
        boolean qtdeVendaCompativelComEmbalagem = listaPrecoProduto.isQtdeVendaCompativelComEmbalagem(itemPedido.getQuantidade());

        if (qtdeVendaCompativelComEmbalagem)
            return;

        // The user message and the detail show the same list of multiples.
        String msg = String.format(RString.obter(R.string.ProdutoMultiplosNaoValidos), produto.getCodigoEDescricao(),listaPrecoProduto.obterTodosMultiplosPermitidosParaMsg());
        String msgDetalhe = String.format("Múltiplos permitidos para a venda são [%1$s]", listaPrecoProduto.obterTodosMultiplosPermitidosParaMsg());
        throw new QuebraDeEmbalagemExeption(msg, msgDetalhe);
    }
    //endregion

}
