package io.realm;

/**
 * Declares the Realm proxy accessors for five fields, each with a setter of the same type. The
 * Integer id and Strings can be null. idConfigTipoPedido and ativo are primitive, so they read as
 * 0 and false when never set.
 */
public interface br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxyInterface {
    public Integer realmGet$idProdutoTipoPedido();
    public String realmGet$uid();
    public String realmGet$codProduto();
    public int realmGet$idConfigTipoPedido();
    public boolean realmGet$ativo();
    public void realmSet$idProdutoTipoPedido(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codProduto(String value);
    public void realmSet$idConfigTipoPedido(int value);
    public void realmSet$ativo(boolean value);
}
