/*
 * Serializable base model carrying a local SQLite key, which Coluna marks as a non-null
 * auto-increment primary key, and idRetaguarda as a second identifier.
 */
package br.com.fennofen.framework.model;

import br.com.fennofen.framework.classes.Coluna;

import java.io.Serializable;

public class IdObject implements Serializable {
	private static final long serialVersionUID = 1L;

	protected Integer SqlLiteid;

	protected Integer idRetaguarda;

	public IdObject() {
		super();
	}

	@Coluna(chavePrimaria = true, autoIncrement = true, aceitaNulo = false)
	public Integer getSqlLiteId() {
		return SqlLiteid;
	}
	public void setSqlLiteId(Integer id) {
		this.SqlLiteid = id;
	}

	public Integer getIdRetaguarda() {
		return idRetaguarda;
	}
	public void setIdRetaguarda(Integer idRetaguarda) {
		this.idRetaguarda = idRetaguarda;
	}

}
