/*
 * Single entry point for validating a change to the order being edited. The caller sets the
 * context, the candidate values and the two callbacks, then calls the validation that matches the
 * field being changed. Each validar method builds a fresh specialised controller, passes it the
 * context, the one matching value and both callbacks unchanged, and runs it. The result therefore
 * arrives through those callbacks, not a return value. Only the value for the chosen validation
 * needs setting.
 */
package br.com.fennofen.demander.negocio.pedido.controllers;

import android.content.Context;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;

public class AlteracaoDadosPedidoController {
    private Context context;
    /**
     * Candidate values; each one is read by exactly one validar method.
     */
    private ConfigTipoPedido configTipoPedido;
    private Cliente cliente;
    private ListaPreco listaPreco;
    private FilialUnidade filialUnidade;
    /**
     * Shared by all four validations and passed through as they are.
     */
    private Runnable executarValidacaoSucesso;
    private Runnable executarValidacaoFalha;

    public AlteracaoDadosPedidoController setContext(Context context) {
        this.context = context;
        return this;
    }

    public AlteracaoDadosPedidoController setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public AlteracaoDadosPedidoController setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public AlteracaoDadosPedidoController setListaPreco(ListaPreco listaPreco) {
        this.listaPreco = listaPreco;
        return this;
    }

    public AlteracaoDadosPedidoController setFilialUnidade(FilialUnidade filialUnidade) {
        this.filialUnidade = filialUnidade;
        return this;
    }

    public AlteracaoDadosPedidoController setExecutarValidacaoFalha(Runnable executarValidacaoFalha) {
        this.executarValidacaoFalha = executarValidacaoFalha;
        return this;
    }

    public AlteracaoDadosPedidoController setExecutarValidacaoSucesso(Runnable executarValidacaoSucesso) {
        this.executarValidacaoSucesso = executarValidacaoSucesso;
        return this;
    }

    /**
     * Delegates the order-type change to AlteracaoTipoPedidoController; exceptions it throws
     * propagate to the caller.
     */
    public void validarAlteracaoTipoPedido() throws Exception {
        new AlteracaoTipoPedidoController()
                .setContext(context)
                .setConfigTipoPedido(configTipoPedido)
                .setExecutarValidacaoFalha(executarValidacaoFalha)
                .setExecutarValidacaoSucesso(executarValidacaoSucesso)
                .executar();
    }

    /**
     * Uses AlteracaoClienteController, which may itself chain the branch and price-list checks
     * before reaching the success callback.
     */
    public void validarAlteracaoCliente() throws Exception {
        new AlteracaoClienteController()
                .setContext(context)
                .setCliente(cliente)
                .setExecutarValidacaoFalha(executarValidacaoFalha)
                .setExecutarValidacaoSucesso(executarValidacaoSucesso)
                .executar();
    }

    public void validarAlteracaoFilialUnidade() throws Exception  {
        new AlteracaoFilialUnidadeController()
                .setContext(context)
                .setFilialUnidade(filialUnidade)
                .setExecutarValidacaoFalha(executarValidacaoFalha)
                .setExecutarValidacaoSucesso(executarValidacaoSucesso)
                .executar();
    }

    public void validarAlteracaoListaPreco() throws Exception {
        new AlteracaoListaPrecoController()
                .setContext(context)
                .setListaPreco(listaPreco)
                .setExecutarValidacaoFalha(executarValidacaoFalha)
                .setExecutarValidacaoSucesso(executarValidacaoSucesso)
                .executar();
    }
}
