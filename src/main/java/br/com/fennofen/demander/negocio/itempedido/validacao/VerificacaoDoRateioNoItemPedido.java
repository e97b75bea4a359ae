/*
 * Decides whether an item takes part in the rateio. It returns false at the first excluding
 * condition and true when none applies, and it never throws a validation error of its own.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class VerificacaoDoRateioNoItemPedido {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public VerificacaoDoRateioNoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public boolean executar() throws Exception {
        // Under the ITENS_SEM_DESCONTO_INFORMADO rateio type, an item that already has a manual
        // discount above zero is excluded.
        if (Util.getClienteFennofen().getTipoRateioDescontoPorPedido() == ClienteFennofen.ITENS_SEM_DESCONTO_INFORMADO && itemPedido.getDescontoManual() > 0 )
            return false;

        final ListaPrecoProduto listaPrecoProduto = itemPedido.getListaPrecoProduto();
        // An item without a price list is excluded.
        if(listaPrecoProduto == null)
            return false;

        // Locked-price items and, below, promotional items are excluded unless the matching
        // configuration permits discounts on them.
        if (listaPrecoProduto.temPrecoTravado() && !ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado())
            return false;

        if (listaPrecoProduto.temPromocao() && !Util.getClienteFennofen().isPermiteDescontoEmPromocao())
            return false;

        return true;
    }
    //endregion

}
