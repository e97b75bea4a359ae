/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of a sales division with code,
 * description and uid.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxyInterface {
    public int realmGet$idDivisaoVendas();
    public void realmSet$idDivisaoVendas(int value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    /**
     * The active marker is a primitive int, so it holds a number, never null or a boolean.
     */
    public int realmGet$ativo();
    public void realmSet$ativo(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
