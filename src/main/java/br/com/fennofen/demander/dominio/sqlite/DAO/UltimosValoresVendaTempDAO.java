/*
 * Keeps a per-customer cache of products already bought and their last discounted unit price. A
 * SQL query over orders and items runs against SQLite, and its rows are copied into Realm as
 * UltimosValoresVendaTemp objects. The query depends on whether the customer configuration asks to
 * suggest the last price, and each variant is restricted to the Cliente given to the constructor.
 * Lookups then read only Realm, matching by product and by CPF/CNPJ for new customers or customer
 * code otherwise, and fall back to a default value or false. The inherited entity-mapping hooks
 * all return null because no entity is built from a cursor here.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.IdObject;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MyBaseApplication;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.StringTokenizer;

public class UltimosValoresVendaTempDAO extends CustomDAO<IdObject> {

    /**
     * Set only by the Cliente constructor; the SQL builders read it, so
     * moverItensDoSqlLiteParaRealm needs an instance built that way, not the shared one.
     */
    private Cliente cliente;
    private static UltimosValoresVendaTempDAO instance = new UltimosValoresVendaTempDAO();

    public static synchronized UltimosValoresVendaTempDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected String Tabela() {
        return "ViewUltimosValoresVenda";
    }

    public UltimosValoresVendaTempDAO() {}

    public UltimosValoresVendaTempDAO(Cliente c) {
        // Opens its own writable handle instead of going through getInstance.
        db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        this.cliente = c;
    }

    /**
     * All the work runs in one Realm transaction: existing cached rows are deleted, then one
     * object is created per SQL row. If the query or a row throws, executeTransaction cancels the
     * transaction, which undoes the deletion along with the partial copy.
     */
    public void moverItensDoSqlLiteParaRealm() {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The delete removes every customer's cached rows, not just this customer's,
                    // so the cache holds one customer at a time.
                    realm.delete(UltimosValoresVendaTemp.class);

                    String sql = ObterComandoSQL();
                    Cursor cursor = db.rawQuery(sql, null);
                    try {
                        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {


                            UltimosValoresVendaTemp ultima = realm.createObject(UltimosValoresVendaTemp.class);

                            // Both the customer code and the CPF/CNPJ are stored on each row so
                            // that lookups can match either way.
                            ultima.setCodCliente(cliente.getCodigo());
                            ultima.setCpfCnpj(cliente.getCpfCnpj());
                            ultima.setCodProduto(cursor.getString(cursor.getColumnIndexOrThrow("codProduto")));
                            double ultimoValorUnitario = cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioComDesconto"));
                            ultima.setUltimoValorUnitarioComDesconto(ultimoValorUnitario);

                        }

                    } finally {
                        // The cursor is closed even when building a Realm object fails partway
                        // through.
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
            });
        }
    }

    private String ObterComandoSQL() {

        String sql = "";

        // With suggestion on, the value column carries the last price; with it off, every row
        // holds 0 and only marks the product as bought.
        if (Util.getClienteFennofen().isSugerirUltimoPreco()) {
            sql = SQLComValorUltimaVenda();
        } else {
            sql = SQLSemValorUltimaVenda();
        }

        return sql;

    }

/**
 * Yields one row per order item of this customer in order types with consideraPedido = 1, so a
 * product bought in three orders gives three rows, each with value 0.
 */
public String SQLSemValorUltimaVenda() {
    return
            " SELECT ItemPedido.codProduto as codProduto," +
                    "      0 as valorUnitarioComDesconto " +
                    " FROM ItemPedido " +
                    " INNER JOIN Pedido ON Pedido.uniqueId=ItemPedido.uniqueIdPedido " +
                    " INNER JOIN ConfigTipoPedido ON Pedido.codTipoPedido = ConfigTipoPedido.codTipoPedido " +
                    " WHERE ConfigTipoPedido.consideraPedido =1" +
                    adicionarFiltroCliente();
}

    public String SQLSemValorUltimaVenda_old() {
        return
                " SELECT ItemPedido.codProduto as codProduto," +
                        "      0 as valorUnitarioComDesconto " +
                        " FROM Cliente" +
                        " INNER JOIN Pedido ON (Pedido.codCliente = Cliente.codigo) " +
                        "            INNER JOIN ItemPedido  on Pedido.uniqueId=ItemPedido.uniqueIdPedido" +
                        " WHERE " +
                        "Pedido.codTipoPedido = 1 " +
                        adicionarFiltroCliente();
    }

    /**
     * The outer query picks each product this customer bought in counted orders with
     * precisaExportar = 0, giving one row per product. The correlated subquery takes that
     * product's valorUnitarioComDesconto from the order with the latest dataEmissao.
     */
    public String SQLComValorUltimaVenda() {
        return " SELECT  Produto.codigo as codProduto," +
                "       ( SELECT ItemPedido.valorUnitarioComDesconto" +
                "          FROM ItemPedido INNER JOIN  Pedido on Pedido.uniqueId=ItemPedido.uniqueIdPedido" +
                "          INNER JOIN ConfigTipoPedido ON Pedido.codTipoPedido = ConfigTipoPedido.codTipoPedido" +
                "          WHERE ItemPedido.codProduto=Produto.codigo  " +
                adicionarFiltroCliente() +
                "                 AND ConfigTipoPedido.consideraPedido = 1" +
                "                  AND Pedido.precisaExportar = 0" +
                "          ORDER BY Pedido.dataEmissao DESC" +
                "         LIMIT 1" +
                "       )  as valorUnitarioComDesconto" +
                " FROM Produto WHERE  Produto.codigo IN (" +
                "    SELECT ItemPedido.codProduto" +
                "   FROM Pedido INNER JOIN ItemPedido  on Pedido.uniqueId=ItemPedido.uniqueIdPedido" +
                "    INNER JOIN ConfigTipoPedido ON Pedido.codTipoPedido = ConfigTipoPedido.codTipoPedido" +
                "    WHERE  ConfigTipoPedido.consideraPedido = 1" +
                "    AND Pedido.precisaExportar = 0 " +
                adicionarFiltroCliente() + " ) ";
    }

    /**
     * The returned text begins with AND, so it is only valid after an existing WHERE condition;
     * the customer's uniqueId goes in as a quoted literal.
     */
    public String adicionarFiltroCliente() {
            return " AND Pedido.uniqueIdCliente = '" + this.cliente.getUniqueId() + "' ";
    }


    /**
     * Opens and closes its own Realm and returns valorPadrao when there is no customer or no
     * cached row. With suggestion off a cached row holds 0, so a product already bought returns 0,
     * not valorPadrao.
     */
    public double valorDaUltimaCompra(Cliente cliente, String codProduto, double valorPadrao) {
        if (cliente == null) {
            return valorPadrao;
        }

        try (Realm realm = RealmUtils.getRealm()) {
            UltimosValoresVendaTemp item = obterUmByClienteAndProduto(realm, cliente, codProduto);
            if (item == null) {
                return valorPadrao;
            } else {
                return item.getUltimoValorUnitarioComDesconto();
            }
        }
    }

    /**
     * Same lookup on a Realm that the caller owns and closes, which avoids opening one per call
     * inside loops.
     */
    public double valorDaUltimaCompra(Realm realm, Cliente cliente, String codProduto, double valorPadrao) {
        if (cliente == null) {
            return valorPadrao;
        }

        UltimosValoresVendaTemp item = obterUmByClienteAndProduto(realm, cliente, codProduto);
        if (item == null) {
            return valorPadrao;
        } else {
            return item.getUltimoValorUnitarioComDesconto();
        }
    }

    /**
     * True only when a cached row exists for this customer and product; this works in both query
     * modes because rows are created even when their value is 0.
     */
    public boolean jaComprou(Cliente cliente, String codProduto) {

        if (cliente == null) {
            return false;
        }

        try (Realm realm = RealmUtils.getRealm()) {
            return obterUmByClienteAndProduto(realm, cliente, codProduto) != null;
        }
    }

    /**
     * Variant that uses the caller's open Realm.
     */
    public boolean jaComprou(Realm realm, Cliente cliente, String codProduto) {
        if (cliente == null) {
            return false;
        }

        return obterUmByClienteAndProduto(realm, cliente, codProduto) != null;
    }

    /**
     * Returns the first match or null; any exception is reported through MyException and also
     * yields null, so callers treat an error as no purchase.
     */
    private UltimosValoresVendaTemp obterUmByClienteAndProduto(Realm realm, Cliente cliente, String codProduto) {
        try {


            RealmQuery<UltimosValoresVendaTemp> query = realm.where(UltimosValoresVendaTemp.class).equalTo("codProduto", codProduto);
            // New customers are matched by CPF/CNPJ and all others by customer code.
            if (cliente.isClienteNovo()) {
                query.equalTo("cpfCnpj", cliente.getCpfCnpj());
            } else {
                query.equalTo("codCliente", cliente.getCodigo());
            }
            UltimosValoresVendaTemp item = query.findFirst();

            if (item != null) {
                return item;
            }

        } catch (Exception ex) {
            MyException.capturarException(ex);
        }

        return null;
    }


    /**
     * Returns null like the other mapping hooks below; this class copies query rows into Realm and
     * does not map them to IdObject.
     */
    @Override
    protected IdObject fillObject(Cursor cursor) {
        return null;
    }

    @Override
    protected ContentValues getContentValues(IdObject object) {
        return null;
    }

    @Override
    public IdObject criarByTokenizer(StringTokenizer st) {
        return null;
    }


    @Override
    protected String valorDeleteUpdate(IdObject object) {
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

}
