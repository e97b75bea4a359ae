/*
 * Stores visits that ended without a sale and queries them. fillObject and getContentValues map
 * the table to VisitaSemVenda objects, keeping booleans as 0/1 and dates through Data, while
 * criarByTokenizer builds an object from a token stream. Rows flagged precisaExportar are listed
 * for export. Two count queries test whether a customer has such visits, one of them only within
 * the last N days. ListarVisitaSemVenda joins customers and reasons under optional filters, with
 * getStringWhere assembling the clause and its arguments together.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.dominio.sqlite.model.VisitaSemVenda;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.ui.periodo_spinner.PeriodoData;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class VisitaSemVendaDAO extends CustomDAO<VisitaSemVenda> {

    protected static VisitaSemVendaDAO instance = new VisitaSemVendaDAO();

    public static synchronized VisitaSemVendaDAO getInstance() {

        if ((instance.db == null) || (!instance.db.isOpen())) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return instance;
    }

    @Override
    protected String Tabela() {
        return "VisitaSemVenda";
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Together with valorDeleteUpdate, names the codigo column and the item's codigo as the
        // key handed to the base class for deletes and updates.
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(VisitaSemVenda item) {
        return item.getCodigo();
    }

    @Override
    protected VisitaSemVenda fillObject(Cursor cursor) {
        VisitaSemVenda item = new VisitaSemVenda();

        item.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        item.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        item.setCodCliente(cursor.getString(cursor.getColumnIndex("codCliente")));
        item.setCodMotivo(cursor.getString(cursor.getColumnIndex("codMotivo")));
        item.setCodVendedor(cursor.getString(cursor.getColumnIndex("codVendedor")));
        item.setDataHora(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataHora"))));
        item.setObservacao(cursor.getString(cursor.getColumnIndex("observacao")));
        // Booleans are stored as integers, and only 1 reads as true.
        item.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
        item.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
        item.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
        item.setProvider(cursor.getString(cursor.getColumnIndexOrThrow("provider")));
        item.setUniqueIdCliente(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdCliente")));
        item.setRealizado(cursor.getInt(cursor.getColumnIndexOrThrow("realizado")) == 1);
        item.setPrecisaoGPS(cursor.getDouble(cursor.getColumnIndexOrThrow("precisaoGPS")));
        item.setCpfCnpjCliente(cursor.getString(cursor.getColumnIndexOrThrow("cpfCnpjCliente")));

        return item;
    }

    @Override
    protected ContentValues getContentValues(VisitaSemVenda item) {
        // The id column is not written, and precisaExportar and realizado become 1 or 0.
        ContentValues cv = new ContentValues();

        cv.put("codigo", item.getCodigo());
        cv.put("codCliente", item.getCodCliente());
        cv.put("codMotivo", item.getCodMotivo());
        cv.put("codVendedor", item.getCodVendedor());
        cv.put("dataHora", Data.DateTimeToSqlLite(item.getDataHora()));
        cv.put("observacao", item.getObservacao());
        cv.put("precisaExportar", item.getPrecisaExportar() ? 1 : 0);
        cv.put("latitude", item.getLatitude());
        cv.put("longitude", item.getLongitude());
        cv.put("provider", item.getProvider());
        cv.put("uniqueIdCliente", item.getUniqueIdCliente());
        cv.put("realizado", item.isRealizado() ? 1 : 0);
        cv.put("precisaoGPS", item.getPrecisaoGPS());
        cv.put("cpfCnpjCliente", item.getCpfCnpjCliente());

        return cv;
    }

    @Override
    public VisitaSemVenda criarByTokenizer(StringTokenizer tokens) {

        // Tokens are consumed in a fixed order, so the input must follow it: codigo, customer,
        // reason, seller, date, note, latitude, longitude, provider, customer unique id,
        // realizado, GPS precision. precisaExportar and cpfCnpjCliente are not read and keep the
        // new object's defaults.
        String codigo = MStringTokenizer.converterParaString(tokens);

        VisitaSemVenda item = new VisitaSemVenda();

        item.setCodigo(codigo);

        item.setCodCliente(MStringTokenizer.converterParaString(tokens));

        item.setCodMotivo(MStringTokenizer.converterParaString(tokens));

        item.setCodVendedor(MStringTokenizer.converterParaString(tokens));

        item.setDataHora(MStringTokenizer.converterParaData(tokens));

        item.setObservacao(MStringTokenizer.converterParaString(tokens));

        item.setLatitude(MStringTokenizer.converterParaString(tokens));

        item.setLongitude(MStringTokenizer.converterParaString(tokens));

        item.setProvider(MStringTokenizer.converterParaString(tokens));

        item.setUniqueIdCliente(MStringTokenizer.converterParaString(tokens));

        item.setRealizado(MStringTokenizer.converterParaBoolean(tokens));

        item.setPrecisaoGPS(MStringTokenizer.converterParaDouble(tokens));

        return item;
    }

    public List<VisitaSemVenda> ListarParaExpotacao() {

        // Selects every column of the rows with precisaExportar = 1, and cursorToList turns them
        // into objects.
        Cursor cursor = db.query(
                Tabela(),
                null,
                "precisaExportar = 1",
                null, null, null, null);

        return cursorToList(cursor);
    }

    /**
     * Counts the customer's visits whose dataHora lies between now minus intervaloDeDias days and
     * now, both taken from SQLite's DATETIME('NOW'), which is UTC. For example, intervaloDeDias =
     * 7 gives DATETIME('NOW', '-7 DAYS'). The count query returns one row either way, so LIMIT 1
     * does not change the result, and any count above zero gives true.
     */
    public Boolean VerificaVisitaSemVenda(Cliente cliente, int intervaloDeDias) {
        String sql = "";
        sql += "SELECT ";
        sql += "COUNT(*) ";
        sql += "FROM " + Tabela() + " ";
        sql += "WHERE dataHora BETWEEN DATETIME('NOW', '-" + intervaloDeDias +" DAYS') ";
        sql += " AND DATETIME('NOW') ";
        sql += " AND uniqueIdCliente = ? ";
        sql += "LIMIT 1";


        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(cliente.getUniqueId())});
        return cursorToCount(cursor) > 0;
    }

    /**
     * Like VerificaVisitaSemVenda but with no date bound: true if the customer has any stored
     * visit.
     */
    public Boolean ExisteVisitaSemVenda(String uniqueIdCliente) {
        String sql = "";
        sql += "SELECT COUNT(1) FROM " + Tabela() + " ";
        sql += "WHERE uniqueIdCliente = ? ";
        sql += "LIMIT 1";

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(uniqueIdCliente)});
        return cursorToCount(cursor) > 0;
    }

    public List<VisitaSemVenda> ListarVisitaSemVenda(Vendedor vendedor, String filtro, String uniqueIdCliente, PeriodoData periodo) {

        // getStringWhere fills args in the order it appends placeholders, so the array lines up
        // with them. For example, a seller with code 12 and uniqueIdCliente "abc" give the
        // arguments ["12", "abc"].
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT v.* ").append(getStringWhere(vendedor, filtro, uniqueIdCliente, periodo, args));

        Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
        return cursorToList(cursor);
    }

    private String getStringWhere(Vendedor vendedor, String filtro, String uniqueIdCliente, PeriodoData periodo, List<String> args) {
        // filtro and uniqueIdCliente must not be null, since isEmpty is called on them; an empty
        // string skips that condition.
        String strWhere = "";

        if (!filtro.isEmpty()) {
            // The same search fragment from Util is applied to the visit code, both customer
            // names, the district and the reason description, joined with OR so a match on any of
            // them keeps the row.
            strWhere += " and ( v.codigo" + Util.ajustarFiltroBuscaInicioDesc(filtro) +
                    " OR c.nomeFantasia" + Util.ajustarFiltroBuscaInicioDesc(filtro) +
                    " OR c.nomeRazao" + Util.ajustarFiltroBuscaInicioDesc(filtro) +
                    " OR c.bairro" + Util.ajustarFiltroBuscaInicioDesc(filtro) +
                    " OR m.descricao" + Util.ajustarFiltroBuscaInicioDesc(filtro) +
                    ")";
        }

        if ((vendedor != null) && (!vendedor.isVendedorTODOS())) {
            strWhere += " AND v.codVendedor = ?";
            args.add(String.valueOf(vendedor.getCodigo()));
        }

        if (!uniqueIdCliente.isEmpty()) {
            strWhere += " AND c.uniqueId = ?";
            args.add(uniqueIdCliente);
        }

        if (periodo != null){
            // Period bounds are inlined as text and compared with dataHora as strings, and both
            // ends are inclusive.
            strWhere += " AND v.dataHora >= '" + periodo.obterDataInicialInicioDoDia() + "' ";
            strWhere += " AND v.dataHora <= '" + periodo.obterDataFinalFimDoDia() + "' ";
        }

        // WHERE 1=1 lets every condition start with AND. The inner joins drop visits whose
        // customer or reason row is missing, and results come newest first.
        String sql = " FROM VisitaSemVenda v " +
                " inner join Cliente c on v.uniqueIdCliente = c.uniqueId " +
                " inner join Motivo m on v.codMotivo = m.codigo" +
                " WHERE 1=1 " +
                strWhere +
                " ORDER BY  v.dataHora DESC ";

        return sql;
    }

}
