/*
 * Maps brand records between the Marca table, Marca objects and tokenized text. Deletes and
 * updates are keyed by the codigo column, and getInstance returns the shared instance with an open
 * writable database.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Marca;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class MarcaDAO extends CustomDAO<Marca> {

    protected static MarcaDAO instance;

    static{

        instance = new MarcaDAO();
    }


    @Override
    protected String Tabela() {
        return "Marca";
    }

    @Override
    protected String colunaDeleteUpdate() {

        // Paired with valorDeleteUpdate, so rows are matched by the object's codigo text rather
        // than by the local id.
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Marca marca) {
        return marca.getCodigo();
    }

    public static synchronized MarcaDAO getInstance(){
        if(instance.db ==null)
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        else if(!instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected Marca fillObject(Cursor cursor){
        Marca marca = new Marca();
        // getColumnIndex returns -1 instead of throwing if a column is absent from the cursor.
        marca.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        marca.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        marca.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        // Only a stored 1 counts as active; any other integer reads as false.
        marca.setAtivo(cursor.getInt(cursor.getColumnIndex("ativo")) == 1);
        return marca;
    }

    @Override
    protected ContentValues getContentValues(Marca entity) {
        ContentValues cv = new ContentValues();
        cv.put("codigo",entity.getCodigo());
        cv.put("descricao",entity.getDescricao());
        cv.put("ativo", entity.getAtivo());
        return cv;
    }

    @Override
    public Marca criarByTokenizer(StringTokenizer strtok) {

        String codigo = MStringTokenizer.converterParaString(strtok);
        Marca objeto = new Marca();

        objeto.setCodigo(codigo);

        objeto.setDescricao(MStringTokenizer.converterParaString(strtok));
        objeto.setAtivo(MStringTokenizer.converterParaBoolean(strtok));

        return objeto;

    }


}
