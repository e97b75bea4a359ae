/*
 * Reads and writes route deletion records in the Rota_Deletado table, reusing the Rota model with
 * only id, codigo, codVendedor, uniqueId and precisaExportar filled.
 * RotaDAO.InserirRegistroDeletado inserts these rows with its own SQL, and
 * ListarExcluidosParaExpotacao reads back the rows still flagged for export. The singleton reopens
 * its SQLite handle on demand, as the other DAOs here do.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class RotaDeletadaDAO extends CustomDAO<Rota> {
    protected static br.com.fennofen.demander.dominio.sqlite.DAO.RotaDeletadaDAO instance = new br.com.fennofen.demander.dominio.sqlite.DAO.RotaDeletadaDAO();

    public static synchronized br.com.fennofen.demander.dominio.sqlite.DAO.RotaDeletadaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "Rota_Deletado";
    }

    @Override
    protected Rota fillObject(Cursor cursor) {
        // descricao and ativo are not read here, so those Rota fields keep their defaults.
        br.com.fennofen.demander.dominio.sqlite.model.Rota rota = new br.com.fennofen.demander.dominio.sqlite.model.Rota();
        rota.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        rota.setCodigo(cursor.getInt(cursor.getColumnIndexOrThrow("codigo")));
        rota.setCodVendedor(cursor.getString(cursor.getColumnIndexOrThrow("codVendedor")));
        rota.setUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("uniqueId")));
        rota.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
        return rota;
    }

    @Override
    protected ContentValues getContentValues(Rota p) {
        ContentValues values = new ContentValues();
        values.put("id", p.getSQLLiteId());
        values.put("codigo", p.getCodigo());
        values.put("precisaExportar", p.getPrecisaExportar() ? 1 : 0);
        values.put("codVendedor", p.getCodVendedor());
        values.put("uniqueId", p.getUniqueId());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Returns null like valorDeleteUpdate and criarByTokenizer: this class names no key column
        // for CustomDAO and builds no rows from tokens.
        return null;
    }

    @Override
    protected String valorDeleteUpdate(Rota rota) {
        return null;
    }

    @Override
    public Rota criarByTokenizer(StringTokenizer tokenizer) {
        return null;
    }

    public List<Rota> ListarExcluidosParaExpotacao() {
        // Uses the same precisaExportar = 1 filter as RotaDAO.ListarParaExpotacao, applied to
        // deletion records. Every row written by InserirRegistroDeletado matches it until the flag
        // is changed.
        String strCondicao = "precisaExportar = 1";
        Cursor registros = db.query(Tabela(), null, strCondicao, null, null, null, null);

        return cursorToList(registros);
    }
}
