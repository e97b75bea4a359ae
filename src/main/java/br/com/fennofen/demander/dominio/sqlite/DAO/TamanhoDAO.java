/*
 * Maps Tamanho rows between the Tamanho table and model objects, keyed by codigo with an integer
 * ordem, and builds them from two-token text. getInstance reattaches the shared SQLite handle
 * whenever it is missing or closed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Tamanho;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class TamanhoDAO extends CustomDAO<Tamanho> {
    protected static TamanhoDAO instance = new TamanhoDAO();

    public static synchronized TamanhoDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "Tamanho";
    }

    @Override
    protected Tamanho fillObject(Cursor cursor) {
        Tamanho o = new Tamanho();
        o.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        o.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        o.setOrdem(cursor.getInt(cursor.getColumnIndex("ordem")));
        return o;
    }

    @Override
    protected ContentValues getContentValues(Tamanho p) {
        // Only codigo and ordem are written; the id column is read in fillObject but never put
        // here.
        ContentValues values = new ContentValues();
        values.put("codigo", p.getCodigo());
        values.put("ordem", p.getOrdem());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // codigo, paired with valorDeleteUpdate, is the key column and value given to CustomDAO.
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Tamanho tamanho) {
        return tamanho.getCodigo();
    }

    @Override
    public Tamanho criarByTokenizer(StringTokenizer st) {

        // Expects two tokens in the order codigo, then ordem; converterParaInt reads the second as
        // an int.
        String codigo = MStringTokenizer.converterParaString(st);
        Tamanho tamanho = new Tamanho();
        tamanho.setCodigo(codigo);

        int ordem = MStringTokenizer.converterParaInt(st);
        tamanho.setOrdem(ordem);

        return tamanho;
    }
}
