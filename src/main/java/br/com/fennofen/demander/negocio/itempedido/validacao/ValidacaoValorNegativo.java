/*
 * Throws ValorNegativoException only when the item's total with the prorated discount and its
 * total with taxes are both negative. If either is zero or positive, the item passes.
 * setItemPedido must be called before executar.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.exceptions.ValorNegativoException;

public class ValidacaoValorNegativo {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoValorNegativo setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        if (itemPedido.getValorTotalProdutosComDescontoRateado() >= 0)
            return;

        // For example, a discounted total of -2.00 with a total including taxes of 0.50 returns
        // here without error.
        if (itemPedido.getValorTotalComImpostos() >= 0)
            return;

        String msg = String.format(RString.obter(R.string.nao_permitida_venda_valor_negativo_defina_um_valor_no_produto_x_antes_de_prosseguir), itemPedido.getProduto().getCodigoEDescricao());
        String msgDetalhe = String.format("O produto não pode ser vendido com valor negativo");
        throw new ValorNegativoException(msg, msgDetalhe);
    }

}
