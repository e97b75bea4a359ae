/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of an economic group with code,
 * description, uid and a primitive active flag.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxyInterface {
    public int realmGet$idGrupoEconomico();
    public void realmSet$idGrupoEconomico(int value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
