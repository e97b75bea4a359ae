/*
 * Maps tax-customer-type records between the TipoClienteTributario SQLite table, Cursor rows,
 * ContentValues and tokenized text. A shared instance reopens its writable database when needed,
 * and updates and deletes find rows by the codigo column.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.TipoClienteTributario;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class TipoClienteTributarioDAO extends CustomDAO<TipoClienteTributario> {

    /**
     * Created eagerly; getInstance returns this same object after making sure its database handle
     * is open.
     */
    protected static TipoClienteTributarioDAO instance = new TipoClienteTributarioDAO();

    public static synchronized TipoClienteTributarioDAO getInstance() {
        // Reconnects when the handle was never set or has been closed, so a caller that holds the
        // instance after a close still gets a writable database.
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }


    @Override
    protected String Tabela() {
        return "TipoClienteTributario";
    }

    @Override
    protected String valorDeleteUpdate(TipoClienteTributario object) {
        return object.getCodigo();
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected TipoClienteTributario fillObject(Cursor cursor) {
        TipoClienteTributario item = new TipoClienteTributario();
        item.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        item.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        item.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        // ativo is stored as an integer; only 1 becomes true, so 0 or any other value reads as
        // inactive.
        item.setAtivo((cursor.getInt(cursor.getColumnIndex("ativo")) == 1));
        return item;
    }

    @Override
    protected ContentValues getContentValues(TipoClienteTributario object) {
        ContentValues values = new ContentValues();
        values.put("codigo", object.getCodigo());
        values.put("descricao", object.getDescricao());
        // The id column is left out, so only the business fields are written.
        values.put("ativo", object.getAtivo());
        return values;
    }

    @Override
    public TipoClienteTributario criarByTokenizer(StringTokenizer st) {

        // Tokens are consumed in a fixed order (codigo, descricao, ativo), which must match the
        // field order of the incoming line.
        String codigo = MStringTokenizer.converterParaString(st);

        TipoClienteTributario tipoClienteTributario = new TipoClienteTributario();
        tipoClienteTributario.setCodigo(codigo);
        tipoClienteTributario.setDescricao(MStringTokenizer.converterParaString(st));
        tipoClienteTributario.setAtivo(MStringTokenizer.converterParaBoolean(st));

        return tipoClienteTributario;
    }


}
