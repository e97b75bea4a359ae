package io.realm;

/**
 * Declares the Realm proxy accessors for seven fields. The int id and the two booleans are
 * primitive and cannot be null; the four Strings can be null.
 */
public interface br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface {
    public int realmGet$idSegmento();
    public String realmGet$uid();
    public String realmGet$codSegmento();
    public String realmGet$descricao();
    /**
     * codSegmentoPai is a String of the same type as codSegmento. Nothing here checks that it
     * names an existing segment or that following parents ends.
     */
    public String realmGet$codSegmentoPai();
    public boolean realmGet$ativo();
    public boolean realmGet$calcularDescarga();
    public void realmSet$idSegmento(int value);
    public void realmSet$uid(String value);
    public void realmSet$codSegmento(String value);
    public void realmSet$descricao(String value);
    public void realmSet$codSegmentoPai(String value);
    public void realmSet$ativo(boolean value);
    public void realmSet$calcularDescarga(boolean value);
}
