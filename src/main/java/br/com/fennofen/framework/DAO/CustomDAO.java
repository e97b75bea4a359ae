/*
 * Generic base for reading and writing one SQLite table of IdObject entities. Subclasses name the
 * table, map an entity to ContentValues and build an entity from the current cursor row; the
 * queries and writes here go through those methods and the shared db handle, which must be set
 * before use. Rows are keyed locally by sqlLiteId, where null or 0 means not yet stored, and can
 * also be matched through the idRetaguarda column. Imports are buffered and written in batches of
 * 2000, each batch in one transaction.
 */
package br.com.fennofen.framework.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.fennofen.framework.model.IdObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class CustomDAO<T extends IdObject> {
    protected SQLiteDatabase db;
    public static final String SQLLITE_ID = "sqlLiteId";
    public static final String CODIGO = "codigo";
    public static final String ID_RETAGUARDA = "idRetaguarda";
    /**
     * Shared by adicionarNaListaParaImportacao and salvarPeloIdRetaguarda; it is emptied after
     * every flush, whether the write succeeded or not, so a failed batch is dropped rather than
     * carried into the next one.
     */
    private ArrayList<T> listaObjetosParaImportacao = new ArrayList<>();

    protected abstract String Tabela();

    protected abstract ContentValues getContentValues(T entity);

    protected abstract T fillObject(Cursor cursor);

    public long salvar(T entity) {
        Integer id = entity.getSqlLiteId();
        // A null or 0 id means the entity was never stored, so it is inserted and gets its new id;
        // otherwise the row with that id is updated.
        if (id == null || id == 0) {
            return inserir(entity);
        } else {
            return atualizar(entity);
        }
    }

    public void salvar(List<T> lista) {
        // The whole list is one transaction: if any insertOrThrow fails, endTransaction runs
        // without success and the batch rolls back. Unlike inserir, inserted entities do not get
        // their new id written back.
        db.beginTransaction();
        try {
            for (T entity : lista) {
                Integer id = entity.getSqlLiteId();
                if (id == null || id == 0) {
                    db.insertOrThrow(Tabela(), null, getContentValues(entity));
                } else {
                    db.update(Tabela(), getContentValues(entity), SQLLITE_ID + " = " + entity.getSqlLiteId(), null);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public String getNomeCampoIdRetaguarda() {
        return ID_RETAGUARDA;
    }

    public void adicionarNaListaParaImportacao(T entity, int registroAtual, int registrosTotais) {
        listaObjetosParaImportacao.add(entity);
        boolean chegouNoFinal = (registrosTotais == registroAtual);
        // Flushes every 2000 buffered entities and on the last record. With 4500 records, writes
        // happen at the 2000th, 4000th and 4500th calls, the last holding 500. The final call must
        // have registroAtual equal to registrosTotais, or the remainder stays buffered.
        if (listaObjetosParaImportacao.size() % 2000 == 0 || chegouNoFinal) {
            try {
                salvar(listaObjetosParaImportacao);
            } finally {
                listaObjetosParaImportacao.clear();
            }
        }
    }

    public void salvarPeloIdRetaguarda(T entity, int registroAtual, int registrosTotais, boolean procurarRegistroExistente) {
        listaObjetosParaImportacao.add(entity);
        boolean chegouNoFinal = (registrosTotais == registroAtual);
        if (listaObjetosParaImportacao.size() % 2000 == 0 || chegouNoFinal) {
            try {
                salvarListaPeloIdRetaguarda(listaObjetosParaImportacao, procurarRegistroExistente);
            } finally {
                listaObjetosParaImportacao.clear();
            }
        }
    }

    public void salvarListaPeloIdRetaguarda(List<T> lista, boolean procurarRegistroExistente) {
        db.beginTransaction();
        try {
            for (T dto : lista) {
                // Without lookup every entity is inserted; with it, a stored row with the same
                // match has its local id copied into the entity and is updated in place, otherwise
                // a new row is inserted. All of it commits or rolls back together.
                if (!procurarRegistroExistente) {
                    db.insertOrThrow(Tabela(), null, getContentValues(dto));
                } else {
                    T objetoBanco = procurarRegistroIgual(dto);
                    if (objetoBanco != null) {
                        dto.setSqlLiteId(objetoBanco.getSqlLiteId());
                        db.update(Tabela(), getContentValues(dto), SQLLITE_ID + " = " + dto.getSqlLiteId(), null);
                    } else {
                        db.insertOrThrow(Tabela(), null, getContentValues(dto));
                    }
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Subclasses may override this to match differently; as written, an entity whose idRetaguarda
     * is null or 0 never matches and is inserted.
     */
    public T procurarRegistroIgual(T entity) {
        return findOneByIdRetaguarda(entity.getIdRetaguarda());
    }

    public boolean excluir(T entity) {
        if (entity == null) return false;
        return excluir(entity.getSqlLiteId());

    }

    public boolean excluir(int id) {
        db.beginTransaction();
        try {
            // Returns true when at least one row was deleted, so an id with no row gives false.
            int result = db.delete(Tabela(), SQLLITE_ID + "=?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
            return result > 0;
        } finally {
            db.endTransaction();
        }
    }

    public boolean excluirByCodigo(String codigo) {
        db.beginTransaction();
        try {
            int result = db.delete(Tabela(), CODIGO + "=?", new String[]{String.valueOf(codigo)});
            db.setTransactionSuccessful();
            return result > 0;
        } finally {
            db.endTransaction();
        }
    }

    public boolean excluirByIdRetaguarda(int idRetaguarda) {
        db.beginTransaction();
        try {
            int result = db.delete(Tabela(), getNomeCampoIdRetaguarda() + "=" + idRetaguarda, null);
            db.setTransactionSuccessful();
            return result > 0;
        } finally {
            db.endTransaction();
        }
    }

    protected long inserir(T entity) {
        db.beginTransaction();
        try {
            // The new row id is copied into the entity, cast to int, before the check, and the
            // transaction commits only when the id is not -1.
            long idInserido = db.insertOrThrow(Tabela(), null, getContentValues(entity));
            entity.setSqlLiteId((int) idInserido);

            if (idInserido != -1) {
                db.setTransactionSuccessful();
            }
            return idInserido;
        } finally {
            db.endTransaction();
        }
    }

    private long atualizar(T entity) {
        db.beginTransaction();
        try {
            int id = db.update(Tabela(), getContentValues(entity), SQLLITE_ID + " = " + entity.getSqlLiteId(), null);
            // Commits only when some row changed; the entity's own id is returned even when none
            // did.
            if (id != 0) db.setTransactionSuccessful();
            return entity.getSqlLiteId();
        } finally {
            db.endTransaction();
        }
    }

    public List<T> listarTodos() {
        Cursor cursor = db.query(Tabela(), null, null, null, null, null, null);
        return cursorToList(cursor);
    }

    public T findOneByIdRetaguarda(Integer idRetaguarda) {
        // Null and 0 are treated as no id, so no query runs and null is returned.
        if (idRetaguarda == null || idRetaguarda == 0) return null;
        Cursor cursor = db.query(Tabela(), null, getNomeCampoIdRetaguarda() + " =" + idRetaguarda, null, null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T findOneByIdSqlLite(String idSqlLite) {
        if (idSqlLite == null) return null;
        Cursor cursor = db.query(Tabela(), null, SQLLITE_ID + " =" + idSqlLite, null, null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T findOneByCodigo(String codigo) {
        if (codigo == null) return null;
        Cursor cursor = db.query(Tabela(), null, CODIGO + " = ?", new String[]{codigo}, null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T findOne(String nomeCampo, String valorCampo) {
        Cursor cursor = db.query(Tabela(), null, nomeCampo + "=?", new String[]{String.valueOf(valorCampo)}, null, null, "1");
        return cursorToObject(cursor);
    }

    public T findOneByIdClienteFennofen(Integer idClienteFennofen) {
        Cursor cursor = db.query(Tabela(), null, "idClienteFennofen='" + idClienteFennofen + "'", null, null, null, "1");
        return cursorToObject(cursor);
    }

    protected int lookup(String colunaLookup, String tabelaLookup, String clausulaWhere) {
        String sql = "SELECT " + colunaLookup + " AS VALOR ";
        sql += " FROM " + tabelaLookup;
        // The WHERE clause is appended only when non-null and non-empty; lookup("COUNT(*)", "t")
        // runs SELECT COUNT(*) AS VALOR  FROM t.
        if (clausulaWhere != null && !"".equals(clausulaWhere)) {
            sql += " WHERE " + clausulaWhere;
        }
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();

        int valorRetorno = 0;
        // The first column of the first row is read as an int; an empty result yields 0.
        if (cursor.getCount() > 0) valorRetorno = cursor.getInt(0);
        return valorRetorno;
    }

    protected int lookup(String colunaLookup, String tabelaLookup) {
        return lookup(colunaLookup, tabelaLookup, null);
    }

    public T listarById(int id) {
        return findOneByIdSqlLite(String.valueOf(id));
    }

    protected List<T> cursorToList(Cursor cursor) {
        List<T> lista = new ArrayList<>();
        try {
            // On an empty cursor the loop is skipped and an empty list comes back. The cursor is
            // always closed, so callers must not use it afterwards.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                T entity = fillObject(cursor);
                lista.add(entity);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return lista;

    }

    protected T cursorToObject(Cursor cursor) {
        T entity = null;
        try {
            // Returning from inside try still runs finally, so the cursor is closed on the empty
            // path too; only the first row is ever read.
            if (cursor.getCount() <= 0) return entity;
            cursor.moveToFirst();
            entity = fillObject(cursor);
        } finally {
            cursor.close();
        }
        return entity;
    }

    protected int cursorToCount(Cursor cursor) {
        int resultado = 0;
        try {
            if (cursor.getCount() <= 0) return resultado;
            cursor.moveToFirst();
            resultado = cursor.getInt(0);
        } finally {
            cursor.close();
        }
        return resultado;
    }

    public double findDoubleValueBySQL(String SQL) {
        Double resultado = 0.0;
        Cursor cursor = db.rawQuery(SQL, null);
        // The query must return at least one row, since getDouble is read right after moveToFirst
        // with no count check.
        cursor.moveToFirst();
        resultado = cursor.getDouble(0);
        cursor.close();
        return resultado;
    }

    public void limparTodasTabelas() {
        // Every user table except android_metadata and sqlite_sequence is emptied; tables stay in
        // place and each is cleared in its own transaction, so a failure partway leaves earlier
        // tables already empty.
        Cursor c1 = db.rawQuery("SELECT name FROM sqlite_master where type = 'table' and name <> 'android_metadata' and name <> 'sqlite_sequence'", null);
        c1.moveToFirst();

        while (!c1.isAfterLast()) {
            String nomeTabela = c1.getString(0);
            removeRegistrosTabela(nomeTabela);
            c1.moveToNext();
        }
        c1.close();
    }

    public void removeRegistrosTabela(String nomeTabela) {
        db.beginTransaction();
        try {
            db.delete(nomeTabela, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<NameValuePair> getNameValuePairList(T entity) {
        Set<Map.Entry<String, Object>> valores = getContentValues(entity).valueSet();
        List<NameValuePair> l = new ArrayList<NameValuePair>(2);
        for (Map.Entry<String, Object> entry : valores) {
            String chave = entry.getKey().toString();
            Object value = entry.getValue();
            // String.valueOf turns a null value into the text "null"; the list's initial capacity
            // of 2 is only a sizing hint.
            String valor = String.valueOf(value);
            l.add(new BasicNameValuePair(chave, valor));
        }
        return l;
    }

}
