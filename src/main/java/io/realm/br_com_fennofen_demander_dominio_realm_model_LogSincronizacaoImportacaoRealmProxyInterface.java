package io.realm;

import java.util.Date;

/**
 * Declares the Realm proxy accessors for eight fields: two String identifiers, four Dates grouped
 * as two start/end pairs, a Boolean sucesso and a mensagemErro String.
 */
public interface br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface {
    public String realmGet$uid();
    public String realmGet$idLogSincronizacao();
    /**
     * The start and end Dates are independent fields. Nothing here checks that an end Date is
     * after its start Date, or that both are set together.
     */
    public Date realmGet$dataInicialWS();
    public Date realmGet$dataFinalWS();
    public Date realmGet$dataInicialSincronizacao();
    public Date realmGet$dataFinalSincronizacao();
    public Boolean realmGet$sucesso();
    public String realmGet$mensagemErro();
    public void realmSet$uid(String value);
    public void realmSet$idLogSincronizacao(String value);
    public void realmSet$dataInicialWS(Date value);
    public void realmSet$dataFinalWS(Date value);
    public void realmSet$dataInicialSincronizacao(Date value);
    public void realmSet$dataFinalSincronizacao(Date value);
    public void realmSet$sucesso(Boolean value);
    public void realmSet$mensagemErro(String value);
}
