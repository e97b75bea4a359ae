/*
 * Bundles one listing result: the records, the SQL text, the applied filters and, optionally, a
 * total count, all fixed at construction and then only read.
 */
package br.com.fennofen.demander.aplicacao.base;

import java.util.List;

public class RetornoListagem<T> {

    private List<T> lista;
    private String sql;
    private List<FiltroAplicado> filtrosAplicados;
    private int count;

    public RetornoListagem(List<T> lista, String sql, List<FiltroAplicado> filtrosAplicados, int count) {
        this.lista = lista;
        this.sql = sql;
        this.filtrosAplicados = filtrosAplicados;
        this.count = count;
    }

    /**
     * Leaves count at its default 0, so getCount cannot tell an unset count from a zero count.
     */
    public RetornoListagem(List<T> lista, String sql, List<FiltroAplicado> filtrosAplicados) {
        this.lista = lista;
        this.sql = sql;
        this.filtrosAplicados = filtrosAplicados;
    }

    public List<T> getLista(){
        return lista;
    }

    public String getSql(){
        return sql;
    }

    public List<FiltroAplicado> getFiltrosAplicados() {
        return filtrosAplicados;
    }

    public int getCount() {
        return count;
    }

    /**
     * Empties the held list in place, so any caller sharing that list sees it cleared too.
     */
    public void limparListaRegistros(){
        lista.clear();
    }
}
