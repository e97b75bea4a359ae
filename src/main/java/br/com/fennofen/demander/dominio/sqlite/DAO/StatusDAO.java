/*
 * Maps Status rows to and from the Status table, keyed by codigo, and builds Status objects from
 * tokenized text. The static singleton reopens its SQLite handle through DBHelper whenever the
 * handle is missing or closed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Status;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class StatusDAO extends CustomDAO<Status> {
    protected static StatusDAO instance = new StatusDAO();

    public static synchronized StatusDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "Status";
    }

    @Override
    protected Status fillObject(Cursor cursor) {
        Status o = new Status();
        o.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        o.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        o.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        // Integer flags read as true only when equal to 1.
        o.setAtivo(cursor.getInt(cursor.getColumnIndex("ativo")) == 1);
        o.setConsideraLimiteCredito(cursor.getInt(cursor.getColumnIndex("consideraLimiteCredito")) == 1);
        return o;
    }

    @Override
    protected ContentValues getContentValues(Status p) {
        // id is left out of the values; ativo and consideraLimiteCredito go in as Booleans, which
        // Android binds as 1 or 0.
        ContentValues values = new ContentValues();
        values.put("codigo", p.getCodigo());
        values.put("descricao", p.getDescricao());
        values.put("ativo", p.getAtivo());
        values.put("consideraLimiteCredito", p.isConsideraLimiteCredito());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // codigo, paired with valorDeleteUpdate, is the key column and value given to CustomDAO.
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Status status) {
        return status.getCodigo();
    }

    @Override
    public Status criarByTokenizer(StringTokenizer st) {

        // Tokens are read in the order codigo, descricao, ativo, then an optional
        // consideraLimiteCredito.
        String codigo = MStringTokenizer.converterParaString(st);
        Status o = new Status();
        o.setCodigo(codigo);

        String descricao = MStringTokenizer.converterParaString(st);
        o.setDescricao(descricao);

        boolean ativo = MStringTokenizer.converterParaBoolean(st);
        o.setAtivo(ativo);

        // When a line ends after ativo, hasMoreElements is false and the flag defaults to false,
        // so three-field lines still import.
        boolean considera = st.hasMoreElements() ? MStringTokenizer.converterParaBoolean(st) : false;
        o.setConsideraLimiteCredito(considera);

        return o;
    }
}
