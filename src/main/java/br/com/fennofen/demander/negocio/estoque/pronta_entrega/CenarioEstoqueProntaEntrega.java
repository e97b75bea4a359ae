/*
 * Carries the filter for a ready-delivery stock query: seller, order type, product and order
 * unique ID. The values are set through chained with-methods, each of which returns the same
 * instance.
 */
package br.com.fennofen.demander.negocio.estoque.pronta_entrega;

import br.com.fennofen.demander.infraestrutura.util.Util;

public class CenarioEstoqueProntaEntrega {

    public Integer codTipoPedido;
    public String codVendedor;
    public String codProduto;
    public String uniqueIDPedido;

    /**
     * The seller comes from the logged-in seller at construction, so Util.getVendedorLogado has to
     * return a seller when this runs.
     */
    public CenarioEstoqueProntaEntrega(){
        codVendedor = Util.getVendedorLogado().getCodigo();
    }

    public CenarioEstoqueProntaEntrega comTipoPedido(Integer codTipoPedido){
        // A null type is stored as 0, so a call with null still leaves a number in this field.
        if (codTipoPedido != null)
            this.codTipoPedido = codTipoPedido;
        else
            this.codTipoPedido = 0;
        return this;
    }

    public CenarioEstoqueProntaEntrega comProduto(String codProduto){
        this.codProduto = codProduto;
        return this;
    }

    public CenarioEstoqueProntaEntrega comUniqueIdPedido(String uniqueIDPedido){
        this.uniqueIDPedido = uniqueIDPedido;
        return this;
    }
}
