/*
 * Maps the EquipeDeVenda_Vendedor table, which links team codes to seller codes, through the
 * shared CustomDAO hooks. The two overloads of obterCodEquipeDeVendaOndeVendedorIsGerenciado
 * narrow a given list of team codes. They keep only the active teams that contain one given
 * seller, or any seller from a list. Team codes are bound as parameters built by
 * marcadoresParametros. Seller codes are written into the SQL text. getInstance holds the single
 * instance and its database handle.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.EquipeDeVenda_Vendedor;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class EquipeDeVenda_VendedorDAO extends CustomDAO<EquipeDeVenda_Vendedor> {

    protected static EquipeDeVenda_VendedorDAO instance = new EquipeDeVenda_VendedorDAO();

    /**
     * Reopens the writable database when the handle is missing or closed. Synchronized so only one
     * thread reopens it.
     */
    public static synchronized EquipeDeVenda_VendedorDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected String Tabela() {
        return "EquipeDeVenda_Vendedor";
    }

    @Override
    protected EquipeDeVenda_Vendedor fillObject(Cursor cursor) {
        EquipeDeVenda_Vendedor _EquipeDeVenda_Vendedor = new EquipeDeVenda_Vendedor();
        _EquipeDeVenda_Vendedor.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        _EquipeDeVenda_Vendedor.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        _EquipeDeVenda_Vendedor.setCodEquipeVenda(cursor.getString(cursor.getColumnIndexOrThrow("codEquipeVenda")));
        // codVendedor is read as an integer even though queries compare it with quoted or listed
        // values.
        _EquipeDeVenda_Vendedor.setCodVendedor(cursor.getInt(cursor.getColumnIndexOrThrow("codVendedor")));
        _EquipeDeVenda_Vendedor.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")));

        return _EquipeDeVenda_Vendedor;
    }

    @Override
    protected ContentValues getContentValues(EquipeDeVenda_Vendedor pEquipeDeVenda_Vendedor) {
        ContentValues values = new ContentValues();
        values.put("idRetaguarda", pEquipeDeVenda_Vendedor.getIdRetaguarda());
        values.put("codEquipeVenda", pEquipeDeVenda_Vendedor.getCodEquipeVenda());
        values.put("codVendedor", pEquipeDeVenda_Vendedor.getCodVendedor());
        values.put("ativo", pEquipeDeVenda_Vendedor.getAtivo());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(EquipeDeVenda_Vendedor pEquipeDeVenda_Vendedor) {
        return String.valueOf(pEquipeDeVenda_Vendedor.getIdRetaguarda());
    }

    @Override
    public EquipeDeVenda_Vendedor criarByTokenizer(StringTokenizer st) {
        // Field order from the tokenizer is idRetaguarda, codEquipeVenda, codVendedor, ativo.
        int idRetaguarda = MStringTokenizer.converterParaInt(st);
        EquipeDeVenda_Vendedor _EquipeDeVenda_Vendedor = new EquipeDeVenda_Vendedor();
        _EquipeDeVenda_Vendedor.setIdRetaguarda(idRetaguarda);
        _EquipeDeVenda_Vendedor.setCodEquipeVenda(MStringTokenizer.converterParaString(st));
        _EquipeDeVenda_Vendedor.setCodVendedor(MStringTokenizer.converterParaInt(st));
        _EquipeDeVenda_Vendedor.setAtivo(MStringTokenizer.converterParaInt(st));
        return _EquipeDeVenda_Vendedor;
    }


    /**
     * Keeps only the given team codes that have an active link to this seller. For teams ["A","B"]
     * and seller 7, the SQL is "codEquipeVenda IN ( ?, ? ) AND ativo = 1 AND codVendedor = '7'",
     * with A and B bound in order.
     */
    public List<String> obterCodEquipeDeVendaOndeVendedorIsGerenciado(int codVendedor, List<String> codEquipeDeVendaByCliente)
    {
        String sql = "SELECT codEquipeVenda FROM " + this.Tabela() +
                " WHERE codEquipeVenda IN ( " + marcadoresParametros(codEquipeDeVendaByCliente.size()) + " ) AND " +
                "ativo = 1 AND codVendedor = '" + codVendedor + "'";


        Cursor c = db.rawQuery(sql, codEquipeDeVendaByCliente.toArray(new String[0]));
        return cursorToColumnStringList(c, "codEquipeVenda");
    }

    /**
     * Same filter for several sellers. The seller list is turned into SQL text by ListUtils, while
     * the team codes are still bound one placeholder each.
     */
    public List<String> obterCodEquipeDeVendaOndeVendedorIsGerenciado(List<Integer> codVendedorList, List<String> codEquipeDeVendaByCliente)
    {
        String sql = "SELECT codEquipeVenda FROM " + this.Tabela() +
                " WHERE codEquipeVenda IN ( " + marcadoresParametros(codEquipeDeVendaByCliente.size()) +" ) AND " +
                            "ativo = 1 AND codVendedor IN (" +
                            ListUtils.converterListIntegerParaStringSql(codVendedorList) +")";

        Cursor c = db.rawQuery(sql, codEquipeDeVendaByCliente.toArray(new String[0]));
        return cursorToColumnStringList(c, "codEquipeVenda");
    }

    /**
     * One "?" per value, joined by ", "; 2 gives "?, ?" and 0 gives an empty string.
     */
    private static String marcadoresParametros(int quantidade) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < quantidade; i++) {
            if (i > 0) sb.append(", ");
            sb.append("?");
        }
        return sb.toString();
    }

}
