/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TipoGrade implements;
 * TipoGradeVariacao declares a codTipoGrade String with the same name and type.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxyInterface {
    public int realmGet$idTipoGrade();
    public void realmSet$idTipoGrade(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codTipoGrade();
    public void realmSet$codTipoGrade(String value);
    public String realmGet$descTipoGrade();
    public void realmSet$descTipoGrade(String value);
}
