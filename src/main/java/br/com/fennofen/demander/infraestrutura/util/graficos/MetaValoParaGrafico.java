/*
 * Plain holder for one goal-versus-billed row: the date as text, the daily goal and the billed
 * value, all read directly through public fields.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

class MetaValoParaGrafico {

    public MetaValoParaGrafico(String data, Double metaDiaria, Double valorFaturado){
        this.data = data;
        this.metaDiaria = metaDiaria;
        this.valorFaturado = valorFaturado;
    }

    public String data;
    public Double metaDiaria;
    public Double valorFaturado;
}
