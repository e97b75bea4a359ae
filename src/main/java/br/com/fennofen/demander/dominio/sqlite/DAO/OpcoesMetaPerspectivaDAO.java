/*
 * Builds selectable options from MetaPerspectiva: one OpcoesMetaPerspectiva for each perspective
 * and start/end pair found in MetaValor. It extends the framework's CustomDAO rather than the
 * package one, and it supplies no values for writing because getContentValues returns null.
 * listaPerspectivaComValores and listaPerspectivas share one query, and fillObject turns its rows
 * into options.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.OpcoesMetaPerspectiva;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;

public class OpcoesMetaPerspectivaDAO extends br.com.fennofen.framework.DAO.CustomDAO<OpcoesMetaPerspectiva> {

    protected static OpcoesMetaPerspectivaDAO instance = new OpcoesMetaPerspectivaDAO();

    @Override
    protected String Tabela() { return "MetaPerspectiva"; }

    public static synchronized OpcoesMetaPerspectivaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    /**
     * Counts every MetaPerspectiva row, whether or not it has values.
     */
    public int CountTodos(){
        String strSQLFilter = "SELECT COUNT(1) FROM " + Tabela();
        return cursorToCount(db.rawQuery(strSQLFilter, null));
    }

    public List<OpcoesMetaPerspectiva> listaPerspectivaComValores() {

        // A null filter lists options for every perspective that has at least one MetaValor row.
        return listaPerspectivas(null);
    }

    /**
     * The inner join drops perspectives that have no MetaValor rows. Grouping by code and period
     * collapses rows, so values from three sellers for the same perspective and dates yield one
     * option, ordered newest start first. With SELECT * and GROUP BY, SQLite takes the other
     * columns from one row of each group.
     */
    public List<OpcoesMetaPerspectiva> listaPerspectivas(MetaPerspectiva metaPerspectiva) {

        StringBuilder sql = new StringBuilder();
        String[] args = null;


        sql.append(" SELECT * FROM ")
                .append("MetaPerspectiva A ")
                .append(" INNER JOIN ")
                .append("MetaValor B ")
                .append(" ON (A.codigo = B.codMetaPerspectiva) ");
        if (metaPerspectiva != null) {
            sql.append(" WHERE A.codigo = ?");
            args = new String[]{String.valueOf(metaPerspectiva.getCodigo())};
        }
        sql.append(" GROUP BY A.codigo,  B.dataInicio, B.dataFim  ORDER BY dataInicio DESC ");
        Cursor _cursor = db.rawQuery(sql.toString(), args);

        return cursorToList(_cursor);
    }

    @Override
    protected OpcoesMetaPerspectiva fillObject(Cursor _cursor) {
        OpcoesMetaPerspectiva p = new OpcoesMetaPerspectiva();
        // The joined key appears twice: A.codigo fills the integer idPerspectiva, and
        // B.codMetaPerspectiva, which equals it, fills the string codPerspectiva.
        p.setIdPerspectiva(_cursor.getInt(_cursor.getColumnIndexOrThrow("codigo")));
        p.setDescricao(_cursor.getString(_cursor.getColumnIndexOrThrow("descricao")));
        p.setDataInicio(Data.StrSqlLiteToDate(_cursor.getString(_cursor.getColumnIndexOrThrow("dataInicio"))));
        p.setDataFim(Data.StrSqlLiteToDate(_cursor.getString(_cursor.getColumnIndexOrThrow("dataFim"))));
        p.setCodPerspectiva(_cursor.getString(_cursor.getColumnIndexOrThrow("codMetaPerspectiva")));
        return p;
    }

    @Override
    protected ContentValues getContentValues(OpcoesMetaPerspectiva metaPerspectiva) {
        return null;
    }
}
