/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for UltimosValoresVendaTemp
 * implements; unlike the other types it declares no id accessor, and codCliente is a String.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxyInterface {
    public String realmGet$codCliente();
    public void realmSet$codCliente(String value);
    public String realmGet$codProduto();
    public void realmSet$codProduto(String value);
    public String realmGet$cpfCnpj();
    public void realmSet$cpfCnpj(String value);
    public Double realmGet$ultimoValorUnitarioComDesconto();
    public void realmSet$ultimoValorUnitarioComDesconto(Double value);
}
