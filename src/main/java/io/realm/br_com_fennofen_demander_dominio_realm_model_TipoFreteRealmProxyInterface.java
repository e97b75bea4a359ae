/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TipoFrete implements, one pair for
 * each stored field.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface {
    public int realmGet$idTipoFrete();
    public void realmSet$idTipoFrete(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * codigo is a primitive int here, while the codes of the other Tipo types are Strings.
     */
    public int realmGet$codigo();
    public void realmSet$codigo(int value);
    public Boolean realmGet$ativo();
    public void realmSet$ativo(Boolean value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    public Boolean realmGet$sugerirFrete();
    public void realmSet$sugerirFrete(Boolean value);
    public Double realmGet$percCustoVariavel();
    public void realmSet$percCustoVariavel(Double value);
}
