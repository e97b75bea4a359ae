/*
 * Rejects an order item whose product is blocked for the order's seller at the order's branch by
 * throwing an exception whose text names the product and branch, and also the selected seller when
 * a manager acts for another seller. setItemPedido must run first, since it loads the item
 * together with the branch and seller code from the order being edited; executar only reads those
 * fields.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.exceptions.ProdutoBloqueadoVendedorFilialException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ValidacaoProdutoBloqueadoVendedorFilial {
    private FilialUnidade filialUnidade;
    private ItemPedido itemPedido;
    private Integer codVendedor;

    public ValidacaoProdutoBloqueadoVendedorFilial setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        this.filialUnidade = PedidoEmEdicao.getInstance().getPedidoOriginal().getFilialUnidade();
        // The seller code is stored as text and parsed here, so a non-numeric code throws
        // NumberFormatException from the setter.
        this.codVendedor = Integer.parseInt(PedidoEmEdicao.getInstance().getPedidoOriginal().getCodVendedor());
        return this;
    }

    /**
     * Returns quietly when the order has no branch, no block rows exist, or this product is not
     * blocked; otherwise it always ends by throwing.
     */
    public void executar() throws Exception {
        if (filialUnidade == null)
            return;

        //verifica se existe algum bloqueio cadastrado
        if (!ProdutoBloqueioVendedorFilial.existeValorNaTabela())
            return;

        //se está bloqueado o produto, para o vendedor na filial:
        if (ProdutoBloqueioVendedorFilial.isProdutoBloqueadoByVendedorByFilial(codVendedor, filialUnidade.getCodigo(), itemPedido.getCodProduto()) == false)
            return;

        Produto produto = itemPedido.getProduto();

        // produto bloqueado para a filial
        String mensagem = String.format(MyApplication.getContext().getString(R.string.o_produto_x_esta_bloquado_para_filial_x), produto.getCodigoEDescricao(), filialUnidade.getCodigoAndDescricao());

        // Uses reference identity (!=) between the logged and selected seller objects to decide
        // the manager case.
        boolean isGerenteSelecionandoRepresentanteDiferenteDele = Util.getVendedorLogado().isGerente() && Util.getVendedorLogado() != Util.getVendedorSelecionado();
        // Carrega mensagem do gerente se produto estiver bloqueado para o representante selecionado.
        if ( isGerenteSelecionandoRepresentanteDiferenteDele ){
            // produto bloqueado para a filial para o vendedor
            mensagem = String.format(MyApplication.getContext().getString(R.string.o_produto_x_esta_bloqueado_para_a_filial_x_para_o_vendedor_x), produto.getCodigoEDescricao(), filialUnidade.getCodigoAndDescricao(), Util.getVendedorSelecionado().getCodigoENome());
        }

        String message = mensagem;

        throw new ProdutoBloqueadoVendedorFilialException(message, mensagem);
    }

}
