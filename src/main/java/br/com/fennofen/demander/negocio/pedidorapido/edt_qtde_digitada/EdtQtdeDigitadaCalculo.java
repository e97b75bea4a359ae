/*
 * Supplies the price hooks that the inherited item calculation calls when a quantity is typed on
 * the quick-order screen. The base class drives the recalculation, and these overrides choose the
 * unit sale price, record full and table values on the item, and build the tax calculation from
 * the owning controller.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada;

import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.demander.negocio.itempedido.CalculoItemPedidoSemRateio;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class EdtQtdeDigitadaCalculo extends CalculoItemPedidoSemRateio {

    private EdtQtdeDigitadaController controler;

    /**
     * Copies the controller's product into the inherited field first, so the base calculation sees
     * the product the controller is editing.
     */
    EdtQtdeDigitadaCalculo(EdtQtdeDigitadaController pController) {
        super.produto = pController.getProduto();
        this.controler = pController;
    }


    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido pItemPedido) {
        pItemPedido.setValorProdutosCompleto(pItemPedido.getValorUnitarioDeVenda());
        return BigDecimal.valueOf(pItemPedido.getValorUnitarioDeVenda());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido pItemPedido) throws ETryedException {
        PrecoPorQuantidade vPrecoPorQTDE = pItemPedido.obterPrecoPorQuantidade();
        pItemPedido.setValorProdutosCompleto(vPrecoPorQTDE.getValorUnitarioDeTabela());
        pItemPedido.setValorUnitarioDeTabela(vPrecoPorQTDE.getValorUnitarioDeTabela());
        return BigDecimal.valueOf(vPrecoPorQTDE.getValorUnitarioDeVenda());
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido pItemPedido) {
        pItemPedido.setValorUnitarioSemDescontoSobreDesconto(ConfigArredondamento.executar(pItemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }

    @Override
    protected CalculoImpostos criarCalculoImposto(ItemPedido pItemPedido) {
        return new CalculoImpostosBuilder(pItemPedido, controler).construirCalculoImpostos();
    }

}
