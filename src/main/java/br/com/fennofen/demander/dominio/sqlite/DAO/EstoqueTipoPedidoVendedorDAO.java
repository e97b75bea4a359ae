package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.EstoqueTipoPedidoVendedor;
import br.com.fennofen.demander.dominio.sqlite.model.RetornoSaldoEstoqueProntaEntrega;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.estoque.CenarioEstoqueTipoPedidoVendedor;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Ready-delivery stock: a balance per order type, seller and product, generated at dataGeracao.
 * An order type may use the stock of another one (ConfigTipoPedido.tipoPedidoRelacionadoEstoque);
 * what is available is the balance less the quantities of the non-cancelled orders of every type
 * that shares that stock, issued by the seller since dataGeracao.
 */
public class EstoqueTipoPedidoVendedorDAO extends CustomDAO<EstoqueTipoPedidoVendedor> {

    protected static EstoqueTipoPedidoVendedorDAO instance = new EstoqueTipoPedidoVendedorDAO();

    @Override
    protected String Tabela() {
        return "EstoqueTipoPedidoVendedor";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(EstoqueTipoPedidoVendedor obj) {
        return obj.getCodigo();
    }

    public static synchronized EstoqueTipoPedidoVendedorDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected EstoqueTipoPedidoVendedor fillObject(Cursor c) {
        EstoqueTipoPedidoVendedor obj = new EstoqueTipoPedidoVendedor();
        obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
        obj.setCodigo(c.getString(c.getColumnIndexOrThrow("codigo")));
        obj.setDataGeracao(Data.StrSqlLiteToDateTime(c.getString(c.getColumnIndexOrThrow("dataGeracao"))));
        obj.setCodTipoPedido(c.getInt(c.getColumnIndexOrThrow("codTipoPedido")));
        obj.setCodVendedor(c.getInt(c.getColumnIndexOrThrow("codVendedor")));
        obj.setCodProduto(c.getString(c.getColumnIndexOrThrow("codProduto")));
        int indiceSaldo = c.getColumnIndexOrThrow("saldoEstoque");
        obj.setSaldoEstoque(c.isNull(indiceSaldo) ? null : c.getDouble(indiceSaldo));
        return obj;
    }

    @Override
    protected ContentValues getContentValues(EstoqueTipoPedidoVendedor obj) {
        ContentValues cv = new ContentValues();
        cv.put("codigo", obj.getCodigo());
        cv.put("dataGeracao", Data.DateTimeToSqlLite(obj.getDataGeracao()));
        cv.put("codTipoPedido", obj.getCodTipoPedido());
        cv.put("codVendedor", obj.getCodVendedor());
        cv.put("codProduto", obj.getCodProduto());
        cv.put("saldoEstoque", obj.getSaldoEstoque());
        return cv;
    }

    /**
     * Sync table 57: codigo, dataGeracao, codTipoPedido, codVendedor, codProduto, saldoEstoque.
     */
    @Override
    public EstoqueTipoPedidoVendedor criarByTokenizer(StringTokenizer st) {
        EstoqueTipoPedidoVendedor obj = new EstoqueTipoPedidoVendedor();
        obj.setCodigo(MStringTokenizer.converterParaString(st));
        obj.setDataGeracao(MStringTokenizer.converterParaData(st));
        obj.setCodTipoPedido(MStringTokenizer.converterParaInt(st));
        obj.setCodVendedor(MStringTokenizer.converterParaInt(st));
        obj.setCodProduto(MStringTokenizer.converterParaString(st));
        obj.setSaldoEstoque(MStringTokenizer.converterParaDouble(st));
        return obj;
    }

    /**
     * The order type whose stock the given type uses: its tipoPedidoRelacionadoEstoque, or itself.
     */
    public int obterCodTipoPedidoParaEstoque(int codTipoPedido) {
        ConfigTipoPedido tipoPedido = ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", codTipoPedido);
        if (tipoPedido != null && tipoPedido.getTipoPedidoRelacionadoEstoque() > 0) {
            return tipoPedido.getTipoPedidoRelacionadoEstoque();
        }
        return codTipoPedido;
    }

    /**
     * "alias.codTipoPedido IN (...)" with the stock's own type and every type related to it.
     */
    public String gerarClausulaWhereTiposPedidoRelacionados(int codTipoPedido, String alias) {
        int codTipoEstoque = obterCodTipoPedidoParaEstoque(codTipoPedido);
        Cursor cursor = db().rawQuery("SELECT codTipoPedido FROM ConfigTipoPedido WHERE tipoPedidoRelacionadoEstoque = ?",
                new String[]{String.valueOf(codTipoEstoque)});
        List<Integer> tipos = cursorToColumnIntegerList(cursor, "codTipoPedido");
        StringBuilder lista = new StringBuilder(String.valueOf(codTipoEstoque));
        for (Integer tipo : tipos) {
            lista.append(",").append(tipo);
        }
        return String.format(" %s.codTipoPedido IN (%s) ", alias, lista);
    }

    /**
     * The product-code filter kept in SqlFiltroCodProdutos: the products with ready-delivery stock
     * for the order type and seller. It is stored as text and joined into later queries, so the
     * values are literals.
     */
    public String gerarFiltroSqlProdutosProntaEntrega(int codTipoPedido, String codVendedor) {
        return String.format("SELECT codProduto FROM EstoqueTipoPedidoVendedor WHERE codTipoPedido = %d AND codVendedor = %s",
                obterCodTipoPedidoParaEstoque(codTipoPedido), DatabaseUtils.sqlEscapeString(String.valueOf(codVendedor)));
    }

    /**
     * Balance, generation date and quantity already sold for the scenario (the order being edited
     * does not count), or null when there is no stock row.
     */
    public RetornoSaldoEstoqueProntaEntrega obterRetonroEstoqueProntaEntrega(CenarioEstoqueProntaEntrega cenario) {
        return obterRetorno(cenario.codTipoPedido, cenario.codVendedor, cenario.codProduto,
                "PED.uniqueID <> ?", String.valueOf(cenario.uniqueIDPedido));
    }

    private RetornoSaldoEstoqueProntaEntrega obterRetorno(Integer codTipoPedido, String codVendedor, String codProduto,
                                                         String filtroPedidoEmEdicao, String pedidoEmEdicao) {
        int tipo = codTipoPedido == null ? 0 : codTipoPedido;
        String sql = "SELECT E.dataGeracao AS dataGeracao, E.saldoEstoque AS quantidade, "
                + " (SELECT IFNULL(SUM(IP.qtde), 0) FROM ItemPedido IP JOIN Pedido PED ON (IP.uniqueIDPedido = PED.uniqueId) "
                + "   WHERE PED.codVendedorEmissor = E.codVendedor "
                + "   AND PED.dataEmissao >= E.dataGeracao "
                + "   AND (" + gerarClausulaWhereTiposPedidoRelacionados(tipo, "PED") + ") "
                + "   AND PED.cancelado = 0 "
                + "   AND " + filtroPedidoEmEdicao
                + "   AND IP.codProduto = E.codProduto) AS qtdeEstoqueVendido "
                + " FROM EstoqueTipoPedidoVendedor E "
                + " WHERE E.codTipoPedido = ? AND E.codVendedor = ? AND E.codProduto = ? "
                + " ORDER BY E.dataGeracao DESC LIMIT 1";
        String[] args = new String[]{pedidoEmEdicao, String.valueOf(obterCodTipoPedidoParaEstoque(tipo)),
                String.valueOf(codVendedor), String.valueOf(codProduto)};
        return RetornoSaldoEstoqueProntaEntregaDAO.getInstance().cursorToObject(db().rawQuery(sql, args));
    }

    private Double obterDisponivel(RetornoSaldoEstoqueProntaEntrega retorno) {
        if (retorno == null || retorno.getQtd() == null) {
            return null;
        }
        return retorno.getQtd() - retorno.getQtdeVendida();
    }

    /**
     * Available quantity, or null when the seller has no stock row for the product and type.
     */
    public Double quantidadeEmEstoquePorTipoPedidoPorVendedor(CenarioEstoqueProntaEntrega cenario) {
        return obterDisponivel(obterRetonroEstoqueProntaEntrega(cenario));
    }

    /**
     * Same, with the order being edited identified by its number.
     */
    public Double quantidadeEmEstoquePorTipoPedidoPorVendedor(CenarioEstoqueTipoPedidoVendedor cenario) {
        return obterDisponivel(obterRetorno(cenario.codTipoPedido, cenario.codVendedor, cenario.codProduto,
                "PED.numPedido <> ?", String.valueOf(cenario.numPedido)));
    }

    public Date obterDataEstoqueProntaEntrega(CenarioEstoqueProntaEntrega cenario) {
        RetornoSaldoEstoqueProntaEntrega retorno = obterRetonroEstoqueProntaEntrega(cenario);
        return retorno == null ? null : retorno.getDataGeracao();
    }
}
