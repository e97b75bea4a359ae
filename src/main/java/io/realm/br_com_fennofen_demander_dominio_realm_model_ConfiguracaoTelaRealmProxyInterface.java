/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of one screen setting. It holds
 * descriptions of the setting, its display and its screen, a configured value, an extra string,
 * and a row type and position used for listings.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$descricaoConfiguracao();
    public void realmSet$descricaoConfiguracao(String value);
    public String realmGet$descricaoExibicao();
    public void realmSet$descricaoExibicao(String value);
    public String realmGet$descricaoTela();
    public void realmSet$descricaoTela(String value);
    /**
     * The configured value is a String whatever the setting, so a number or flag has to be parsed
     * by the caller.
     */
    public String realmGet$valorConfigurado();
    public void realmSet$valorConfigurado(String value);
    /**
     * Both the row type and the listing position are primitive ints and can never be null.
     */
    public int realmGet$tipoRowListagem();
    public void realmSet$tipoRowListagem(int value);
    public String realmGet$adicional();
    public void realmSet$adicional(String value);
    public int realmGet$posicaoListagem();
    public void realmSet$posicaoListagem(int value);
}
