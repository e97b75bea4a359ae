/*
 * Applies one discount percentage to a list of order items and writes the result into the shared
 * editing order. The item list and percentage must be set before executar, since both are used
 * there. Each item is checked by ValidacaoPercentualDescontoDoItemPedido, and accepted items are
 * repriced through AplicarDescontoMaximoPermitido. Every item, discounted or not, then has its
 * commission recalculated against the original order. Finally the order-level discount totals are
 * recomputed and the list is stored back on the editing order.
 */
package br.com.fennofen.demander.negocio.pedido.desconto;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.itempedido.AplicarDescontoMaximoPermitido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoPercentualDescontoDoItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;

import java.util.List;

public class AplicacaoDescontoMaximo {
    private Double percentualDesconto;
    private Realm realm;
    private List<ItemPedido> itensPedido;

    public AplicacaoDescontoMaximo setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public AplicacaoDescontoMaximo setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
        return this;
    }

    public AplicacaoDescontoMaximo setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensPedido = itensDoPedido;
        return this;
    }

    public void executar()throws Exception{
        for (ItemPedido itemPedido: itensPedido){
             if(podeAplicarDesconto(itemPedido)){
                 aplicarDesconto(itemPedido);
             }
             itemPedido.recalcularValorDaComissaoDoItem(PedidoEmEdicao.getInstance().getPedidoOriginal());
        }

        PedidoEmEdicao.getInstance().calcularPercValorDescontoTotalPedido();
        // An empty list passes through the loop untouched and is still stored here.
        PedidoEmEdicao.getInstance().setItensDoPedido(itensPedido);
    }

    private boolean podeAplicarDesconto(ItemPedido itemPedido){
       return new ValidacaoPercentualDescontoDoItemPedido()
               .setItemPedido(itemPedido)
               .setPercentualDesconto(percentualDesconto)
               .podeAplicar();

    }

    private void  aplicarDesconto(ItemPedido itemPedido)throws Exception{

        // The discount-table flag is cleared on every item this method reprices.
        itemPedido.setUsouTabelaDesconto(false);
        Produto produto=itemPedido.getProduto();
        // The product gets the editing order's price list code before it is handed to the
        // repricing below.
        produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());

        // The type config is read from the original order, the same object passed to comPedido.
        ConfigTipoPedido configTipoPedido= PedidoEmEdicao.getInstance().getPedidoOriginal().getConfigTipoPedido();
        new  AplicarDescontoMaximoPermitido()
                .comPercentualDesconto(percentualDesconto)
                .comPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                .setRealm(realm)
                .setProduto(produto)
                .recalcularValoresDoItem(itemPedido,configTipoPedido);
    }


}
