/*
 * Derives an item's unit sale price when an order is duplicated. It multiplies a table price,
 * taken from the item's price list, by an interest factor. The factor comes from the original
 * order or the new one, depending on the duplicate-order configuration. Set the new order, the
 * original order and the item before calling calcular.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Enum.ComportamentoDuplicarPedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class ValorUnitarioDeVendaInicialDuplicarPedido {
    private Pedido pedidoOriginal;
    private Pedido pedidoNovo;
    private ItemPedido itemPedido;
    private ListaPrecoProduto listaPrecoProduto;

    public ValorUnitarioDeVendaInicialDuplicarPedido setPedidoNovo(Pedido pedidoNovo) {
        this.pedidoNovo = pedidoNovo;
        return this;
    }

    public ValorUnitarioDeVendaInicialDuplicarPedido setPedidoOriginal(Pedido pedidoOriginal) {
        this.pedidoOriginal = pedidoOriginal;
        return this;
    }

    public ValorUnitarioDeVendaInicialDuplicarPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public double calcular() throws Exception {
        // The price list is captured here, so the private getters below depend on calcular running
        // first; the result is not rounded.
        listaPrecoProduto = itemPedido.getListaPrecoProduto();
        return getValorUnitarioDeTabela() * getFatorJuros();
    }

    private double getFatorJuros(){
        // VALORES_ORIGINAIS keeps the original order's factor; every other setting uses the new
        // order's factor.
        if (ConfiguracoesAdicionais.getComportamentoDuplicarPedido() == ComportamentoDuplicarPedido.VALORES_ORIGINAIS){
            return pedidoOriginal.getFatorJuros();
        }
        return pedidoNovo.getFatorJuros();
    }

    private double getValorUnitarioDeTabela(){
        if (listaPrecoProduto.temPrecoTravado()){
            return listaPrecoProduto.getPrecoTravado();
        } else if (listaPrecoProduto.temValoresPreFixadosValidos()) {
            // Option 0 means no prefixed option was chosen, so position 1 is used instead.
            if (itemPedido.getNumOpcaoPrecoPreFixado() != 0) {
                return listaPrecoProduto.getValorPreFixadoSemJurosDaCondicaoByPosicao(itemPedido.getNumOpcaoPrecoPreFixado());
            }
            return listaPrecoProduto.getValorPreFixadoSemJurosDaCondicaoByPosicao(1);
        } else if (listaPrecoProduto.temPromocao()){
            return listaPrecoProduto.getPromocaoValor();
        }
        return listaPrecoProduto.getValorTabela();
    }
}
