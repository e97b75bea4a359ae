/*
 * Records one table import: an import id, the table name, total and imported record counts, and a
 * timestamp. A shared static map pairs two code strings with entity names.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.time.Instant;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogImportacaoTabela extends IdObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Public, mutable and shared by all instances. It is built as an anonymous HashMap subclass
	 * whose initializer adds the two entries, keyed by code text with the entity name as value.
	 */
	public static Map<String, String> mapTabelasParaVerificar = new HashMap<String, String>() {{
		put("13", "ListaPrecoProduto");
		put("15", "Produto");
	}};


	private String idImportacao;
	private Date dataHora;
	private String tabela;
	private Integer qtdeRegistrosTotal;
	private Integer qtdeRegistrosImportados;

	public String getIdImportacao() {
		return idImportacao;
	}

	public void setIdImportacao(String idImportacao) {
		this.idImportacao = idImportacao;
	}

	/**
	 * Fills a null timestamp with the current instant on first read and keeps it, so later reads
	 * return the same moment unless setDataHora replaces it.
	 */
	public Date getDataHora() {
		if (this.dataHora == null) {
			this.dataHora = Date.from(Instant.now());
		}

		return this.dataHora;
	}

	public void setDataHora(Date dataHora) {
		this.dataHora = dataHora;
	}

	public String getTabela() {
		return tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public Integer getQtdeRegistrosTotal() {
		return qtdeRegistrosTotal;
	}

	public void setQtdeRegistrosTotal(Integer qtdeRegistrosTotal) {
		this.qtdeRegistrosTotal = qtdeRegistrosTotal;
	}

	public Integer getQtdeRegistrosImportados() {
		return qtdeRegistrosImportados;
	}

	public void setQtdeRegistrosImportados(Integer qtdeRegistrosImportados) {
		this.qtdeRegistrosImportados = qtdeRegistrosImportados;
	}
}
