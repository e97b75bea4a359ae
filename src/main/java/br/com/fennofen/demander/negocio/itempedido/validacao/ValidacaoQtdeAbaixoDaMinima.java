/*
 * Throws QuantidadeAbaixoDaMinimaException when the item's quantity is below the product's minimum
 * quantity. Nothing is checked when the order being edited reports naoConsideraPedido.
 * setItemPedido must be called before executar.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.exceptions.QuantidadeAbaixoDaMinimaException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ValidacaoQtdeAbaixoDaMinima {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoQtdeAbaixoDaMinima setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        if (PedidoEmEdicao.getInstance().naoConsideraPedido())
            return;

        // A quantity equal to the minimum passes. For example, with a minimum of 12, a quantity of
        // 12 returns here and a quantity of 11 throws.
        if (itemPedido.getProduto().getQtdeMinima() <= itemPedido.getQuantidade())
            return;

        // Fills the product code and description, then the minimum and the entered quantity. Both
        // quantities are formatted with thousands separators and each is followed by the price
        // list unit.
        String msg = RString.obter(R.string.quantidade_minima_produto_nao_atingida,
                                   itemPedido.getProduto().getCodigoEDescricao(),
                                   Formatacao.formatarMilhar(itemPedido.getProduto().getQtdeMinima().doubleValue()),
                                   itemPedido.getListaPrecoProduto().getUnidade(),
                                   Formatacao.formatarMilhar(itemPedido.getQuantidade()),
                                   itemPedido.getListaPrecoProduto().getUnidade());

        // The detail text repeats only the minimum, without units.
        String msgDetalhe = String.format("A quantidade mínima para venda é %1$s",
                                          Formatacao.formatarMilhar(itemPedido.getProduto().getQtdeMinima().doubleValue()));
        throw new QuantidadeAbaixoDaMinimaException(msg, msgDetalhe);
    }

}
