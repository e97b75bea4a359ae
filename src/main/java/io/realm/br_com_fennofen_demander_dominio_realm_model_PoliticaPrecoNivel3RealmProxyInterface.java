package io.realm;

/**
 * Declares the Realm proxy accessors for nine fields: an Integer id and sequencia, four Strings,
 * and three Doubles named valorDefault, minimo and maximo.
 */
public interface br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface {
    public Integer realmGet$idPoliticaPrecoNivel3();
    public String realmGet$uid();
    public String realmGet$codNivel2();
    public String realmGet$codigo();
    public String realmGet$descricao();
    public Integer realmGet$sequencia();
    /**
     * All three Doubles are boxed and can be null. Nothing in the interface checks that
     * valorDefault lies between minimo and maximo.
     */
    public Double realmGet$valorDefault();
    public Double realmGet$minimo();
    public Double realmGet$maximo();
    public void realmSet$idPoliticaPrecoNivel3(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codNivel2(String value);
    public void realmSet$codigo(String value);
    public void realmSet$descricao(String value);
    public void realmSet$sequencia(Integer value);
    public void realmSet$valorDefault(Double value);
    public void realmSet$minimo(Double value);
    public void realmSet$maximo(Double value);
}
