/*
 * Adds the qualifying active "don't forget" products to the order being edited with zero quantity,
 * and tells the user which ones were added. executar skips order types whose configuration does
 * not count as an order. Otherwise it loads the active list and fetches those products for the
 * current price list and segment. It then drops products without a price-list entry and, when
 * stock validation is configured, those with no available balance at the order's branch. Each
 * remaining product becomes a new item, registered in PedidoEmEdicao and in the caller's list. The
 * shared flag is set to true when nothing was added and to false when items were added.
 */
package br.com.fennofen.demander.negocio.itempedido.naoesquecer;

import android.app.Activity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoNaoEsquecerDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoNaoEsquecer;
import br.com.fennofen.demander.infraestrutura.util.Enum.ConfiguracaoEstoque;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.ui.Messages;

import java.util.ArrayList;
import java.util.List;

public class AdicaoProdutosNaoEsquecer {
    private Activity activity;
    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public AdicaoProdutosNaoEsquecer setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AdicaoProdutosNaoEsquecer setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public AdicaoProdutosNaoEsquecer setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    /**
     * Returns true only when at least one item was added and the dialog was shown. When the order
     * type is skipped, it returns false without touching the flag.
     */
    public boolean executar() throws Exception {
        if (isTipoPedidoNaoConsideraPedido()) {
            return false;
        }

        List<Produto> produtos = obterListaDeProdutosNaoEsquecer();
        if (produtos == null || produtos.isEmpty()) {
            setAdicionadoProdutosNaoEsquecer();
            return false;
        }

        StringBuilder texto = new StringBuilder();
        // The text starts with a newline and each description ends with one, so products A and B
        // give "\nA\nB\n".
        texto.append("\n");
        for (Produto produto : produtos) {
            texto.append(produto.getDescricao());
            texto.append("\n");

            inicializarItemPedido(produto);
        }
        setNaoAdicionadoProdutosNaoEsquecer();
        exibirDialog(texto);
        return true;
    }

    private boolean isTipoPedidoNaoConsideraPedido() {
        // A null order or a null type configuration counts as considering the order, so the run
        // goes on.
        return pedido != null && pedido.getConfigTipoPedido() != null ? !pedido.getConfigTipoPedido().isConsideraPedido() : false;
    }

    private void inicializarItemPedido(Produto produto) {
        ListaPrecoProduto listaPrecoProduto = produto.getListaPrecoProduto();
        ItemPedido itemPedido = new ItemPedido();
        itemPedido.setCodProduto(produto.getCodigo());
        // Quantity starts at zero, which leaves it to the user to inform a quantity or remove the
        // item, as the dialog asks.
        itemPedido.setQuantidade(0.0);
        // Price priority is locked price, then promotion, then table value; the same value goes to
        // both table and sale price.
        if (listaPrecoProduto.temPrecoTravado()) {
            itemPedido.setValorUnitarioDeTabela(listaPrecoProduto.getPrecoTravado());
            itemPedido.setValorUnitarioDeVenda(listaPrecoProduto.getPrecoTravado());
        } else if (produto.getListaPrecoProduto().temPromocao()) {
            itemPedido.setValorUnitarioDeVenda(listaPrecoProduto.getPromocaoValor());
            itemPedido.setValorUnitarioDeTabela(listaPrecoProduto.getPromocaoValor());
        } else {
            itemPedido.setValorUnitarioDeVenda(listaPrecoProduto.getValorUnitarioDeTabela());
            itemPedido.setValorUnitarioDeTabela(listaPrecoProduto.getValorUnitarioDeTabela());
        }
        PedidoEmEdicao.getInstance().adicionarItemPedido(itemPedido);
        // The list set by setItensDoPedido must be non-null and accept additions, or this line
        // throws.
        itensDoPedido.add(itemPedido);
    }

    private void setNaoAdicionadoProdutosNaoEsquecer() {
        PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(false);
    }

    private void exibirDialog(StringBuilder texto) {
        Messages.ExibeAlertDialog(activity, activity.getString(R.string.atencao), activity
                .getString(R.string.Os_seguintes_produtos_foram_adicionados_automaticamente_ao_pedido_) + "\n\n" +
                texto.toString() +
                "\n\n" +
                activity.getString(R.string.Informe_uma_quantidade_para_esses_itens_ou_remova_os_do_pedido));
    }

    private List<Produto> obterListaDeProdutosNaoEsquecer() throws ETryedException {
        List<ProdutoNaoEsquecer> listaNaoEsquecer = ProdutoNaoEsquecerDAO.getInstance().listarProdutosNaoEsquecerAtivos();
        // An empty active list returns without querying products.
        if (listaNaoEsquecer.size() == 0) {
            return new ArrayList<>();
        }

        //carrega produto
        Pedido pedidoOriginal = PedidoEmEdicao.getInstance().getPedidoOriginal();
        // The segment code is null when the original order has no segment.
        String codSegmento = pedidoOriginal.getSegmento() != null ? pedidoOriginal.getSegmento().getCodSegmento() : null;
        // The query receives the active list and the order's price list code.
        List<Produto> produtos = ProdutoDAO.getInstance().ListarTodosAtivos(
                "",
                PedidoEmEdicao.getInstance().getCodListaPreco(),
                "",
                "",
                0,
                listaNaoEsquecer,
                Integer.valueOf(1),
                codSegmento,
                null);

        List<Produto> produtosCarregados = new ArrayList<>();

        // Read once, before the loop, and applied to every product.
        boolean validarSaldo = Util.getClienteFennofen().getConfiguracaoEstoque() == ConfiguracaoEstoque.VALIDAR_SALDO;
        for (Produto produto : produtos) {
            // Skipped because inicializarItemPedido reads prices from this entry.
            if (produto.getListaPrecoProduto() == null) {
                continue;
            }

            if (validarSaldo) {
                // The order's branch is assigned to the product before its balance is read; a zero
                // or negative balance drops the product.
                produto.setCodigoFilialParaEstoque(PedidoEmEdicao.getInstance().getCodFilialUnidade());
                if (produto.getSaldoDisponivel() <= 0) {
                    continue;
                }
            }

            produtosCarregados.add(produto);
        }

        return produtosCarregados;
    }

    private void setAdicionadoProdutosNaoEsquecer() {
        PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(true);
    }
}
