package io.realm;

/**
 * Declares getter and setter pairs for eight Realm proxy fields. The Integer fields are id,
 * codVendedor, codCliente and comportamento; the String fields are uid, codFilial, codProduto and
 * motivo. All are reference types, so each can be null.
 */
public interface br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$uid();
    public String realmGet$codFilial();
    /**
     * codVendedor and codCliente are Integers here. In PoliticaPrecoNivel2 they are Strings, so
     * code that matches the two models must convert one type to the other.
     */
    public Integer realmGet$codVendedor();
    public Integer realmGet$codCliente();
    public String realmGet$codProduto();
    public Integer realmGet$comportamento();
    public String realmGet$motivo();
    public void realmSet$id(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codFilial(String value);
    public void realmSet$codVendedor(Integer value);
    public void realmSet$codCliente(Integer value);
    public void realmSet$codProduto(String value);
    public void realmSet$comportamento(Integer value);
    public void realmSet$motivo(String value);
}
