/*
 * Supplies the price hooks that the inherited item calculation calls for the incremental quantity
 * control on the quick-order screen. The base class runs the recalculation, and these overrides
 * pick the unit sale price, write full and table values to the item, and build the tax calculation
 * from the owning controller.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental;

import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.demander.negocio.itempedido.CalculoItemPedidoSemRateio;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class EdtQtdeIncrementalCalculo extends CalculoItemPedidoSemRateio {

    private EdtQtdeIncrementalController controler;

    /**
     * Sets the inherited product from the controller before any hook runs.
     */
    EdtQtdeIncrementalCalculo(EdtQtdeIncrementalController prodController) {
        super.produto = prodController.getProduto();
        this.controler = prodController;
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
