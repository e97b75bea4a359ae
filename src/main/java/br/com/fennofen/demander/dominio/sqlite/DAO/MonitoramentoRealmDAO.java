/*
 * Persists MonitoramentoRealm records, each holding a timestamp, a size, a compaction flag and an
 * error text, in the table of the same name through the shared-instance DAO pattern. There is no
 * token-stream import, since criarByTokenizer returns null, and no key column is given for update
 * or delete by key.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MonitoramentoRealm;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.StringTokenizer;

public class MonitoramentoRealmDAO extends CustomDAO<MonitoramentoRealm> {

    protected static MonitoramentoRealmDAO instance = new MonitoramentoRealmDAO();

    @Override
    protected String Tabela() { return  "MonitoramentoRealm"; }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(MonitoramentoRealm m) {
        return null;
    }
    
    public static synchronized MonitoramentoRealmDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected MonitoramentoRealm fillObject(Cursor _cursor) {
        MonitoramentoRealm m = new MonitoramentoRealm();
        m.setSQLLiteId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
        // The timestamp is written with DateTimeToSqlLite and parsed back with the matching
        // StrSqlLiteToDateTime.
        m.setDataHora(Data.StrSqlLiteToDateTime(_cursor.getString(_cursor.getColumnIndexOrThrow("dataHora"))));
        m.setTamanho(_cursor.getDouble(_cursor.getColumnIndexOrThrow("tamanho")));
        // compactou is read as an integer, and only 1 means true; getContentValues puts the
        // boolean directly, which Android binds as 1 or 0.
        m.setCompactou(_cursor.getInt(_cursor.getColumnIndexOrThrow("compactou")) == 1);
        m.setErro(_cursor.getString(_cursor.getColumnIndexOrThrow("erro")));

        return m;
    }

    @Override
    protected ContentValues getContentValues(MonitoramentoRealm MonitoramentoRealm) {
        ContentValues values = new ContentValues();
        values.put("dataHora", Data.DateTimeToSqlLite(MonitoramentoRealm.getDataHora()));
        values.put("tamanho", MonitoramentoRealm.getTamanho());
        values.put("compactou", MonitoramentoRealm.isCompactou());
        values.put("erro", MonitoramentoRealm.getErro());
        return values;
    }

    @Override
    public MonitoramentoRealm criarByTokenizer(StringTokenizer stk) {
        return null;
    }

}
