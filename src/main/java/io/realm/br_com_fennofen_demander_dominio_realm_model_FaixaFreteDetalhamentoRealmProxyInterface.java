/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of one detail row of a freight band. It
 * holds the band code, a code, a product group code, a unit value, a multiplier field name and an
 * active flag.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface {
    public int realmGet$idFaixaFreteDetalhamento();
    public void realmSet$idFaixaFreteDetalhamento(int value);
    public String realmGet$codFaixaFrete();
    public void realmSet$codFaixaFrete(String value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$codGrupoProduto();
    public void realmSet$codGrupoProduto(String value);
    /**
     * The unit value is a primitive double, so it is never null.
     */
    public double realmGet$valorUnitario();
    public void realmSet$valorUnitario(double value);
    /**
     * This is a String that holds a field name, not a number.
     */
    public String realmGet$campoMultiplicador();
    public void realmSet$campoMultiplicador(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
}
