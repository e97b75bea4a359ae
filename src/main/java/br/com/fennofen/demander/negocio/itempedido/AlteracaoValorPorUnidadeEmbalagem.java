/*
 * Derives the unit sale price from a price typed per package unit. The screen value is multiplied
 * by the product's package quantity and rounded, and the quantity-pricing path uses the same rule.
 * Afterwards the rounded unit value without discount on discount is stored on the item.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class AlteracaoValorPorUnidadeEmbalagem extends CalculoTelaItemPedido {

    public AlteracaoValorPorUnidadeEmbalagem(ItemPedidoControler controler, EditText editTextAlterado) {
        super(controler, editTextAlterado);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        // For example, a package quantity of 12 and a typed 2.50 give 30.00 per sale unit.
        double qtdeEmbalagem = controler.getProduto().getListaPrecoProduto().getQtdeEmbalagem();
        double valorEmbalagem = tela.edtValorUnidadeEmbalagem.getValue();
        return ConfigArredondamento.executar(qtdeEmbalagem * valorEmbalagem);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        return calcularNovoValorUnitarioDeVenda(itemPedido);
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
        itemPedido.setValorUnitarioSemDescontoSobreDesconto(
                ConfigArredondamento.executar(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }
}
