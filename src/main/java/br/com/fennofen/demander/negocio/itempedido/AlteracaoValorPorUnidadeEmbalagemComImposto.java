/*
 * Handles a change to the per-package-unit price with taxes. Without reverse tax calculation the
 * current sale price is kept and only rounded. With it, the typed value times the package quantity
 * is treated as the unit price with taxes, and CalculoImpostosReverso derives the sale price from
 * it. It uses the controller's current tax configuration, the product's IPI per unit, the quantity
 * and the table price. Quantity-based pricing replaces this with the tier prices, and afterwards
 * the screen is re-adjusted for the quantity.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.widget.EditText;

import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosReverso;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.math.BigDecimal;

public class AlteracaoValorPorUnidadeEmbalagemComImposto extends CalculoTelaItemPedido {

    public AlteracaoValorPorUnidadeEmbalagemComImposto(ItemPedidoControler controler, EditText editTextAlterado) {
        super(controler, editTextAlterado);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioDeVenda(ItemPedido itemPedido) {

        double valorUnitarioDeVenda = itemPedido.getValorUnitarioDeVenda();

        if (Util.getClienteFennofen().isCalculoImpostoReversoAtivo()) {
            valorUnitarioDeVenda = calcularValorUnitarioDeVenda_CalculoReverso(itemPedido);
        }

        return ConfigArredondamento.executar(valorUnitarioDeVenda);
    }

    @Override
    protected BigDecimal calcularNovoValorUnitarioPrecoPorQuantidade(ItemPedido itemPedido) throws ETryedException {
        PrecoPorQuantidade precoPorQuantidade = itemPedido.obterPrecoPorQuantidade();
        itemPedido.setValorProdutosCompleto(precoPorQuantidade.getValorUnitarioDeTabela());
        itemPedido.setValorUnitarioDeTabela(precoPorQuantidade.getValorUnitarioDeTabela());
        return BigDecimal.valueOf(precoPorQuantidade.getValorUnitarioDeVenda());
    }

    protected double calcularValorUnitarioDeVenda_CalculoReverso(ItemPedido itemPedido) {
        // An item with no price with taxes yet gets the table price as its starting value.
        if (itemPedido.getValorUnitarioComImpostos() == 0){
            itemPedido.setValorUnitarioComImpostos(itemPedido.getValorUnitarioDeTabela());
        }

        CalculoImpostosReverso reverso = new CalculoImpostosReverso();
        reverso.setQtdeVenda(itemPedido.getQuantidade());
        reverso.setTributacaoConfig(controler.getAtualTributacaoConfig());
        reverso.setValorUnidadeIPI(controler.getProduto().getListaPrecoProduto().getValorIpiPorUnidade());
        // Converts the per-package price with taxes to a sale-unit price; for example, 1.20 times
        // a package quantity of 10 gives 12.00.
        reverso.setValorUnitarioComImpostos(this.tela.edtValorUnidadeEmbalagemComImpostos.getValue() * controler.getProduto().getListaPrecoProduto().getQtdeEmbalagem());
        reverso.setValorUnitarioDeTabela(itemPedido.getValorUnitarioDeTabela());
        reverso.setDestacarDesconto(Util.getClienteFennofen().isDestacarDescontoNaNota());
        // The reverse result is rounded with the same configuration as the other price steps
        // before it is returned.
        return ConfigArredondamento.getDoubleValue(reverso.calcularValorUnitarioDeVenda());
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
    protected boolean calculoImplicaAlteracaoDoValorUnitarioComImposto(){
        return false;
    }
}
