package io.realm;

/**
 * Declares the Realm proxy accessors for six fields: a primitive int id, three Strings, a boxed
 * Integer for ordering and a primitive boolean ativo. Only the String and Integer fields can be
 * null.
 */
public interface br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxyInterface {
    public int realmGet$idSegmentoGradeTipoGrade();
    public String realmGet$uid();
    public String realmGet$codSegmentoGrade();
    public String realmGet$codTipoGrade();
    /**
     * ordenacaoSegmentoGradeTipoGrade is boxed, so sorting by it must put null entries somewhere
     * explicit.
     */
    public Integer realmGet$ordenacaoSegmentoGradeTipoGrade();
    public boolean realmGet$ativo();
    public void realmSet$idSegmentoGradeTipoGrade(int value);
    public void realmSet$uid(String value);
    public void realmSet$codSegmentoGrade(String value);
    public void realmSet$codTipoGrade(String value);
    public void realmSet$ordenacaoSegmentoGradeTipoGrade(Integer value);
    public void realmSet$ativo(boolean value);
}
