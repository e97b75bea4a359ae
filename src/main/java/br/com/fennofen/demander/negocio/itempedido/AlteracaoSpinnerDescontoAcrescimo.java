/*
 * Recalculates the unit sale price when the discount/surcharge selector changes, using an absolute
 * amount set through setValorDescAcresAplicado. Selector position 0 means discount and turns the
 * amount negative; other positions add it. The result gets the order's discount on discount and is
 * divided by quantity. The screen then moves focus to the field chosen by client settings.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class AlteracaoSpinnerDescontoAcrescimo extends CalculoTelaItemPedido {

    /**
     * Selector index: 0 is discount, and any other value is treated as surcharge.
     */
    private int posicaoSelecionada;
    private double valorDescAcresAplicado;

    public AlteracaoSpinnerDescontoAcrescimo(ItemPedidoControler controler, EditText editTextAlterado) {
        super(controler, editTextAlterado);
    }

    public AlteracaoSpinnerDescontoAcrescimo setPosicaoSelecionada(int posicaoSelecionada) {
        this.posicaoSelecionada = posicaoSelecionada;
        return this;
    }

    public AlteracaoSpinnerDescontoAcrescimo setValorDescAcresAplicado(double valorDescAcresAplicado) {
        this.valorDescAcresAplicado = valorDescAcresAplicado;
        return this;
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {
        if (posicaoSelecionada == 0) {//Desconto
            valorDescAcresAplicado *= -1;
        }

        // For example, a total of 500 with an amount of 50 at position 0 gives 450. A 10% discount
        // on discount then gives 405, and a quantity of 9 gives 45.
        double valorDescontoAcrescimoTotal = itemPedido.calcularValorProdutosSemDesconto() + valorDescAcresAplicado;

        //aplicando desconto sobre o desconto
        valorDescontoAcrescimoTotal = valorDescontoAcrescimoTotal * (1 - (PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto() / 100));
        return ConfigArredondamento.executar(valorDescontoAcrescimoTotal / itemPedido.getQuantidade());
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        return calcularNovoValorUnitarioDeVenda(itemPedido);
    }

    @Override
    protected void executarAjusteAdicionalNaTela() {
        // With focus set to Valor, focus goes to the price-with-taxes field under reverse tax
        // calculation. Otherwise it goes to the sale price field, but only when the product lacks
        // valid preset prices, and is left unchanged if it has them. Any other focus setting goes
        // to quantity. The text is selected so typing replaces it.
        if(Util.getClienteFennofen().getCampoFocoItemPedido().equals("Valor")) {
            if (Util.getClienteFennofen().isCalculoImpostoReversoAtivo()) {
                tela.edtValorUnitComImpostos.requestFocus();
                tela.edtValorUnitComImpostos.selectAll();
            }else if (!produto.getListaPrecoProduto().temValoresPreFixadosValidos()) {
                tela.edtValorUnitVenda.requestFocus();
                tela.edtValorUnitVenda.selectAll();
            }
        }else{
            tela.edtQuantidade.requestFocus();
            tela.edtQuantidade.selectAll();
        }
    }

    @Override
    public void aposCalcularValorUnitarioDeVenda(ItemPedido itemPedido) {
        itemPedido.setValorUnitarioSemDescontoSobreDesconto(
                ConfigArredondamento.executar(itemPedido.calcularValorUnitarioSemDescontoSobreDescconto()).doubleValue());
    }
}
