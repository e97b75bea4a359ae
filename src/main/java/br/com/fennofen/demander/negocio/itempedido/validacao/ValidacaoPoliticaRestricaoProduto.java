/*
 * Checks whether the item's product is hidden or blocked by a product restriction policy for the
 * current seller, branch unit, client and product, and throws
 * ProdutoBloqueadoVendedorFilialException when it is. The order data comes from the PedidoEmEdicao
 * singleton, and the item comes from setItemPedido, which must be called before executar. It
 * returns without error when the order has no branch unit, when the policy table is empty, or when
 * no policy matches.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.exceptions.ProdutoBloqueadoVendedorFilialException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;

public class ValidacaoPoliticaRestricaoProduto {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoPoliticaRestricaoProduto setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos


    public void executar() throws Exception
    {
        FilialUnidade filialUnidade = PedidoEmEdicao.getInstance().getPedidoOriginal().getFilialUnidade();

        if(filialUnidade == null)
            return;

        if (PoliticaRestricaoProduto.existeValorNaTabela() == false)
            return;

        // Both the seller code here and the client code below are parsed with Integer.parseInt, so
        // a non-numeric code throws NumberFormatException before any policy is looked up.
        Integer codVendedor  = Integer.parseInt(PedidoEmEdicao.getInstance().getPedidoOriginal().getCodVendedor());
        Cliente cliente      = PedidoEmEdicao.getInstance().getCliente();

        PoliticaRestricaoProduto politicaRestricaoProduto = PoliticaRestricaoProduto.obterSeProdutoEstaOcultoOuBloqueado(codVendedor, PedidoEmEdicao.getInstance().getCodFilialUnidade(), Integer.parseInt(cliente.getCodigo()), itemPedido.getCodProduto());

        if (politicaRestricaoProduto == null)
            return;

        String mensagem;

        Produto  produto         = itemPedido.getProduto();
        // True only when the logged seller is a manager and the selected seller is a different
        // object (a reference comparison). In that case the message also names the selected
        // seller.
        boolean  vendedorEscrita = Util.getVendedorLogado().isGerente() && Util.getVendedorLogado() != Util.getVendedorSelecionado();

        // A policy with a non-empty reason takes precedence. CtrlPoliticaRestricaoProduto builds
        // the message from the policy and the product, and the branch and seller messages below
        // are never reached.
        if(Util.isNotEmpty(politicaRestricaoProduto.getMotivo()))
        {
            mensagem = CtrlPoliticaRestricaoProduto.montarMensagemOcultoOuBloqueado(politicaRestricaoProduto, itemPedido.getProduto());

            throw new ProdutoBloqueadoVendedorFilialException(mensagem, mensagem);
        }

        if(vendedorEscrita)
        {
            mensagem = String.format(MyApplication.getContext().getString(R.string.o_produto_x_esta_bloqueado_para_a_filial_x_para_o_vendedor_x),
                                     produto         .getCodigoEDescricao(),
                                     filialUnidade   .getCodigoAndDescricao(),
                                     Util.getVendedorSelecionado().getCodigoENome());
        }
        else
        {
            mensagem = String.format(MyApplication.getContext().getString(R.string.o_produto_x_esta_bloquado_para_filial_x),
                                     produto.getCodigoEDescricao(),
                                     filialUnidade.getCodigoAndDescricao());
        }

        // A matching policy has been found by this point, so executar always ends by throwing. The
        // same text is passed as both the message and the detail.
        throw new ProdutoBloqueadoVendedorFilialException(mensagem, mensagem);
    }

}
