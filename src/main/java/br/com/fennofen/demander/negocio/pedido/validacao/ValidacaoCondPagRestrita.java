/*
 * Decides whether the chosen payment condition may be used on an order, throwing
 * ETryedExceptionSemSentry with a message that names where the restriction comes from. executar
 * first enforces a client's locked condition. When that option is enabled, a condition belonging
 * to the client then skips the remaining checks. Otherwise restrictions from the order type, the
 * price list and the payment form are applied in that order, and the first failure throws. Every
 * setter is optional: a missing context object skips its own check, and a missing condition skips
 * everything.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamento_RestricoesDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

public class ValidacaoCondPagRestrita {

    private CondicaoPagamento condicaoPagamento;
    private ConfigTipoPedido configTipoPedido;
    private ListaPreco listaPreco;
    private FormaPagamento formaPagamento;
    private Cliente cliente;

    public ValidacaoCondPagRestrita setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public ValidacaoCondPagRestrita setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
        return this;
    }

    public ValidacaoCondPagRestrita setFormaPagamento(FormaPagamento formaPagamento) {
        this.formaPagamento = formaPagamento;
        return this;
    }

    public ValidacaoCondPagRestrita setListaPreco(ListaPreco listaPreco) {
        this.listaPreco = listaPreco;
        return this;
    }

    public ValidacaoCondPagRestrita setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public void executar() throws Exception {
        if(condicaoPagamento == null){
            return;
        }
        // The client lock runs before the client bypass, so a locked client cannot get around it
        // through one of its additional conditions.
        verificarCondicaoBloqueadaNoCliente();
        boolean isHabilitadoCondicaoDoCliente = ConfiguracoesAdicionais.getInstance().podeUsarCondiFormaDoClienteSeRestrita();
        if(isHabilitadoCondicaoDoCliente && isCondicaoDoCliente()){
            return;
        }
        verificarRestricaoPorTipoPedido();
        verificarRestricaoPorListaPreco();
        verificarRestricaoPorFormaPagamento();
    }

    /**
     * A condition counts as the client's when it equals the client's default condition code or
     * appears in the client's additional-conditions list. That list is consulted only when the raw
     * additional-conditions value is not empty.
     */
    private boolean isCondicaoDoCliente(){
        if(cliente == null){
            return false;
        }
        if(Util.isNotEmpty(cliente.getCodCondPagamento()) && cliente.getCodCondPagamento().equals(condicaoPagamento.getCodigo())){
            return true;
        }
        if(Util.isNotEmpty(cliente.getCondicoesAdicionais()) && cliente.getListaCondicoesAdicionais().contains(condicaoPagamento.getCodigo())){
            return true;
        }
        return false;
    }

    /**
     * The order type supplies a list of blocked codes: an empty list or a code absent from it
     * passes, and a listed code throws.
     */
    private void verificarRestricaoPorTipoPedido() throws ETryedExceptionSemSentry {
        if(configTipoPedido == null){
            return;
        }
        List<String> condPagRestritas = CondicaoPagamento_RestricoesDAO.getInstance().listarCodigosCondPagRestritos(configTipoPedido.getCodTipoPedido());
        if(condPagRestritas.isEmpty()){
            return;
        }
        if(condPagRestritas.contains(condicaoPagamento.getCodigo())){
            String mensagem = montarMensagemRestricao("pelo Tipo de Pedido", configTipoPedido.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    /**
     * Unlike the order type check, the price list holds allowed codes: an empty list means no
     * restriction, and otherwise the code must be present, so allowed codes 01 and 02 reject
     * condition 03.
     */
    private void verificarRestricaoPorListaPreco() throws ETryedExceptionSemSentry {
        if(listaPreco == null){
            return;
        }
        List<String> condPagLiberadas = listaPreco.getListaCondicoesAdicionais();
        if(condPagLiberadas.isEmpty()){
            return;
        }
        if(!condPagLiberadas.contains(condicaoPagamento.getCodigo())){
            String mensagem = montarMensagemRestricao("pela Lista de Preço", listaPreco.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    private void verificarRestricaoPorFormaPagamento() throws ETryedExceptionSemSentry {
        if(formaPagamento == null){
            return;
        }
        // When the restriction table has no records, no payment form is restricted; otherwise the
        // form's allowed codes work like the price list's allowed list.
        boolean existeRegistroNaTabela = CondicaoFormaPagamentoRestricao.existeRegistroNaTabela();
        if(!existeRegistroNaTabela){
            return;
        }
        List<String> condPagLiberadas = CondicaoFormaPagamentoRestricao.obterCodCondPagLiberadasByFormaPagamento(formaPagamento.getCodigo());
        if(condPagLiberadas.isEmpty()){
            return;
        }
        if(!condPagLiberadas.contains(condicaoPagamento.getCodigo())){
            String mensagem = montarMensagemRestricao("pela Forma de Pagamento", formaPagamento.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    private void verificarCondicaoBloqueadaNoCliente() throws ETryedExceptionSemSentry {
        if(condicaoPagamento == null){
            return;
        }
        if(cliente == null){
            return;
        }
        if(cliente.getCondicaoPagamento() == null){
            return;
        }
        // Only clients flagged to lock their condition are limited to exactly their configured
        // condition; all other clients pass.
        if(!cliente.getBloqueiaCondPagamento()){
            return;
        }
        if(!condicaoPagamento.getCodigo().equals(cliente.getCondicaoPagamento().getCodigo())){
            String mensagem = "A condição %s não pode ser usada no pedido pois o cliente tem a condição %s configurada.";
            // The client's condition is formatted through its string conversion, unlike the chosen
            // condition, which uses getCodigoAndDescricao.
            mensagem = String.format(mensagem, condicaoPagamento.getCodigoAndDescricao(), cliente.getCondicaoPagamento());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }

    /**
     * Builds the shared restriction message: tituloTipoRestricao supplies the Portuguese phrase
     * naming the source of the restriction, and restringidoPor supplies that source's code and
     * description.
     */
    private String montarMensagemRestricao(String tituloTipoRestricao, String restringidoPor){
        String mensagem = "Condição de Pagamento %s está restrita %s %s.";
        return String.format(mensagem, condicaoPagamento.getCodigoAndDescricao(), tituloTipoRestricao, restringidoPor);
    }
}
