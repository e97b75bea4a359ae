/*
 * Maps rows of the SQLite "Regiao" table, each holding a code and a description, to objects and
 * back. The shared instance comes from getInstance, which reopens the database handle when it is
 * null or closed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Regiao;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class RegiaoDAO extends CustomDAO<Regiao> {

	protected static RegiaoDAO instance = new RegiaoDAO();

	protected String Tabela() {
		return "Regiao";
	}
	protected String colunaDeleteUpdate() {return null;}
	protected String valorDeleteUpdate(Regiao obj) {return null;}
	public static synchronized RegiaoDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected Regiao fillObject(Cursor c) {
		Regiao obj = new Regiao();
		obj.setSQLLiteId(c.getInt(c.getColumnIndex("id")));
		obj.setCodigo(c.getString(c.getColumnIndex("codigo")));
		obj.setDescricao(c.getString(c.getColumnIndex("descricao")));
		return obj;
	}

	@Override
	protected ContentValues getContentValues(Regiao obj) {
		ContentValues cv = new ContentValues();
		// Only code and description are written; the SQLite id is not included.
		cv.put("codigo", obj.getCodigo());
		cv.put("descricao", obj.getDescricao());
		return cv;
	}

	@Override
	public Regiao criarByTokenizer(StringTokenizer s) {
		return null;
	}
}
