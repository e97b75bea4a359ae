/*
 * Maps rows of the MetaValor table to MetaValor objects and back, and builds them from token
 * streams. getInstance hands out one shared DAO and reopens its writable database when it is
 * missing or closed. fillObject and getContentValues are the read and write halves of the column
 * mapping, with dates stored as text by Data and parsed back with the matching helper. The two
 * query methods join this table with Faturamento or MetaPerspectiva to feed a chart and a
 * per-seller list.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MetaValor;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class MetaValorDAO extends CustomDAO<MetaValor> {

    /**
     * Created when the class loads, but its db field is filled lazily, so callers should go
     * through getInstance rather than this field.
     */
    protected static MetaValorDAO instance = new MetaValorDAO();

    @Override
    protected String Tabela() { return "MetaValor";}

    @Override
    protected String colunaDeleteUpdate() { return "idRetaguarda"; }

    @Override
    protected String valorDeleteUpdate(MetaValor p) { return String.valueOf(p.getIdRetaguarda()); }

    /**
     * Synchronized so concurrent first calls do not open the database twice; a closed connection
     * is replaced by a fresh writable one from DBHelper instead of being reused.
     */
    public static synchronized MetaValorDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected MetaValor fillObject(Cursor _cursor) {
        MetaValor c = new MetaValor();
        // getColumnIndexOrThrow makes a missing column fail with an exception instead of yielding
        // index -1, so every column named here must be present in the query that produced the
        // cursor.
        c.setSQLLiteId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
        c.setIdRetaguarda(_cursor.getInt(_cursor.getColumnIndexOrThrow("idRetaguarda")));
        // The stored column codMetaPerspectiva fills the property codPerspectivaMeta, and
        // getContentValues writes it back under the same column name.
        c.setCodPerspectivaMeta(_cursor.getString(_cursor.getColumnIndexOrThrow("codMetaPerspectiva")));
        // Dates are kept as the text Data.DateToSqlLite produces and are parsed back here with the
        // matching StrSqlLiteToDate.
        c.setDataInicio(Data.StrSqlLiteToDate(_cursor.getString(_cursor.getColumnIndexOrThrow("dataInicio"))));
        c.setDataFim(Data.StrSqlLiteToDate(_cursor.getString(_cursor.getColumnIndexOrThrow("dataFim"))));
        c.setValorMeta(_cursor.getDouble(_cursor.getColumnIndexOrThrow("valorMeta")));
        c.setQtdeMeta(_cursor.getDouble(_cursor.getColumnIndexOrThrow("qtdeMeta")));
        c.setCodVendedor(_cursor.getString(_cursor.getColumnIndexOrThrow("codVendedor")));
        c.setCodFilialUnidade(_cursor.getString(_cursor.getColumnIndexOrThrow("codFilialUnidade")));
        c.setCodGrupoProduto(_cursor.getString(_cursor.getColumnIndexOrThrow("codGrupoProduto")));
        c.setCodMarca(_cursor.getString(_cursor.getColumnIndexOrThrow("codMarca")));
        c.setCodProduto(_cursor.getString(_cursor.getColumnIndexOrThrow("codProduto")));
        c.setCodEstado(_cursor.getString(_cursor.getColumnIndexOrThrow("codEstado")));
        c.setCodCidade(_cursor.getString(_cursor.getColumnIndexOrThrow("codCidade")));
        c.setCodCliente(_cursor.getString(_cursor.getColumnIndexOrThrow("codCliente")));
        c.setPesoBrutoMeta(_cursor.getDouble(_cursor.getColumnIndexOrThrow("pesoBrutoMeta")));
        c.setPesoLiquidoMeta(_cursor.getDouble(_cursor.getColumnIndexOrThrow("pesoLiquidoMeta")));
        c.setNumDiasUteisMes(_cursor.getDouble(_cursor.getColumnIndexOrThrow("numDiasUteisMes")));

        return c;

    }

    @Override
    protected ContentValues getContentValues(MetaValor metaValor) {
        ContentValues values = new ContentValues();
        // The local id column is read in fillObject but is not written here.
        values.put("idRetaguarda", metaValor.getIdRetaguarda());
        values.put("codMetaPerspectiva", metaValor.getCodPerspectivaMeta());
        values.put("dataInicio", Data.DateToSqlLite(metaValor.getDataInicio()));
        values.put("dataFim", Data.DateToSqlLite(metaValor.getDataFim()));
        values.put("valorMeta", metaValor.getValorMeta());
        values.put("qtdeMeta", metaValor.getQtdeMeta());
        values.put("codVendedor", metaValor.getCodVendedor());
        values.put("codFilialUnidade", metaValor.getCodFilialUnidade());
        values.put("codGrupoProduto", metaValor.getCodGrupoProduto());
        values.put("codMarca", metaValor.getCodMarca());
        values.put("codProduto", metaValor.getCodProduto());
        values.put("codEstado", metaValor.getCodEstado());
        values.put("codCidade", metaValor.getCodCidade());
        values.put("codCliente", metaValor.getCodCliente());
        values.put("pesoBrutoMeta", metaValor.getPesoBrutoMeta());
        values.put("pesoLiquidoMeta", metaValor.getPesoLiquidoMeta());
        values.put("numDiasUteisMes", metaValor.getNumDiasUteisMes());
        return values;
    }

    @Override
    public MetaValor criarByTokenizer(StringTokenizer stk) {
        // Tokens are consumed strictly in sequence, so the order of these calls is the record
        // layout of the incoming data, with idRetaguarda first.
        int idRetaguarda = MStringTokenizer.converterParaInt(stk);
        MetaValor p = new MetaValor();
        p.setIdRetaguarda(idRetaguarda);
        p.setCodPerspectivaMeta(MStringTokenizer.converterParaString(stk));
        p.setDataInicio(MStringTokenizer.converterParaData(stk));
        p.setDataFim(MStringTokenizer.converterParaData(stk));
        p.setValorMeta(MStringTokenizer.converterParaDouble(stk));
        p.setQtdeMeta(MStringTokenizer.converterParaDouble(stk));
        p.setCodVendedor(MStringTokenizer.converterParaString(stk));
        p.setCodFilialUnidade(MStringTokenizer.converterParaString(stk));
        p.setCodGrupoProduto(MStringTokenizer.converterParaString(stk));
        p.setCodMarca(MStringTokenizer.converterParaString(stk));
        p.setCodProduto(MStringTokenizer.converterParaString(stk));
        p.setCodEstado(MStringTokenizer.converterParaString(stk));
        p.setCodCidade(MStringTokenizer.converterParaString(stk));
        p.setCodCliente(MStringTokenizer.converterParaString(stk));
        // Liquid weight is read before gross weight, the reverse of the column order, so swapping
        // these two lines would exchange the two values.
        p.setPesoLiquidoMeta(MStringTokenizer.converterParaDouble(stk));
        p.setPesoBrutoMeta(MStringTokenizer.converterParaDouble(stk));
        p.setNumDiasUteisMes(MStringTokenizer.converterParaDouble(stk));

        return p;
    }

    /**
     * Returns one row per billing date in the goal period. Each row holds the date, the goal value
     * divided by the business-day count DataUtils gives for the period, and that seller's summed
     * Faturamento.valorTotal for the day. For example, a goal of 22000 over 22 business days gives
     * a daily goal of 1000, and billings of 100 and 50 on the same date become one row of 150.
     * Dates with no billing produce no row because of the inner join.
     */
    public Cursor listarMetaValoParaGrafico(Vendedor vendedor, MetaValor metaValor){
        // Billing rows are matched to the goal by seller and by comparing leading prefixes of the
        // stored date text; SQLite's substr from position 0 with length 9 yields eight characters.
        // The WHERE clause picks the goal row whose start and end equal the given MetaValor's
        // dates exactly.
        String strSQLFilter = "SELECT " +
                "data as 'Data', " +
                "   mv.valorMeta / " + DataUtils.diasUteisDoMesAtual(metaValor.getDataInicio(), metaValor.getDataFim()) + " as 'Meta diária', " +
                "   SUM(f.valorTotal) as 'Valor faturado' " +
                "FROM " +
                "   MetaValor mv " +
                "   INNER JOIN Faturamento f on " +
                "       f.codVendedor = mv.codVendedor " +
                "AND substr(f.data, 0, 9) >= substr(mv.dataInicio, 0, 9) " +
                "AND substr(f.data, 0, 9) <= substr(mv.dataFim, 0, 9) " +
                "WHERE " +
                "   mv.codVendedor = " + vendedor.getCodigo() +
                "   AND mv.dataInicio = '" + Data.DateToSqlLite(metaValor.getDataInicio()) + "' " +
                "   AND mv.dataFim = '" + Data.DateToSqlLite(metaValor.getDataFim()) + "' " +
                "GROUP BY Data " +
                "ORDER BY Data";
        // The caller receives an open cursor and must close it; its columns are the quoted aliases
        // 'Data', 'Meta diária' and 'Valor faturado'.
        return  db.rawQuery(strSQLFilter, null);
    }

    /**
     * Lists the seller's goal rows whose MetaPerspectiva has ativo = 1, latest end date first; the
     * seller code is bound as a query argument.
     */
    public List<MetaValor> listarByCodVendedor(Vendedor vendedor){
        String strSQLFilter = " SELECT MetaValor.* FROM MetaValor, MetaPerspectiva WHERE MetaPerspectiva.codigo = MetaValor.codMetaPerspectiva AND MetaPerspectiva.ativo = " +
                              " 1 AND codVendedor = ? ORDER BY dataFim DESC ";

        return cursorToList(db.rawQuery(strSQLFilter, new String[]{String.valueOf(vendedor.getCodigo())}));

    }
}
