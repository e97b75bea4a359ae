package io.realm;

/**
 * Both key and value are Strings. Any number or flag setting has to be parsed from
 * valorConfiguradoConfigClienteFennofen by the caller.
 */
public interface br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface {
    public int realmGet$idConfigChaveValorClienteFennofen();
    public void realmSet$idConfigChaveValorClienteFennofen(int value);
    public String realmGet$chaveConfigChaveClienteFennofen();
    public void realmSet$chaveConfigChaveClienteFennofen(String value);
    public String realmGet$valorConfiguradoConfigClienteFennofen();
    public void realmSet$valorConfiguradoConfigClienteFennofen(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
