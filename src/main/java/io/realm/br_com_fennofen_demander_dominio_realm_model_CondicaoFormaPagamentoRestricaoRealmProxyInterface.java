/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model that pairs a payment condition code
 * with a payment form code, with an int id, an active flag and a uid.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxyInterface {
    public String realmGet$codCondicaoPagamento();
    public void realmSet$codCondicaoPagamento(String value);
    public String realmGet$codFormaPagamento();
    public void realmSet$codFormaPagamento(String value);
    public int realmGet$idCondicaoFormaPagamentoRestricao();
    public void realmSet$idCondicaoFormaPagamentoRestricao(int value);
    /**
     * ativo is a boxed Boolean here, so it can be true, false or null. Treating null as a plain
     * boolean throws on unboxing.
     */
    public Boolean realmGet$ativo();
    public void realmSet$ativo(Boolean value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
