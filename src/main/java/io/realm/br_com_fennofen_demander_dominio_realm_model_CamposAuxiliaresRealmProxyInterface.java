/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model that describes one auxiliary field. It
 * holds its name, description, type, class, tab name, event-type string and grouping order, plus
 * display, required and active flags. Callers go through these pairs instead of touching the
 * fields directly.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface {
    /**
     * The id and both order values are Integer, so each may be null. Code that sorts by ordem or
     * ordemAgrupador has to handle null before unboxing, or it throws NullPointerException.
     */
    public Integer realmGet$idCamposAuxiliares();
    public void realmSet$idCamposAuxiliares(Integer value);
    public Integer realmGet$ordem();
    public void realmSet$ordem(Integer value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$nomeCampoAuxiliar();
    public void realmSet$nomeCampoAuxiliar(String value);
    public String realmGet$descricaoCampoAuxiliar();
    public void realmSet$descricaoCampoAuxiliar(String value);
    public Integer realmGet$ordemAgrupador();
    public void realmSet$ordemAgrupador(Integer value);
    public String realmGet$descricaoAgrupador();
    public void realmSet$descricaoAgrupador(String value);
    /**
     * All three flags are primitive booleans, so they can never be null.
     */
    public boolean realmGet$mostrarNaListagem();
    public void realmSet$mostrarNaListagem(boolean value);
    public String realmGet$auxiliar();
    public void realmSet$auxiliar(String value);
    public String realmGet$nomeAba();
    public void realmSet$nomeAba(String value);
    public String realmGet$tipo();
    public void realmSet$tipo(String value);
    public String realmGet$classe();
    public void realmSet$classe(String value);
    public String realmGet$tiposEvento();
    public void realmSet$tiposEvento(String value);
    public boolean realmGet$obrigatorio();
    public void realmSet$obrigatorio(boolean value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
}
