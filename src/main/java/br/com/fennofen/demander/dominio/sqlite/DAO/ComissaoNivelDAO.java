/*
 * Maps ComissaoNivel rows (idRetaguarda, nivel, descricao) between cursors, ContentValues and
 * tokenized lines through the CustomDAO hooks, and lists all rows in a caller-given order.
 * ComissaoConfigDAO reads these rows sorted by nivel and uses each descricao both as a map key and
 * as a column suffix.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ComissaoNivel;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class ComissaoNivelDAO extends CustomDAO<ComissaoNivel> {

    protected static ComissaoNivelDAO instance = new ComissaoNivelDAO();

    @Override
    protected String Tabela() {
        return "ComissaoNivel";
    }

    @Override
    protected String colunaDeleteUpdate(){
        // Updates and deletes match on idRetaguarda, which valorDeleteUpdate passes as text.
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(ComissaoNivel obj) {
        return String.valueOf(obj.getIdRetaguarda());
    }


    /**
     * Reopens the shared database handle when it is null or closed before handing out the
     * instance.
     */
    public static synchronized ComissaoNivelDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected ComissaoNivel fillObject(Cursor cursor) {
        final ComissaoNivel entidade = new ComissaoNivel();
        // getColumnIndex yields -1 for a missing column instead of throwing, so these names must
        // match the table.
        entidade.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        entidade.setIdRetaguarda(cursor.getInt(cursor.getColumnIndex("idRetaguarda")));

        entidade.setNivel(cursor.getInt(cursor.getColumnIndex("nivel")));
        entidade.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        return entidade;
    }

    @Override
    protected ContentValues getContentValues(ComissaoNivel obj) {
        ContentValues content = new ContentValues();
        content.put("idRetaguarda", obj.getIdRetaguarda());
        content.put("nivel", obj.getNivel());
        content.put("descricao", obj.getDescricao());
        return content;
    }

    @Override
    public ComissaoNivel criarByTokenizer(StringTokenizer st) {
        // Reads three tokens in this order: idRetaguarda, nivel, descricao.
        Integer idRetaguarda = MStringTokenizer.converterParaInt(st);

        ComissaoNivel obj = new ComissaoNivel();
        obj.setIdRetaguarda(idRetaguarda);
        obj.setNivel(MStringTokenizer.converterParaInt(st));
        obj.setDescricao(MStringTokenizer.converterParaString(st));
        return obj;
    }

    public List<ComissaoNivel> FindAllToOrder(String _Order) {
        // An empty order string becomes null, which SQLiteDatabase.query treats as no ORDER BY, so
        // the row order is then unspecified.
        if (Util.isEmpty(_Order) || _Order == "")
            _Order = null;
        // Only the ordering argument is set, so all columns of all rows are returned.
        Cursor cursor = db.query(Tabela(), null, null, null, null, null, _Order);
        return cursorToList(cursor);
    }

}
