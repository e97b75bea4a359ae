/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of a stock balance per product and
 * branch unit on a given Date.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxyInterface {
    public Integer realmGet$idEstoqueFilial();
    public void realmSet$idEstoqueFilial(Integer value);
    /**
     * The balance is a boxed Double, so an unknown balance is null and must be checked before
     * arithmetic.
     */
    public Double realmGet$saldoEstoque();
    public void realmSet$saldoEstoque(Double value);
    public Date realmGet$dataEstoque();
    public void realmSet$dataEstoque(Date value);
    public String realmGet$codProduto();
    public void realmSet$codProduto(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codFilialUnidade();
    public void realmSet$codFilialUnidade(String value);
}
