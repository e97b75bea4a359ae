/*
 * Declares the accessor contract for a Realm model with ids, a uid string, a display count, a
 * score, a comment, an email, a status id, a last-display Date and an export flag. Each field is
 * read and written only through its realmGet$ and realmSet$ pair.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface {
    /**
     * Integer is a boxed type, so id can be null. By contrast, precisaExportar is a primitive
     * boolean and always holds true or false.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$idLocalAvaliacaoNPS();
    public void realmSet$idLocalAvaliacaoNPS(Integer value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public Integer realmGet$qtdeExibicoes();
    public void realmSet$qtdeExibicoes(Integer value);
    public Integer realmGet$notaNPS();
    public void realmSet$notaNPS(Integer value);
    public String realmGet$comentarioNPS();
    public void realmSet$comentarioNPS(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public Integer realmGet$idStatusAvaliacaoNPS();
    public void realmSet$idStatusAvaliacaoNPS(Integer value);
    /**
     * Date is a reference type, so null is a legal value here.
     */
    public Date realmGet$dataUltimaExibicao();
    public void realmSet$dataUltimaExibicao(Date value);
    public boolean realmGet$precisaExportar();
    public void realmSet$precisaExportar(boolean value);
}
