/*
 * Pairs a column name with the Java class that TipoDeDados maps from a type name string. The class
 * is resolved once in the constructor and can be replaced later through setTipoDeDados.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class Coluna {

    private String nomeDaColuna;
    private Class<?> tipoDeDados;

    public Coluna(String nomeDaColuna, String tipo) {
        this.nomeDaColuna = nomeDaColuna;
        this.tipoDeDados = TipoDeDados.getClassePorTipoDados(tipo);
    }


    public String getNomeDaColuna() {
        return nomeDaColuna;
    }

    public void setNomeDaColuna(String nomeDaColuna) {
        this.nomeDaColuna = nomeDaColuna;
    }

    public Class<?> getTipoDeDados() {
        return tipoDeDados;
    }

    public void setTipoDeDados(Class<?> tipoDeDados) {
        this.tipoDeDados = tipoDeDados;
    }
}
