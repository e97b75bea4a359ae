/*
 * Manages the ItemPedidoGradeTemp table, a working copy of order-item grade rows, and reuses the
 * row mapping inherited from ItemPedidoGradeDAO. copiaItemPedidoGradeParaItemPedidoGradeTemp
 * refills this table from the main grade table; after that, rows can be listed, deleted or saved
 * per product.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;

public class ItemPedidoGradeTempDAO extends ItemPedidoGradeDAO {

    protected static ItemPedidoGradeTempDAO instance = new ItemPedidoGradeTempDAO();

    @Override
    protected String Tabela() {
        return "ItemPedidoGradeTemp";
    }

    public static synchronized ItemPedidoGradeTempDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    /**
     * Loads the grades of the given items, empties the temp table, and inserts each grade with its
     * id cleared. Each grade gets the given order code and an item link set to the unique id of
     * the first item whose product code matches. Everything runs in one transaction, so a failed
     * insert or a grade with no matching item (get throws) rolls the table back. Returns every row
     * afterwards.
     */
    public List<ItemPedidoGrade> copiaItemPedidoGradeParaItemPedidoGradeTemp(List<ItemPedido> listaItens, String codPedido) {
        List<ItemPedidoGrade> listtGrade = ItemPedidoGradeDAO.getInstance().listarByItensPedido(listaItens);

        // Removendo todos os registros
        db.beginTransaction();
        try {
            db.delete(Tabela(), null, null);
            for (ItemPedidoGrade novoRegistro : listtGrade) {

                ItemPedido itemPedido = listaItens.stream()
                        .filter(item -> item.getCodProduto().equals(novoRegistro.getCodProduto()))
                        .findFirst()
                        .get();

                novoRegistro.setSQLLiteId(null);
                novoRegistro.setCodItemPedido(itemPedido.getUniqueId());
                novoRegistro.setCodPedido(codPedido);

                db.insertOrThrow(Tabela(), null, getContentValues(novoRegistro));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ListarTodos();
    }

    public List<ItemPedidoGrade> listarByCodProduto(String codProduto) {

        String where = String.format(" %s = ? ", "codProduto");

        Cursor cursor = this.db.query(Tabela(),
                null,
                where,
                new String[]{String.valueOf(codProduto)},
                null,
                null,
                null);

        return cursorToList(cursor);
    }

    public void excluirByCodProduto(ItemPedido item) {
        this.excluirByCodProduto(item.getCodProduto());
    }

    /**
     * Deletes every temp grade row for that product code.
     */
    public void excluirByCodProduto(String codProduto) {
        String where = String.format(" %s = ? ", "codProduto");
        this.db.delete(Tabela(), where, new String[]{String.valueOf(codProduto)});
    }

    @Override
    public void salvar(List<ItemPedidoGrade> list) {
        // Clears each model's SQLite id on the caller's own objects before passing the list to the
        // inherited save.
        for (ItemPedidoGrade model : list) {
            model.setSQLLiteId(null);
        }
        super.salvar(list);
    }
}
