/*
 * Checks whether the order being edited can move to another branch, asking the user to remove
 * affected items, and reports through callbacks supplied by the caller. executar succeeds at once
 * when the order has no items, no target branch was given, the order has no branch, or the branch
 * codes already match. Otherwise two steps run in order: a stock check against the target branch,
 * then a check of product restriction policies for that branch. They are linked through Runnable
 * continuations so each can wait on a dialog. Refusing a removal runs the failure callback, if
 * set, and stops the chain.
 */
package br.com.fennofen.demander.negocio.pedido.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Enum.ConfiguracaoEstoque;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.estoque.ControleEstoque;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;

import java.util.ArrayList;
import java.util.List;

public class AlteracaoFilialUnidadeController {

    private Context context;
    /**
     * Target branch; null makes executar succeed at once.
     */
    private FilialUnidade filialUnidade;
    /**
     * Invoked without a null check, so it must be set before executar.
     */
    private Runnable executarValidacaoSucesso;
    private Runnable executarValidacaoFalha;

    // Etapas encadeadas: estoque por filial -> produtos bloqueados -> sucesso
    private Runnable aposValidarEstoqueFilial = new Runnable() {
        @Override
        public void run() {
            // Continuation after the stock step; starts the restriction-policy step.
            validarProdutosBloqueadosPorFilial();
        }
    };

    private Runnable aposValidarProdutosBloqueadosPorFilial = new Runnable() {
        @Override
        public void run() {
            // Final link: returns control to the caller's success callback.
            executarValidacaoSucesso.run();
        }
    };

    public AlteracaoFilialUnidadeController setContext(Context context) {
        this.context = context;
        return this;
    }

    public AlteracaoFilialUnidadeController setFilialUnidade(FilialUnidade filialUnidade) {
        this.filialUnidade = filialUnidade;
        return this;
    }

    public AlteracaoFilialUnidadeController setExecutarValidacaoFalha(Runnable executarValidacaoFalha) {
        this.executarValidacaoFalha = executarValidacaoFalha;
        return this;
    }

    public AlteracaoFilialUnidadeController setExecutarValidacaoSucesso(Runnable executarValidacaoSucesso) {
        this.executarValidacaoSucesso = executarValidacaoSucesso;
        return this;
    }

    public void executar() throws Exception {

        if (!PedidoEmEdicao.getInstance().temItensAdicionado()) {
            executarValidacaoSucesso.run();
            return;
        }

        if (filialUnidade == null) {
            executarValidacaoSucesso.run();
            return;
        }

        if (PedidoEmEdicao.getInstance().getFilialUnidade() == null) {
            executarValidacaoSucesso.run();
            return;
        }

        if(PedidoEmEdicao.getInstance().getCodFilialUnidade().equals(filialUnidade.getCodigo())) {
            executarValidacaoSucesso.run();
            return;
        }

        iniciarFluxoValidacao();

    }

    private void iniciarFluxoValidacao() {
        validarEstoquePorFilial();
    }

    /**
     * Stock step. It runs only when the client-wide stock setting is VALIDAR_SALDO, per-branch
     * stock is enabled, and the order has a branch code that differs from the target. Otherwise it
     * moves straight on.
     */
    private void validarEstoquePorFilial() {

        if(Util.getClienteFennofen().getConfiguracaoEstoque() != ConfiguracaoEstoque.VALIDAR_SALDO) {
            aposValidarEstoqueFilial.run();
            return;
        }

        ControleEstoque config = ConfiguracaoControleEstoque.obter();

        if(!config.isEstoqueFilial()) {
            aposValidarEstoqueFilial.run();
            return;
        }

        if(Util.isEmpty(PedidoEmEdicao.getInstance().getCodFilialUnidade())) {
            aposValidarEstoqueFilial.run();
            return;
        }

        if(PedidoEmEdicao.getInstance().getCodFilialUnidade().equals(filialUnidade.getCodigo())) {
            aposValidarEstoqueFilial.run();
            return;
        }

        final List<ItemPedido> listaItensExcluir = new ArrayList<>();
        StringBuilder produtos = new StringBuilder();

        for(ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {

            Produto produto = item.getProduto();
            // Each product is pointed at the target branch code, not the order's current one,
            // before its available balance is read.
            produto.setCodigoFilialParaEstoque(filialUnidade.getCodigo());

            // An item is listed when its available balance is below its quantity, for example a
            // balance of 2 and a quantity of 4; equal values pass.
            if(produto.getSaldoDisponivel() < item.getQuantidade()){
                // Each entry shows the product description, its balance with unit and the ordered
                // quantity with unit.
                produtos.append(String.format((RString.obter(context, R.string.produto_x_saldo_disponivel_x_quantidade_x)), item.getProduto().getDescricao(), item.getProduto().getSaldoDisponivelComUnidade(),item.getQuantidadeUnidade()));
                listaItensExcluir.add(item);
            }
        }

        if (listaItensExcluir.isEmpty()) {
            aposValidarEstoqueFilial.run();
            return;
        }

        // The method returns after show; the chain resumes only when the user answers.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(RString.obter(context, R.string.exclusao_de_itens_do_pedido));
        builder.setMessage(String.format(RString.obter(context, R.string.produtos_sem_saldo_estoque_filial_removelos), filialUnidade.getDescricao(), produtos.toString()));
        builder.setPositiveButton(RString.obter(R.string.sim), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Confirming removes the listed items and then runs the restriction step; an
                    // exception is passed to MyException.capturarException and the chain stops.
                    PedidoEmEdicao.getInstance().excluirItensDoPedido(listaItensExcluir);
                    aposValidarEstoqueFilial.run();
                } catch (Exception ex) {
                    MyException.capturarException(ex);
                }
            }
        });
        builder.setNegativeButton(RString.obter(R.string.Nao), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(executarValidacaoFalha != null){
                    executarValidacaoFalha.run();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Restriction step. It is skipped when the policy table has no rows, the order has no branch
     * code, or that code already equals the target. Otherwise each item is looked up against the
     * target branch.
     */
    private void validarProdutosBloqueadosPorFilial() {

        if(!PoliticaRestricaoProduto.existeValorNaTabela()){
            aposValidarProdutosBloqueadosPorFilial.run();
            return;
        }

        if(Util.isEmpty(PedidoEmEdicao.getInstance().getCodFilialUnidade())) {
            aposValidarProdutosBloqueadosPorFilial.run();
            return;
        }

        if(PedidoEmEdicao.getInstance().getCodFilialUnidade().equals(filialUnidade.getCodigo())) {
            aposValidarProdutosBloqueadosPorFilial.run();
            return;
        }

        final List<ItemPedido> listaItensExcluir = new ArrayList<>();
        StringBuilder produtos = new StringBuilder();

        // Reads the order's item list again here instead of reusing the stock step's list.
        for(ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {

            // The lookup keys are the selected seller, the target branch, the order's client and
            // the product code. The seller and client codes go through Integer.parseInt, which
            // throws NumberFormatException for non-numeric codes.
            PoliticaRestricaoProduto politicaRestricaoProduto = PoliticaRestricaoProduto.obterSeProdutoEstaOcultoOuBloqueado(
                    Integer.parseInt(Util.getVendedorSelecionado().getCodigo()),
                    filialUnidade.getCodigo(),
                    Integer.parseInt(PedidoEmEdicao.getInstance().getCliente().getCodigo()),
                    item.getCodProduto()
            );

            // A null result means no policy hides or blocks this product at the target branch, so
            // the item stays.
            if(politicaRestricaoProduto == null) {
                continue;
            }

            // The text for each item comes from CtrlPoliticaRestricaoProduto and is collected into
            // one message.
            produtos.append(CtrlPoliticaRestricaoProduto.montarMensagemOcultoOuBloqueado(politicaRestricaoProduto, item.getProduto()));
            listaItensExcluir.add(item);

        }

        if (listaItensExcluir.isEmpty()) {
            aposValidarProdutosBloqueadosPorFilial.run();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(RString.obter(context, R.string.exclusao_de_itens_do_pedido));
        // The message names the target branch and lists every affected product.
        builder.setMessage(String.format(RString.obter(context, R.string.produtos_bloqueados_filial_removelos), filialUnidade.getDescricao(), produtos.toString()));
        builder.setPositiveButton(RString.obter(R.string.sim), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    PedidoEmEdicao.getInstance().excluirItensDoPedido(listaItensExcluir);
                    aposValidarProdutosBloqueadosPorFilial.run();
                } catch (Exception ex) {
                    MyException.capturarException(ex);
                }
            }
        });
        builder.setNegativeButton(RString.obter(R.string.Nao), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Refusal runs the failure callback only if one was set; the items stay in the
                // order.
                if(executarValidacaoFalha != null){
                    executarValidacaoFalha.run();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }
}
