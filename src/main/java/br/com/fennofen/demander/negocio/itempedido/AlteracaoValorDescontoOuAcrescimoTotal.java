/*
 * Recalculates the unit sale price from an absolute discount or surcharge for the whole item line,
 * supplied through ComValorDescontoAcrescimoTotal before the calculation runs. The amount is
 * subtracted when the item has a discount and added otherwise. The order's discount on discount is
 * then applied, and the result is divided by quantity and rounded.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class AlteracaoValorDescontoOuAcrescimoTotal extends CalculoTelaItemPedido {

    private double valorDescontoAcrescimoTotal;

    /**
     * Fluent setter; call it before the calculation, or the amount stays 0 and only the discount
     * on discount applies.
     */
    public AlteracaoValorDescontoOuAcrescimoTotal ComValorDescontoAcrescimoTotal(double valor) {
        this.valorDescontoAcrescimoTotal = valor;
        return this;
    }

    public AlteracaoValorDescontoOuAcrescimoTotal(ItemPedidoControler controler, EditText editTextAlterado) {
        super(controler, editTextAlterado);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido){
        if (itemPedido.hasDesconto()){
            valorDescontoAcrescimoTotal *= -1;
        }
        // For example, a total of 120 with an amount of 20 and a discount gives 100. With a 0%
        // discount on discount and a quantity of 4, the unit price is 25.
        double total = (itemPedido.calcularValorProdutosSemDesconto()+ valorDescontoAcrescimoTotal);
        total = total * (1 -(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto()/100));
        return ConfigArredondamento.executar(total / itemPedido.getQuantidade());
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
