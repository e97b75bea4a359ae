/*
 * Declares the realmGet$/realmSet$ pairs that Realm's proxy for TributacaoConfig implements, one
 * pair for each stored field. The String code fields and the numeric rate and base values are all
 * stored on the same object.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface {
    public int realmGet$idTributacaoConfig();
    public void realmSet$idTributacaoConfig(int value);
    /**
     * A second primitive int identifier sits alongside idTributacaoConfig.
     */
    public int realmGet$idClienteFennofen();
    public void realmSet$idClienteFennofen(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$codNCM();
    public void realmSet$codNCM(String value);
    public String realmGet$codFilialUnidade();
    public void realmSet$codFilialUnidade(String value);
    /**
     * codTipoDesconto and codTipoCliente are Strings, matching the String code fields of
     * TipoDesconto and TipoCliente.
     */
    public String realmGet$codTipoDesconto();
    public void realmSet$codTipoDesconto(String value);
    public String realmGet$codTipoCliente();
    public void realmSet$codTipoCliente(String value);
    public String realmGet$codProduto();
    public void realmSet$codProduto(String value);
    public String realmGet$codSegmento();
    public void realmSet$codSegmento(String value);
    public String realmGet$ufDestino();
    public void realmSet$ufDestino(String value);
    public double realmGet$aliquotaICMS();
    public void realmSet$aliquotaICMS(double value);
    /**
     * modalidadeTaxaAdicional, taxaAdicional and percComparacaoPrecoPauta are boxed and can be
     * null, while aliquotaICMS and percReducaoPrecoPauta around them are primitive doubles that
     * can't.
     */
    public Integer realmGet$modalidadeTaxaAdicional();
    public void realmSet$modalidadeTaxaAdicional(Integer value);
    public Double realmGet$taxaAdicional();
    public void realmSet$taxaAdicional(Double value);
    public Double realmGet$percComparacaoPrecoPauta();
    public void realmSet$percComparacaoPrecoPauta(Double value);
    public double realmGet$percReducaoPrecoPauta();
    public void realmSet$percReducaoPrecoPauta(double value);
    /**
     * modalidadeCalculoST, like modalidadeCalculoIPI at the end, is a primitive int and can't be
     * null, unlike the boxed modalidadeTaxaAdicional.
     */
    public int realmGet$modalidadeCalculoST();
    public void realmSet$modalidadeCalculoST(int value);
    public double realmGet$MVA();
    public void realmSet$MVA(double value);
    public double realmGet$aliquotaIcmsSt();
    public void realmSet$aliquotaIcmsSt(double value);
    public double realmGet$baseCalculoIcmsSt();
    public void realmSet$baseCalculoIcmsSt(double value);
    /**
     * utilizarIPINaBaseCalcST is the only boxed Boolean here; usarPrecoPauta below is a primitive
     * boolean.
     */
    public Boolean realmGet$utilizarIPINaBaseCalcST();
    public void realmSet$utilizarIPINaBaseCalcST(Boolean value);
    public double realmGet$precoPauta();
    public void realmSet$precoPauta(double value);
    public double realmGet$baseCalculoICMS();
    public void realmSet$baseCalculoICMS(double value);
    public boolean realmGet$usarPrecoPauta();
    public void realmSet$usarPrecoPauta(boolean value);
    public double realmGet$aliquotaIPI();
    public void realmSet$aliquotaIPI(double value);
    public double realmGet$baseCalculoIPI();
    public void realmSet$baseCalculoIPI(double value);
    public int realmGet$modalidadeCalculoIPI();
    public void realmSet$modalidadeCalculoIPI(int value);
}
