/*
 * Pairs a CustomDAO with a display name for its table and a count named qtdePulosToken, so import
 * code can handle each table through one object. The values are set only by the constructors and
 * exposed through read-only getters.
 */
package br.com.fennofen.demander.dominio.sqlite;

import br.com.fennofen.demander.dominio.sqlite.DAO.CustomDAO;

public class ImportacaoSqlite {

    private CustomDAO customDAO;
    private String nomeTabelaExibicao;
    private int qtdePulosToken;

    /**
     * The skip count defaults to 0 here; the other constructor sets it explicitly.
     */
    public ImportacaoSqlite(CustomDAO customDAO, String nomeTabelaExibicao) {
        this.customDAO = customDAO;
        this.nomeTabelaExibicao = nomeTabelaExibicao;
        qtdePulosToken = 0;
    }

    public ImportacaoSqlite(CustomDAO customDAO, String nomeTabelaExibicao, int qtdePulosToken) {
        this.customDAO = customDAO;
        this.nomeTabelaExibicao = nomeTabelaExibicao;
        this.qtdePulosToken = qtdePulosToken;
    }

    public CustomDAO getCustomDAO() {
        return customDAO;
    }

    public String getNomeTabelaExibicao() {
        return nomeTabelaExibicao;
    }

    public int getQtdePulosToken() {
        return qtdePulosToken;
    }
}
