/*
 * Declares the Realm proxy accessors for seven fields, each getter followed later by its setter.
 * The Integer id and String fields can be null. valorInicialPedido, percDescontoInicioFlex and
 * ativo are primitive, so they read as 0.0 or false when never set.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface {
    public Integer realmGet$idListaPrecoFaixaFlex();
    public String realmGet$uid();
    public String realmGet$codigo();
    public double realmGet$valorInicialPedido();
    public double realmGet$percDescontoInicioFlex();
    public String realmGet$codListaPreco();
    /**
     * ativo is a primitive boolean here, while some other models in this package use a boxed
     * Boolean for their ativo field.
     */
    public boolean realmGet$ativo();
    public void realmSet$idListaPrecoFaixaFlex(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codigo(String value);
    public void realmSet$valorInicialPedido(double value);
    public void realmSet$percDescontoInicioFlex(double value);
    public void realmSet$codListaPreco(String value);
    public void realmSet$ativo(boolean value);
}
