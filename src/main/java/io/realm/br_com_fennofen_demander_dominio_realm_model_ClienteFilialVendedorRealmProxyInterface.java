/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model that links a client code, a branch code
 * and a seller code, each with its own id and uid.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface {
    public Integer realmGet$idClienteFilialVendedor();
    public void realmSet$idClienteFilialVendedor(Integer value);
    public Integer realmGet$codCliente();
    public void realmSet$codCliente(Integer value);
    /**
     * The branch code is a String, while the client and seller codes are nullable Integers.
     */
    public String realmGet$codFilial();
    public void realmSet$codFilial(String value);
    public Integer realmGet$codVendedor();
    public void realmSet$codVendedor(Integer value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
