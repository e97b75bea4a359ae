/*
 * Builds the base data for goal measurement. It reads order items from ItemPedido joined with
 * Pedido, limited to a date range, to managed sellers, to counted order types and to orders that
 * are not cancelled, and turns each row into a VW_DadosBaseMeta. The three precisaCriar checks
 * look at the higher levels of the goal perspective to decide which lookup columns go into the
 * SELECT: city, state, brand and product group. The same flags later decide which of those columns
 * are read back from the cursor. The finished list goes to limparTabelaAndSalvar, and fillObject
 * and getContentValues map that table's rows to and from objects.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MetaNivelPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.OpcoesMetaPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.VW_DadosBaseMeta;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class VW_DadosBaseMetaDAO extends CustomDAO<VW_DadosBaseMeta> {

    /**
     * Created eagerly; getInstance only attaches or replaces its database handle.
     */
    protected static VW_DadosBaseMetaDAO instance = new VW_DadosBaseMetaDAO();

    /**
     * Synchronized so concurrent callers do not both open the database. A handle that is null or
     * was closed is replaced by a writable one from DBHelper before the shared instance is
     * returned.
     */
    public static synchronized VW_DadosBaseMetaDAO getInstance() {

        if ((instance.db == null) || (!instance.db.isOpen())) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return instance;
    }

    @Override
    protected String Tabela() {
        return "VW_DadosBaseMeta";
    }

    @Override
    protected String valorDeleteUpdate(VW_DadosBaseMeta item) {
        // Returns null, so this DAO names no key value for deletes and updates.
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Returns null, so this DAO names no key column for deletes and updates.
        return null;
    }

    @Override
    protected VW_DadosBaseMeta fillObject(Cursor cursor) {
        // Reads every column, including the optional lookup columns, so it expects the stored
        // table to have all of them; a missing column makes getColumnIndex return -1.
        VW_DadosBaseMeta item = new VW_DadosBaseMeta();

        item.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        item.setValorTotalProdutosComDesconto(cursor.getDouble(cursor.getColumnIndex("valorTotalProdutosComDesconto")));
        item.setValorTotalComImpostos(cursor.getDouble(cursor.getColumnIndex("valorTotalComImpostos")));
        item.setCodProduto(cursor.getString(cursor.getColumnIndex("codProduto")));
        item.setQtde(cursor.getDouble(cursor.getColumnIndex("qtde")));
        item.setPesoLiquido(cursor.getDouble(cursor.getColumnIndex("pesoLiquido")));
        item.setPesoBruto(cursor.getDouble(cursor.getColumnIndex("pesoBruto")));
        item.setCodVendedor(cursor.getInt(cursor.getColumnIndex("codVendedor")));
        item.setCodCliente(cursor.getInt(cursor.getColumnIndex("codCliente")));
        item.setCodFilialUnidade(cursor.getString(cursor.getColumnIndex("codFilialUnidade")));
        item.setCodCidade(cursor.getString(cursor.getColumnIndex("codCidade")));
        item.setCodEstado(cursor.getString(cursor.getColumnIndex("codEstado")));
        item.setCodMarca(cursor.getString(cursor.getColumnIndex("codMarca")));
        item.setCodGrupoProduto(cursor.getString(cursor.getColumnIndex("codGrupoProduto")));

        return item;
    }

    @Override
    protected ContentValues getContentValues(VW_DadosBaseMeta item) {
        // id is left out, so it is not written from the object.
        ContentValues cv = new ContentValues();

        cv.put("valorTotalProdutosComDesconto", item.getValorTotalProdutosComDesconto());
        cv.put("valorTotalComImpostos", item.getValorTotalComImpostos());
        cv.put("codProduto", item.getCodProduto());
        cv.put("qtde", item.getQtde());
        cv.put("pesoLiquido", item.getPesoLiquido());
        cv.put("pesoBruto", item.getPesoBruto());
        cv.put("codVendedor", item.getCodVendedor());
        cv.put("codCliente", item.getCodCliente());
        cv.put("codFilialUnidade", item.getCodFilialUnidade());
        cv.put("codCidade", item.getCodCidade());
        cv.put("codEstado", item.getCodEstado());
        cv.put("codMarca", item.getCodMarca());
        cv.put("codGrupoProduto", item.getCodGrupoProduto());

        return cv;
    }

    @Override
    public VW_DadosBaseMeta criarByTokenizer(StringTokenizer tokens) {
        // Returns null rather than parsing tokens.
        return null;
    }

    public synchronized void criarViewBaseApuracao(OpcoesMetaPerspectiva filtro) {
        // Fetched first because the codes are inlined as text into the IN clause at the end of the
        // query.
        String codigosVendedores = VendedorDAO.getInstance().ListarVendedoresGerenciadosSeparadosPorVirgula();

        StringBuilder sql = new StringBuilder()
                .append("  SELECT ItemPedido.valorTotalProdutosComDesconto, ItemPedido.valorTotalComImpostos, ItemPedido.codProduto, ItemPedido.qtde, ItemPedido.pesoLiquido, ItemPedido.pesoBruto")
                .append(", Pedido.codVendedor, Pedido.codCliente, Pedido.codFilial AS codFilialUnidade");

        List<MetaNivelPerspectiva> niveis = MetaNivelPerspectivaDAO.getInstance().listarNiveisSuperiores(filtro.getMetaPerspectiva());

        // Colunas extras só são incluídas quando algum nível superior da perspectiva precisa delas
        boolean precisaCriarCliente = precisaCriarCliente(niveis);

        boolean precisaCriarCidade = precisaCriarCidade(niveis);

        boolean precisaCriarProduto = precisaCriarProduto(niveis);

        if (precisaCriarCliente) {
            // City of the order's customer, matched by code when codCliente is non-zero and by
            // cpfCnpj otherwise. AND binds tighter than OR, so the condition reads (code match AND
            // codCliente <> 0) OR (codCliente = 0 AND cpfCnpj match). As a scalar subquery it
            // yields NULL with no match, and the first match if there are several.
            sql.append(" ,  " +
                    " ( " +
                        " SELECT " +
                            "Cliente.codCidade " +
                        "FROM Cliente " +
                        "WHERE  ( Cliente.codigo = Pedido.codCliente AND Pedido.codCliente <>  0  )" +
                        "  OR Pedido.codCliente =  0  " +
                        "AND Cliente.cpfCnpj = Pedido.cpfCnpjCliente) AS codCidade");
        }

        if (precisaCriarCidade) {
            // State looks up Cidade.uf for the city found with the same customer match used for
            // codCidade. The lookup is repeated in full here rather than referring to the
            // codCidade column.
            sql.append(" , " +
                    "( " +
                        "SELECT" +
                        " Cidade.uf " +
                        "FROM Cidade " +
                        "WHERE Cidade.codigo = " +
                            "( " +
                            " SELECT Cliente.codCidade " +
                            " FROM Cliente " +
                            " WHERE  ( Cliente.codigo = Pedido.codCliente " +
                            "AND Pedido.codCliente <>  0  )  " +
                            "OR Pedido.codCliente =  0 " +
                            " AND Cliente.cpfCnpj = Pedido.cpfCnpjCliente " +
                            ")" +
                    " ) AS codEstado");
        }

        if (precisaCriarProduto) {
            // Brand and product group come from two separate lookups on Produto by the item's
            // product code; each one is NULL when the product is missing.
            sql.append(" ,  ( SELECT Produto.codMarca FROM Produto WHERE Produto.codigo = ItemPedido.codProduto ) AS codMarca ,  ( SELECT Produto.codGrupoProduto FROM Produto WHERE Produto.codigo = ItemPedido.codProduto ) AS codGrupoProduto");
        }

        // The join keeps only orders whose dataEmissao, cut to its day with strftime '%Y-%m-%d',
        // lies between the two days inclusive. Because days are compared, an order emitted late on
        // dataFim still counts. Both bounds are the filter dates formatted by Data.DateToSqlLite.
        sql.append(" FROM ItemPedido INNER JOIN Pedido ON  ( Pedido.uniqueID = ItemPedido.uniqueIDPedido AND  (  SELECT strftime('%Y-%m-%d', Pedido.dataEmissao )  )  BETWEEN  '")
        .append(Data.DateToSqlLite(filtro.getDataInicio()))
        .append("'  AND  '")
        .append(Data.DateToSqlLite(filtro.getDataFim()))
        .append("')  INNER JOIN ConfigTipoPedido ON  ( ConfigTipoPedido.codTipoPedido = Pedido.codTipoPedido )  WHERE Pedido.codVendedor IN  ( ")
        .append(codigosVendedores)
        .append(" )  AND ConfigTipoPedido.consideraPedido =  1  AND Pedido.cancelado =  0 ");

        // No bound arguments are passed, because the dates and seller codes are already part of
        // the SQL text.
        Cursor cursor = db.rawQuery(sql.toString(), null);

        List<VW_DadosBaseMeta> itens = new ArrayList<>();

        try {
        // On an empty result, moveToFirst leaves isAfterLast true, so the loop does not run and an
        // empty list is saved.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            VW_DadosBaseMeta item = new VW_DadosBaseMeta();
            item.setValorTotalProdutosComDesconto(cursor.getDouble(cursor.getColumnIndex("valorTotalProdutosComDesconto")));
            item.setValorTotalComImpostos(cursor.getDouble(cursor.getColumnIndex("valorTotalComImpostos")));
            item.setCodProduto(cursor.getString(cursor.getColumnIndex("codProduto")));
            item.setQtde(cursor.getDouble(cursor.getColumnIndex("qtde")));
            item.setPesoLiquido(cursor.getDouble(cursor.getColumnIndex("pesoLiquido")));
            item.setPesoBruto(cursor.getDouble(cursor.getColumnIndex("pesoBruto")));
            item.setCodVendedor(cursor.getInt(cursor.getColumnIndex("codVendedor")));
            item.setCodCliente(cursor.getInt(cursor.getColumnIndex("codCliente")));
            item.setCodFilialUnidade(cursor.getString(cursor.getColumnIndex("codFilialUnidade")));

            // Optional columns are read only when they were selected, since otherwise
            // getColumnIndex would return -1. When a column is skipped, its field keeps the
            // default of a new VW_DadosBaseMeta.
            if (precisaCriarCliente) {
                item.setCodCidade(cursor.getString(cursor.getColumnIndex("codCidade")));
            }

            if (precisaCriarCidade) {
                item.setCodEstado(cursor.getString(cursor.getColumnIndex("codEstado")));
            }

            if (precisaCriarProduto) {
                item.setCodMarca(cursor.getString(cursor.getColumnIndex("codMarca")));
                item.setCodGrupoProduto(cursor.getString(cursor.getColumnIndex("codGrupoProduto")));
            }

            itens.add(item);

            cursor.moveToNext();
        }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            cursor.close();
        }

        // Runs after the cursor is closed, with the full list already built in memory.
        limparTabelaAndSalvar(itens);

    }

    /**
     * True when any higher level is Cidade or Estado, because both need the customer's city. An
     * empty list gives false.
     */
    protected boolean precisaCriarCliente(List<MetaNivelPerspectiva> niveis) {
        boolean precisaCriarCliente = false;
        for (MetaNivelPerspectiva nivel : niveis) {
            String descricao = nivel.getDescricao();
            if (descricao.equals("Cidade")) {
                precisaCriarCliente = true;
                break;
            }
            if (descricao.equals("Estado")) {
                precisaCriarCliente = true;
                break;
            }
        }
        return precisaCriarCliente;
    }

    /**
     * True only for an Estado level. For example, levels [Cidade] make precisaCriarCliente true
     * but this check false, so no state column is added.
     */
    protected boolean precisaCriarCidade(List<MetaNivelPerspectiva> niveis) {
        boolean precisaCriarCidade = false;
        for (MetaNivelPerspectiva nivel : niveis) {
            String descricao = nivel.getDescricao();
            if (descricao.equals("Estado")) {
                precisaCriarCidade = true;
                break;
            }
        }
        return precisaCriarCidade;
    }

    /**
     * True when any level is Marca or GrupoProduto, and both product columns are then added
     * together. Matching uses equals, so it is exact and case-sensitive.
     */
    protected boolean precisaCriarProduto(List<MetaNivelPerspectiva> niveis) {
        boolean precisaCriarProduto = false;
        for (MetaNivelPerspectiva nivel : niveis) {
            String descricao = nivel.getDescricao();
            if (descricao.equals("Marca")) {
                precisaCriarProduto = true;
                break;
            }
            if (descricao.equals("GrupoProduto")) {
                precisaCriarProduto = true;
                break;
            }
        }
        return precisaCriarProduto;
    }
}
