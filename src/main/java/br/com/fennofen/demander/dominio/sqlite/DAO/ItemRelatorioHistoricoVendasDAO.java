/*
 * Builds a per-product sales-history report from the vw_historicoVenda view and a matching grand
 * total. Listar puts the filters from getWhereConsultaHistorico into an aggregate SELECT grouped
 * by codProduto, and fillObject maps each result row by its column alias. SomarValorTotal reuses
 * the same WHERE builder, so its total covers the same rows as the listing. The table, key,
 * content-value and tokenizer hooks all return null; only the query path has content here.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioHistoricoVendas;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class ItemRelatorioHistoricoVendasDAO extends CustomDAO<ItemRelatorioHistoricoVendas>
{
    /**
     * Shared singleton whose database handle is opened on first use and reopened whenever it is
     * found null or closed.
     */
    protected static ItemRelatorioHistoricoVendasDAO instance = new ItemRelatorioHistoricoVendasDAO();

    /**
     * Synchronized so that two threads finding a closed handle cannot both open a new one.
     */
    public static synchronized ItemRelatorioHistoricoVendasDAO getInstance()
    {
        if (instance.db == null || !instance.db.isOpen()){
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return instance;
    }

    @Override
    protected String Tabela() {
        return null;
    }

    @Override
    protected ItemRelatorioHistoricoVendas fillObject(Cursor cursor){
        ItemRelatorioHistoricoVendas historicoVenda = new ItemRelatorioHistoricoVendas();
        historicoVenda.setCodProduto(cursor.getString(cursor.getColumnIndexOrThrow("codProduto")));
        historicoVenda.setDescricaoProduto(cursor.getString(cursor.getColumnIndexOrThrow("descricaoProduto")));
        historicoVenda.setQtdeTotal (cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeTotal")));
        historicoVenda.setPrecoVendaMedio (cursor.getDouble(cursor.getColumnIndexOrThrow("precoVendaMedio")));
        historicoVenda.setValorTotal(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotal")));
        historicoVenda.setPrecoTabelaMedio(cursor.getDouble(cursor.getColumnIndexOrThrow("precoTabelaMedio")));
        historicoVenda.setPercJurosDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("percJurosDesconto")));
        return historicoVenda;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(ItemRelatorioHistoricoVendas itemRelatorioHistoricoVendas){
        return null;
    }

    @Override
    protected ContentValues getContentValues(ItemRelatorioHistoricoVendas itemRelatorioHistoricoVendas) {
        return null;
    }

    @Override
    public ItemRelatorioHistoricoVendas criarByTokenizer(StringTokenizer st){
        return null;
    }

    public List<ItemRelatorioHistoricoVendas> Listar(Cliente cliente, GrupoProduto grupoProduto, Date dataInicio, Date dataFim, int codTipoPedido, String descricaoProduto, String ordenacao)throws Exception{

        // Example: rows with valorTotal 100 and 150 and qtdeTotal 4 and 6 give qtdeTotal 10,
        // valorTotal 250 and precoVendaMedio 25; with precoTabelaMedio averaging 20,
        // percJurosDesconto is 25*100/20 - 100 = 25, a positive value meaning sold above table
        // price and a negative one a discount. With an empty ordenacao no ORDER BY is added;
        // otherwise descricaoProduto breaks ties.
        String sql = " SELECT codProduto, descricaoProduto, codCliente, codTipoPedido, dataEmissao, "
                +" SUM(qtdeTotal) AS qtdeTotal, "
                +" ROUND(ROUND(SUM(valorTotal), 5) / "
                +" SUM(qtdeTotal), 5) AS precoVendaMedio, "
                +" ROUND(SUM(valorTotal), 5) AS valorTotal, "
                +" ROUND(AVG(precoTabelaMedio), 5) AS precoTabelaMedio, "
                +" ROUND( ( ( ROUND( ROUND(SUM(valorTotal), 5) / SUM(qtdeTotal), 5) * 100 ) /"
                +" ROUND( AVG(precoTabelaMedio), 5) "
                +" ) - 100 , 5) AS percJurosDesconto "
                +" FROM vw_historicoVenda WHERE "
                +getWhereConsultaHistorico(cliente, grupoProduto, dataInicio, dataFim, codTipoPedido,descricaoProduto)
                +" GROUP BY codProduto"
                + (!Util.isEmpty(ordenacao) ? " ORDER BY " + ordenacao  + ", " + "descricaoProduto ASC" : "" );

        return cursorToList(db.rawQuery(sql, null));
    }

    private String getWhereConsultaHistorico(Cliente cliente, GrupoProduto grupoProduto, Date dataInicio, Date dataFim, int codTipoPedido, String descricaoProduto){

        // Starting with "1=1" keeps the clause valid when no filter is given, since Listar always
        // writes WHERE before it, and it lets every filter be appended with AND.
        String where = "1=1";

        if (cliente != null){
            where = concatenarWhere(where, "codCliente = " + cliente.getCodigo());
        }

        if (grupoProduto != null){
            where = concatenarWhere(where, "codGrupoProduto = " + grupoProduto.getCodigo());
        }

        if (dataInicio != null) {
            where = concatenarWhere(where, "strftime( '%Y-%m-%d', dataEmissao ) >= '" + Data.DateToSqlLite(dataInicio) + "'");
        }

        if (dataFim != null) {
            where = concatenarWhere(where, "strftime( '%Y-%m-%d', dataEmissao ) <= '" + Data.DateToSqlLite(dataFim) + "'");
        }

        if (!Util.isEmpty(descricaoProduto)) {
            // Single quotes are doubled so the typed text stays inside the SQL literal
            where = concatenarWhere(where, "descricaoProduto LIKE '%" + descricaoProduto.replace("'", "''") + "%'");
        }

        // Zero means no order-type filter.
        if (codTipoPedido != 0) {
            where = concatenarWhere(where, "codTipoPedido = " + codTipoPedido);
        }
        return where;
    }

    private String concatenarWhere(String whereRaw, String where) {
        // Any non-empty start, such as "1=1", takes the AND branch: "1=1" plus "codCliente = 5"
        // gives "1=1 AND codCliente = 5".
        return whereRaw + ((whereRaw.length() > 0) ? (" AND " + where) : (" " + where + " "));
    }

    /**
     * Hands the SUM expression, the view and the same WHERE as Listar to LookupDouble. The total
     * is therefore taken over the same filtered rows, though without Listar's rounding.
     */
    public double SomarValorTotal(Cliente cliente, GrupoProduto grupo, Date dataInicio, Date dataFim, int codTipoPedido, String descricaoProduto, String ordenacao){
        return LookupDouble("SUM(valorTotal)", "vw_historicoVenda", getWhereConsultaHistorico(cliente, grupo, dataInicio, dataFim, codTipoPedido, descricaoProduto));
    }
}
