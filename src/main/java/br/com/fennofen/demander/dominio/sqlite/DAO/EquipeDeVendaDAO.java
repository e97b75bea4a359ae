/*
 * Maps the EquipeDeVenda SQLite table to EquipeDeVenda objects, and builds those objects from
 * tokenized records. The shared CustomDAO base calls the overridden hooks: Tabela names the table,
 * fillObject and getContentValues convert between rows and objects, and the delete/update pair
 * picks rows by idRetaguarda. Two queries look up branch codes. One takes a list of team codes.
 * The other takes the logged-in seller, treated as a manager, and returns branch-seller pairs.
 * Every call goes through getInstance, which holds the one shared instance and its database
 * handle.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.EquipeDeVenda;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class EquipeDeVendaDAO extends CustomDAO<EquipeDeVenda> {

    /**
     * Single shared instance; its inherited db handle is filled in lazily by getInstance rather
     * than at construction.
     */
    protected static EquipeDeVendaDAO instance = new EquipeDeVendaDAO();

    /**
     * Reopens the writable database whenever the handle is missing or closed, so callers never get
     * a dead handle. It is synchronized so two threads cannot both reopen it at once.
     */
    public static synchronized EquipeDeVendaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected String Tabela() {
        return "EquipeDeVenda";
    }

    @Override
    protected EquipeDeVenda fillObject(Cursor cursor) {
        EquipeDeVenda _EquipeDeVenda = new EquipeDeVenda();
        // The local row id is read into SQLLiteId but is not written back by getContentValues, so
        // inserts leave it to the database.
        _EquipeDeVenda.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        _EquipeDeVenda.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        _EquipeDeVenda.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
        _EquipeDeVenda.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));
        _EquipeDeVenda.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")));
        _EquipeDeVenda.setCodFilial(cursor.getString(cursor.getColumnIndexOrThrow("codFilial")));
        return _EquipeDeVenda;

    }

    @Override
    protected ContentValues getContentValues(EquipeDeVenda pEquipeDeVenda) {
        ContentValues values = new ContentValues();
        values.put("idRetaguarda", pEquipeDeVenda.getIdRetaguarda());
        values.put("codigo", pEquipeDeVenda.getCodigo());
        values.put("descricao", pEquipeDeVenda.getDescricao());
        values.put("ativo", pEquipeDeVenda.getAtivo());
        values.put("codFilial", pEquipeDeVenda.getCodFilial());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Rows are found for delete and update by the back-office id, not by the local id.
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(EquipeDeVenda pEquipeDeVenda) {
        // Gives the matching key as text, e.g. idRetaguarda 42 becomes "42".
        return String.valueOf(pEquipeDeVenda.getIdRetaguarda());
    }

    @Override
    public EquipeDeVenda criarByTokenizer(StringTokenizer st) {
        // Tokens are taken strictly in order: idRetaguarda, codigo, descricao, ativo, then an
        // optional codFilial. The order must match the incoming record layout.
        int idRetaguarda = MStringTokenizer.converterParaInt(st);
        EquipeDeVenda _EquipeDeVenda = new EquipeDeVenda();
        _EquipeDeVenda.setIdRetaguarda(idRetaguarda);
        _EquipeDeVenda.setCodigo(MStringTokenizer.converterParaString(st));
        _EquipeDeVenda.setDescricao(MStringTokenizer.converterParaString(st));
        _EquipeDeVenda.setAtivo(MStringTokenizer.converterParaInt(st));

        // Records that end after ativo are still accepted; codFilial then stays unset.
        if(st.hasMoreElements())
        {
            _EquipeDeVenda.setCodFilial(MStringTokenizer.converterParaString(st));
        }

        return _EquipeDeVenda;
    }


    /**
     * Returns codFilial of the active teams whose codigo is in the given list. Each code is bound
     * as its own placeholder, so quotes in a code cannot change the SQL.
     */
    public List<String> obterCodFilialDasEquipes(List<String> listaCodigoEquipes)
    {
        String where = "codigo IN ( "
                + marcadoresParametros(listaCodigoEquipes.size()) +" ) AND "
                + "ativo = 1 ";

        String sql = "SELECT codFilial FROM " + this.Tabela()
                + " WHERE " + where;

        Cursor c = db.rawQuery(sql, listaCodigoEquipes.toArray(new String[0]));
        return cursorToColumnStringList(c, "codFilial");
    }

    /**
     * Builds a comma-separated list of "?" markers, one per bound value. For 3 it gives "?, ?, ?";
     * for 0 it gives an empty string.
     */
    private static String marcadoresParametros(int quantidade) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < quantidade; i++) {
            if (i > 0) sb.append(", ");
            sb.append("?");
        }
        return sb.toString();
    }



    /* obter somente as filiais que o vendedor pode acessar e seus respectivos vendedores */
    public List<String> obterRelacaoEquipeCodFilialXVendedor()
    {
        // SQLite's || yields NULL when codFilial is NULL, which is why the query also filters on
        // codFilial IS NOT NULL. For example, codFilial "01" and codVendedor 25 give "01-25".
        String sqlConcat = "(equipe.codFilial" +
                " || '-' || equipeVendedor.codVendedor) as filialVendedor";

        String sql = "SELECT "+ sqlConcat +
                "                   FROM EquipeDeVenda equipe" +
                "                            INNER JOIN EquipeDeVenda_Vendedor equipeVendedor" +
                "                                       ON equipe.codigo = " +
                                                                "equipeVendedor.codEquipeVenda" +
                "                            INNER JOIN EquipeDeVenda_Gerente equipeGerente" +
                "                                       ON equipe.codigo = " +
                                                                "equipeGerente.codEquipeVenda" +
                "                   WHERE " +
                "                     equipe.ativo = 1" +
                "                     AND equipeGerente.codGerente = ? " +
                "                     AND codFilial IS NOT NULL";


                // The logged-in seller's code is compared against codGerente, so the result lists
                // the sellers of the teams this seller manages.
                Cursor c = db.rawQuery(sql, new String[]{ String.valueOf(Util.getVendedorLogado().getCodigo()) });
        return cursorToColumnStringList(c, "filialVendedor");
    }


}
