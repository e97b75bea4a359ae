package io.realm;

/**
 * Declares the Realm proxy accessors for six fields, all boxed or String, so any can be null.
 * Unlike several other models here, ativo and consideraFechado are boxed Booleans that need a null
 * check before use in a condition.
 */
public interface br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxyInterface {
    public Integer realmGet$idStatusEvento();
    public String realmGet$uid();
    public String realmGet$codigo();
    public String realmGet$descricao();
    public Boolean realmGet$ativo();
    public Boolean realmGet$consideraFechado();
    public void realmSet$idStatusEvento(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codigo(String value);
    public void realmSet$descricao(String value);
    public void realmSet$ativo(Boolean value);
    public void realmSet$consideraFechado(Boolean value);
}
