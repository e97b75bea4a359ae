/*
 * Maps the Estado table of states (codigo, uf, descricao) to Estado objects through the shared
 * CustomDAO hooks. getInstance keeps one instance with an open writable database handle.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Estado;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class EstadoDAO extends CustomDAO<Estado> {

    protected static EstadoDAO instance = new EstadoDAO();

    /**
     * Reopens the database under a lock whenever the handle is null or closed.
     */
    public static synchronized EstadoDAO getInstance() {
        if(instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "Estado";
    }

    @Override
    protected Estado fillObject(Cursor c) {
        Estado _estado = new Estado();
        // Only codigo, uf and descricao are mapped; no local row id is read into the object.
        _estado.setCodigo(c.getString(c.getColumnIndexOrThrow("codigo")));
        _estado.setUf(c.getString(c.getColumnIndexOrThrow("uf")));
        _estado.setDescricao(c.getString(c.getColumnIndexOrThrow("descricao")));
        return _estado;
    }

    @Override
    protected ContentValues getContentValues(Estado pEstado) {
        ContentValues values = new ContentValues();
        values.put("codigo", pEstado.getCodigo());
        values.put("uf", pEstado.getUf());
        values.put("descricao", pEstado.getDescricao());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() { return null; }

    @Override
    protected String valorDeleteUpdate(Estado pEstado) {
        return null;
    }

    @Override
    public Estado criarByTokenizer(StringTokenizer st) {
        return null;
    }
}
