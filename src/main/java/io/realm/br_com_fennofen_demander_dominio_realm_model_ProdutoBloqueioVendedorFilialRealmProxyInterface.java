package io.realm;

/**
 * Declares the Realm proxy accessors for five fields: an Integer id, String uid, codFilial and
 * codProduto, and an Integer codVendedor. Each has a setter of the same type.
 */
public interface br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface {
    public Integer realmGet$idProdutoBloqueioVendedorFilial();
    public String realmGet$uid();
    public String realmGet$codFilial();
    public String realmGet$codProduto();
    /**
     * codVendedor is a nullable Integer, while codFilial and codProduto are Strings.
     */
    public Integer realmGet$codVendedor();
    public void realmSet$idProdutoBloqueioVendedorFilial(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codFilial(String value);
    public void realmSet$codProduto(String value);
    public void realmSet$codVendedor(Integer value);
}
