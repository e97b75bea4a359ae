/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model holding a quota value per seller, Date
 * and segment code, with an id and uid.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxyInterface {
    public Integer realmGet$idCotaCarregamentoVendedor();
    public void realmSet$idCotaCarregamentoVendedor(Integer value);
    /**
     * cota is a boxed Double, so a missing quota reads as null, not 0. Unboxing it without a check
     * throws.
     */
    public Double realmGet$cota();
    public void realmSet$cota(Double value);
    public Integer realmGet$codVendedor();
    public void realmSet$codVendedor(Integer value);
    public Date realmGet$data();
    public void realmSet$data(Date value);
    public String realmGet$codSegmento();
    public void realmSet$codSegmento(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
}
