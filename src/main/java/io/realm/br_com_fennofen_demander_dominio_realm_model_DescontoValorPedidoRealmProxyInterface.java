/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model that maps a starting order value to an
 * allowed discount percentage.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface {
    public Integer realmGet$idDescontoValorPedido();
    public void realmSet$idDescontoValorPedido(Integer value);
    public Integer realmGet$codigo();
    public void realmSet$codigo(Integer value);
    public Double realmGet$valorInicialPedido();
    public void realmSet$valorInicialPedido(Double value);
    /**
     * Both values are boxed Doubles and may be null. A comparison against an order total must
     * check for null first.
     */
    public Double realmGet$percDescontoPermitito();
    public void realmSet$percDescontoPermitito(Double value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * The active marker is an Integer here, not a boolean as in several other models.
     */
    public Integer realmGet$ativo();
    public void realmSet$ativo(Integer value);
}
