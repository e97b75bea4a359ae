/*
 * Holds the keys of a stock scenario: the logged-in seller's code, the product code, the order
 * type and the order number.
 */
package br.com.fennofen.demander.negocio.estoque;

import br.com.fennofen.demander.infraestrutura.util.Util;

public class CenarioEstoqueTipoPedidoVendedor {

    public String codVendedor;
    public String codProduto;
    public Integer codTipoPedido;
    public Integer numPedido;

    public CenarioEstoqueTipoPedidoVendedor() {
        // The seller code is taken from Util.getVendedorLogado() once, when the object is
        // constructed.
        codVendedor = Util.getVendedorLogado().getCodigo();
    }

    public CenarioEstoqueTipoPedidoVendedor comTipoPedido(Integer codigoTipoPedido) {
        // A null order type here, or a null order number in comNumeroPedido, becomes 0, while
        // comProduto keeps a null as given.
        if (codigoTipoPedido != null)
            codTipoPedido = codigoTipoPedido;
        else
            codTipoPedido = 0;
        return this;
    }

    public CenarioEstoqueTipoPedidoVendedor comProduto(String codigoProduto) {
        codProduto = codigoProduto;
        return this;
    }

    public CenarioEstoqueTipoPedidoVendedor comNumeroPedido(Integer numero) {
        if (numero == null)
            numPedido = 0;
        else
            numPedido = numero;
        return this;
    }
}
