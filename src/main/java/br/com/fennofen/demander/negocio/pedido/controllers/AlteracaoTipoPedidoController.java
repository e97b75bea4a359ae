/*
 * Decides whether the order being edited can switch to another order type, and reports the outcome
 * through success and failure callbacks set beforehand. No items, no new type, no current type, or
 * the same type code all report success at once. Otherwise items are first validated against the
 * new type by ValidacaoItemPedidoPorConfigTipoPedido, whose exception leaves executar uncaught.
 * Then, when ready-delivery stock is enabled and the client validates balance, each item's stock
 * for the new type is checked. Items short of stock are listed in a confirmation dialog that
 * removes them and reports success, or reports failure when declined.
 */
package br.com.fennofen.demander.negocio.pedido.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoItemPedidoPorTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.Enum.ConfiguracaoEstoque;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoItemPedidoPorConfigTipoPedido;

import java.util.ArrayList;
import java.util.List;

public class AlteracaoTipoPedidoController {

    private Context context;
    private ConfigTipoPedido configTipoPedido;
    private Runnable executarValidacaoSucesso;
    private Runnable executarValidacaoFalha;

    public AlteracaoTipoPedidoController setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public AlteracaoTipoPedidoController setContext(Context context) {
        this.context = context;
        return this;
    }


    public AlteracaoTipoPedidoController setExecutarValidacaoFalha(Runnable executarValidacaoFalha){
        this.executarValidacaoFalha = executarValidacaoFalha;
        return this;
    }

    public AlteracaoTipoPedidoController setExecutarValidacaoSucesso(Runnable executarValidacaoSucesso) {
        this.executarValidacaoSucesso = executarValidacaoSucesso;
        return this;
    }

    /**
     * The success callback must be set before this call, since every exit runs it without a null
     * check; the failure callback is optional.
     */
    public void executar() throws Exception{
        if(!PedidoEmEdicao.getInstance().temItensAdicionado()){
            executarValidacaoSucesso.run();
            return;
        }

        if(configTipoPedido == null){
            executarValidacaoSucesso.run();
            return;
        }

        if(PedidoEmEdicao.getInstance().getConfigTipoPedido() == null){
            executarValidacaoSucesso.run();
            return;
        }

        // With the same type code there is nothing to revalidate.
        if(PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido() == configTipoPedido.getCodTipoPedido()){
            executarValidacaoSucesso.run();
            return;
        }

        iniciarFluxoValidacao();
    }

    /**
     * If this validation throws, the stock step and both callbacks are skipped and the exception
     * reaches the caller of executar.
     */
    private void iniciarFluxoValidacao() throws EValidacaoItemPedidoPorTipoPedido {
        new ValidacaoItemPedidoPorConfigTipoPedido()
                .setConfigTipoPedido(configTipoPedido)
                .executar();

        aposValidarProdutoPorTipoPedido.run();
    }


    /**
     * Links the type validation to the stock check; each step hands off to the next through these
     * Runnable fields.
     */
    private Runnable aposValidarProdutoPorTipoPedido = new Runnable() {
            @Override
            public void run() {
                validarEstoqueTipoPedidoVendedor();
            }
        };

    private void validarEstoqueTipoPedidoVendedor(){
        // Stock is checked only with ready-delivery stock and the balance-validation setting; in
        // any other case the flow goes straight to success.
        if(!ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
            aposValidarEstoqueTipoPedidoVendedor.run();
            return;
        }

        if(Util.getClienteFennofen().getConfiguracaoEstoque() != ConfiguracaoEstoque.VALIDAR_SALDO) {
            aposValidarEstoqueTipoPedidoVendedor.run();
            return;
        }

        final StringBuilder descProdutoInexistente = new StringBuilder();
        final List<ItemPedido> listaItensExcluir = new ArrayList<>();

        for(final ItemPedido itemPedido: PedidoEmEdicao.getInstance().getItensDoPedido()){
            // Reset for each item, so a lookup that throws reports a balance of zero.
            double quantidadeEmEstoque=0.0d;
            try {
                // The balance is looked up with the editing order's unique id and the new
                // order type's code.
                quantidadeEmEstoque=  EstoqueTipoPedidoVendedorDAO.getInstance().quantidadeEmEstoquePorTipoPedidoPorVendedor(new CenarioEstoqueProntaEntrega()
                                .comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                                .comProduto(itemPedido.getCodProduto())
                                .comTipoPedido(configTipoPedido.getCodTipoPedido()));

                // The comparison is strict, so a balance of 5 keeps an item of quantity 5 and
                // flags one of quantity 6. It uses getQuantidade, while the message shows
                // getQuantidadeUnidade.
                if(quantidadeEmEstoque < itemPedido.getQuantidade()){
                    listaItensExcluir.add(itemPedido);
                    descProdutoInexistente.append(String.format(RString.obter(context, R.string.produto_x_saldo_disponivel_x_quantidade_x), itemPedido.getProduto().getDescricao(),quantidadeEmEstoque,  itemPedido.getQuantidadeUnidade()));
                }
            } catch (Exception exception) {
                // Any exception in the step above also flags the item. The message shows the
                // balance as it stood, which is zero if the lookup itself threw.
                listaItensExcluir.add(itemPedido);
                descProdutoInexistente.append(String.format(RString.obter(context, R.string.produto_x_saldo_disponivel_x_quantidade_x), itemPedido.getProduto().getDescricao(),quantidadeEmEstoque,  itemPedido.getQuantidadeUnidade()));

            }
        }

        // Empty text is the signal that every item has enough stock.
        if(descProdutoInexistente.length()==0){
            aposValidarEstoqueTipoPedidoVendedor.run();
            return;
        }

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(RString.obter(context, R.string.exclusao_de_itens_do_pedido));
        build.setMessage(String.format(RString.obter(context, R.string.produtos_abaixo_nao_tem_estoque_tipo_pedido_removelos),configTipoPedido.getDescTipoPedido(), descProdutoInexistente.toString()));
        build.setPositiveButton(RString.obter(R.string.sim), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Items are removed only on confirm, using the list built above and captured
                    // by this listener.
                    PedidoEmEdicao.getInstance().excluirItensDoPedido(listaItensExcluir);
                    aposValidarEstoqueTipoPedidoVendedor.run();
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

    /**
     * Final step of the chain. It is declared after the methods that use it, which works because
     * field initializers run before any method can be called on the instance.
     */
    private Runnable aposValidarEstoqueTipoPedidoVendedor = new Runnable() {
        @Override
        public void run() {
            executarValidacaoSucesso.run();
        }
    };
}
