/*
 * Maps the Faturamento table of invoiced orders (seller, order number, customer, date, total,
 * invoice number) to Faturamento objects through the shared CustomDAO hooks. Dates are stored as
 * text produced by Data and parsed back on read. The active flag is stored as 1 or 0. The listing
 * methods return active rows, and the filtered one limits them to the logged-in seller unless that
 * seller is a sales manager. getInstance keeps the one instance and its open database handle.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Faturamento;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class FaturamentoDAO extends CustomDAO<Faturamento> {
    protected static FaturamentoDAO instance = new FaturamentoDAO();

    /**
     * Synchronized lazy reopen of the writable database whenever the handle is missing or closed.
     */
    public static synchronized FaturamentoDAO getInstance() {
        if(instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "Faturamento";
    }

    @Override
    protected Faturamento fillObject(Cursor cursor) {
        Faturamento _faturamento = new Faturamento();
        _faturamento.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        _faturamento.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        _faturamento.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
        _faturamento.setCodVendedor(cursor.getInt(cursor.getColumnIndexOrThrow("codVendedor")));
        _faturamento.setNumPedido(cursor.getInt(cursor.getColumnIndexOrThrow("numPedido")));
        _faturamento.setCodCliente(cursor.getInt(cursor.getColumnIndexOrThrow("codCliente")));
        // The date column holds text in the format written by Data.DateTimeToSqlLite, and is
        // parsed back with the matching Data method.
        _faturamento.setData(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndex("data"))));
        _faturamento.setValorTotal(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotal")));
        _faturamento.setNumNota(cursor.getString(cursor.getColumnIndexOrThrow("numNota")));
        // Only the stored value 1 reads as active; any other value becomes false.
        _faturamento.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo"))==1);
        return _faturamento;
    }

    @Override
    protected ContentValues getContentValues(Faturamento pFaturamento) {
        ContentValues values = new ContentValues();
        // Unlike the row read, the write also includes the local id, so the object's SQLLiteId is
        // put into the id column.
        values.put("id", pFaturamento.getSQLLiteId());
        values.put("idRetaguarda", pFaturamento.getIdRetaguarda());
        values.put("codigo", pFaturamento.getCodigo());
        values.put("codVendedor", pFaturamento.getCodVendedor());
        values.put("numPedido", pFaturamento.getNumPedido());
        values.put("codCliente", pFaturamento.getCodCliente());
        values.put("data", Data.DateTimeToSqlLite(pFaturamento.getData()));
        values.put("valorTotal", pFaturamento.getValorTotal());
        values.put("numNota", pFaturamento.getNumNota());
        values.put("ativo", pFaturamento.isAtivo()?1:0);
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() { return "idRetaguarda"; }

    @Override
    protected String valorDeleteUpdate(Faturamento pFaturamento) { return String.valueOf(pFaturamento.getIdRetaguarda()); }

    @Override
    public Faturamento criarByTokenizer(StringTokenizer st) {
        // Token order is idRetaguarda, codigo, codVendedor, numPedido, codCliente, data,
        // valorTotal, numNota, ativo, and must match the incoming record.
        int idRetaguarda = MStringTokenizer.converterParaInt(st);
        Faturamento _faturamento = new Faturamento();
        _faturamento.setIdRetaguarda(idRetaguarda);
        _faturamento.setCodigo(MStringTokenizer.converterParaString(st));
        _faturamento.setCodVendedor(MStringTokenizer.converterParaInt(st));
        _faturamento.setNumPedido(MStringTokenizer.converterParaInt(st));
        _faturamento.setCodCliente(MStringTokenizer.converterParaInt(st));
        _faturamento.setData(MStringTokenizer.converterParaData(st));
        _faturamento.setValorTotal(MStringTokenizer.converterParaDouble(st));
        _faturamento.setNumNota(MStringTokenizer.converterParaString(st));
        _faturamento.setAtivo(MStringTokenizer.converterParaBoolean(st));
        return _faturamento;
    }

    public List<Faturamento> ListarTodosAtivos() {
        String where = "ativo=1";
        // Passing null columns selects every column, which fillObject needs.
        Cursor c = db.query(this.Tabela(), null, where, null, null, null, null);
        return cursorToList(c);
    }

    /**
     * Sales managers get every active invoice. Other sellers get only the ones whose codVendedor
     * equals their own code.
     */
    public List<Faturamento> ListarTodosAtivosParaOVendedorOuGerente(){

        String filtro = "";
        // Stays null when there is no placeholder, since the manager branch adds no filter.
        String[] args = null;

        if(!Util.IsVendedorLogadoGerenteDeVendas())
        {
            filtro = " AND codVendedor = ?";
            args = new String[]{ String.valueOf(Util.getVendedorLogado().getCodigo()) };
        }

        // For a non-manager with code 12, this gives "ativo = 1  AND codVendedor = ?" with "12"
        // bound.
        String where = "ativo = 1 "+ filtro;
        Cursor c = db.query(this.Tabela(), null, where, args, null, null, null);
        return cursorToList(c);
    }

    /**
     * Loads the full filtered list and reports whether it has at least one entry.
     */
    public boolean ExiteFaturamentosAtivosParaOVendedorOuGerente()
    {
        return this.ListarTodosAtivosParaOVendedorOuGerente().size() > 0;
    }
}
