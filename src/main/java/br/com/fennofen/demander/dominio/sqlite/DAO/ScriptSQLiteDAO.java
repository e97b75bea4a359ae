/*
 * Runs raw SQL scripts against the app database. Every CustomDAO hook here returns null, and the
 * Cidade type parameter only satisfies the base class, so Executar is the one working entry point.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class ScriptSQLiteDAO extends CustomDAO<Cidade> {
    protected static ScriptSQLiteDAO instance = new ScriptSQLiteDAO();

    public static synchronized ScriptSQLiteDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return null;
    }

    @Override
    protected Cidade fillObject(Cursor cursor) {
        return null;
    }

    @Override
    protected ContentValues getContentValues(Cidade p) {
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(Cidade cidade) {
        return null;
    }

    @Override
    public Cidade criarByTokenizer(StringTokenizer st) {
        return null;
    }

    public void Executar(String script) {
        // execSQL runs a single statement per call. The handle is closed right after, and the next
        // getInstance call sees it closed and opens a new one, so callers should fetch the
        // instance again before each call.
        db.execSQL(script);
        db.close();
    }
}
