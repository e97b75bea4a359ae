/*
 * Runs the business-rule checks for one order item. The validation type picks either the full set
 * or, after a unit-price change, only the discount, surcharge and negative-value checks. A caller
 * sets the item, may mark that the order is being saved and may set the type, then calls executar.
 * Each check is a separate validator, and one that throws stops all the checks after it, so their
 * order decides which failure surfaces first. Discount and surcharge checks are skipped while the
 * price-policy module is enabled.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.validacao.UcValidaSaldoFlexDoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoAcrescimoMaximoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoPercentualDescontoDoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoPoliticaRestricaoProduto;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoPromocaoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoQtdeAbaixoDaMinima;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoQuebraQtdeEmbalagem;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoSaldoEstoqueInsuficiente;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoValorNegativo;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoValorRedespacho;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoValorUnitarioZerado;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoVendaFracionaria;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoLimiteDeCredito;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.TipoValidacaoItemPedido;

public class FluxoValidacaoRegrasItemPedido
{
    private ItemPedido itemPedido;
    /**
     * A one-way flag: estaSalvandoPedido sets it and nothing here clears it. While it is true, the
     * saldo flex check always runs.
     */
    private boolean estaSalvandoPedido = false;
    private TipoValidacaoItemPedido tipoValidacaoItemPedido = TipoValidacaoItemPedido.COMPLETA;

    public FluxoValidacaoRegrasItemPedido()
    {
    }

    public FluxoValidacaoRegrasItemPedido setItemPedido(ItemPedido itemPedido)
    {
        this.itemPedido = itemPedido;
        return this;
    }

    public FluxoValidacaoRegrasItemPedido estaSalvandoPedido() {
        this.estaSalvandoPedido = true;
        return this;
    }

    public FluxoValidacaoRegrasItemPedido setTipoValidacaoItemPedido(TipoValidacaoItemPedido tipoValidacaoItemPedido)
    {
        this.tipoValidacaoItemPedido = tipoValidacaoItemPedido;
        return this;
    }

    /**
     * Loads the product data and calls liberarItem before any check. A type other than the two
     * handled cases runs no check after that. The two cases check discount and surcharge in
     * opposite orders.
     */
    public void executar() throws Exception {
        itemPedido.carregarDadosProduto();
        itemPedido.liberarItem();
        switch (tipoValidacaoItemPedido)
        {
            case SOMENTE_ALTERACAO_VALOR_UNITARIO:
                if(validarDescontosDoItem())
                {
                    validarDesconto();
                    validarAcrescimo();
                    validarValorNegativo();
                }
                break;
            case COMPLETA:
                validarValorZerado();
                validarQtdeEmbalagem();
                validarVendaFracionada();
                validarQtdeMinima();
                validarValorNegativo();
                validarValorRedespacho();
                validarSaldoEstoque();
                validarProdutoBloqueioPorFilial();
                validarSaldoFlex();
                validarLimiteDeCredito();
                validarPromocao();
                if(validarDescontosDoItem())
                {
                    validarAcrescimo();
                    validarDesconto();
                }
                break;
        }
    }

    private void validarValorZerado() throws Exception {
        new ValidacaoValorUnitarioZerado()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void validarQtdeEmbalagem() throws Exception {
        new ValidacaoQuebraQtdeEmbalagem()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void validarVendaFracionada() throws Exception {
        new ValidacaoVendaFracionaria()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void validarQtdeMinima() throws Exception {
        new ValidacaoQtdeAbaixoDaMinima()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void validarValorNegativo() throws Exception {
        new ValidacaoValorNegativo()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void validarValorRedespacho() throws Exception {
        new ValidacaoValorRedespacho()
                .setItemPedido(itemPedido)
                .executar();
    }

    /**
     * Works from the product and quantity rather than the item, with its toast turned off.
     */
    private void validarSaldoEstoque() throws Exception {
        new ValidacaoSaldoEstoqueInsuficiente()
                .setProduto(itemPedido.getProduto())
                .setQuantidadeComparacao(itemPedido.getQuantidade())
                .setNaoMostrarToast()
                .executar();
    }

    private void validarProdutoBloqueioPorFilial() throws Exception {
        new ValidacaoPoliticaRestricaoProduto()
                .setItemPedido(itemPedido)
                .executar();
    }

    /**
     * Skipped entirely when podeValidarSaldoFlex is false. The order is identified by the edited
     * order's unique id.
     */
    private void validarSaldoFlex() throws Exception {
        if(podeValidarSaldoFlex()) {
            new UcValidaSaldoFlexDoItemPedido()
                    .setItemPedido(itemPedido)
                    .setUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                    .executar();
        }
    }

    /**
     * Uses the with-taxes total from ItemPedidoRealmModel, not this item's own values. Any value
     * the call returns is not read here.
     */
    private void validarLimiteDeCredito() throws Exception{
        new ValidacaoLimiteDeCredito().precisaBloquear(ItemPedidoRealmModel.valorTotalComImpostos());
    }

    private void validarPromocao() throws Exception {
        new ValidacaoPromocaoItemPedido()
                .setItemPedido(itemPedido)
                .executar();
    }

    private void validarAcrescimo() throws Exception{
        new ValidacaoAcrescimoMaximoItemPedido()
                .setItemPedido(itemPedido)
                .executar();
    }

    /**
     * Passes the item's own discount percentage and calls validarDescontoAplicado instead of
     * executar.
     */
    private void validarDesconto() throws Exception {
        new ValidacaoPercentualDescontoDoItemPedido()
                .setItemPedido(itemPedido)
                .setPercentualDesconto(itemPedido.getPercentualDesconto())
                .validarDescontoAplicado();
    }

    /**
     * Saving the order always allows the check. Otherwise it runs only when flex is not calculated
     * by price-list range.
     */
    private boolean podeValidarSaldoFlex() {
        if(estaSalvandoPedido) {
            return true;
        }
        return !ConfiguracoesAdicionais.getInstance().isTipoCalculoFlexPorFaixaListaPreco();
    }

    /**
     * Descontos só são validados caso o módulo de política de preço não esteja habilitado.
     */
    private boolean validarDescontosDoItem() throws Exception{
        return !ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado();
    }
}
