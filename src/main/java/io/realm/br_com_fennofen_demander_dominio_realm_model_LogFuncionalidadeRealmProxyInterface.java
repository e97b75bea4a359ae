package io.realm;

import java.util.Date;

/**
 * Declares getter and setter pairs for six Realm proxy fields: a uid, a Date dataInsercao and four
 * Strings. All are reference types, so each one can be null. identificador and valor are plain
 * Strings with no typing beyond that.
 */
public interface br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface {
    public String realmGet$uid();
    public Date realmGet$dataInsercao();
    public String realmGet$funcionalidade();
    public String realmGet$identificador();
    public String realmGet$valor();
    public String realmGet$descricao();
    public void realmSet$uid(String value);
    public void realmSet$dataInsercao(Date value);
    public void realmSet$funcionalidade(String value);
    public void realmSet$identificador(String value);
    public void realmSet$valor(String value);
    public void realmSet$descricao(String value);
}
