/*
 * Holds, unchanged after construction, the DAO, display table name and deletion column used for
 * one imported table, plus how many tokens to skip.
 */
package br.com.fennofen.demander.dominio.sqlite;

import br.com.fennofen.demander.dominio.sqlite.DAO.CustomDAO;

public class IdImportacaoSqlite {
	private CustomDAO customDAO;
	private String nomeTabelaExibicao;
	private String colunaExclusao;
	private int qtdePulosToken;

	/**
	 * The three-argument form sets the token skip count to 0; use the four-argument form when
	 * leading tokens must be skipped.
	 */
	public IdImportacaoSqlite(CustomDAO customDAO, String nomeTabelaExibicao, String colunaExclusao) {
		this.customDAO = customDAO;
		this.nomeTabelaExibicao = nomeTabelaExibicao;
		this.colunaExclusao = colunaExclusao;
		this.qtdePulosToken = 0;
	}

	public IdImportacaoSqlite(CustomDAO customDAO, String nomeTabelaExibicao, String colunaExclusao,
			int qtdePulosToken) {
		this.customDAO = customDAO;
		this.nomeTabelaExibicao = nomeTabelaExibicao;
		this.colunaExclusao = colunaExclusao;
		this.qtdePulosToken = qtdePulosToken;
	}

	public CustomDAO getCustomDAO() {
		return customDAO;
	}

	public String getNomeTabelaExibicao() {
		return nomeTabelaExibicao;
	}

	public String getColunaExclusao() {
		return colunaExclusao;
	}

	public int getQtdePulosToken() {
		return qtdePulosToken;
	}
}
