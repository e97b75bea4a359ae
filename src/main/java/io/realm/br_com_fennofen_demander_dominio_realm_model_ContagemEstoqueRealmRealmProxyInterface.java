/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of one stock count. It holds the
 * product, the Date, the quantity, the client, the seller, a uid, a uniqueID and flags for local
 * deletion and pending export.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface {
    public String realmGet$codProduto();
    public void realmSet$codProduto(String value);
    public Date realmGet$data();
    public void realmSet$data(Date value);
    /**
     * The quantity is a primitive double, so it allows fractions and is never null.
     */
    public double realmGet$qtdeEmEstoque();
    public void realmSet$qtdeEmEstoque(double value);
    /**
     * The deletion is kept as a flag on the record rather than by removing the object.
     */
    public boolean realmGet$excluidoNoMobile();
    public void realmSet$excluidoNoMobile(boolean value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$uniqueID();
    public void realmSet$uniqueID(String value);
    /**
     * The client and seller codes are Strings in this model. In the CotaCarregamentoVendedor and
     * ClienteFilialVendedor models, codVendedor is an Integer.
     */
    public String realmGet$codCliente();
    public void realmSet$codCliente(String value);
    public boolean realmGet$precisaExportar();
    public void realmSet$precisaExportar(boolean value);
    public String realmGet$codVendedor();
    public void realmSet$codVendedor(String value);
}
