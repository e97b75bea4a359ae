/*
 * Stops an item on promotion from being sold below its table unit price. The check is skipped when
 * the client configuration allows discounts on promotions or when the order type ignores discount
 * validation. It does not throw directly: it builds a ValidacaoItemPedidoException and hands it to
 * PedidoEmEdicao, and the text that comes back is used to block the item. setItemPedido must be
 * called first.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.exceptions.ValidacaoItemPedidoException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ValidacaoPromocaoItemPedido
{

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoPromocaoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        if (precisaValidarDescontoMaximo() == false)
            return;

        Produto produto = this.itemPedido.getProduto();
        if(produto == null)
            return;

        ListaPrecoProduto listaPrecoProduto = produto.getListaPrecoProduto();
        if(listaPrecoProduto == null)
            return;

        if (listaPrecoProduto.temPromocao() == false)
            return;

        if (Util.getClienteFennofen().isPermiteDescontoEmPromocao())
            return;

        double valorUnitarioDeTabela    = itemPedido.getValorUnitarioDeTabela();
        double valorUnitarioDeVenda     = itemPedido.getValorUnitarioDeVenda();
        // For example, a table price of 10.00 and a sale price of 9.50 gives true. Equal prices
        // give false and the item passes.
        boolean vendendoEmValorPromocao = valorUnitarioDeTabela > valorUnitarioDeVenda;

        if (vendendoEmValorPromocao == false)
            return;

        String msg = RString.obter(R.string.produto_nao_pode_ser_vendido_abaixo_preco_promocional);
        ValidacaoItemPedidoException ex = new ValidacaoItemPedidoException(msg, RString.obter(R.string.produto_nao_pode_ser_vendido_abaixo_preco_promocional));
        // The exception is passed to the order rather than raised here, and the returned text is
        // stored on the item through bloquearItem.
        String descontoMsg = PedidoEmEdicao.getInstance().obterMensagemBloqueioDescontoOrThrows(ex);
        itemPedido.bloquearItem(descontoMsg);
    }

    /**
     * With no order-type configuration the check always runs. Otherwise it runs only when the
     * configuration does not ask to ignore discount validation with flex balance enabled.
     */
    private boolean precisaValidarDescontoMaximo() {
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null)
            return true;

        return !PedidoEmEdicao.getInstance().getConfigTipoPedido().ignorarValidacaoDescontoComSaldoFlexHabilitado();
    }
    //endregion

}
