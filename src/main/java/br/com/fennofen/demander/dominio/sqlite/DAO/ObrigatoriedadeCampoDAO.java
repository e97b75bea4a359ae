/*
 * Stores ObrigatoriedadeCampo rows (an id, a field description, a client id and a type id),
 * imports them from token streams and looks one up by field description. Rows are keyed by
 * descricaoCampo for update and delete, and FindObrigatoriedade returns the first row that matches
 * a description, so each description is treated as identifying at most one rule.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class ObrigatoriedadeCampoDAO extends CustomDAO<ObrigatoriedadeCampo> {

    protected static ObrigatoriedadeCampoDAO instance = new ObrigatoriedadeCampoDAO();

    @Override
    protected String Tabela() { return "ObrigatoriedadeCampo"; }
    @Override
    protected String colunaDeleteUpdate() {
        return "descricaoCampo";
    }

    @Override
    protected String valorDeleteUpdate(ObrigatoriedadeCampo p) {
        return p.getDescricaoCampo();
    }

    public static synchronized ObrigatoriedadeCampoDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected ObrigatoriedadeCampo fillObject(Cursor _cursor) {
        ObrigatoriedadeCampo c = new ObrigatoriedadeCampo();
        c.setSQLLiteId(_cursor.getInt(_cursor.getColumnIndex("id")));
        c.setIdObrigatoriedadeCampo(_cursor.getString(_cursor.getColumnIndex("idObrigatoriedadeCampo")));
        c.setDescricaoCampo(_cursor.getString(_cursor.getColumnIndex("descricaoCampo")));
        c.setIdClienteFennofen(_cursor.getString(_cursor.getColumnIndex("idClienteFennofen")));
        c.setIdTipoObrigatoriedade(_cursor.getInt(_cursor.getColumnIndex("idTipoObrigatoriedade")));

        return c;
    }



    @Override
    protected ContentValues getContentValues(ObrigatoriedadeCampo obrigatoriedadeCampo) {
        ContentValues values = new ContentValues();
        // Unlike the other DAOs here, this one also writes the local SQLite id, taken from the
        // object.
        values.put("id", obrigatoriedadeCampo.getSQLLiteId());
        values.put("idObrigatoriedadeCampo",obrigatoriedadeCampo.getIdObrigatoriedadeCampo());
        values.put("descricaoCampo", obrigatoriedadeCampo.getDescricaoCampo());
        values.put("idClienteFennofen", obrigatoriedadeCampo.getIdClienteFennofen());
        values.put("idTipoObrigatoriedade", obrigatoriedadeCampo.getIdTipoObrigatoriedade());

        return values;
    }

    @Override
    public ObrigatoriedadeCampo criarByTokenizer(StringTokenizer stk) {
        // Tokens are read in this order: id, field description, client id, then type id as an
        // integer.
        String idObrigatoriedadeCampo = MStringTokenizer.converterParaString(stk);
        String descricaoCampo = MStringTokenizer.converterParaString(stk);
        ObrigatoriedadeCampo c = new ObrigatoriedadeCampo();
        c.setIdObrigatoriedadeCampo(idObrigatoriedadeCampo);
        c.setDescricaoCampo(descricaoCampo);
        c.setIdClienteFennofen(MStringTokenizer.converterParaString(stk));
        c.setIdTipoObrigatoriedade(MStringTokenizer.converterParaInt(stk));
        return  c;
    }

    /**
     * Binds the description as a query argument and returns at most one row. String.valueOf turns
     * a null argument into the text "null", so a null search matches only a row whose description
     * is that literal text.
     */
    public ObrigatoriedadeCampo FindObrigatoriedade(String descricaoCampo){
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM")
                .append(" ObrigatoriedadeCampo")
                .append(" WHERE")
                .append(" descricaoCampo = ")
                .append("?")
                .append(" LIMIT 1");


        return cursorToObject(db.rawQuery(sql.toString(), new String[]{String.valueOf(descricaoCampo)}));
    }

}
