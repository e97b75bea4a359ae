/*
 * Base class that gives each stored model a local SQLite key and an idRetaguarda, both nullable
 * Integers.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.framework.classes.Coluna;

import java.io.Serializable;

public class IdObject implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer SQLLiteid;
	protected Integer idRetaguarda;


	/**
	 * Maps this getter to the primary key column "id", which is auto-incremented and may not be
	 * null.
	 */
	@Coluna(
			chavePrimaria = true, 
			dbColumnName = "id", 
			autoIncrement = true,
			aceitaNulo = false
			)
	public Integer getSQLLiteId() {
		return SQLLiteid;
	}
	public void setSQLLiteId(Integer id) {
		this.SQLLiteid = id;
	}
	
	public Integer getIdRetaguarda() {
		return idRetaguarda;
	}
	public void setIdRetaguarda(Integer idRetaguarda) {
		this.idRetaguarda = idRetaguarda;
	}
	

}
