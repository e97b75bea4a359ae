/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of generic code and description
 * entries, each tagged with a classifier string.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface {
    public Integer realmGet$idDadosDiversos();
    public void realmSet$idDadosDiversos(Integer value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    /**
     * The classifier is a free String, so one model can hold several lists, each told apart by
     * this value.
     */
    public String realmGet$classificador();
    public void realmSet$classificador(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
