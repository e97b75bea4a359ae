/*
 * Throws VendaFracionariaException when the item does not allow fractional sales and its quantity
 * has a fractional part. Items without a product are skipped.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.exceptions.VendaFracionariaException;

public class ValidacaoVendaFracionaria {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoVendaFracionaria setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        if (itemPedido.permiteVendaFracionada())
            return;

        if (itemPedido.getProduto() == null)
            return;

        // On a double, % 1 yields the fractional part. For example, 3.0 gives 0.0 and returns,
        // while 2.5 gives 0.5 and throws.
        if (itemPedido.getQuantidade() % 1 == 0.0)
            return;

        String msg = String.format(RString.obter(R.string.produto_nao_permite_venda_fracionaria), itemPedido.getProduto().getCodigoEDescricao());
        String msgDetalhe = String.format("O Produto não permite venda fracionada");
        throw new VendaFracionariaException(msg, msgDetalhe);
    }

}
