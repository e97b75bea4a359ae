/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TipoEvento implements, one pair
 * for each stored field.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface {
    /**
     * The id is a boxed Integer, unlike the int ids of the sibling Tipo interfaces, so it can be
     * null and callers must check before unboxing.
     */
    public Integer realmGet$idTipoEvento();
    public void realmSet$idTipoEvento(Integer value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    public String realmGet$codTipoOperacaoEvento();
    public void realmSet$codTipoOperacaoEvento(String value);
    public String realmGet$icone();
    public void realmSet$icone(String value);
    public Boolean realmGet$ativo();
    public void realmSet$ativo(Boolean value);
}
