/*
 * Persists goal perspectives in the MetaPerspectiva table and reads back those that have goal
 * values. The singleton maps rows to objects and back, storing ativo as 1 or 0, and parses objects
 * from tokenized text. Deletes and updates are keyed by idRetaguarda, and listaPerspectivas
 * selects perspectives joined to MetaValor.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class MetaPerspectivaDAO extends CustomDAO<MetaPerspectiva> {

    protected static MetaPerspectivaDAO instance;

    static{

        instance = new MetaPerspectivaDAO();
    }

    @Override
    protected String Tabela() {
        return "MetaPerspectiva";
    }

    @Override
    protected String colunaDeleteUpdate() {

        return "idRetaguarda";
    }

    /**
     * Gives idRetaguarda as text, matching the column named by colunaDeleteUpdate.
     */
    @Override
    protected String valorDeleteUpdate(MetaPerspectiva metaPerspectiva) {
        return String.valueOf(metaPerspectiva.getIdRetaguarda());
    }

    public static synchronized MetaPerspectivaDAO getInstance(){
        if(instance.db ==null)
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        else if(!instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    /**
     * The inner join keeps only perspectives with at least one MetaValor row, and GROUP BY
     * A.codigo collapses them to one row each. A null argument lists all such perspectives;
     * otherwise only the given code is returned. Ordering uses dataInicio from the joined
     * MetaValor rows.
     */
    public List<MetaPerspectiva> listaPerspectivas(MetaPerspectiva perspectiva){
        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT A.* FROM MetaPerspectiva A " +
                " INNER JOIN MetaValor B " +
                " ON (A.codigo = B.codMetaPerspectiva) ");

        if(perspectiva!=null)
            sb.append(" WHERE A.codigo = '" + perspectiva.getCodigo() + "'");

        String query = sb.append(" GROUP BY A.codigo " +
                " ORDER BY dataInicio ").toString();

        Cursor cursor =  db.rawQuery(query, null);
        return cursorToList(cursor);
    }

    @Override
    protected MetaPerspectiva fillObject(Cursor cursor) {

        MetaPerspectiva metaPerspectiva = new MetaPerspectiva();
        metaPerspectiva.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        metaPerspectiva.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        metaPerspectiva.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
        metaPerspectiva.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));
        // Reads back the 1 or 0 that getContentValues writes, so only a stored 1 yields an active
        // perspective.
        metaPerspectiva.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")) == 1);
        return metaPerspectiva;

    }

    @Override
    protected ContentValues getContentValues(MetaPerspectiva metaPerspectiva) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("idRetaguarda", metaPerspectiva.getIdRetaguarda());
        contentValues.put("codigo", metaPerspectiva.getCodigo());
        contentValues.put("descricao", metaPerspectiva.getDescricao());
        contentValues.put("ativo", metaPerspectiva.isAtivo() ? 1 : 0);

        return contentValues;

    }

    @Override
    public MetaPerspectiva criarByTokenizer(StringTokenizer strtok) {

        int idRetaguarda = MStringTokenizer.converterParaInt(strtok);
        MetaPerspectiva objeto = new MetaPerspectiva();

        objeto.setIdRetaguarda(idRetaguarda);

        objeto.setCodigo(MStringTokenizer.converterParaString(strtok));
        objeto.setDescricao(MStringTokenizer.converterParaString(strtok));

        objeto.setAtivo(MStringTokenizer.converterParaBoolean(strtok));

        return objeto;

    }
}
