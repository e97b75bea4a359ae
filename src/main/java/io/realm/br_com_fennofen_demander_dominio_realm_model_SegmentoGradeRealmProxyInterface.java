package io.realm;

/**
 * Declares the Realm proxy accessors for four fields: a primitive int idSegmentoGrade, which reads
 * 0 when unset and cannot be null, and three Strings, which can be null.
 */
public interface br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface {
    public int realmGet$idSegmentoGrade();
    public String realmGet$uid();
    public String realmGet$codSegmentoGrade();
    public String realmGet$descSegmentoGrade();
    public void realmSet$idSegmentoGrade(int value);
    public void realmSet$uid(String value);
    public void realmSet$codSegmentoGrade(String value);
    public void realmSet$descSegmentoGrade(String value);
}
