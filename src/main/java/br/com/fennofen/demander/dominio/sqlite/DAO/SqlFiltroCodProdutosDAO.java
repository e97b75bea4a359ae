/*
 * Stores SQL filter fragments of product codes in the SqlFiltroCodProdutos table, one row per
 * tipo, and replaces them on demand. Each popular method first deletes the rows of its tipo, then
 * asks another class for the filter text, then saves a new row; listarByTipo reads it back. It
 * handles three tipos: produtoTipoPedido from ProdutoTipoPedido, estoqueProntaEntrega from
 * EstoqueTipoPedidoVendedorDAO and politicaRestricao from PoliticaRestricaoProduto.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.SqlFiltroCodProdutos;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class SqlFiltroCodProdutosDAO extends CustomDAO<SqlFiltroCodProdutos> {
    protected static SqlFiltroCodProdutosDAO instance = new SqlFiltroCodProdutosDAO();

    public static synchronized SqlFiltroCodProdutosDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "SqlFiltroCodProdutos";
    }

    @Override
    protected SqlFiltroCodProdutos fillObject(Cursor cursor) {
        SqlFiltroCodProdutos o = new SqlFiltroCodProdutos();
        // Only tipo and filtro are mapped; no id is read or written.
        o.setTipo(cursor.getString(cursor.getColumnIndex("tipo")));
        o.setFiltro(cursor.getString(cursor.getColumnIndex("filtro")));
        return o;
    }

    @Override
    protected ContentValues getContentValues(SqlFiltroCodProdutos s) {
        ContentValues vals = new ContentValues();
        vals.put("tipo", s.getTipo());
        vals.put("filtro", s.getFiltro());
        return vals;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(SqlFiltroCodProdutos sqlFiltroCodProdutos) {
        return null;
    }

    @Override
    public SqlFiltroCodProdutos criarByTokenizer(StringTokenizer st ) {
        return null;
    }

    /**
     * Matches tipo by the enum's toString text, the same text the popular methods store, and
     * returns the row through cursorToObject.
     */
    public SqlFiltroCodProdutos listarByTipo(SqlFiltroCodProdutos.Tipo tipo ){

        String sql = String.format("SELECT * FROM %s WHERE tipo = '%s' ", Tabela(), tipo.toString());
        Cursor registros = db.rawQuery(sql, null);

        return cursorToObject(registros);
    }

    public void popularTabelaComCodProdutosPorTipoPedido(int codigoTipoPedido) {
        // The old row is removed before the filter is built, so an empty filter leaves no
        // produtoTipoPedido row at all rather than an old one.
        deletarRegistrosByTipo(SqlFiltroCodProdutos.Tipo.produtoTipoPedido.toString());

        String filtro = ProdutoTipoPedido.montarFiltroSqlComCodProdutosPorTipoPedido(codigoTipoPedido);

        if (Util.isEmpty(filtro)) {
            return;
        }

        SqlFiltroCodProdutos o = new SqlFiltroCodProdutos();
        o.setTipo(SqlFiltroCodProdutos.Tipo.produtoTipoPedido.toString());
        o.setFiltro(filtro);

        SqlFiltroCodProdutosDAO dao = getInstance();
        dao.salvar(o);
    }

    public void popularTabelaComCodProdutosProntaEntrega(int codTipoPedido, String codCliente) {
        deletarRegistrosByTipo(SqlFiltroCodProdutos.Tipo.estoqueProntaEntrega.toString());

        // Unlike the other two popular methods, this one saves without checking the filter for
        // emptiness, so a row is written even when the generated text is empty.
        String filtro = EstoqueTipoPedidoVendedorDAO.getInstance()
                .gerarFiltroSqlProdutosProntaEntrega(codTipoPedido, codCliente);

        SqlFiltroCodProdutos o = new SqlFiltroCodProdutos();
        o.setTipo(SqlFiltroCodProdutos.Tipo.estoqueProntaEntrega.toString());
        o.setFiltro(filtro);

        SqlFiltroCodProdutosDAO dao = SqlFiltroCodProdutosDAO.getInstance();
        dao.salvar(o);
    }

    public void popularTabelaComCodProdutosPoliticaRestricao(int cod_tipo_pedido, String cod_cliente, int cod_tipo_pessoa) {
        // Follows the same delete, build and save sequence, passing the order type, client code
        // and person type to PoliticaRestricaoProduto; an empty filter stops after the delete.
        deletarRegistrosByTipo(SqlFiltroCodProdutos.Tipo.politicaRestricao.toString());

        String filtro = PoliticaRestricaoProduto.montarFiltroSqlComCodProdutosOcultos(cod_tipo_pedido, cod_cliente, cod_tipo_pessoa);

        if (Util.isEmpty(filtro)) {
            return;
        }

        SqlFiltroCodProdutos o = new SqlFiltroCodProdutos();
        o.setTipo(SqlFiltroCodProdutos.Tipo.politicaRestricao.toString());
        o.setFiltro(filtro);

        SqlFiltroCodProdutosDAO dao = getInstance();
        dao.salvar(o);
    }

    /**
     * Shared by all three popular methods; the tipo text is placed directly into the statement.
     */
    private void deletarRegistrosByTipo(String tipo) {
        String sql = String.format("DELETE FROM %s WHERE tipo = '%s'", Tabela(), tipo);
        db.execSQL(sql);
    }

}
