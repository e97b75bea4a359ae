/*
 * Declares the accessor pairs that Realm's proxy for TipoCliente implements, one
 * realmGet$/realmSet$ pair for each stored field.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxyInterface {
    public int realmGet$idTipoCliente();
    public void realmSet$idTipoCliente(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    /**
     * ativo is a primitive int here, so it can never hold null.
     */
    public int realmGet$ativo();
    public void realmSet$ativo(int value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
}
