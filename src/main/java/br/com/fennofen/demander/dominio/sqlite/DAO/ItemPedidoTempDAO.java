package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class ItemPedidoTempDAO extends ItemPedidoDAO {

    private static ItemPedidoTempDAO instance = new ItemPedidoTempDAO();

    @Override
    protected String Tabela() {
        return "ItemPedidoTemp";
    }

    public static synchronized ItemPedidoTempDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    public List<ItemPedido> CopiaItemPedidoParaItemPedidoTemp(String id) {
        List<ItemPedido> listaItemPedido = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(id);

        db.beginTransaction();
        try {
            db.delete("ItemPedidoTemp", null, null);
            for (ItemPedido itemPedido : listaItemPedido) {
                itemPedido.setSQLLiteId(null);
                db.insertOrThrow(Tabela(), null, getContentValues(itemPedido));
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ItemPedidoTempDAO.getInstance().ListarTodos();
    }

    /**
     * Método utilizado para somar o valor total dos produtos de todos os itens, com o desconto abatido.
     *
     * @return Somatório dos valores totais dos produtos já com desconto
     */
    public double calcularValorTotalProdutosComDesconto() {
        return FindDoubleValueBySQL("SELECT SUM (valorTotalProdutosComDesconto) FROM " + Tabela());
    }

    public ItemPedido FindOneByCodigoProduto(String codigoProduto) {
        if (codigoProduto == null)
            return null;
        String where = "codProduto = ?";
        Cursor cursor = this.db.query(Tabela(), null, where, new String[]{codigoProduto}, null, null, null, "1");
        return this.cursorToObject(cursor);
    }

    /**
     * Método utilizado para somar o valor total do pedido (produtos com desconto, IPI e ICMS ST)
     *
     * @return Somatório dos valores totais dos itens
     */
    public double calcularValorTotalPedido() {
        return FindDoubleValueBySQL("SELECT SUM (valorTotalProdutosComDesconto + valorTotalIPI + valorTotalICMSST) FROM " + Tabela());
    }

    /**
     * Método utilizado para somar o valor total dos produtos considerando os itens sem desconto
     *
     * @return Somatório dos valores totais dos produtos sem desconto
     */
    public double calcularValorProdutosSemDesconto() {
        return FindDoubleValueBySQL("SELECT SUM (qtde * valorUnitarioSemDesconto) FROM " + Tabela());
    }

    /**
     * Método que obtêm a quantidade de itens já adicionados ao pedido temporário
     *
     * @return Quantidade de registros na tabela temporário de itens do pedido
     */
    public int getQuantidadeItens() {
        Cursor cursor = null;
        try {
            String SQL_QTD =
                    "SELECT count(*) " +
                            "FROM " + Tabela();
            cursor = db.rawQuery(SQL_QTD, null);
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Método utilizado para verificar se o produto consta na tabela temporária de itens do pedido
     *
     * @param codProduto Codigo do produto
     * @return Definição se já foi adicionado
     */
    @Override
    public boolean ExistOneByCodProduto(String codProduto) {

        Cursor cursor = null;
        try {
            // Montando o sql, obtendo somente uma linha
            String sql = "SELECT 1 "
                    + "FROM " + Tabela()
                    + " WHERE codProduto = ? "
                    + "LIMIT 1";

            // Executando a query
            cursor = db.rawQuery(sql, new String[]{String.valueOf(codProduto)});
            // Movendo para o primeiro registro
            cursor.moveToFirst();

            // Verificando se retornou algum registro
            return cursor.getCount() > 0;

        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public List<Produto> obterListaProdutosPorCodPrdoutoPrincipal(String codProdutoPrincipal) {
        List<ItemPedido> listaItens = this.ListarTodos();
        List<Produto> lista = new ArrayList<>();
        for (ItemPedido pedido : listaItens) {
            Produto produto = pedido.getProduto();
            if (produto != null && produto.getCodProdutoPrincipal().equals(codProdutoPrincipal))
                lista.add(produto);
        }
        return lista;
    }
}
