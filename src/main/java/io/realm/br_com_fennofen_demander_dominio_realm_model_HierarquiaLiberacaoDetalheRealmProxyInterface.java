/*
 * Declares the Realm proxy accessors for six fields: all the getters first, then the setters in
 * the same order. Every type is boxed (Integer, Double, String), so any getter can return null.
 * Unboxing an ordemLiberacao or percentual value without checking it throws NullPointerException.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface {
    /**
     * The entry has both an Integer id and a String uid, and a String codHierarquiaLiberacao.
     * Nothing in the interface links these values to any other record.
     */
    public Integer realmGet$idHierarquiaLiberacaoDetalhe();
    public String realmGet$codHierarquiaLiberacao();
    public Integer realmGet$ordemLiberacao();
    public Double realmGet$percentualMargemContribuicaoMaxima();
    public Double realmGet$percentualDescontoMaximo();
    public String realmGet$uid();
    public void realmSet$idHierarquiaLiberacaoDetalhe(Integer value);
    public void realmSet$codHierarquiaLiberacao(String value);
    public void realmSet$ordemLiberacao(Integer value);
    public void realmSet$percentualMargemContribuicaoMaxima(Double value);
    public void realmSet$percentualDescontoMaximo(Double value);
    public void realmSet$uid(String value);
}
