/*
 * Reads and writes the GradeProduto table, which holds the grade or colour variants of each
 * product. Rows are matched for update and delete by idRetaguarda, and getContentValues also
 * writes the local id. Three lookups are available: one variant by its grade code, the active
 * variants of a product, and whether a product has any active variant.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.GradeProduto;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class GradeProdutoDAO extends CustomDAO<GradeProduto> {

    //region - CONSTRUTOR

    protected static GradeProdutoDAO instance = new GradeProdutoDAO();

    //endregion

    //region - CONFIG

    @Override
    protected String Tabela() {
        return "GradeProduto";
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Updates and deletes find rows by idRetaguarda, which valorDeleteUpdate turns into a
        // string.
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(GradeProduto o) {
        return String.valueOf(o.getIdRetaguarda());
    }


    //endregion

    //region - GETINSTANCE

    public static synchronized GradeProdutoDAO getInstance(){

        if(instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();

        return instance;
    }

    //endregion

    //region - FILLOBJECT

    @Override
    protected GradeProduto fillObject(Cursor c){

        GradeProduto model = new GradeProduto();
        // Every column here uses getColumnIndexOrThrow, so a missing column throws
        // IllegalArgumentException.
        model.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
        model.setIdRetaguarda(c.getInt(c.getColumnIndexOrThrow("idRetaguarda")));
        model.setCodProduto(c.getString(c.getColumnIndexOrThrow("codProduto")));
        model.setCodProdutoGrade(c.getString(c.getColumnIndexOrThrow("codProdutoGrade")));
        model.setDescricao(c.getString(c.getColumnIndexOrThrow("descricao")));
        model.setAtivo(c.getInt(c.getColumnIndexOrThrow("ativo")) == 1);

        return model;
    }

    @Override
    protected ContentValues getContentValues(GradeProduto o) {

        ContentValues valores = new ContentValues();
        // The local id is written together with the other columns.
        valores.put("id", o.getSQLLiteId());
        valores.put("idRetaguarda", o.getIdRetaguarda());
        valores.put("codProduto", o.getCodProduto());
        valores.put("codProdutoGrade", o.getCodProdutoGrade());
        valores.put("descricao", o.getDescricao());
        // ativo is written explicitly as 1 or 0, which matches the check against 1 in fillObject.
        valores.put("ativo", o.isAtivo() ? 1 : 0);

        return valores;
    }

    @Override
    public GradeProduto criarByTokenizer(StringTokenizer token){

        // The first token is the back-office id, read as an integer; the local id is not set from
        // the record.
        int idRetaguarda = MStringTokenizer.converterParaInt(token);

        GradeProduto model = new GradeProduto();
        model.setIdRetaguarda(idRetaguarda);
        model.setCodProduto(MStringTokenizer.converterParaString(token));
        model.setCodProdutoGrade(MStringTokenizer.converterParaString(token));
        model.setDescricao(MStringTokenizer.converterParaString(token));
        model.setAtivo(MStringTokenizer.converterParaBoolean(token));

        return model;
    }

    //endregion

    /** Finalidade: Buscar a grade/cor*/
    public GradeProduto getGrade(String codigoGradeCor) {

        // The seventh argument of query is orderBy, so "1" sorts by the first result column. The
        // row returned is whichever one cursorToObject takes from that cursor.
        Cursor c = db.query(Tabela(), null, "codProdutoGrade = ?", new String[]{String.valueOf(codigoGradeCor)}, null, null, "1");
        return cursorToObject(c);
    }

    /** Finalidade: Listar as cores e grades ativas de um determinado produto*/
    public List<GradeProduto> GradeProduto(String codigoProduto) {
        // Returns only the active variants of the product, sorted by codProdutoGrade in ascending
        // order.
        Cursor c = db.query(Tabela(), null, "codProduto = ? AND ativo = 1 ", new String[]{String.valueOf(codigoProduto)}, null, null, "codProdutoGrade ASC ");
        return cursorToList(c);
    }

    /** Finalidade: Verificar se o produto possui grade*/
    public boolean ProdutoTemGrade(String codPeoduto) {
        // Counts only active variants, so a product whose variants are all inactive returns false.
        Cursor c = db.query(Tabela(), null, "codProduto = ? AND ativo = 1 ", new String[]{String.valueOf(codPeoduto)}, null, null, null);
        return cursorToCount(c) != 0;
    }
}
