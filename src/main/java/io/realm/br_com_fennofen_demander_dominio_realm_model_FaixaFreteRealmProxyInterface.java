/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of a freight band with code,
 * description, uid and a primitive active flag.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxyInterface {
    public int realmGet$idFaixaFrete();
    public void realmSet$idFaixaFrete(int value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
}
