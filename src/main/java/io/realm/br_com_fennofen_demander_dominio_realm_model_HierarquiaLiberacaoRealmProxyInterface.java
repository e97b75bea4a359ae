/*
 * Declares getter and setter pairs for four Realm proxy fields: an Integer id and three Strings.
 * No field is primitive, so every getter may return null.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxyInterface {
    public Integer realmGet$idHierarquiaLiberacao();
    public String realmGet$codigo();
    public String realmGet$descricao();
    public String realmGet$uid();
    public void realmSet$idHierarquiaLiberacao(Integer value);
    public void realmSet$codigo(String value);
    public void realmSet$descricao(String value);
    public void realmSet$uid(String value);
}
