/*
 * Maps TipoAcaoVenda rows between the TipoAcaoVenda table and model objects, keyed by
 * idRetaguarda, and builds them from tokenized text in a fixed six-field order. getInstance lazily
 * reattaches the shared SQLite handle, as in the other DAOs.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.TipoAcaoVenda;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class TipoAcaoVendaDAO extends CustomDAO<TipoAcaoVenda> {
    protected static TipoAcaoVendaDAO instance = new TipoAcaoVendaDAO();

    public static synchronized TipoAcaoVendaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "TipoAcaoVenda";
    }

    @Override
    protected TipoAcaoVenda fillObject(Cursor cursor) {
        TipoAcaoVenda tipoAcaoVenda = new TipoAcaoVenda();
        tipoAcaoVenda.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        // getColumnIndexOrThrow fails at once if any of these columns is missing from the cursor.
        tipoAcaoVenda.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        tipoAcaoVenda.setIdClienteFennofen(cursor.getInt(cursor.getColumnIndexOrThrow("idClienteFennofen")));
        tipoAcaoVenda.setCodigo(cursor.getInt(cursor.getColumnIndexOrThrow("codigo")));
        tipoAcaoVenda.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));
        tipoAcaoVenda.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")) == 1);
        // tipoPedidoRelacionados is kept as raw text; nothing here splits it.
        tipoAcaoVenda.setTipoPedidoRelacionados(cursor.getString(cursor.getColumnIndexOrThrow("tipoPedidoRelacionados")));

        return tipoAcaoVenda;
    }

    @Override
    protected ContentValues getContentValues(TipoAcaoVenda p) {
        ContentValues values = new ContentValues();
        values.put("idRetaguarda", p.getIdRetaguarda());
        values.put("idClienteFennofen", p.getIdClienteFennofen());
        values.put("codigo", p.getCodigo());
        values.put("descricao", p.getDescricao());
        // ativo is written explicitly as 1 or 0 to match the == 1 read in fillObject.
        values.put("ativo", p.isAtivo() ? 1 : 0);
        values.put("tipoPedidoRelacionados", p.getTipoPedidoRelacionados());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(TipoAcaoVenda tipoAcaoVenda) {
        // The key is an int, so it is converted to text: idRetaguarda 42 becomes "42".
        return String.valueOf(tipoAcaoVenda.getIdRetaguarda());
    }

    @Override
    public TipoAcaoVenda criarByTokenizer(StringTokenizer st) {

        // All six tokens are read with no optional tail, unlike StatusDAO. The order is
        // idRetaguarda, the client id, codigo, descricao, ativo, tipoPedidoRelacionados.
        int idRetaguarda = MStringTokenizer.converterParaInt(st);
        TipoAcaoVenda tipoAcaoVenda = new TipoAcaoVenda();
        tipoAcaoVenda.setIdRetaguarda(idRetaguarda);
        tipoAcaoVenda.setIdClienteFennofen(MStringTokenizer.converterParaInt(st));
        tipoAcaoVenda.setCodigo(MStringTokenizer.converterParaInt(st));
        tipoAcaoVenda.setDescricao(MStringTokenizer.converterParaString(st));
        tipoAcaoVenda.setAtivo(MStringTokenizer.converterParaBoolean(st));
        tipoAcaoVenda.setTipoPedidoRelacionados(MStringTokenizer.converterParaString(st));

        return tipoAcaoVenda;
    }
}
