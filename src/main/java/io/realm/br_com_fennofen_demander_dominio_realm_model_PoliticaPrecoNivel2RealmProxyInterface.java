package io.realm;

import java.util.Date;

/**
 * Declares the Realm proxy accessors for twenty-five fields: an Integer id and linha, String
 * codes, a Date range and four Double bounds. Getters come first, then setters in the same order.
 * Every field is a reference type, so each can be null.
 */
public interface br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface {
    public Integer realmGet$idPoliticaPrecoNivel2();
    public String realmGet$uid();
    public String realmGet$codigo();
    public Integer realmGet$linha();
    /**
     * codNivel1 is a String, the same type as the codigo field in PoliticaPrecoNivel1. Nothing in
     * the interface enforces any link between them.
     */
    public String realmGet$codNivel1();
    public String realmGet$codListaPreco();
    public String realmGet$codFilial();
    public String realmGet$codGrupoProduto();
    /**
     * codVendedor and codCliente are Strings here. In PoliticaRestricaoProduto and
     * ProdutoBloqueioVendedorFilial, codVendedor is an Integer, so comparing these fields across
     * models needs a conversion.
     */
    public String realmGet$codVendedor();
    public String realmGet$codCliente();
    public String realmGet$codFormaPagamento();
    public String realmGet$codProduto();
    public String realmGet$uf();
    public String realmGet$codTipoCliente();
    public String realmGet$codSegmento();
    /**
     * The start and end Dates of the range can each be null independently. Code that uses them
     * must decide how a missing bound is treated.
     */
    public Date realmGet$dataInicioVigencia();
    public Date realmGet$dataFimVigencia();
    public String realmGet$codCondicaoPagamento();
    public String realmGet$codSegmentoProduto();
    public String realmGet$codTipoFrete();
    public String realmGet$codDivisaoVendas();
    /**
     * qtdeInicial, qtdeFinal, valorInicial and valorFinal are boxed Doubles. Any of them may be
     * null, and nothing here checks that a lower bound does not exceed its upper bound.
     */
    public Double realmGet$qtdeInicial();
    public Double realmGet$qtdeFinal();
    public Double realmGet$valorInicial();
    public Double realmGet$valorFinal();
    public void realmSet$idPoliticaPrecoNivel2(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codigo(String value);
    public void realmSet$linha(Integer value);
    public void realmSet$codNivel1(String value);
    public void realmSet$codListaPreco(String value);
    public void realmSet$codFilial(String value);
    public void realmSet$codGrupoProduto(String value);
    public void realmSet$codVendedor(String value);
    public void realmSet$codCliente(String value);
    public void realmSet$codFormaPagamento(String value);
    public void realmSet$codProduto(String value);
    public void realmSet$uf(String value);
    public void realmSet$codTipoCliente(String value);
    public void realmSet$codSegmento(String value);
    public void realmSet$dataInicioVigencia(Date value);
    public void realmSet$dataFimVigencia(Date value);
    public void realmSet$codCondicaoPagamento(String value);
    public void realmSet$codSegmentoProduto(String value);
    public void realmSet$codTipoFrete(String value);
    public void realmSet$codDivisaoVendas(String value);
    public void realmSet$qtdeInicial(Double value);
    public void realmSet$qtdeFinal(Double value);
    public void realmSet$valorInicial(Double value);
    public void realmSet$valorFinal(Double value);
}
