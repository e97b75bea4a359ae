package io.realm;

import java.util.Date;

/**
 * Declares the Realm proxy accessors for eight fields: a uid, an insertion Date, an Integer type
 * id, a Boolean sucesso and four Strings. Each field has a getter and a setter of the same type.
 */
public interface br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface {
    public String realmGet$uid();
    public Date realmGet$dataInsercao();
    /**
     * Both idTipoLogFuncionalidade and sucesso are boxed and can be null. Callers must check them
     * before unboxing to int or boolean.
     */
    public Integer realmGet$idTipoLogFuncionalidade();
    public Boolean realmGet$sucesso();
    public String realmGet$descricao1();
    public String realmGet$descricao2();
    public String realmGet$descricao3();
    public String realmGet$erro();
    public void realmSet$uid(String value);
    public void realmSet$dataInsercao(Date value);
    public void realmSet$idTipoLogFuncionalidade(Integer value);
    public void realmSet$sucesso(Boolean value);
    public void realmSet$descricao1(String value);
    public void realmSet$descricao2(String value);
    public void realmSet$descricao3(String value);
    public void realmSet$erro(String value);
}
