/*
 * Stores and reads sales actions in the local SQLite "AcaoVenda" table through the CustomDAO base,
 * which takes the table name, key column, row mapping and token parsing from the overrides here.
 * Rows are keyed by idRetaguarda for updates and deletes, tied to an order by uniqueIDPedido, and
 * tied to a no-sale visit by that visit's local SQLite id. A lazily reopened singleton holds the
 * database handle. Deleting an action also removes its AcaoVendaDetalhamento rows in the same
 * transaction.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import br.com.fennofen.demander.aplicacao.activities.actListagemAcaoDeVenda;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.VisitaSemVenda;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class AcaoVendaDAO extends CustomDAO<AcaoVenda> {

    /**
     * The single shared instance; its db handle is set and refreshed only by getInstance, so call
     * that before using any query method.
     */
    protected static AcaoVendaDAO instance = new AcaoVendaDAO();

    @Override
    protected String Tabela() {
        return "AcaoVenda";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(AcaoVenda obj) {
        return String.valueOf(obj.getIdRetaguarda());
    }

    /**
     * Synchronized so two threads cannot reopen the handle at once; a null or closed db is
     * replaced with a writable database from DBHelper, and the same object is returned each time.
     */
    public static synchronized AcaoVendaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected AcaoVenda fillObject(Cursor cursor) {
        AcaoVenda obj = new AcaoVenda();
        obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        obj.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        obj.setUniqueID(cursor.getString(cursor.getColumnIndexOrThrow("uniqueID")));
        obj.setUniqueIDPedido(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIDPedido")));
        obj.setIdClienteFennofen(cursor.getInt(cursor.getColumnIndexOrThrow("idClienteFennofen")));
        obj.setCodVendedor(cursor.getInt(cursor.getColumnIndexOrThrow("codVendedor")));
        // dataHora is stored as SQLite text and parsed back with Data, the inverse of the
        // conversion in getContentValues.
        obj.setDataHora(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataHora"))));
        obj.setCpfCnpjCliente(cursor.getString(cursor.getColumnIndexOrThrow("cpfCnpjCliente")));
        obj.setCodCliente(cursor.getInt(cursor.getColumnIndexOrThrow("codCliente")));
        // Booleans are stored as 1 or 0; any other stored integer reads as false.
        obj.setNenhumaAcaoRealizada(cursor.getInt(cursor.getColumnIndexOrThrow("nenhumaAcaoRealizada")) == 1);
        obj.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
        obj.setSqlLiteIdVisita(cursor.getInt(cursor.getColumnIndexOrThrow("sqlLiteIdVisitaSemVenda")));
        obj.setUniqueIdCliente(cursor.getString(cursor.getColumnIndexOrThrow(("uniqueIdCliente"))));
        return obj;
    }

    @Override
    protected ContentValues getContentValues(AcaoVenda item) {
        // The local "id" column is not written, so the table assigns it; only the listed columns
        // change on insert or update.
        final ContentValues values = new ContentValues();
        values.put("idRetaguarda", item.getIdRetaguarda());
        values.put("uniqueID", item.getUniqueID());
        values.put("uniqueIDPedido", item.getUniqueIDPedido());
        values.put("idClienteFennofen", item.getIdClienteFennofen());
        values.put("codVendedor", item.getCodVendedor());
        values.put("dataHora", Data.DateTimeToSqlLite(item.getDataHora()));
        values.put("cpfCnpjCliente", item.getCpfCnpjCliente());
        values.put("codCliente", item.getCodCliente());
        values.put("nenhumaAcaoRealizada", item.isNenhumaAcaoRealizada() ? 1 : 0);
        values.put("precisaExportar", item.isPrecisaExportar() ? 1 : 0);
        values.put("sqlLiteIdVisitaSemVenda", item.getSqlLiteIdVisitaSemVenda());
        values.put("uniqueIdCliente", item.getUniqueIdCliente());
        return values;
    }

    @Override
    public AcaoVenda criarByTokenizer(StringTokenizer tokenizer) {
        // Expected token order is idRetaguarda, uniqueID, uniqueIDPedido, idClienteFennofen,
        // codVendedor, dataHora, cpfCnpjCliente, codCliente, nenhumaAcaoRealizada,
        // uniqueIdCliente. The first token goes through Integer.parseInt, so a non-numeric value
        // throws NumberFormatException. precisaExportar and the visit id are not set from tokens.
        String sId = MStringTokenizer.converterParaString(tokenizer);
        String uniqueID = MStringTokenizer.converterParaString(tokenizer);
        AcaoVenda obj = new AcaoVenda();
        obj.setIdRetaguarda(Integer.parseInt(sId));
        obj.setUniqueID(uniqueID);
        obj.setUniqueIDPedido(MStringTokenizer.converterParaString(tokenizer));
        obj.setIdClienteFennofen(MStringTokenizer.converterParaInt(tokenizer));
        obj.setCodVendedor(MStringTokenizer.converterParaInt(tokenizer));
        obj.setDataHora(MStringTokenizer.converterParaData(tokenizer));
        obj.setCpfCnpjCliente(MStringTokenizer.converterParaString(tokenizer));
        obj.setCodCliente(MStringTokenizer.converterParaInt(tokenizer));
        obj.setNenhumaAcaoRealizada(MStringTokenizer.converterParaBoolean(tokenizer));
        obj.setUniqueIdCliente(MStringTokenizer.converterParaString(tokenizer));
        return obj;
    }

    public List<AcaoVenda> ListarParaExpotacao() {
        // Matches the 1 that getContentValues writes for isPrecisaExportar, so only rows still
        // flagged for export come back.
        final String selection = "precisaExportar = 1";
        return cursorToList(db.query(Tabela(), null, selection, null, null, null, null));
    }

    public boolean excluirByPedido(String uniqueIDPedido) {
        // Returns false when no action has this order's uniqueID; otherwise the action and its
        // details are deleted.
        AcaoVenda acaoVenda = getInstance().FindOne("uniqueIDPedido", uniqueIDPedido);
        if (acaoVenda == null) return false;
        return ExcluirAcaoEDetalhamentos(acaoVenda);
    }

    public boolean excluirByVisitaSemVenda(VisitaSemVenda visitaSemVenda) {
        // The null check runs before ObterAcaoPelaVisitaSemVenda, which reads the visit's id
        // without checking.
        if (visitaSemVenda == null) return false;
        AcaoVenda acaoVenda = ObterAcaoPelaVisitaSemVenda(visitaSemVenda);
        if (acaoVenda == null) return false;
        return ExcluirAcaoEDetalhamentos(acaoVenda);
    }

    private boolean ExcluirAcaoEDetalhamentos(AcaoVenda acaoVenda) {
        // Details are matched on uniqueIDAcaoVenda and the action on uniqueID, both bound to the
        // same argument. If either delete throws, setTransactionSuccessful is skipped,
        // endTransaction rolls both back and the exception propagates. Otherwise the method
        // returns true, even when no rows matched.
        db.beginTransaction();
        try {
            String[] whereArgs = new String[]{String.valueOf(acaoVenda.getUniqueID())};
            String whereDetalhamentos = "uniqueIDAcaoVenda=?";
            db.delete("AcaoVendaDetalhamento", whereDetalhamentos, whereArgs);

            String whereAcao = "uniqueID = ?";
            db.delete(this.Tabela(), whereAcao, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public static void ExibirAcoesVenda(Context ctx, Cliente cliente) {
        // The "cliente" extra is added only for a non-null client, so the listing screen opens
        // unfiltered when none is given.
        Intent intent = new Intent(ctx, actListagemAcaoDeVenda.class);
        if (cliente != null) intent.putExtra("cliente", cliente);
        ctx.startActivity(intent);
    }

    public boolean existemAcoesParaPedido(Pedido pedido) {
        if (pedido == null) return false;
        // A null order gives false; otherwise true when any action row has the order's uniqueID.
        AcaoVenda acaoVenda = getInstance().FindOne("uniqueIDPedido", pedido.getUniqueID());
        return acaoVenda != null;
    }

    public boolean existemAcoesParaVisita(VisitaSemVenda visitaSemVenda) {
        if (visitaSemVenda == null) return false;
        AcaoVenda acao = ObterAcaoPelaVisitaSemVenda(visitaSemVenda);
        return acao != null;
    }

    public AcaoVenda ObterAcaoPelaVisitaSemVenda(VisitaSemVenda visitaSemVenda) {
        // visitaSemVenda must not be null. The match uses the visit's local SQLite id, converted
        // to text, against the sqlLiteIdVisitaSemVenda column.
        return getInstance().FindOne("sqlLiteIdVisitaSemVenda", String.valueOf(visitaSemVenda.getSQLLiteId()));
    }
}
