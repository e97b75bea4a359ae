/*
 * Holds a stock balance for one combination of order type, seller and product, along with its own
 * code and generation date; it has no logic, only accessors.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class EstoqueTipoPedidoVendedor extends IdObject {

    /**
     * Fields have package access, so classes in this package can read and set them without going
     * through the accessors.
     */
    String codigo;

    Date dataGeracao;

    int codTipoPedido;

    int codVendedor;

    String codProduto;

    /**
     * Boxed, so the balance can be null when not provided; unboxing it into a double would then
     * throw NullPointerException.
     */
    Double saldoEstoque;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Date getDataGeracao() {
        return dataGeracao;
    }

    public void setDataGeracao(Date dataGeracao) {
        this.dataGeracao = dataGeracao;
    }

    public int getCodTipoPedido() {
        return codTipoPedido;
    }

    public void setCodTipoPedido(int codTipoPedido) {
        this.codTipoPedido = codTipoPedido;
    }

    public int getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(int codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public Double getSaldoEstoque() {
        return saldoEstoque;
    }

    public void setSaldoEstoque(Double saldoEstoque) {
        this.saldoEstoque = saldoEstoque;
    }
}
