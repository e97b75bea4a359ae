/*
 * Decides whether the order being edited can move to a different client, and reports the outcome
 * through two callbacks supplied by the caller. executar goes straight to the success callback
 * when nothing would change. Otherwise a chain of checks runs: the client's branch, then its price
 * list, then its segment. Each step calls the next only through a Runnable, so a step can wait on
 * a confirmation dialog. The branch and price-list steps hand off to
 * AlteracaoFilialUnidadeController and AlteracaoListaPrecoController, passing this controller's
 * failure callback and a continuation as their success callback.
 */
package br.com.fennofen.demander.negocio.pedido.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.Messages;

import java.util.ArrayList;
import java.util.List;

public class AlteracaoClienteController {

    private Context context;
    /**
     * Client the order would switch to; null makes executar succeed at once.
     */
    private Cliente cliente;
    /**
     * Run when every step passes or the user confirms removals; it is invoked without a null
     * check, so it must be set before executar.
     */
    private Runnable executarValidacaoSucesso;
    /**
     * Run when the user refuses to remove items, and also handed to the branch and price-list
     * controllers; this class's own dialog checks it for null before running it.
     */
    private Runnable executarValidacaoFalha;

    // Etapas encadeadas: filial/unidade -> lista de preço -> segmento -> sucesso
    private Runnable aposValidarTrocaDaFilialUnidade = new Runnable() {
        @Override
        public void run() {
            try {
                validarTrocaListaPreco();
            } catch (Exception e) {
                // run cannot throw checked exceptions, so a failure in the price-list step is
                // shown as an alert here and the chain goes no further.
                Messages.ExibeExceptionAlert(context, e);
            }
        }
    };

    private Runnable aposValidarTrocaListaPreco = new Runnable() {
        @Override
        public void run() {
            // Continuation after the price-list step; starts the segment check.
            validarAlteracaoSegmento();
        }
    };

    private Runnable aposValidarAlteracaoSegmento = new Runnable() {
        @Override
        public void run() {
            // Last link of the chain: hands control back to the caller's success callback.
            executarValidacaoSucesso.run();
        }
    };

    public AlteracaoClienteController setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public AlteracaoClienteController setContext(Context context) {
        this.context = context;
        return this;
    }

    public AlteracaoClienteController setExecutarValidacaoFalha(Runnable executarValidacaoFalha) {
        this.executarValidacaoFalha = executarValidacaoFalha;
        return this;
    }

    public AlteracaoClienteController setExecutarValidacaoSucesso(Runnable executarValidacaoSucesso) {
        this.executarValidacaoSucesso = executarValidacaoSucesso;
        return this;
    }

    /**
     * Short-circuits to success when the switch cannot affect items: the order has no items, no
     * new client was given, the order has no client yet, or both client codes are equal by equals.
     */
    public void executar() throws Exception {

        if (!PedidoEmEdicao.getInstance().temItensAdicionado()) {
            executarValidacaoSucesso.run();
            return;
        }

        if (cliente == null) {
            executarValidacaoSucesso.run();
            return;
        }

        if (PedidoEmEdicao.getInstance().getCliente() == null) {
            executarValidacaoSucesso.run();
            return;
        }

        if (PedidoEmEdicao.getInstance().getCliente().getCodigo().equals(cliente.getCodigo())) {
            executarValidacaoSucesso.run();
            return;
        }

        // Only a real change of client on an order with items reaches the chain of checks.
        iniciarFluxoValidacao();
    }

    private void iniciarFluxoValidacao() throws Exception {
        validarTrocaDaFilialUnidade();
    }

    /**
     * First step. It moves on to the price-list step when the client has no branch, the order has
     * no branch, or the two branch codes are equal. Otherwise AlteracaoFilialUnidadeController
     * judges the switch and resumes here through aposValidarTrocaDaFilialUnidade on success.
     */
    private void validarTrocaDaFilialUnidade() throws Exception {
        if (cliente.getFilialUnidade() == null) {
            aposValidarTrocaDaFilialUnidade.run();
            return;
        }

        if (PedidoEmEdicao.getInstance().getFilialUnidade() == null) {
            aposValidarTrocaDaFilialUnidade.run();
            return;
        }

        if (cliente.getFilialUnidade().getCodigo().equals(PedidoEmEdicao.getInstance().getCodFilialUnidade())) {
            aposValidarTrocaDaFilialUnidade.run();
            return;
        }

        new AlteracaoFilialUnidadeController()
                .setContext(context)
                .setFilialUnidade(cliente.getFilialUnidade())
                .setExecutarValidacaoFalha(executarValidacaoFalha)
                .setExecutarValidacaoSucesso(aposValidarTrocaDaFilialUnidade)
                .executar();
    }

    /**
     * Second step, same pattern. It moves on to the segment check when the client has no price
     * list, the list's code is empty, the order has no price list, or the codes match. Otherwise
     * AlteracaoListaPrecoController decides and resumes through aposValidarTrocaListaPreco.
     */
    private void validarTrocaListaPreco() throws Exception {

        ListaPreco listaPreco = cliente.getListaPreco();

        if(listaPreco == null) {
            aposValidarTrocaListaPreco.run();
            return;
        }

        if(PedidoEmEdicao.getInstance().getListaPreco() == null) {
            aposValidarTrocaListaPreco.run();
            return;
        }

        if(Util.isEmpty(listaPreco.getCodigo())) {
            aposValidarTrocaListaPreco.run();
            return;
        }

        if(listaPreco.getCodigo().equals(PedidoEmEdicao.getInstance().getCodListaPreco())) {
            aposValidarTrocaListaPreco.run();
            return;
        }

        new AlteracaoListaPrecoController()
                .setContext(context)
                .setListaPreco(cliente.getListaPreco())
                .setExecutarValidacaoFalha(executarValidacaoFalha)
                .setExecutarValidacaoSucesso(aposValidarTrocaListaPreco)
                .executar();

    }

    /**
     * Third step, active only when the segment filter is APLICAR_MOSTRAR_GRAVAR and both the
     * order's segment and the client's related segments are filled in. If the order's segment is
     * not among the client's segments, items whose available balance is below their quantity are
     * offered for removal.
     */
    private void validarAlteracaoSegmento() {

        if(ConfiguracoesAdicionais.getTipoFiltroSegmento() != TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR) {
            aposValidarAlteracaoSegmento.run();
            return;
        }

        if(Util.isEmpty(PedidoEmEdicao.getInstance().getCodSegmento())) {
            aposValidarAlteracaoSegmento.run();
            return;
        }

        if(Util.isEmpty(cliente.getSegmentosRelacionados())) {
            aposValidarAlteracaoSegmento.run();
            return;
        }

        // The related segments are split on commas without trimming, so "10,20" matches an order
        // segment of "20", while "10, 20" yields " 20" and does not.
        String[] segmentosReComSeparador = cliente.getSegmentosRelacionados().split(",");

        boolean existeIgualSegmentoRelacioanados = false;
        // The loop keeps scanning after a match; the flag only records whether any entry equals
        // the order's segment.
        for(String segmentoRelacionado :  segmentosReComSeparador) {
            if(segmentoRelacionado.equals(PedidoEmEdicao.getInstance().getCodSegmento())) {
                existeIgualSegmentoRelacioanados = true;
            }
        }

        if(existeIgualSegmentoRelacioanados) {
            aposValidarAlteracaoSegmento.run();
            return;
        }

        final List<ItemPedido> listaItensExcluir = new ArrayList<>();
        StringBuilder produtos = new StringBuilder();

        for(ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {

            Produto produto = item.getProduto();
            // Points each product at the order's current branch code before its available balance
            // is read.
            produto.setCodigoFilialParaEstoque(PedidoEmEdicao.getInstance().getCodFilialUnidade());

            // Example: an available balance of 3 with a quantity of 5 lists the item; a balance of
            // 5 with a quantity of 5 keeps it.
            if(produto.getSaldoDisponivel() < item.getQuantidade()){
                produtos.append(String.format((RString.obter(context, R.string.produto_x)), item.getProduto().getDescricao()));
                listaItensExcluir.add(item);
            }
        }

        // With no item short on balance there is nothing to remove, so the chain continues without
        // asking.
        if (listaItensExcluir.isEmpty()) {
            aposValidarAlteracaoSegmento.run();
            return;
        }

        // The dialog is asynchronous: the method returns after show, and the chain resumes only
        // from a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(RString.obter(context, R.string.exclusao_de_itens_do_pedido));
        builder.setMessage(String.format(RString.obter(context, R.string.produtos_nao_existe_segmentos_removelos), cliente.getSegmentosRelacionados(), produtos.toString()));
        builder.setPositiveButton(RString.obter(R.string.sim), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Items are removed before continuing, so the caller's success callback sees
                    // the reduced order; an exception goes to MyException.capturarException and
                    // neither callback runs.
                    PedidoEmEdicao.getInstance().excluirItensDoPedido(listaItensExcluir);
                    aposValidarAlteracaoSegmento.run();
                } catch (Exception ex) {
                    MyException.capturarException(ex);
                }
            }
        });
        builder.setNegativeButton(RString.obter(R.string.Nao), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Refusal ends the chain without touching the order's items.
                if(executarValidacaoFalha != null){
                    executarValidacaoFalha.run();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
