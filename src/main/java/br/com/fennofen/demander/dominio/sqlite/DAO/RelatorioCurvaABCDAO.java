/*
 * Builds aggregate SQL reports over the local SQLite database and returns them as ranked lists of
 * description and number pairs. The sources are orders, their items and billing records. Each
 * public method picks one grouping (client, product, product group, city, state, seller, payment
 * form, payment condition, order type or month) and one measure (order value, item quantity, net
 * weight, gross weight or billed value). It then adds shared WHERE fragments from the private
 * helpers (configured order types, a date range, not cancelled, seller scope), runs the text
 * through db.rawQuery and hands the cursor to cursorToList. Every query aliases its two output
 * columns as descricao and valor, because fillObject reads them by those names. The db field is
 * set only inside getInstance, so callers must obtain the DAO through it before running any
 * report.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioCurvaABC;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Read-only report DAO: rows come only from aggregate queries, and the write-side hooks at the end
 * return null.
 */
public class RelatorioCurvaABCDAO extends CustomDAO<ItemRelatorioCurvaABC> {
    /**
     * Created eagerly at class load; its db field stays unset until the first getInstance call.
     */
    protected static RelatorioCurvaABCDAO instance = new RelatorioCurvaABCDAO();

    /**
     * Synchronized so two threads can't both see a closed handle and open it at the same time. A
     * null or closed db is replaced by a writable handle from DBHelper using the application
     * context. Otherwise the same handle is reused, and the single instance is always returned.
     */
    public static synchronized RelatorioCurvaABCDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return instance;
    }

    @Override
    protected ItemRelatorioCurvaABC fillObject(Cursor cursor) {
        // Columns are looked up by name, so getColumnIndexOrThrow fails on any query that doesn't
        // alias its output as descricao and valor. Every measure, including quantities and
        // weights, is read as a double.
        final ItemRelatorioCurvaABC item = new ItemRelatorioCurvaABC();
        item.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));
        item.setValor(cursor.getDouble(cursor.getColumnIndexOrThrow("valor")));
        return item;
    }

    /**
     * Returns a fragment of the form " p.codTipoPedido IN (...) and date(dataEmissao) between
     * '<start>' and '<end>'  AND cancelado == 0   AND p.codVendedor ...". It starts with a space
     * because most callers append it straight after "and" with no space of their own. It is used
     * by every order-based report except the order-type and month ones.
     */
    private String getFiltroPadrao(Date dataInicio, Date dataFim, Vendedor vendedor) {
        final String filtro =
                getFiltroTipoPedido()
                        + " and " + getFiltroDatas(dataInicio, dataFim, "dataEmissao")
                        + getAddFiltroPedidoCancelado();
        return filtro + getFiltroVendedor(vendedor);
    }

    /**
     * Same as getFiltroPadrao without the configured order-type list. It is used by the order-type
     * reports, whose FROM already starts at ConfigTipoPedido and whose text filter selects the
     * types. Those callers write "and " with its own space before this fragment.
     */
    private String getFiltroPadraoSemTipoPedido(Date dataInicio, Date dataFim, Vendedor vendedor) {
        final String filtro = getFiltroDatas(dataInicio, dataFim, "dataEmissao") +
                getAddFiltroPedidoCancelado();
        return filtro + getFiltroVendedor(vendedor);
    }

    /**
     * The string from ConfigTipoPedidoDAO is pasted verbatim inside IN (...), so it must already
     * be a comma-separated list valid in SQL. The surrounding spaces let it follow "and" directly.
     */
    private String getFiltroTipoPedido() {
        return String.format(" p.codTipoPedido IN (%s) ", ConfigTipoPedidoDAO.getInstance().getCodigosPedidos());
    }

    /**
     * Wrapping the column in date() drops any time part, so an order stamped later in the day on
     * dataFim still falls inside the range. BETWEEN is inclusive at both ends. The column is a
     * parameter so the billing reports can filter on "data" instead of dataEmissao.
     */
    private String getFiltroDatas(Date dataInicio, Date dataFim, String coluna) {
        return " date(" + coluna + ") between '" + Data.DateToSqlLite(dataInicio) +
                "' and '" + Data.DateToSqlLite(dataFim) + "' ";
    }

    /**
     * Uses an unqualified column, so SQLite resolves cancelado against whichever joined table has
     * it. The leading " AND" means it is always appended after another condition.
     */
    private String getAddFiltroPedidoCancelado() {
        return " AND cancelado == 0 ";
    }

    /**
     * Fixes the alias to p, the alias every Pedido-based query gives the order table. The
     * order-type queries write P, which SQLite treats as the same alias because identifiers are
     * case-insensitive.
     */
    private String getFiltroVendedor(Vendedor vendedor) {
        return getFiltroVendedorSetAlias(vendedor,"p");
    }

    /**
     * The second argument is the table alias put before codVendedor. With a seller, the fragment
     * is an equality on its code: code 12 with alias FAT gives "  AND FAT.codVendedor = 12 ". With
     * null, it restricts to the list returned by VendedorDAO, inserted verbatim into IN (...).
     */
    private String getFiltroVendedorSetAlias(Vendedor vendedor, String coluna) {
        return vendedor != null
                ? "  AND " + coluna + ".codVendedor = " + vendedor.getCodigo() + " "
                : "  AND " + coluna + ".codVendedor IN (" + VendedorDAO.getInstance().ListarVendedoresGerenciadosSeparadosPorVirgula() + ") ";
    }

    // Escapa aspas simples para uso do texto dentro de literais SQL
    private String escaparAspas(String texto) {
        // Doubling makes a typed quote part of the literal instead of ending it: d'agua becomes
        // d''agua, which SQLite reads back as d'agua. A null filtro is returned as null.
        return texto != null ? texto.replace("'", "''") : null;
    }

    /**
     * Orders link to a client by code when codCliente is non-zero, or by cpfCnpj when codCliente
     * is 0, so orders for clients known only by document are still counted. The filter matches
     * names by substring, cpfCnpj by prefix and codigo with LIKE and no wildcards, which is a
     * case-insensitive whole match. An empty filtro lets through every client whose searched
     * columns are not null. Grouping is by the label text, and "order by 2 desc" puts the largest
     * total first.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorCliente(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cli.codigo||' - '|| cli." + this.obterCampoNomeClienteByConfiguracao() + " as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "WHERE (cli.nomeRazao like '%" + filtro + "%'  or cli.nomeFantasia like '%" + filtro + "%' or cli.cpfCnpj like '" + filtro + "%' or cli.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Starts from ConfigTipoPedido and inner-joins orders, so only types present in that table
     * appear. Because the fragment comes from getFiltroPadraoSemTipoPedido, types outside the
     * configured list are included. The filter matches the type code or its description by
     * substring.
     */
    public List<ItemRelatorioCurvaABC> ListarValorTipoPedido(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select CTP.codTipoPedido||' - '|| CTP.descTipoPedido as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from ConfigTipoPedido CTP "
                + "inner join Pedido P on ( CTP.codTipoPedido = P.codTipoPedido ) "
                + "WHERE (CTP.codTipoPedido like '%" + filtro + "%' or CTP.descTipoPedido like '%" + filtro + "%') "
                + "and " + getFiltroPadraoSemTipoPedido(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * The label "city - UF" is both the output and the GROUP BY key, so two city rows with the
     * same name and UF merge into one line. The filter searches only the city name, not the UF.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorCidade(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cid.descricao||' - '||cid.uf as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where cid.descricao like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Takes no text filter, so the WHERE opens directly with the shared fragment. That is why the
     * fragment's leading space matters here too.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorEstado(Date dataInicio, Date dataFim, Vendedor vendedor) {
        final String sql = "select cid.uf as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where " + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Groups by seller name, so distinct sellers with the same name merge. The vendedor parameter
     * and the name filter combine: a given seller plus a non-matching filtro yields an empty list.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorVendedor(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select v.nome as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + "inner join Vendedor v on v.codigo=p.codVendedor "
                + "where v.nome like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }


    /**
     * Covers every date, since no range is applied, and still applies the order-type, seller and
     * cancelled filters. Ordering by year and then month is needed because sorting the 'MM/YYYY'
     * text would put every January, of any year, before any February. The strftime expressions in
     * ORDER BY read p.dataEmissao outside the GROUP BY. SQLite allows this, and all rows in a
     * group share the same month and year.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorMes( Vendedor vendedor) {
        final String sql = "select strftime('%m/%Y', p.dataEmissao) as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + " where codTipoPedido IN (" + ConfigTipoPedidoDAO.getInstance().getCodigosPedidos() + ") " +
                getFiltroVendedor(vendedor) + getAddFiltroPedidoCancelado()+ " "
                + "group by 1 order by strftime('%Y', p.dataEmissao) desc, strftime('%m', p.dataEmissao) desc ";

        return cursorToList(db.rawQuery(sql, null));
    }



    /**
     * Sums an item-level value, one row per ItemPedido joined to its product. Product codigo is
     * matched with LIKE and no wildcards, so it needs the whole code, while the description
     * matches by substring.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select pro.codigo|| ' - '|| pro.descricao as descricao, sum(valorTotalProdutosComDesconto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " where (pro.descricao like '%" + filtro + "%' or pro.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * The LEFT JOIN keeps products without a group, and COALESCE labels them '(NÃO INFORMADO)'.
     * The filter uses the same COALESCE expression, so typing part of that label finds them, while
     * a plain gp.descricao filter would drop their NULL rows.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorGrupoProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(gp.descricao, '(NÃO INFORMADO)') as descricao, sum(valorTotalProdutosComDesconto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " left outer join GrupoProduto gp on gp.codigo=pro.codGrupoProduto "
                + " where COALESCE(gp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Joins only the order header, so each order's valorProdutosComDescAcres is summed once.
     * Orders whose payment form is missing or unmatched fall under '(NÃO INFORMADO)'.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorFormaPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(fp.descricao, '(NÃO INFORMADO)') as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + "left outer join  FormaPagamento fp on fp.codigo=p.codFormaPagamento "
                + " where COALESCE(fp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Groups by cp.codigo rather than by the label. Two conditions with the same description stay
     * separate, and all orders with no matching condition (NULL code) form one '(NÃO INFORMADO)'
     * line.
     */
    public List<ItemRelatorioCurvaABC> ListarValorVendasPorCondicaoPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(cp.descricao, '(NÃO INFORMADO)') as descricao, sum(valorProdutosComDescAcres) as valor "
                + "from   Pedido p "
                + "left outer join  CondicaoPagamento cp on cp.codigo=p.codCondicaoPagamento "
                + " where COALESCE(cp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by cp.codigo order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Reads billing records rather than orders: the date range uses the "data" column, and there
     * is no order-type or cancelled filter. The seller fragment is added only when a seller is
     * given, so a null vendedor here means no seller restriction at all. In the format, %% prints
     * a literal percent, so filtro abc becomes " AND CLI.nomeRazao like '%abc%' ".
     */
    public List<ItemRelatorioCurvaABC> ListarValorFaturadoPorCliente(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        String where = " WHERE " + getFiltroDatas(dataInicio, dataFim, "data");

        if (vendedor != null) {
            where += getFiltroVendedorSetAlias(vendedor, "FAT");
        }
        where += String.format(" AND CLI.%s like '%%%s%%' ", "nomeRazao", filtro);

        // The WHERE text is concatenated after formatting rather than passed through String.format
        // again. Any percent signs that reached it from filtro are therefore never read as format
        // specifiers. The label is nomeRazao alone, with no code and no name setting.
        final String sql = String.format(" SELECT CLI.%s AS %s, SUM(FAT.%s) AS %s ", "nomeRazao", "descricao", "valorTotal", "valor") +
                String.format(" FROM %s FAT ", "Faturamento") +
                String.format("\t\tINNER JOIN %s CLI ON CLI.%s = FAT.%s ", "Cliente", "codigo", "codCliente") +
                where +
                " GROUP BY 1 " +
                " ORDER BY 2 DESC";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Joining ItemPedido yields one row per item, so sum(qtde) runs over item rows. The client
     * join and the four-way client filter match ListarValorVendasPorCliente.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorCliente(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cli.codigo||' - '|| cli." + this.obterCampoNomeClienteByConfiguracao() + " as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + " WHERE (cli.nomeRazao like '%" + filtro + "%'  or cli.nomeFantasia like '%" + filtro + "%' or cli.cpfCnpj like '" + filtro + "%' or cli.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Same product matching as the value report: description by substring, code by whole match
     * through LIKE. Only the measure is qtde.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select pro.codigo|| ' - '|| pro.descricao as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " where (pro.descricao like '%" + filtro + "%' or pro.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }


    /**
     * Products without a group are summed under '(NÃO INFORMADO)', and the filter can match that
     * label.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorGrupoProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(gp.descricao, '(NÃO INFORMADO)') as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "inner join Produto pro on pro.codigo=ip.codProduto "
                + " left outer join GrupoProduto gp on gp.codigo=pro.codGrupoProduto "
                + " where COALESCE(gp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Items are joined before the client and city joins, so the sum covers every item of each
     * matching order. Cities with the same name and UF share one line.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorCidade(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cid.descricao||' - '||cid.uf as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where cid.descricao like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Unlike the value report for payment form, this one joins ItemPedido so sum(qtde) runs over
     * item rows. Each order is therefore repeated once per item before the forma pagamento join.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorFormaPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(fp.descricao, '(NÃO INFORMADO)') as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "left outer join  FormaPagamento fp on fp.codigo=p.codFormaPagamento "
                + " where COALESCE(fp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Grouped by condition code, so conditions sharing a description stay apart and unmatched
     * orders form a single line.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorCondicaoPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(cp.descricao, '(NÃO INFORMADO)') as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "left outer join  CondicaoPagamento cp on cp.codigo=p.codCondicaoPagamento "
                + " where COALESCE(cp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by cp.codigo order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * No text filter. Each item row is attributed to the UF of the city of the order's client.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorEstado(Date dataInicio, Date dataFim, Vendedor vendedor) {
        final String sql = "select cid.uf as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where " + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Mirrors ListarValorVendasPorMes with sum(qtde) over item rows. There is no date range, and
     * ordering is by year and then month, newest first.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorMes(Vendedor vendedor) {
        final String sql = "select strftime('%m/%Y', p.dataEmissao) as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " where codTipoPedido IN (" + ConfigTipoPedidoDAO.getInstance().getCodigosPedidos() + ") "
                + getFiltroVendedor(vendedor) + getAddFiltroPedidoCancelado()+ " "
                + "group by 1 order by strftime('%Y', p.dataEmissao) desc, strftime('%m', p.dataEmissao) desc ";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * The ConfigTipoPedido inner join drops orders whose type has no row there. Configured-type
     * filtering is skipped so that every listed type can appear.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeTipoPedido(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select CTP.codTipoPedido||' - '|| CTP.descTipoPedido as descricao, sum(qtde) as valor "
                + "from ConfigTipoPedido CTP "
                + "inner join Pedido P on ( CTP.codTipoPedido = P.codTipoPedido ) "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "WHERE (CTP.codTipoPedido like '%" + filtro + "%' or CTP.descTipoPedido like '%" + filtro + "%') "
                + "and " + getFiltroPadraoSemTipoPedido(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Quantities are totalled per seller name, with the vendedor parameter and the name filter
     * both applied.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeVendasPorVendedor(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select v.nome as descricao, sum(qtde) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "inner join Vendedor v on v.codigo=p.codVendedor "
                + "where v.nome like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Unlike ListarValorFaturadoPorCliente, the seller fragment is always appended, so a null
     * vendedor restricts to the managed sellers. The measure is SUM(FAT.valorTotal), the same
     * billed column the value version sums.
     */
    public List<ItemRelatorioCurvaABC> ListarQtdeFaturadoPorCliente(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        String where = " WHERE " + getFiltroDatas(dataInicio, dataFim, "data");
        where += getFiltroVendedorSetAlias(vendedor, "FAT");
        where += String.format(" AND CLI.%s like '%%%s%%' ", "nomeRazao", filtro);

        // Same statement shape as the billed value report: nomeRazao as the label, rows grouped by
        // that text and sorted by the total, largest first.
        final String sql =
                String.format(" SELECT CLI.%s AS %s, SUM(FAT.%s) AS %s ", "nomeRazao", "descricao", "valorTotal", "valor") +
                        String.format(" FROM %s FAT ", "Faturamento") +
                        String.format("\t\tINNER JOIN %s CLI ON CLI.%s = FAT.%s ", "Cliente", "codigo", "codCliente") +
                        where +
                        " GROUP BY 1 " +
                        " ORDER BY 2 DESC";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Net weight comes from ip.pesoLiquido, qualified because the sum is per item row. The client
     * join and filter match the other client reports.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorCliente(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cli.codigo||' - '|| cli." + this.obterCampoNomeClienteByConfiguracao() + " as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + " WHERE (cli.nomeRazao like '%" + filtro + "%'  or cli.nomeFantasia like '%" + filtro + "%' or cli.cpfCnpj like '" + filtro + "%' or cli.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Sums item net weight per product, with the whole-code and substring description matching of
     * the other product reports.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select pro.codigo|| ' - '|| pro.descricao as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " where (pro.descricao like '%" + filtro + "%' or pro.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item net weight per product group, with ungrouped products under the '(NÃO INFORMADO)'
     * label.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorGrupoProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(gp.descricao, '(NÃO INFORMADO)') as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " left outer join GrupoProduto gp on gp.codigo=pro.codGrupoProduto "
                + " where COALESCE(gp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item net weight per "city - UF" label, with only the city name searched by the filter.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorCidade(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cid.descricao||' - '||cid.uf as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where cid.descricao like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item net weight per payment form. The header-level forma pagamento join gives every item the
     * form of its order.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorFormaPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(fp.descricao, '(NÃO INFORMADO)') as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "left outer join  FormaPagamento fp on fp.codigo=p.codFormaPagamento "
                + " where COALESCE(fp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Grouped by cp.codigo, so orders without a matching condition form one line and duplicate
     * descriptions stay separate.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorCondicaoPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(cp.descricao, '(NÃO INFORMADO)') as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "left outer join  CondicaoPagamento cp on cp.codigo=p.codCondicaoPagamento "
                + " where COALESCE(cp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by cp.codigo order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item net weight per UF of the client's city. There is no text filter.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorEstado(Date dataInicio, Date dataFim, Vendedor vendedor) {
        final String sql = "select cid.uf as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where " + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * All-time monthly net weight, newest year and month first. The same three filters as the
     * other month reports apply, and there is no date range.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorMes(Vendedor vendedor) {
        final String sql = "select strftime('%m/%Y', p.dataEmissao) as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " where codTipoPedido IN (" + ConfigTipoPedidoDAO.getInstance().getCodigosPedidos() + ") "
                + getFiltroVendedor(vendedor) + getAddFiltroPedidoCancelado()+ " "
                + "group by 1 order by strftime('%Y', p.dataEmissao) desc, strftime('%m', p.dataEmissao) desc ";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item net weight per order type, skipping the configured-type list so that every type in
     * ConfigTipoPedido can appear.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoTipoPedido(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select CTP.codTipoPedido||' - '|| CTP.descTipoPedido as descricao, sum(ip.pesoLiquido) as valor "
                + "from ConfigTipoPedido CTP "
                + "inner join Pedido P on ( CTP.codTipoPedido = P.codTipoPedido ) "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "WHERE (CTP.codTipoPedido like '%" + filtro + "%' or CTP.descTipoPedido like '%" + filtro + "%') "
                + "and " + getFiltroPadraoSemTipoPedido(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item net weight per seller name, with same-name sellers merged.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoLiquidoVendasPorVendedor(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select v.nome as descricao, sum(ip.pesoLiquido) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "inner join Vendedor v on v.codigo=p.codVendedor "
                + "where v.nome like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Gross weight variant: ip.pesoBruto summed per item row, with the same client join and filter
     * as the other client reports.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorCliente(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cli.codigo||' - '|| cli." + this.obterCampoNomeClienteByConfiguracao() + " as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + " WHERE (cli.nomeRazao like '%" + filtro + "%'  or cli.nomeFantasia like '%" + filtro + "%' or cli.cpfCnpj like '" + filtro + "%' or cli.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per product, with code matched whole and description by substring.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select pro.codigo|| ' - '|| pro.descricao as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " where (pro.descricao like '%" + filtro + "%' or pro.codigo like '" + filtro + "') "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per product group, with the '(NÃO INFORMADO)' label also searchable by the
     * filter.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorGrupoProduto(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(gp.descricao, '(NÃO INFORMADO)') as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " inner join Produto pro on pro.codigo=ip.codProduto "
                + " left outer join GrupoProduto gp on gp.codigo=pro.codGrupoProduto "
                + " where COALESCE(gp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per city label. The inner joins drop orders whose client or city has no
     * match.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorCidade(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select cid.descricao||' - '||cid.uf as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where cid.descricao like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per payment form. A missing form is reported as '(NÃO INFORMADO)'.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorFormaPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(fp.descricao, '(NÃO INFORMADO)') as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "left outer join  FormaPagamento fp on fp.codigo=p.codFormaPagamento "
                + " where COALESCE(fp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Grouped by condition code, so unmatched orders form a single '(NÃO INFORMADO)' line.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorCondicaoPagamento(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select COALESCE(cp.descricao, '(NÃO INFORMADO)') as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "left outer join  CondicaoPagamento cp on cp.codigo=p.codCondicaoPagamento "
                + " where COALESCE(cp.descricao, '(NÃO INFORMADO)') like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by cp.codigo order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per UF, with the shared fragment opening the WHERE directly.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorEstado(Date dataInicio, Date dataFim, Vendedor vendedor) {
        final String sql = "select cid.uf as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "inner join Cliente cli on (( p.codCliente=cli.codigo and p.codCliente!=0)  or (p.cpfCnpjCliente=cli.cpfCnpj  and p.codCliente=0)) "
                + "inner join Cidade cid on cli.codCidade=cid.codigo "
                + "where " + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * All-time monthly gross weight, ordered by year and then month, both descending.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorMes(Vendedor vendedor) {
        final String sql = "select strftime('%m/%Y', p.dataEmissao) as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + " where codTipoPedido IN (" + ConfigTipoPedidoDAO.getInstance().getCodigosPedidos() + ") "
                + getFiltroVendedor(vendedor)+ getAddFiltroPedidoCancelado()+ " "
                + "group by 1 order by strftime('%Y', p.dataEmissao) desc, strftime('%m', p.dataEmissao) desc ";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per order type, restricted by the ConfigTipoPedido join rather than by the
     * configured-type list.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoTipoPedido(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select CTP.codTipoPedido||' - '|| CTP.descTipoPedido as descricao, sum(ip.pesoBruto) as valor "
                + "from ConfigTipoPedido CTP "
                + "inner join Pedido P on ( CTP.codTipoPedido = P.codTipoPedido ) "
                + " inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID "
                + "WHERE (CTP.codTipoPedido like '%" + filtro + "%' or CTP.descTipoPedido like '%" + filtro + "%') "
                + "and " + getFiltroPadraoSemTipoPedido(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";
        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Item gross weight per seller name, combining the vendedor scope with the name filter.
     */
    public List<ItemRelatorioCurvaABC> ListarPesoBrutoVendasPorVendedor(Date dataInicio, Date dataFim, Vendedor vendedor, String filtro) {
        filtro = escaparAspas(filtro);
        final String sql = "select v.nome as descricao, sum(ip.pesoBruto) as valor "
                + "from   Pedido p "
                + "inner join ItemPedido ip on ip.uniqueIDPedido=p.uniqueID  "
                + "inner join Vendedor v on v.codigo=p.codVendedor "
                + "where v.nome like '%" + filtro + "%' "
                + "and" + getFiltroPadrao(dataInicio, dataFim, vendedor) + " "
                + "group by 1 order by 2 desc";

        return cursorToList(db.rawQuery(sql, null));
    }

    // Utiliza a mesma configuração de exibição do Nome do cliente p/ os botões
    private String obterCampoNomeClienteByConfiguracao() {
        // Only these two literals can be returned, and the result is pasted after "cli." as a
        // column name. The setting changes only the label shown for each client; the client
        // filters still search both nomeRazao and nomeFantasia.
        if (Util.getClienteFennofen().isExibirNomeFantasiaBotoes()) {
            return "nomeFantasia";
        } else {
            return "nomeRazao";
        }
    }

    @Override
    protected String Tabela() {
        // Returns null: the reports read from joins of several tables, and ItemRelatorioCurvaABC
        // has no table of its own.
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Returns null, like the other write-side hooks of this DAO.
        return null;
    }

    @Override
    protected ContentValues getContentValues(ItemRelatorioCurvaABC object) {
        // Returns null: report items are only read from query rows and are never turned into
        // ContentValues here.
        return null;
    }

    @Override
    public ItemRelatorioCurvaABC criarByTokenizer(StringTokenizer st) {
        // Returns null; report items are built only by fillObject.
        return null;
    }

    @Override
    protected String valorDeleteUpdate(ItemRelatorioCurvaABC object) {
        // Returns null, matching colunaDeleteUpdate.
        return null;
    }
}
