/*
 * Throws ValorZeradoException for an item whose unit sale price is zero or below, unless
 * ConfiguracoesAdicionais enables selling products with a zero value. setItemPedido must be called
 * first.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.exceptions.ValorZeradoException;

public class ValidacaoValorUnitarioZerado {

    //region Atributos
    private ItemPedido itemPedido;
    //endregion

    //region Construtores
    public ValidacaoValorUnitarioZerado setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        // The configuration is read only when the price is not positive. A negative price also
        // reaches that check, so it is allowed whenever zero-value sales are enabled.
        if (itemPedido.getValorUnitarioDeVenda() > 0)
            return;

        if (ConfiguracoesAdicionais.getInstance().ativadaVendaDeProdutosComValorZerado())
            return;

        String msg = String.format(RString.obter(R.string.defina_uma_valor_no_produto_x_antes_de_prosseguir), itemPedido.getProduto().getCodigoEDescricao());
        throw new ValorZeradoException(msg, "Não é permitida a venda com preço zerado.");
    }
    //endregion

}
