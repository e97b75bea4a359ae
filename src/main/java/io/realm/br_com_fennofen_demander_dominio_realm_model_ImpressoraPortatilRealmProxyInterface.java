/*
 * Declares the Realm proxy accessors for eight fields: an Integer id, a description, four Boolean
 * flags, an Integer largura and a uid. Each getter has a matching setter that takes the same type.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface {
    public Integer realmGet$idImpressoraPortatil();
    public String realmGet$descricao();
    /**
     * The flags are boxed Booleans, so they can be null. Testing one directly, as in if
     * (x.realmGet$ativo()), unboxes it and throws NullPointerException when it is null.
     */
    public Boolean realmGet$ativo();
    public Boolean realmGet$permiteImprimirPedido();
    public Boolean realmGet$permiteImprimirNFe();
    public Boolean realmGet$permiteImprimirReciboCobranca();
    public Integer realmGet$largura();
    public String realmGet$uid();
    public void realmSet$idImpressoraPortatil(Integer value);
    public void realmSet$descricao(String value);
    public void realmSet$ativo(Boolean value);
    public void realmSet$permiteImprimirPedido(Boolean value);
    public void realmSet$permiteImprimirNFe(Boolean value);
    public void realmSet$permiteImprimirReciboCobranca(Boolean value);
    public void realmSet$largura(Integer value);
    public void realmSet$uid(String value);
}
