/*
 * Builds and runs one aggregate SQLite query that returns a flex balance summary of order items.
 * The summary holds total debit (negative valorFlexMovimentado), total credit (positive) and the
 * pending share of each, weighted by the quantity still open. GetDadosResumoFlex assembles the SQL
 * from the table choice, an order filter and an optional seller join, and gets the two pending
 * columns from GetSubSqlDebitoCreditoPendente. It then maps the single result row through
 * fillObject. The three public Get methods only choose which of those inputs to pass, and the
 * shared instance keeps the database handle that getInstance reopens when it is closed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ResumoFlexItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.StringTokenizer;

public class ResumoFlexItemPedidoDAO extends CustomDAO<ResumoFlexItemPedido> {


    protected static ResumoFlexItemPedidoDAO instance = new ResumoFlexItemPedidoDAO();

    /**
     * Synchronized so two callers cannot reopen the handle at the same time; the shared instance's
     * db is replaced whenever it is null or closed, so callers should take the DAO from here
     * before querying.
     */
    public static synchronized ResumoFlexItemPedidoDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected String Tabela() {
        return null;
    }

    @Override
    protected ContentValues getContentValues(ResumoFlexItemPedido resumoFlexItemPedido) {
        return null;
    }

    @Override
    protected ResumoFlexItemPedido fillObject(Cursor c) {
        ResumoFlexItemPedido resumoFlexItemPedido = new ResumoFlexItemPedido();

        resumoFlexItemPedido.setDebito(c.getDouble(c.getColumnIndexOrThrow("debito")));
        resumoFlexItemPedido.setDebitoPendente(c.getDouble(c.getColumnIndexOrThrow("debitoPendente")));

        resumoFlexItemPedido.setCredito(c.getDouble(c.getColumnIndexOrThrow("credito")));
        resumoFlexItemPedido.setCreditoPendente(c.getDouble(c.getColumnIndexOrThrow("creditoPendente")));

        return resumoFlexItemPedido;
    }

    @Override
    public ResumoFlexItemPedido criarByTokenizer(StringTokenizer st) {
        return null;
    }

    /**
     * itemPedidoTemp picks ItemPedidoTemp over ItemPedido, tratarFiltro decides whether the
     * uniqueIDPedido condition goes into filtro, and a non-null vendedor switches to a join on
     * Pedido restricted to that seller.
     */
    private ResumoFlexItemPedido GetDadosResumoFlex(boolean itemPedidoTemp, String uniqueIDPedido, boolean tratarFiltro, Vendedor vendedor) {
        //Filtro pelo pedido informado (nao usado na tabela temporaria)
        String filtroPedido = String.format(" AND %s = '%s' ", "uniqueIDPedido", uniqueIDPedido);

        String nomeTabelaOuAlias;
        if (itemPedidoTemp) {
            nomeTabelaOuAlias = "ItemPedidoTemp";
            // Clearing the order filter here means the temp table is always summed whole, whatever
            // tratarFiltro says.
            filtroPedido = "";
        } else {
            nomeTabelaOuAlias = "ItemPedido";
        }

        Calendar ultimoDiaMes;

        String filtroComplexVendeor = "";

        if(vendedor != null)
        {
            // The table name becomes a join clause aliased IP, e.g. ItemPedido IP INNER JOIN
            // Pedido P ON P.uniqueID = IP.uniqueIDPedido AND P.codVendedor = '12', so each later
            // FROM %s carries the join and the filters can use P columns.
            nomeTabelaOuAlias = nomeTabelaOuAlias + String.format(" IP INNER JOIN %s P ON P.%s = IP.%s AND P.%s = '%s' " ,
                    "Pedido",
                    "uniqueID",
                    "uniqueIDPedido",
                    "codVendedor",
                    vendedor.getCodigo());

            //CASO O MODULO ELE FILTRA O RESUMO APENAS NA DATA DO MES ATUAL que esta no dia do aparelho
            if(ConfiguracoesAdicionais.getInstance().isAtivadoModuloSaldoFlexMensal())
            {
                ultimoDiaMes = Calendar.getInstance();
                ultimoDiaMes.setTime(Data.Agora());
                // Moves to the first day of the current month at midnight; with the device clock
                // on the 14th at 15:30 the range runs from the 1st at 00:00:00 up to that moment.
                ultimoDiaMes.set(Calendar.DAY_OF_MONTH, 1);
                ultimoDiaMes.set(Calendar.HOUR_OF_DAY, 0);
                ultimoDiaMes.set(Calendar.MINUTE, 0);
                ultimoDiaMes.set(Calendar.SECOND, 0);


                String primeiroDiaMesString = Data.DateTimeToSqlLite(ultimoDiaMes.getTime());
                String hojeString = Data.DateTimeToSqlLite(Data.Agora());

                filtroComplexVendeor += " AND P.dataEmissao BETWEEN '" + primeiroDiaMesString + "' AND '" + hojeString + "'";
            }

            //Ignora cancelados
            filtroComplexVendeor += " AND P.cancelado = 0 ";
        }

        //Filtro usado nos campos SUM(x)
        String filtro = (tratarFiltro ? filtroPedido : "") + filtroComplexVendeor;

        //SQL CONSULTA
        String Sql = " SELECT ";

        //DEBITO
        String DebitoSql = String.format(" (SELECT SUM(%s) FROM %s WHERE %s < 0 %s "+filtroComplexVendeor+") AS %s, ", "valorFlexMovimentado", nomeTabelaOuAlias , "valorFlexMovimentado" , filtro   , "debito");

        //CREDITO
        String CreditoSql = String.format(" (SELECT SUM(%s) FROM %s WHERE %s > 0 %s "+filtroComplexVendeor+") AS %s, ", "valorFlexMovimentado", nomeTabelaOuAlias, "valorFlexMovimentado", filtro , "credito");

        // The pending columns receive filtro only; the comma is added after DebitoPendente because
        // CreditoPendente closes the select list.
        String DebitoPendente = GetSubSqlDebitoCreditoPendente(nomeTabelaOuAlias,filtro,DebCredFlex.DEBITO_PENDENTE) + ", ";
        String CreditoPendente = GetSubSqlDebitoCreditoPendente(nomeTabelaOuAlias,filtro,DebCredFlex.CREDITO_PENDENTE);


        Sql += DebitoSql + CreditoSql + DebitoPendente + CreditoPendente;

        ResumoFlexItemPedido obj = cursorToObject( db.rawQuery(Sql,null) );

        return obj;
    }

    public ResumoFlexItemPedido GetDadosResumoFlexItemPedido(String uniqueIdPedido) {
        return GetDadosResumoFlex(false,uniqueIdPedido,true,null);
    }

    public ResumoFlexItemPedido GetDadosResumoFlexItemPedidoTemp() {

        return GetDadosResumoFlex(true,"",true,null);
    }

    public ResumoFlexItemPedido GetDadosResumoFlexForExtratoSaldo(Vendedor vendedor) {

        return GetDadosResumoFlex(false,"",false,vendedor);
    }

    /**
     * Selects the sign test and the result alias in GetSubSqlDebitoCreditoPendente; any value
     * other than CREDITO_PENDENTE is treated as debit.
     */
    public enum DebCredFlex
    {
        DEBITO_PENDENTE,
        CREDITO_PENDENTE
    }

    /**
     * With REAL quantities, a row with valorFlexMovimentado -10, qtde 5, qtdeCancelado 1 and
     * qtdeFaturado 2 adds -10 * (2 / 5) = -4 to debitoPendente; when qtde is 0, SQLite returns
     * NULL for the division and SUM skips that row.
     */
    private String GetSubSqlDebitoCreditoPendente(String nomeTabelaOuAlias, String filtro, DebCredFlex tipo) {
        //Exemplo: SUM( valorFlexMovimentado * ( (qtde - qtdeCancelado - qtdeFaturado) / qtde) )

        String maiorOuMenor;
        String retornoAlias;
        if(tipo == DebCredFlex.CREDITO_PENDENTE) {
            maiorOuMenor = ">";
            retornoAlias = "creditoPendente";
        } else {
            maiorOuMenor = "<";
            retornoAlias = "debitoPendente";
        }

        return String.format(" (SELECT SUM( %s * ( (%s - %s - %s) / %s ) ) FROM %s WHERE %s %s 0 %s) AS %s ",
                "valorFlexMovimentado",
                "qtde",
                "qtdeCancelado",
                "qtdeFaturado",
                "qtde",
                nomeTabelaOuAlias,
                "valorFlexMovimentado",
                maiorOuMenor,
                filtro,
                retornoAlias
        );
    }



    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(ResumoFlexItemPedido resumoFlexItemPedido) {
        return null;
    }

}
