/*
 * Reads sales-action rows from the vw_listaAcaoVenda view for the selected seller, filtered by
 * search text, date range and optionally one customer, newest first. Only reading is implemented:
 * fillObject maps each row, while the write and tokenizer hooks return null.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.VWAcaoVenda;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class VWAcaoVendaDAO extends CustomDAO<VWAcaoVenda> {

    protected static VWAcaoVendaDAO instance = new VWAcaoVendaDAO();

    public static synchronized VWAcaoVendaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected String Tabela() {
        return "vw_listaAcaoVenda";
    }


    @Override
    protected VWAcaoVenda fillObject(Cursor cursor) {
        VWAcaoVenda obj = new VWAcaoVenda();

        // getColumnIndexOrThrow throws IllegalArgumentException when the view lacks a column,
        // instead of reading index -1.
        obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        obj.setCodVendedor(cursor.getInt(cursor.getColumnIndexOrThrow("codVendedor")));
        // dataHora is stored as SQLite date text and converted back to a Date by the Data helper.
        obj.setDataHora(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataHora"))));
        obj.setPrecisaExportar((cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1));
        obj.setNumPedido(cursor.getInt(cursor.getColumnIndexOrThrow("numPedido")));
        obj.setCliente(cursor.getString(cursor.getColumnIndexOrThrow("nomeFantasia")));
        obj.setPesquisa(cursor.getString(cursor.getColumnIndexOrThrow("pesquisa")));
        obj.setDetalhamentoAcoes(cursor.getString(cursor.getColumnIndexOrThrow("detalhamentoAcoes")));
        obj.setUniqueIdCliente(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdCliente")));
        return obj;
    }

    public List<VWAcaoVenda> listaPesquisa(String strPesquisa, Date fromDate, Date toDate, Cliente cliente) {

        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        sql.append("SELECT * FROM " + Tabela()+" v");
        // Rows are always restricted to the code of the currently selected seller.
        sql.append(" WHERE v.codVendedor = " + Util.getVendedorSelecionado().getCodigo());
        if (br.com.fennofen.framework.util.Util.isNotEmpty(strPesquisa)) {
            // search text is bound as a parameter
            sql.append(" AND v.pesquisa LIKE ?");
            // Wildcards on both sides match the text anywhere in pesquisa.
            args.add("%" + strPesquisa + "%");
        }

        // Only the date part of dataHora is compared, as text, and BETWEEN includes both bounds.
        sql.append(" AND (SELECT strftime('%Y-%m-%d', v.dataHora)) BETWEEN '" + Data.DateToSqlLite(fromDate) + "' AND '" + Data.DateToSqlLite(toDate) + "' ");

        if (cliente != null) {
            // Left out when cliente is null, which lists every customer of the seller.
            sql.append(" AND v.uniqueIdCliente='" + cliente.getUniqueId()+"'");
        }

        sql.append(" ORDER BY v.dataHora DESC");

        // With no search text the argument array is empty, matching the absence of a placeholder.
        Cursor c = db.rawQuery(sql.toString(), args.toArray(new String[0]));
        return cursorToList(c);

    }


    @Override
    protected ContentValues getContentValues(VWAcaoVenda object) {

        return null;
    }

    @Override
    public VWAcaoVenda criarByTokenizer(StringTokenizer st) {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(VWAcaoVenda object) {
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }
}
