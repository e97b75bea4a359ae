/*
 * Holds a description and an SQL filter string; both are fixed by the constructor because no
 * setters exist, and either may be null.
 */
package br.com.fennofen.demander.aplicacao.base;

public class FiltroAplicado {
    private String descricao;
    private String sqlFiltro;

    public FiltroAplicado(String descricao, String sqlFiltro) {
        this.descricao = descricao;
        this.sqlFiltro = sqlFiltro;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSqlFiltro() {
        return sqlFiltro;
    }
}
