/*
 * Stores the levels of each goal perspective, one row per level number. Each level's descricao is
 * used by other queries as a table name and column suffix. Objects are parsed from tokenized text,
 * mapped to and from columns, keyed by idRetaguarda, and looked up by perspective code and level.
 * MetaAcompanhamentoDAO uses listarNiveisInferiores to build its per-level filters.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MetaNivelPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class MetaNivelPerspectivaDAO extends CustomDAO<MetaNivelPerspectiva> {

    protected static MetaNivelPerspectivaDAO instance;

    static{

        instance = new MetaNivelPerspectivaDAO();
    }

    @Override
    protected String Tabela() {
        return "MetaNivelPerspectiva";
    }

    @Override
    protected String colunaDeleteUpdate() {

        // Rows are matched for delete and update by idRetaguarda, with valorDeleteUpdate supplying
        // the object's id as text.
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(MetaNivelPerspectiva metaNivelPerspectiva) {
        return String.valueOf(metaNivelPerspectiva.getIdRetaguarda());
    }

    public static synchronized MetaNivelPerspectivaDAO getInstance(){
        if(instance.db ==null)
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        else if(!instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }


    @Override
    protected MetaNivelPerspectiva fillObject(Cursor cursor) {

        MetaNivelPerspectiva nivelPerspectiva = new MetaNivelPerspectiva();

        nivelPerspectiva.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        // idRetaguarda is the id that keys deletes and updates, kept separate from the local id
        // read above.
        nivelPerspectiva.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
        nivelPerspectiva.setCodPerspectivaMeta(cursor.getString(cursor.getColumnIndexOrThrow("codMetaPerspectiva")));
        nivelPerspectiva.setNivel(cursor.getInt(cursor.getColumnIndexOrThrow("nivel")));
        nivelPerspectiva.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));

        return nivelPerspectiva;

    }

    @Override
    protected ContentValues getContentValues(MetaNivelPerspectiva nivelPerspectiva) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("idRetaguarda", nivelPerspectiva.getIdRetaguarda());
        contentValues.put("codMetaPerspectiva", nivelPerspectiva.getCodPerspectivaMeta());
        contentValues.put("nivel", nivelPerspectiva.getNivel());
        contentValues.put("descricao", nivelPerspectiva.getDescricao());

        return contentValues;

    }

    @Override
    public MetaNivelPerspectiva criarByTokenizer(StringTokenizer strtok) {

        int idRetaguarda = MStringTokenizer.converterParaInt(strtok);
        MetaNivelPerspectiva objeto = new MetaNivelPerspectiva();

        objeto.setIdRetaguarda(idRetaguarda);

        objeto.setCodPerspectivaMeta(MStringTokenizer.converterParaString(strtok));
        objeto.setDescricao(MStringTokenizer.converterParaString(strtok));

        objeto.setNivel(MStringTokenizer.converterParaInt(strtok));

        return objeto;

    }

    /**
     * Returns the single level matching the perspective code and level number, whose values are
     * concatenated into the where clause.
     */
    public MetaNivelPerspectiva listarPorOpcaoENivel(MetaPerspectiva opcaoMetaPerspectiva, int nivel) {
        String where = "codMetaPerspectiva = '" + opcaoMetaPerspectiva.getCodigo() + "' " +
                "AND nivel = '" + nivel + "'";
        Cursor cursor =  db.query(Tabela(), null, where, null, null, null, null);
        return cursorToObject(cursor);
    }

    /**
     * Returns the levels numbered below nivel for the perspective, one row per level because of
     * GROUP BY nivel. Example: for levels 1, 2 and 3 with nivel 3, this returns levels 1 and 2,
     * which getFiltroNiveisInferiores turns into two filters.
     */
    public List<MetaNivelPerspectiva> listarNiveisInferiores(MetaPerspectiva opcaoMetaPerspectiva, int nivel) {
        String sql = String.format("SELECT * FROM " + Tabela() + " WHERE codMetaPerspectiva = '%s' AND nivel < '%s' GROUP BY nivel",opcaoMetaPerspectiva.getCodigo(),nivel);
        Cursor cursor =  db.rawQuery(sql, null);
        return cursorToList(cursor);
    }

    /**
     * Returns every level of the perspective, one row per level number, with no bound on the level
     * applied.
     */
    public List<MetaNivelPerspectiva> listarNiveisSuperiores(MetaPerspectiva perspectiva) {
        String sql = String.format("SELECT * FROM " + Tabela() + " WHERE codMetaPerspectiva = '%s' GROUP BY nivel",perspectiva.getCodigo());
        Cursor cursor =  db.rawQuery(sql, null);
        return cursorToList(cursor);
    }
}
