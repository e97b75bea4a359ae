/*
 * Maps Motivo records (code, description and active flag) between the Motivo table, Motivo objects
 * and incoming token streams. Updates and deletes identify a row by codigo, and getInstance shares
 * one DAO and reopens its database when it is closed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Motivo;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class MotivoDAO extends CustomDAO<Motivo> {
    protected static MotivoDAO instance = new MotivoDAO();

    @Override
    protected String Tabela() {
        return "Motivo";
    }


    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Motivo p) {
        return p.getCodigo();
    }

    public static synchronized MotivoDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected Motivo fillObject(Cursor _cursor) {
        Motivo c = new Motivo();
        // getColumnIndex returns -1 for an absent column rather than throwing, so every column
        // read here must be in the query.
        c.setSQLLiteId(_cursor.getInt(_cursor.getColumnIndex("id")));
        c.setCodigo(_cursor.getString(_cursor.getColumnIndex("codigo")));
        c.setDescricao(_cursor.getString(_cursor.getColumnIndex("descricao")));
        // Only a stored 1 counts as active.
        c.setAtivo(_cursor.getInt(_cursor.getColumnIndex("ativo")) == 1);
        return c;
    }

    @Override
    protected ContentValues getContentValues(Motivo motivo) {
        ContentValues values = new ContentValues();
        values.put("codigo", motivo.getCodigo());
        values.put("descricao", motivo.getDescricao());
        values.put("ativo", motivo.getAtivo());
        return values;
    }

    @Override
    public Motivo criarByTokenizer(StringTokenizer stk) {
        // Tokens are read as code, then description, then active flag, and this order must match
        // the incoming record layout.
        String codigo = MStringTokenizer.converterParaString(stk);
        Motivo m = new Motivo();
        m.setCodigo(codigo);
        m.setDescricao(MStringTokenizer.converterParaString(stk));
        m.setAtivo(MStringTokenizer.converterParaBoolean(stk));

        return m;
    }
}
