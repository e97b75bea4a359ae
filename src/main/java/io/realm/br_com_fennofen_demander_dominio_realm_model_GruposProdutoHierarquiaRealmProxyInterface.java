/*
 * Declares a realmGet$ and realmSet$ pair for each of three String fields on a Realm proxy. Every
 * field is a reference type, so each setter accepts null.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxyInterface {
    public String realmGet$uid();
    public String realmGet$codGruposPais();
    public String realmGet$codGrupoFilho();
    public void realmSet$uid(String value);
    public void realmSet$codGruposPais(String value);
    public void realmSet$codGrupoFilho(String value);
}
