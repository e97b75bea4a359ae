/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for ConfigAtualizacaoCadastral
 * implements, one pair for each stored field.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxyInterface {
    public int realmGet$idConfigAtualizacaoCadastral();
    public void realmSet$idConfigAtualizacaoCadastral(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * The three codStatus fields are primitive ints, the same type as idStatus in
     * AtualizacaoCadastral.
     */
    public int realmGet$codStatusAguardando();
    public void realmSet$codStatusAguardando(int value);
    public int realmGet$codStatusAtualizacaoRejeitada();
    public void realmSet$codStatusAtualizacaoRejeitada(int value);
    public int realmGet$codStatusAtualizacaoAprovada();
    public void realmSet$codStatusAtualizacaoAprovada(int value);
    public String realmGet$mensagemPreAtualizacao();
    public void realmSet$mensagemPreAtualizacao(String value);
    public String realmGet$mensagemPosAtualizacao();
    public void realmSet$mensagemPosAtualizacao(String value);
    /**
     * exigeAprovacao is a primitive boolean, so it always holds true or false and can't be null.
     */
    public boolean realmGet$exigeAprovacao();
    public void realmSet$exigeAprovacao(boolean value);
    public int realmGet$codStatusModulo();
    public void realmSet$codStatusModulo(int value);
    public int realmGet$intervaloAtualizacao();
    public void realmSet$intervaloAtualizacao(int value);
    /**
     * dataLimiteTestes is the only Date field here and is the reason java.util.Date is imported.
     */
    public Date realmGet$dataLimiteTestes();
    public void realmSet$dataLimiteTestes(Date value);
}
