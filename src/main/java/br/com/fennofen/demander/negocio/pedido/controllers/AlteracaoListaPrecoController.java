/*
 * Decides whether the order being edited can switch to another price list, and reports the outcome
 * through success and failure callbacks set beforehand. The check is skipped, and success runs at
 * once, when the order has no items, no new list was given, the order has no list yet, or the two
 * list codes match. Otherwise each item is looked up in the new list. Items missing from it, or
 * priced at zero when the client setting forbids zero prices, are shown in a confirmation dialog.
 * Confirming removes them from the shared editing order and reports success; declining reports
 * failure.
 */
package br.com.fennofen.demander.negocio.pedido.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.ArrayList;
import java.util.List;

public class AlteracaoListaPrecoController{

    private Context context;
    private ListaPreco listaPreco;
    private Runnable executarValidacaoSucesso;
    private Runnable executarValidacaoFalha;

    public AlteracaoListaPrecoController setContext(Context context) {
        this.context = context;
        return this;
    }


    public AlteracaoListaPrecoController setListaPreco(ListaPreco listaPreco){
        this.listaPreco = listaPreco;
        return this;
    }

    public AlteracaoListaPrecoController setExecutarValidacaoFalha(Runnable executarValidacaoFalha){
        this.executarValidacaoFalha = executarValidacaoFalha;
        return this;
    }

    public AlteracaoListaPrecoController setExecutarValidacaoSucesso(Runnable executarValidacaoSucesso) {
        this.executarValidacaoSucesso = executarValidacaoSucesso;
        return this;
    }

    /**
     * The success callback must be set before this call, since every exit runs it without a null
     * check; the failure callback is optional. At most one callback runs before this method
     * returns, and any later one comes from a dialog button.
     */
    public void executar() throws Exception{
        if(!PedidoEmEdicao.getInstance().temItensAdicionado()){
            executarValidacaoSucesso.run();
            return;
        }

        if(listaPreco == null){
            executarValidacaoSucesso.run();
            return;
        }

        if(PedidoEmEdicao.getInstance().getListaPreco() == null){
            executarValidacaoSucesso.run();
            return;
        }


        // Codes are compared with equals, so a null code from the editing order would throw here;
        // the check above only tests the list object.
        if(PedidoEmEdicao.getInstance().getCodListaPreco().equals(listaPreco.getCodigo())){
            executarValidacaoSucesso.run();
            return;
        }

        iniciarFluxoValidacao();
    }

    private void iniciarFluxoValidacao(){
        validarProdutosInexistentes();
    }


    /**
     * Single exit for this validation, shared by the direct path and the dialog's confirm button.
     */
    private Runnable aposValidarProdutosInexistentes =  new Runnable() {
        @Override
        public void run() {
            executarValidacaoSucesso.run();
        }
    };

    private void validarProdutosInexistentes(){
        if(PedidoEmEdicao.getInstance().getCodListaPreco().equals(listaPreco.getCodigo())){
            aposValidarProdutosInexistentes.run();
            return;
        }

        final StringBuilder descProdutoInexistente = new StringBuilder();
        final List<ItemPedido> listaItensExcluir = new ArrayList<>();
        // Read once before the loop so the client setting applies to every item the same way.
        boolean soListaProdutosValorMaiorZero = Util.getClienteFennofen().isSoListaProdutosValorMaiorZero();
        for(final ItemPedido itemPedido: PedidoEmEdicao.getInstance().getItensDoPedido()){
            ListaPrecoProduto listaPrecoProduto = ListaPrecoProdutoDAO.getInstance().FindOneByCodigoProdutoAndListaPreco(itemPedido.getCodProduto(), listaPreco.getCodigo());
            // Item is removed when the product is missing from the new price list, or has zero value when only positive prices are allowed
            if(listaPrecoProduto == null || soListaProdutosValorMaiorZero && listaPrecoProduto.getValor().doubleValue() == 0.0) {
                listaItensExcluir.add(itemPedido);
                // Each flagged item adds one formatted entry, in the order the items appear in the
                // editing order.
                descProdutoInexistente.append(String.format(RString.obter(context, R.string.produto_x), itemPedido.getProduto().getDescricao()));
            }
        }

        // Empty text is the signal that no item was flagged, so no dialog is needed.
        if(descProdutoInexistente.length() == 0) {
            aposValidarProdutosInexistentes.run();
            return;
        }

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(RString.obter(context, R.string.exclusao_de_itens_do_pedido));
        build.setMessage(String.format(RString.obter(context, R.string.produtos_nao_existem_na_lista_preco_removelos),listaPreco.getDescricao(), descProdutoInexistente.toString()));
        // Items are removed only on confirm, using the list built above and captured by this
        // listener.
        build.setPositiveButton(RString.obter(R.string.sim), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    PedidoEmEdicao.getInstance().excluirItensDoPedido(listaItensExcluir);
                    aposValidarProdutosInexistentes.run();
                } catch(Exception ex) {
                    // A removal failure goes to MyException.capturarException and neither callback
                    // runs.
                    MyException.capturarException(ex);
                }
            }
        });
        build.setNegativeButton(RString.obter(R.string.Nao), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Without a failure callback, declining only closes the dialog.
                if(executarValidacaoFalha!=null){
                    executarValidacaoFalha.run();
                }
            }
        });
        // The dialog is asynchronous, so executar returns before the user answers.
        build.create().show();
    }
}
