/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TipoDesconto implements, one pair
 * for each stored field.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxyInterface {
    public int realmGet$idTipoDesconto();
    public void realmSet$idTipoDesconto(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codTipoDesconto();
    public void realmSet$codTipoDesconto(String value);
    /**
     * The boxed Boolean and Double accessors let ativo and percCustoVariavel be null, unlike the
     * primitive int id.
     */
    public Boolean realmGet$ativo();
    public void realmSet$ativo(Boolean value);
    public Double realmGet$percCustoVariavel();
    public void realmSet$percCustoVariavel(Double value);
    public String realmGet$descTipoDesconto();
    public void realmSet$descTipoDesconto(String value);
}
