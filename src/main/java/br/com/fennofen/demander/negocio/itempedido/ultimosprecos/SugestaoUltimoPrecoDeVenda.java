/*
 * Suggests a unit price for a product in the order being edited. It returns the caller's default
 * value unless every precondition holds, and only then asks UltimosValoresVendaTempDAO for the
 * last sale value for the order's client and product. Callers set the product, the default value
 * and optionally a Realm through chained setters, then call executar. Order state comes from the
 * shared PedidoEmEdicao instance.
 */
package br.com.fennofen.demander.negocio.itempedido.ultimosprecos;

import br.com.fennofen.demander.dominio.sqlite.DAO.UltimosValoresVendaTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;

public class SugestaoUltimoPrecoDeVenda {

    private double valorDefalut;
    private Produto produto;
    private Realm realm;

    public SugestaoUltimoPrecoDeVenda setRealm(Realm realm){
        this.realm = realm;
        return this;
    }

    public SugestaoUltimoPrecoDeVenda setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public SugestaoUltimoPrecoDeVenda setValorDefalut(double valorDefalut) {
        this.valorDefalut = valorDefalut;
        return this;
    }

    /**
     * Guards run in this order and each one returns the default: no order-type config, no client,
     * order not considered, the client's suggest-last-price option off, locked price, or the
     * discount-over-discount module on. The product must be set, because the locked-price check
     * dereferences it.
     */
    public double executar(){
        if(PedidoEmEdicao.getInstance().getConfigTipoPedido() == null){
            return this.valorDefalut;
        }

        if(PedidoEmEdicao.getInstance().getCliente() == null){
            return valorDefalut;
        }

        if(PedidoEmEdicao.getInstance().consideraPedido() == false){
            return valorDefalut;
        }

        if (Util.getClienteFennofen().isSugerirUltimoPreco() == false ){
            return valorDefalut;
        }

        if(produto.getListaPrecoProduto().temPrecoTravado()){
            return valorDefalut;
        }

        if(ConfiguracoesAdicionais.isHabilitadoModuloDescontoSobreDesconto()){
            return valorDefalut;
        }

        // The only difference between the branches is whether a Realm is passed. Both use the
        // client of the original order and pass the default value on to the DAO.
        if(realm == null){
            return UltimosValoresVendaTempDAO.getInstance()
                    .valorDaUltimaCompra(
                            PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente(),
                            this.produto.getCodigo(),
                            this.valorDefalut);
        }else {
            return UltimosValoresVendaTempDAO.getInstance()
                    .valorDaUltimaCompra(
                            this.realm,
                            PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente(),
                            this.produto.getCodigo(),
                            this.valorDefalut);
        }
    }
}
