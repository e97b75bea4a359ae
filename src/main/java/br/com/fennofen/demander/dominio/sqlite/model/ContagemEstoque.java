/*
 * Records one stock count of a product at a client by a seller, with flags for export and mobile
 * deletion. The client object is loaded lazily from ClienteDAO by code. clone copies a
 * Realm-stored count into this model. equals treats two counts as the same when they share a
 * client and their dates are less than two days apart.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class ContagemEstoque extends IdObject {

    private static final long serialVersionUID = 1L;
    private int codCliente;
    private String codProduto;
    private String codVendedor;
    private Date data;
    private double qtdeEmEstoque;
    private boolean precisaExportar;
    private String uniqueID;
    private boolean excluidoNoMobile;

    /**
     * Cache for getCliente; setCodCliente does not reset it, so changing the code after the first
     * lookup keeps returning the old client.
     */
    private Cliente cliente = null;
    public Cliente getCliente() {
        // A null result from the DAO is not cached, so each call repeats the lookup until a client
        // is found.
        if (cliente != null)
            return cliente;
        cliente = ClienteDAO.getInstance().FindOneByCodigo(String.valueOf(codCliente));
        return cliente;
    }

    public void setUniqueID(String uniqueId) {
        this.uniqueID = uniqueId;
    }

    public String getUniqueID() {
        return this.uniqueID;
    }

    public void setCodCliente(int codCliente) {
        this.codCliente = codCliente;
    }

    public int getCodCliente() {
        return codCliente;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public String getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(String codVendedor) {
        this.codVendedor = codVendedor;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getData() {
        return data;
    }

    public void setQtdeEmEstoque(double qtdeEmEstoque) {
        this.qtdeEmEstoque = qtdeEmEstoque;
    }

    public double getQtdeEmEstoque() {
        return qtdeEmEstoque;
    }

    public void setPrecisaExportar(boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public boolean isPrecisaExportar() {
        return precisaExportar;
    }

    public void setExcluidoNoMobile(boolean excluidoNoMobile) {
        this.excluidoNoMobile = excluidoNoMobile;
    }

    public boolean isExcluidoNoMobile() {
        return excluidoNoMobile;
    }

    /**
     * Builds a new instance only from the Realm record and reads nothing from this object; the
     * client cache and fields inherited from IdObject are not set here. Integer.parseInt throws
     * NumberFormatException if the Realm client code is not numeric.
     */
    public ContagemEstoque clone(ContagemEstoqueRealm contagemEstoqueRealm) {
        ContagemEstoque contagem = new ContagemEstoque();

        contagem.setUniqueID(contagemEstoqueRealm.getUniqueID());
        contagem.setCodCliente(Integer.parseInt(contagemEstoqueRealm.getCodCliente()));
        contagem.setCodProduto(contagemEstoqueRealm.getCodProduto());
        contagem.setCodVendedor(contagemEstoqueRealm.getCodVendedor());
        contagem.setData(contagemEstoqueRealm.getData());
        contagem.setQtdeEmEstoque(contagemEstoqueRealm.getQtdeEmEstoque());
        contagem.setPrecisaExportar(contagemEstoqueRealm.isPrecisaExportar());
        contagem.setExcluidoNoMobile(contagemEstoqueRealm.isExcluidoNoMobile());

        return contagem;
    }

    /**
     * Product and seller are not compared. Counts for the same client whose dates differ by fewer
     * than two days are equal: client 7 on consecutive days gives true, while clients 7 and 8 on
     * the same day give false.
     */
    @Override
    public boolean equals(Object obj) {
        ContagemEstoque secondContagem = (ContagemEstoque) obj;
        int codCliente = getCodCliente();
        int secondCodCliente = secondContagem.getCodCliente();

        if (codCliente != secondCodCliente) {
            return Boolean.FALSE;
        }
        return Data.DiferencaDiasEntreDatas(getData(), secondContagem.getData()) < 2;
    }
}
