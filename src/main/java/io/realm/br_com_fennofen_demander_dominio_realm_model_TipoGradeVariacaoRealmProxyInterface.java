/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TipoGradeVariacao implements, one
 * pair for each stored field.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface {
    public int realmGet$idTipoGradeVariacao();
    public void realmSet$idTipoGradeVariacao(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codTipoGrade();
    public void realmSet$codTipoGrade(String value);
    public String realmGet$codTipoGradeVariacao();
    public void realmSet$codTipoGradeVariacao(String value);
    public String realmGet$descTipoGradeVariacao();
    public void realmSet$descTipoGradeVariacao(String value);
    /**
     * The ordering value is a boxed Integer, so it may be null, and code that sorts on it must
     * handle that case.
     */
    public Integer realmGet$ordenacaoTipoGradeVariacao();
    public void realmSet$ordenacaoTipoGradeVariacao(Integer value);
}
