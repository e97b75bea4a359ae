package io.realm;

import java.util.Date;

/**
 * Declares the Realm proxy accessors for thirteen fields. Getters come first, then setters in
 * matching order. Every type is boxed, a String or a Date, so any field can be null. This includes
 * the Boolean flags reciboImpresso and precisaExportar, which callers must check before unboxing.
 */
public interface br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface {
    /**
     * Both id and idRecebimentoFinanceiro are Integers. The interface gives no rule on which one
     * identifies a record or how they relate.
     */
    public Integer realmGet$id();
    public Integer realmGet$idRecebimentoFinanceiro();
    /**
     * uid and uniqueId are two separate String fields. Setting one does not change the other.
     */
    public String realmGet$uid();
    public String realmGet$uniqueId();
    public String realmGet$codTituloFinanceiro();
    public Date realmGet$dataRecebimento();
    /**
     * valor is a boxed Double, so a recebimento can have no value at all. Summing these values
     * needs a null check on each one.
     */
    public Double realmGet$valor();
    public String realmGet$numParcela();
    public Integer realmGet$codVendedor();
    public String realmGet$codFormaPagamento();
    public String realmGet$observacao();
    public Boolean realmGet$reciboImpresso();
    public Boolean realmGet$precisaExportar();
    public void realmSet$id(Integer value);
    public void realmSet$idRecebimentoFinanceiro(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$uniqueId(String value);
    public void realmSet$codTituloFinanceiro(String value);
    public void realmSet$dataRecebimento(Date value);
    public void realmSet$valor(Double value);
    public void realmSet$numParcela(String value);
    public void realmSet$codVendedor(Integer value);
    public void realmSet$codFormaPagamento(String value);
    public void realmSet$observacao(String value);
    public void realmSet$reciboImpresso(Boolean value);
    public void realmSet$precisaExportar(Boolean value);
}
