/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model linking a payment form code to an order
 * type, with an int id and uid.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxyInterface {
    public String realmGet$codFormaPagamento();
    public void realmSet$codFormaPagamento(String value);
    /**
     * The order type is a primitive int, while the payment form code is a String.
     */
    public int realmGet$codTipoPedido();
    public void realmSet$codTipoPedido(int value);
    public int realmGet$idFormaPagamento_Restricao();
    public void realmSet$idFormaPagamento_Restricao(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
