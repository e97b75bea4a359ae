/*
 * Handles a quantity change on the item screen. The unit sale price stays as it is unless
 * quantity-based pricing applies, in which case the tier's table and sale prices replace the
 * item's. After the calculation the controller re-adjusts the screen for the new quantity.
 * calculoImplicaAlteracaoDoValorUnitarioComImposto returns false, so this step is not treated as
 * changing the price with taxes.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class AlteracaoQtdeItemPedido extends CalculoTelaItemPedido {

    public AlteracaoQtdeItemPedido(ItemPedidoControler controler, EditText editTextAlterado) {
        super(controler, editTextAlterado);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        // Quantity alone does not change the unit price; it is only re-rounded.
        return ConfigArredondamento.executar(itemPedido.getValorUnitarioDeVenda());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        // The tier lookup can throw ETryedException. The tier's table price is written to both the
        // completed and table values before the sale price is returned, without rounding.
        PrecoPorQuantidade precoPorQuantidade = itemPedido.obterPrecoPorQuantidade();
        itemPedido.setValorProdutosCompleto(precoPorQuantidade.getValorUnitarioDeTabela());
        itemPedido.setValorUnitarioDeTabela(precoPorQuantidade.getValorUnitarioDeTabela());
        return BigDecimal.valueOf(precoPorQuantidade.getValorUnitarioDeVenda());
    }

    @Override
    protected void executarAjusteAdicionalNaTela() {
        controler.ajustarTelaConformeQtdeDoProduto();
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
        itemPedido.setValorUnitarioSemDescontoSobreDesconto(
                ConfigArredondamento.executar(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }

    @Override
    protected boolean calculoImplicaAlteracaoDoValorUnitarioComImposto() {
        return false;
    }
}
