/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for AtualizacaoCadastral implements,
 * one pair for each stored field, two of them java.util.Date.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxyInterface {
    public int realmGet$idAtualizacaoCadastral();
    public void realmSet$idAtualizacaoCadastral(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$uniqueIdCliente();
    public void realmSet$uniqueIdCliente(String value);
    /**
     * jsonDados is stored as a single String, so Realm treats its contents as text.
     */
    public String realmGet$jsonDados();
    public void realmSet$jsonDados(String value);
    public Date realmGet$dataHoraSolicitacao();
    public void realmSet$dataHoraSolicitacao(Date value);
    public Date realmGet$dataHoraAprovacao();
    public void realmSet$dataHoraAprovacao(Date value);
    /**
     * idStatus is a primitive int, the same type as the codStatus fields of
     * ConfigAtualizacaoCadastral.
     */
    public int realmGet$idStatus();
    public void realmSet$idStatus(int value);
    public boolean realmGet$precisaExportar();
    public void realmSet$precisaExportar(boolean value);
}
