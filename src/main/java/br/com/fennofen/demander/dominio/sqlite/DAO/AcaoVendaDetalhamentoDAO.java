/*
 * Stores and reads sales action detail rows in the "AcaoVendaDetalhamento" table for the CustomDAO
 * base. Each row points to its parent action through uniqueIDAcaoVenda and is keyed by its own
 * uniqueID for updates and deletes. AcaoVendaDAO removes these rows when it deletes the parent
 * action. The singleton and handle refresh work the same way as in the other DAOs.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.AcaoVendaDetalhamento;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class AcaoVendaDetalhamentoDAO extends CustomDAO<AcaoVendaDetalhamento> {

    protected static AcaoVendaDetalhamentoDAO instance = new AcaoVendaDetalhamentoDAO();

    @Override
    protected String Tabela() {
        return "AcaoVendaDetalhamento";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "uniqueID";
    }

    @Override
    protected String valorDeleteUpdate(AcaoVendaDetalhamento obj) {
        return obj.getUniqueID();
    }

    /**
     * Reopens a writable database whenever the shared handle is null or closed; it is synchronized
     * so concurrent callers share one refresh.
     */
    public static synchronized AcaoVendaDetalhamentoDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected AcaoVendaDetalhamento fillObject(Cursor cursor) {
        AcaoVendaDetalhamento obj = new AcaoVendaDetalhamento();
        obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        obj.setUniqueID(cursor.getString(cursor.getColumnIndexOrThrow("uniqueID")));
        obj.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        obj.setUniqueIDAcaoVenda(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIDAcaoVenda")));
        obj.setIdClienteFennofen(cursor.getInt(cursor.getColumnIndexOrThrow("idClienteFennofen")));
        obj.setCodTipoAcaoVenda(cursor.getInt(cursor.getColumnIndexOrThrow("codTipoAcaoVenda")));
        // Stored as 1 or 0; any other value reads as false.
        obj.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
        return obj;
    }

    @Override
    protected ContentValues getContentValues(AcaoVendaDetalhamento item) {
        // The local "id" column is left for the table to assign; precisaExportar is written as 1
        // or 0.
        final ContentValues values = new ContentValues();
        values.put("idRetaguarda", item.getIdRetaguarda());
        values.put("uniqueIDAcaoVenda", item.getUniqueIDAcaoVenda());
        values.put("uniqueID", item.getUniqueID());
        values.put("idClienteFennofen", item.getIdClienteFennofen());
        values.put("codTipoAcaoVenda", item.getCodTipoAcaoVenda());
        values.put("precisaExportar", item.isPrecisaExportar() ? 1 : 0);
        return values;
    }

    @Override
    public AcaoVendaDetalhamento criarByTokenizer(StringTokenizer tokenizer) {
        // Token order differs from the field order: idRetaguarda, uniqueIDAcaoVenda,
        // idClienteFennofen, codTipoAcaoVenda, and uniqueID last. A non-numeric first token makes
        // Integer.parseInt throw. precisaExportar is not read from tokens.
        String sId = MStringTokenizer.converterParaString(tokenizer);
        int id = Integer.parseInt(sId);
        String uniqueIDAcaoVenda = MStringTokenizer.converterParaString(tokenizer);
        int idClienteFennofen = MStringTokenizer.converterParaInt(tokenizer);
        int tipoAcaoVenda = MStringTokenizer.converterParaInt(tokenizer);
        String uniqueID = MStringTokenizer.converterParaString(tokenizer);

        AcaoVendaDetalhamento obj = new AcaoVendaDetalhamento();
        obj.setIdRetaguarda(id);
        obj.setUniqueIDAcaoVenda(uniqueIDAcaoVenda);
        obj.setUniqueID(uniqueID);
        obj.setIdClienteFennofen(idClienteFennofen);
        obj.setCodTipoAcaoVenda(tipoAcaoVenda);
        return obj;
    }

    public List<AcaoVendaDetalhamento> ListarByAcaoVenda(String uniqueIDAcaoVenda) {
        final String selection = "uniqueIDAcaoVenda = ?";
        // The parent id is bound as a parameter. A null argument becomes the text "null" through
        // String.valueOf, so it only matches rows holding that literal.
        final String[] selectionArgs = new String[]{String.valueOf(uniqueIDAcaoVenda)};
        return cursorToList(db.query(Tabela(), null, selection, selectionArgs, null, null, null));
    }

}
