package io.realm;

import java.util.Date;

/**
 * Declares the Realm proxy accessors for fifteen fields. Getters are listed first and setters
 * after in matching order. Every type is boxed, a String or a Date, so any field can be null.
 */
public interface br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface {
    public Integer realmGet$idPoliticaPrecoNivel1();
    public String realmGet$uid();
    public String realmGet$codigo();
    public String realmGet$descricao();
    /**
     * dataInicioVigencia and dataFimVigencia are separate nullable Dates. Code that checks whether
     * a Date falls in this range must handle either bound being null.
     */
    public Date realmGet$dataInicioVigencia();
    public Date realmGet$dataFimVigencia();
    /**
     * tipo1 to tipo6 are six separate String fields rather than a collection. Adding a seventh
     * needs a new getter and setter pair and a matching field in the model.
     */
    public String realmGet$tipo1();
    public String realmGet$tipo2();
    public String realmGet$tipo3();
    public String realmGet$tipo4();
    public String realmGet$tipo5();
    public String realmGet$tipo6();
    /**
     * ranking, sequencia and aplicacao are boxed Integers. A null value must be handled before
     * numeric comparison or unboxing.
     */
    public Integer realmGet$ranking();
    public Integer realmGet$sequencia();
    public Integer realmGet$aplicacao();
    public void realmSet$idPoliticaPrecoNivel1(Integer value);
    public void realmSet$uid(String value);
    public void realmSet$codigo(String value);
    public void realmSet$descricao(String value);
    public void realmSet$dataInicioVigencia(Date value);
    public void realmSet$dataFimVigencia(Date value);
    public void realmSet$tipo1(String value);
    public void realmSet$tipo2(String value);
    public void realmSet$tipo3(String value);
    public void realmSet$tipo4(String value);
    public void realmSet$tipo5(String value);
    public void realmSet$tipo6(String value);
    public void realmSet$ranking(Integer value);
    public void realmSet$sequencia(Integer value);
    public void realmSet$aplicacao(Integer value);
}
