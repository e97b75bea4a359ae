/*
 * Recomputes an order item's unit sale price when the user types a discount or surcharge
 * percentage, as one calculation step run through CalculoTelaItemPedido. The percentage is read
 * once from the edited field at construction. calcularNovoValorUnitarioDeVenda first stores a
 * per-unit completed value and the typed percentage on the item. It then applies the percentage to
 * the undiscounted total, applies the order's discount on discount and divides by quantity. The
 * quantity-pricing path reuses the same calculation.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

public class AlteracaoPercentualDescontoAcrescimo extends CalculoTelaItemPedido {

    private BigDecimal percentual;

    public AlteracaoPercentualDescontoAcrescimo(ItemPedidoControler controler, MyEditText editTextAlterado) {
        super(controler, editTextAlterado);
        // new BigDecimal(double) keeps the double's exact binary value, so 10.1 becomes a long
        // expansion rather than exactly 10.1.
        percentual = new BigDecimal(editTextAlterado.getValueAsDouble());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        // Runs before the price arithmetic, so the item already holds the reduced per-unit
        // completed value and the typed percentage.
        calcularESetarValorProdutosCompleto(itemPedido);
        setarPercDescontoDigitado(itemPedido);

        // The sign follows hasDesconto: negative for a discount, positive for a surcharge. For
        // example, 10% on a 200 total with a discount gives -20, so 180. A 5% discount on discount
        // then gives 171, and a quantity of 3 gives 57 before rounding.
        double valorDescontoAcrescimoTotal = (percentual.doubleValue() * itemPedido.calcularValorProdutosSemDesconto()) / 100;
        if (itemPedido.hasDesconto()){
            valorDescontoAcrescimoTotal *= -1;
        }
        valorDescontoAcrescimoTotal = (itemPedido.calcularValorProdutosSemDesconto()+ valorDescontoAcrescimoTotal);

        valorDescontoAcrescimoTotal = valorDescontoAcrescimoTotal * (1 -(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto()/100));
        return ConfigArredondamento.executar(valorDescontoAcrescimoTotal / itemPedido.getQuantidade());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        return calcularNovoValorUnitarioDeVenda(itemPedido);
    }

    private void calcularESetarValorProdutosCompleto(ItemPedido itemPedido) {
        double valorCompleto = itemPedido.calcularValorProdutosSemDesconto();
        double desconto = BigDecimalUtils.aplicarPercentual(new BigDecimal(valorCompleto), percentual).doubleValue();
        double valorProdutosCompletoComDesconto = (valorCompleto - desconto) / itemPedido.getQuantidade();
        itemPedido.setValorProdutosCompleto(valorProdutosCompletoComDesconto);
    }

    private void setarPercDescontoDigitado(ItemPedido itemPedido) {
        itemPedido.setPercDescontoDigitado(percentual.doubleValue());
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
        itemPedido.setValorUnitarioSemDescontoSobreDesconto(
                ConfigArredondamento.executar(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }
}
