/*
 * Maps rows of the ItemPedidoGrade table between SQLite cursors, ContentValues and sync-file
 * tokens, and finds the grades of given order items. One shared instance holds the writable
 * database handle, which getInstance opens when it is missing or closed. The base CustomDAO
 * updates and deletes through the idRetaguarda column and the value given here. Lookups match both
 * keys of each item, so grades are found before and after the item is numbered, and
 * updateIdItemPedido moves them from the first key to the second.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Grade (size/colour) quantities of the order items. codItemPedido holds the item's uniqueId while
 * the order is local and the item's codigo once the back office has numbered it; the column
 * idRetaguarda holds the grade row's back-office id (idItemPedidoGrade).
 */
public class ItemPedidoGradeDAO extends CustomDAO<ItemPedidoGrade> {

    /**
     * Created eagerly, but its db field stays empty until getInstance fills it, so callers go
     * through getInstance.
     */
    protected static ItemPedidoGradeDAO instance = new ItemPedidoGradeDAO();

    @Override
    protected String Tabela() {
        return "ItemPedidoGrade";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(ItemPedidoGrade obj) {
        // The back-office grade id identifies the row for update and delete, matching
        // colunaDeleteUpdate, and is turned into text for the where-argument.
        return String.valueOf(obj.getIdItemPedidoGrade());
    }

    /**
     * Synchronized, so two threads cannot both see a closed handle and open it twice.
     */
    public static synchronized ItemPedidoGradeDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected ItemPedidoGrade fillObject(Cursor c) {
        ItemPedidoGrade obj = new ItemPedidoGrade();
        // The local row id is read here but never written by getContentValues, so saving never
        // changes it.
        obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
        obj.setIdItemPedidoGrade(c.getInt(c.getColumnIndexOrThrow("idRetaguarda")));
        // Both ids come from the same column, so code that reads either getter gets the
        // back-office grade id.
        obj.setIdRetaguarda(obj.getIdItemPedidoGrade());
        obj.setCodItemPedido(c.getString(c.getColumnIndexOrThrow("codItemPedido")));
        obj.setCodProduto(c.getString(c.getColumnIndexOrThrow("codProduto")));
        obj.setCodPedido(c.getString(c.getColumnIndexOrThrow("codPedido")));
        obj.setCodProdutoGrade(c.getString(c.getColumnIndexOrThrow("codProdutoGrade")));
        obj.setQuantidade(c.getDouble(c.getColumnIndexOrThrow("qtde")));
        return obj;
    }

    @Override
    protected ContentValues getContentValues(ItemPedidoGrade obj) {
        // The "id" column is not put, so inserts and updates built from these values leave the
        // local key alone.
        ContentValues cv = new ContentValues();
        cv.put("idRetaguarda", obj.getIdItemPedidoGrade());
        cv.put("codItemPedido", obj.getCodItemPedido());
        cv.put("codProduto", obj.getCodProduto());
        cv.put("codPedido", obj.getCodPedido());
        cv.put("codProdutoGrade", obj.getCodProdutoGrade());
        cv.put("qtde", obj.getQuantidade());
        return cv;
    }

    /**
     * Sync table 26, tokens in column order: idRetaguarda, codItemPedido, codProduto, codPedido,
     * codProdutoGrade, qtde.
     */
    @Override
    public ItemPedidoGrade criarByTokenizer(StringTokenizer st) {
        // Each converter call consumes exactly one token, so the order of these calls must follow
        // the sync column order; a reordered or added column shifts every later field.
        ItemPedidoGrade obj = new ItemPedidoGrade();
        obj.setIdItemPedidoGrade(MStringTokenizer.converterParaInt(st));
        obj.setCodItemPedido(MStringTokenizer.converterParaString(st));
        obj.setCodProduto(MStringTokenizer.converterParaString(st));
        obj.setCodPedido(MStringTokenizer.converterParaString(st));
        obj.setCodProdutoGrade(MStringTokenizer.converterParaString(st));
        obj.setQuantidade(MStringTokenizer.converterParaDouble(st));
        return obj;
    }

    /**
     * Wraps the single item so both lookups share one query builder; an item with neither key
     * gives an empty list.
     */
    public List<ItemPedidoGrade> listarByItemPedido(ItemPedido item) {
        List<ItemPedido> itens = new ArrayList<>();
        itens.add(item);
        return listarByItensPedido(itens);
    }

    /**
     * Grades whose codItemPedido is the uniqueId or the codigo of one of the items.
     */
    public List<ItemPedidoGrade> listarByItensPedido(List<ItemPedido> itens) {
        // Placeholders and arguments grow together, one "?" per non-empty key; items A (uniqueId
        // "u1", codigo "") and B ("u2", "7") give "?,?,?" with args [u1, u2, 7].
        List<String> args = new ArrayList<>();
        StringBuilder marcadores = new StringBuilder();
        for (ItemPedido item : itens) {
            for (String valor : new String[]{item.getUniqueId(), item.getCodigo()}) {
                // Null or empty keys are skipped, so an unnumbered item adds no argument.
                if (valor == null || valor.isEmpty()) continue;
                if (marcadores.length() > 0) marcadores.append(",");
                marcadores.append("?");
                args.add(valor);
            }
        }
        // No usable key means no query at all.
        if (args.isEmpty()) {
            return new ArrayList<>();
        }
        // Keys are bound as arguments, not pasted into the SQL. Ordering by the local id returns
        // grades in storage order, and a row matched by several keys still appears once.
        Cursor cursor = db().query(Tabela(), null, "codItemPedido IN (" + marcadores + ")",
                args.toArray(new String[0]), null, null, "id");
        return cursorToList(cursor);
    }

    /**
     * After the export the item has its back-office codigo: the grades that pointed at the item's
     * uniqueId point at that codigo from then on.
     */
    public void updateIdItemPedido(String codigoItemPedido, String uniqueIdItemPedido) {
        // Only codItemPedido changes; when no row holds the uniqueId nothing is updated. A null
        // uniqueId becomes the text "null".
        ContentValues cv = new ContentValues();
        cv.put("codItemPedido", codigoItemPedido);
        db().update(Tabela(), cv, "codItemPedido = ?", new String[]{String.valueOf(uniqueIdItemPedido)});
    }
}
