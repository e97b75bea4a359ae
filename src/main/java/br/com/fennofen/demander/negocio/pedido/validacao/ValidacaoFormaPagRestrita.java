/*
 * Checks a payment form chosen for an order against three restrictions and throws
 * ETryedExceptionSemSentry with a readable message on the first one broken. The client's own lock
 * on its payment form is checked first and always applies. When an additional setting allows it
 * and the form is the client's registered one, the order-type and payment-condition checks are
 * skipped. Every input is optional: a missing form ends the check, and a missing client, order
 * type or condition skips only the check that needs it.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao;
import br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

public class ValidacaoFormaPagRestrita {

    private FormaPagamento formaPagamento;
    private CondicaoPagamento condicaoPagamento;
    private ConfigTipoPedido configTipoPedido;
    private Cliente cliente;

    public ValidacaoFormaPagRestrita setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public ValidacaoFormaPagRestrita setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
        return this;
    }

    public ValidacaoFormaPagRestrita setFormaPagamento(FormaPagamento formaPagamento) {
        this.formaPagamento = formaPagamento;
        return this;
    }

    public ValidacaoFormaPagRestrita setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public void executar() throws Exception {
        if (this.formaPagamento == null) {
            return;
        }

        verificarFormaBloqueadaNoCliente();

        // Runs after the lock check, so even with this setting a form that differs from a locked
        // client form is still refused.
        if (ConfiguracoesAdicionais.getInstance().podeUsarCondiFormaDoClienteSeRestrita() && isFormaDoCliente()) {
            return;
        }

        verificarRestricaoPorTipoPedido();
        verificarRestricaoPorCondicaoPagamento();
    }

    private boolean isFormaDoCliente() {
        // Compares against the client's payment-form code field. An empty code means the client
        // has no form of its own, so the bypass does not apply.
        if (this.cliente != null && Util.isNotEmpty(this.cliente.getCodFormaPagamento())) {
            return this.cliente.getCodFormaPagamento().equals(this.formaPagamento.getCodigo());
        }

        return false;
    }

    private void verificarRestricaoPorTipoPedido() throws ETryedExceptionSemSentry {
        if (this.configTipoPedido == null) {
            return;
        }

        // Works as a deny list: codes listed for the order type may not be used, and an empty list
        // means the type restricts nothing.
        List<String> codigosRestritos =
                FormaPagamento_Restricoes.listarCodigosFormaPagRestritos(this.configTipoPedido.getCodTipoPedido());

        if (codigosRestritos.isEmpty()) {
            return;
        }

        if (codigosRestritos.contains(this.formaPagamento.getCodigo())) {
            String mensagem = montarMensagemRestricao("pelo Tipo de Pedido", this.configTipoPedido.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    private void verificarRestricaoPorCondicaoPagamento() throws ETryedExceptionSemSentry {
        if (this.condicaoPagamento == null) {
            return;
        }

        // An empty restriction table, or no entry for this condition, leaves every form allowed.
        if (!CondicaoFormaPagamentoRestricao.existeRegistroNaTabela()) {
            return;
        }

        // Unlike the order-type list, this is an allow list. With released codes 01 and 03, form
        // 02 is refused and 03 passes.
        List<String> codFormaPagamentoList =
                CondicaoFormaPagamentoRestricao
                        .obterCodFormasLiberadasByCondicaoPagamento(this.condicaoPagamento.getCodigo());

        if (codFormaPagamentoList.isEmpty()) {
            return;
        }

        if (!codFormaPagamentoList.contains(this.formaPagamento.getCodigo())) {
            String mensagem = montarMensagemRestricao("pela Condição de Pagamento", this.condicaoPagamento.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    private void verificarFormaBloqueadaNoCliente() throws ETryedExceptionSemSentry {
        if (this.formaPagamento == null) {
            return;
        }

        if (this.cliente == null) {
            return;
        }

        if (this.cliente.getFormaPagamento() == null) {
            return;
        }

        // The client's form restricts the order only when its lock flag is set. In that case any
        // form with a different code is refused.
        if (!this.cliente.getBloqueiaFormaPagamento()) {
            return;
        }

        if (!this.formaPagamento.getCodigo().equals(this.cliente.getFormaPagamento().getCodigo())) {
            String mensagem =
                    String.format(
                    "A forma %s não pode ser usada no pedido pois o cliente tem a forma %s configurada."
                    , this.formaPagamento.getCodigoAndDescricao()
                    , this.cliente.getFormaPagamento());

            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    /**
     * Builds, for example, "Forma de Pagamento <form> está restrita pelo Tipo de Pedido <type>."
     * from the two fragments the callers pass.
     */
    private String montarMensagemRestricao(String tipoRestricao, String codAndDescricao) {
        return String.format(
                "Forma de Pagamento %s está restrita %s %s."
                , this.formaPagamento.getCodigoAndDescricao()
                , tipoRestricao
                , codAndDescricao);
    }
}
