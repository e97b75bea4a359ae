/*
 * Maps ContagemEstoque records to and from rows of the ContagemEstoque SQLite table through a
 * shared singleton that reopens its writable database when needed. fillObject reads each column by
 * name, turning the stored date string back into a date and the 0/1 integer flags into booleans,
 * while getContentValues does the reverse. uniqueID serves as both the column and the value for
 * delete and update matching. New unique IDs join the logged-in seller's id, the clock in
 * milliseconds and a position counter, and are checked against the table before use.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ContagemEstoque;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.StringTokenizer;

public class ContagemEstoqueDAO extends CustomDAO<ContagemEstoque> {

    /**
     * Created eagerly, but its db is only set by getInstance, so callers should go through
     * getInstance.
     */
    protected static ContagemEstoqueDAO instance = new ContagemEstoqueDAO();

    @Override
    protected String Tabela() {
        return "ContagemEstoque";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "uniqueID";
    }

    @Override
    protected String valorDeleteUpdate(ContagemEstoque object) {
        return object.getUniqueID();
    }

    /**
     * Synchronized so concurrent callers cannot both open a database; a null or closed connection
     * is replaced with a fresh writable one.
     */
    public static synchronized ContagemEstoqueDAO getInstance() {

        if(instance.db == null || !instance.db.isOpen()){
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return instance;
    }

    @Override
    protected ContagemEstoque fillObject(Cursor cursor) {
        ContagemEstoque objeto = new ContagemEstoque();
        objeto.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        objeto.setUniqueID(cursor.getString(cursor.getColumnIndex("uniqueID")));
        objeto.setCodCliente(cursor.getInt(cursor.getColumnIndex("codCliente")));
        objeto.setCodProduto(cursor.getString(cursor.getColumnIndex("codProduto")));
        objeto.setCodVendedor(cursor.getString(cursor.getColumnIndex("codVendedor")));
        objeto.setData(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndex("data"))));
        objeto.setQtdeEmEstoque(cursor.getDouble(cursor.getColumnIndex("qtdeEmEstoque")));
        // The flags use getColumnIndexOrThrow, so a missing column throws instead of giving index
        // -1; any stored value other than 1 reads as false.
        int precisaExportar = cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar"));
        objeto.setPrecisaExportar((precisaExportar == 1) ? true : false);
        int excluidoNoMobile = cursor.getInt(cursor.getColumnIndexOrThrow("excluidoNoMobile"));
        objeto.setExcluidoNoMobile((excluidoNoMobile == 1) ? true : false);
        return objeto;
    }

    @Override
    protected ContentValues getContentValues(ContagemEstoque object) {
        ContentValues args = new ContentValues();
        // The SQLite id is written as well, so these values carry the object's current row id.
        args.put("id", object.getSQLLiteId());
        args.put("uniqueID", object.getUniqueID());
        args.put("codCliente", object.getCodCliente());
        args.put("codProduto", object.getCodProduto());
        args.put("codVendedor", object.getCodVendedor());
        args.put("data", Data.DateTimeToSqlLite(object.getData()));
        args.put("qtdeEmEstoque", object.getQtdeEmEstoque());
        args.put("precisaExportar", object.isPrecisaExportar() ? 1 : 0);
        args.put("excluidoNoMobile", object.isExcluidoNoMobile() ? 1 : 0);
        return args;
    }

    @Override
    public ContagemEstoque criarByTokenizer(StringTokenizer stringTokenizer) {
        return null;
    }

    public ContagemEstoque FindOneByUniqueID(String uniqueID) {
        // String.valueOf turns a null argument into the text "null", which is then matched
        // literally.
        Cursor cursor = db.query(Tabela(), null, "uniqueID = ?", new String[]{String.valueOf(uniqueID)}, null, null, null);
        return cursorToObject(cursor);
    }


    /**
     * Starts at posicao 1 and returns the first generated ID not yet in the table.
     */
    public String GerarProximoUniqueID() {

        int posicao = 1;
        String uniqueID = GerarUniqueID(Util.getVendedorLogado(), posicao);

        // Retries with the next posicao until this table has no record with the generated ID;
        // every attempt also reads the clock again.
        while (FindOneByUniqueID(uniqueID) != null) {
            posicao++;
            uniqueID = GerarUniqueID(Util.getVendedorLogado(), posicao);
        }

        return uniqueID;

    }

    public static String GerarUniqueID(Vendedor vendedor, int posicao) {

        // Example: seller id 7, clock 1000, posicao 2 gives "V7-10002"; posicao is appended with
        // no separator.
        return "V" + vendedor.getIdVendedor() + "-" + Calendar.getInstance().getTimeInMillis() + (posicao);
    }

}
