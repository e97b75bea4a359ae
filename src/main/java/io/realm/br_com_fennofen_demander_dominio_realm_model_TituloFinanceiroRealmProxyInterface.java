/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TituloFinanceiro implements, one
 * pair for each stored field, including three java.util.Date fields.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * codCliente is a boxed Integer and may be null; cpfCNPJCliente is a separate String field.
     */
    public Integer realmGet$codCliente();
    public void realmSet$codCliente(Integer value);
    public String realmGet$cpfCNPJCliente();
    public void realmSet$cpfCNPJCliente(String value);
    public String realmGet$numeroDocumento();
    public void realmSet$numeroDocumento(String value);
    public Date realmGet$dataEmissao();
    public void realmSet$dataEmissao(Date value);
    public Date realmGet$dataVencimento();
    public void realmSet$dataVencimento(Date value);
    /**
     * numParcela is held as a String, not as a number.
     */
    public String realmGet$numParcela();
    public void realmSet$numParcela(String value);
    public String realmGet$tipoTitulo();
    public void realmSet$tipoTitulo(String value);
    /**
     * valor and valorMultaJuros are primitive doubles, so neither can hold null.
     */
    public double realmGet$valor();
    public void realmSet$valor(double value);
    /**
     * quitado and ativo are primitive booleans, unlike the nullable Boolean ativo of several Tipo
     * types.
     */
    public boolean realmGet$quitado();
    public void realmSet$quitado(boolean value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
    public double realmGet$valorMultaJuros();
    public void realmSet$valorMultaJuros(double value);
    public Date realmGet$dataUltimaAtualizacao();
    public void realmSet$dataUltimaAtualizacao(Date value);
}
