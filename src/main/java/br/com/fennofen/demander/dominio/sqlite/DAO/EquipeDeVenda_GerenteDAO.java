/*
 * Maps the EquipeDeVenda_Gerente table, which links team codes to manager codes, through the
 * shared CustomDAO hooks. It adds two lookups by manager code, and both consider only active
 * links. getInstance supplies the single instance and keeps its database handle open. Rows are
 * keyed for delete and update by idRetaguarda.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.EquipeDeVenda_Gerente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class EquipeDeVenda_GerenteDAO extends CustomDAO<EquipeDeVenda_Gerente> {
    protected static EquipeDeVenda_GerenteDAO instance = new EquipeDeVenda_GerenteDAO();

    /**
     * Lazily opens or reopens the writable database when the handle is null or closed. It is
     * synchronized so concurrent first calls share one handle.
     */
    public static synchronized EquipeDeVenda_GerenteDAO getInstance() {
        if(instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "EquipeDeVenda_Gerente";
    }

    @Override
    protected EquipeDeVenda_Gerente fillObject(Cursor cursor) {
        EquipeDeVenda_Gerente _EquipeDeVenda_Gerente = new EquipeDeVenda_Gerente();
        _EquipeDeVenda_Gerente.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        // codGerente is stored as an integer, but the queries below bind it as a text parameter.
        _EquipeDeVenda_Gerente.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        _EquipeDeVenda_Gerente.setCodEquipeVenda(cursor.getString(cursor.getColumnIndexOrThrow("codEquipeVenda")));
        _EquipeDeVenda_Gerente.setCodGerente(cursor.getInt(cursor.getColumnIndexOrThrow("codGerente")));
        _EquipeDeVenda_Gerente.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")));
        
        return _EquipeDeVenda_Gerente;
    }

    @Override
    protected ContentValues getContentValues(EquipeDeVenda_Gerente pEquipeDeVenda_Gerente) {
        ContentValues values = new ContentValues();
        values.put("idRetaguarda", pEquipeDeVenda_Gerente.getIdRetaguarda());
        values.put("codEquipeVenda", pEquipeDeVenda_Gerente.getCodEquipeVenda());
        values.put("codGerente", pEquipeDeVenda_Gerente.getCodGerente());
        values.put("ativo", pEquipeDeVenda_Gerente.getAtivo());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(EquipeDeVenda_Gerente pEquipeDeVenda_Gerente) {
        return String.valueOf(pEquipeDeVenda_Gerente.getIdRetaguarda());
    }

    @Override
    public EquipeDeVenda_Gerente criarByTokenizer(StringTokenizer st) {
        // Token order is idRetaguarda, codEquipeVenda, codGerente, ativo, and must match the
        // incoming record.
        int idRetaguarda = MStringTokenizer.converterParaInt(st);
        EquipeDeVenda_Gerente _EquipeDeVenda_Gerente = new EquipeDeVenda_Gerente();
        _EquipeDeVenda_Gerente.setIdRetaguarda(idRetaguarda);
        _EquipeDeVenda_Gerente.setCodEquipeVenda(MStringTokenizer.converterParaString(st));
        _EquipeDeVenda_Gerente.setCodGerente(MStringTokenizer.converterParaInt(st));
        _EquipeDeVenda_Gerente.setAtivo(MStringTokenizer.converterParaInt(st));
        return _EquipeDeVenda_Gerente;
    }


    /**
     * Lists the team codes actively linked to the given manager code. An unknown code gives an
     * empty list.
     */
    public List<String> obterCodEquipeDeVendasGerenciadas(String codGerente)
    {
        String where = "codGerente = ? AND "
                + "ativo = 1 ";

        String sql = "SELECT codEquipeVenda FROM " + this.Tabela()
                + " WHERE " + where;

        Cursor c = db.rawQuery(sql, new String[]{ String.valueOf(codGerente) });
        return cursorToColumnStringList(c, "codEquipeVenda");
    }


    /**
     * Answers whether the code manages at least one active team. It does so by loading every
     * matching row into objects and checking that the list is not empty.
     */
    public boolean GerenciaAlgumaEquipe(String codGerente)
    {
        String where = "codGerente = ? AND "
                + "ativo = 1 ";

        String sql = "SELECT * FROM " + this.Tabela()
                + " WHERE " + where;

        Cursor c = db.rawQuery(sql, new String[]{ String.valueOf(codGerente) });
        return !this.cursorToList(c).isEmpty();
    }


    /**
     * Shortcut that checks the seller's own code as a manager code.
     */
    public boolean VendedorGerenciaAlgumaEquipe(Vendedor vendedor)
    {
        return this.GerenciaAlgumaEquipe(vendedor.getCodigo());
    }
}
