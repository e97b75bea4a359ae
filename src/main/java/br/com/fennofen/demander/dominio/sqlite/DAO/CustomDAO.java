/*
 * Stores and reads entities of one SQLite table for each subclass, on a single writable connection
 * that db() opens lazily and reopens if it was closed. Single saves and deletes run in their own
 * transaction, while the SemTransacao variants expect the caller to hold one. Bulk import works
 * differently: importarRegistros buffers ContentValues, hands each full batch to a background
 * AsyncTask that deletes the rows being replaced and inserts the new ones in one transaction, and
 * counts running tasks in taskRodando so the caller can throttle and wait for the last batch.
 * Cursor helpers turn query results into entities, counts, sums or column lists, and always close
 * the cursor they are given.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import br.com.fennofen.demander.aplicacao.base.FiltroAplicado;
import br.com.fennofen.demander.dominio.sqlite.model.IdObject;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.sincronizacao.IImportacaoController;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Subclasses supply the table name, the entity-to-ContentValues mapping, the cursor-to-entity
 * mapping, the parser for an imported token and the key column used to delete rows before they are
 * reimported.
 */
public abstract class CustomDAO<T extends IdObject> {

    /**
     * Shared by every method and by the background import tasks; read it through db() rather than
     * directly so it is opened when null or closed.
     */
    protected SQLiteDatabase db;
    /**
     * Stays null until the first addDescFiltroAplicado or limparDescFiltroAplicado call creates
     * it.
     */
    protected List<FiltroAplicado> filtrosAplicados;
    /**
     * When true, each imported record's key value is queued as well, and matching rows are deleted
     * before its batch is inserted, so a reimport replaces rows instead of adding duplicates.
     */
    private boolean precisaExcluir;
    /**
     * Import buffers that fill one record at a time; executarImportacao copies them into a task
     * and then clears them for the next batch.
     */
    private ArrayList<ContentValues> listaObjetosParaImportacao = new ArrayList<>();
    private ArrayList<String> listaObjetosParaExclusao = new ArrayList<>();
    /**
     * Batch size: an import or exclusion buffer is flushed as soon as it holds this many entries.
     */
    private int qtdeRegistrosInsertDelete = 2000;
    protected boolean podeAddFiltrosAplicados = true;
    /**
     * Number of import tasks started but not yet finished; executarImportacao raises it and
     * onPostExecute lowers it.
     */
    private int taskRodando = 0;

    /**
     * Reached only when colunaDeleteUpdateSaoAsMesmas returns false, so a subclass doing that must
     * override this and colunaDelete.
     */
    protected String colunaUpdate() {
        throw new UnsupportedOperationException("A coluna update deve ser implementada pela classe filha.");
    }

    protected String colunaDelete() {
        throw new UnsupportedOperationException("A coluna delete deve ser implementada pela classe filha.");
    }

    // Localizar/Listar/Visualizar
    protected String addSelectPadrao() {
        // The prefix ends in WHERE, so the caller must append a condition before running it.
        return String.format("SELECT * FROM %s WHERE ", Tabela());
    }

    public SQLiteDatabase db() {
        // Covers both the first call and a connection closed elsewhere; either way the helper's
        // writable database is fetched again.
        if (db == null || !db.isOpen()) {

            db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return db;
    }

    public void setPrecisaExcluir(boolean precisaExcluir) {
        this.precisaExcluir = precisaExcluir;
    }

    protected void limparDescFiltroAplicado() {
        filtrosAplicados = new ArrayList<>();
        podeAdicionarFiltroAplicado(true);
    }

    // Obtem a descrição dos FiltrosAplicado
    protected List<FiltroAplicado> obterFiltrosAplicado() {
        return filtrosAplicados;
    }

    protected void podeAdicionarFiltroAplicado(boolean podeAdicionar) {
        podeAddFiltrosAplicados = podeAdicionar;
    }

    /**
     * Silently ignored while podeAddFiltrosAplicados is false; otherwise the list is created on
     * first use and the pair appended in call order.
     */
    protected void addDescFiltroAplicado(String Filtro, String Valor) {
        if (!podeAddFiltrosAplicados) {
            return;
        }

        if (filtrosAplicados == null) {
            limparDescFiltroAplicado();
        }

        filtrosAplicados.add(new FiltroAplicado(Filtro, Valor));
    }

    protected abstract ContentValues getContentValues(T entity);

    // -- Gerenciar
    public long salvar(T entity) {
        // A null or zero local id means the entity was never stored, so it is inserted; any other
        // id updates the row with that id.
        Integer idLocal = entity.getSQLLiteId();
        if (idLocal != null && idLocal != 0) { //o registro já existe
            return atualizar(entity);
        }
        return inserir(entity);
    }

    protected long inserir(T entity) {
        long reg;
        db().beginTransaction();
        try {
            // The returned row id is written back to the entity before the commit check, narrowed
            // from long to int.
            reg = db().insertOrThrow(Tabela(), null, getContentValues(entity));
            entity.setSQLLiteId((int) reg);
            // Commits only on a real row id; otherwise endTransaction rolls the insert back.
            if (reg != -1)
                db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }

        return reg;
    }

    private long atualizar(T entity) {
        try {
            db().beginTransaction();
            // Matches on the local integer id, which is concatenated into the where clause.
            int resultado = db().update(Tabela(), getContentValues(entity),
                    "id = " + entity.getSQLLiteId(), null);
            // With zero rows changed the transaction is not marked successful and is rolled back;
            // exceptions are passed to MyException and not rethrown, and the entity's existing id
            // is returned in every case.
            if (resultado != 0) {
                db().setTransactionSuccessful();
            }
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            db().endTransaction();
        }
        return entity.getSQLLiteId();
    }

    /**
     * Opens no transaction of its own, so callers wrap many calls in one, as salvar(List) and
     * limparTabelaAndSalvar do.
     */
    public void salvarSemTransacao(T entity) {
        Integer idLocal = entity.getSQLLiteId();
        if (idLocal != null && idLocal != 0) { //o registro já existe
            atualizarSemTransacao(entity);
        } else {
            inserirSemTransacao(entity);
        }
    }

    protected long inserirSemTransacao(T entity) {
        long reg = db().insertOrThrow(Tabela(), null, getContentValues(entity));
        entity.setSQLLiteId((int) reg);
        return reg;
    }

    /**
     * When no row has the entity's id, a descriptive exception is captured and false is returned;
     * the caller's transaction goes on.
     */
    private boolean atualizarSemTransacao(T entity) {
        int resultado = db().update(Tabela(), getContentValues(entity),
                "id = " + entity.getSQLLiteId(), null);

        if (resultado == 0) {
            String msg = String.format(
                    "Teste UPDATE ->> O registro de sqliteId: '%d' e com o idRetaguarda: '%d' da tabela '%s' não atualizou como deveria.",
                    entity.getSQLLiteId(), entity.getIdRetaguarda(), entity.getClass());
            MyException.capturarException(new Exception(msg));
        }

        return resultado > 0;
    }

    /**
     * One transaction for the whole list: an exception from any insert leaves it unmarked, so
     * endTransaction rolls back every entity saved before it.
     */
    public void salvar(List<T> entityList) {
        db().beginTransaction();
        try {
            for (T entity : entityList) {
                salvarSemTransacao(entity);
            }
            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    public void excluir(String colunaWhere, List<String> valores) {
        // Gera string de delete
        db().beginTransaction();
        try {
            // The same connection is passed in so that every batch DELETE belongs to this one
            // transaction.
            excluirEmLotes(db(), colunaWhere, valores);

            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    private void excluirEmLotes(SQLiteDatabase banco, String coluna, List<String> valores) {
        List<String> argumentos = new ArrayList<>();
        for (String valor : valores) {
            argumentos.add(String.valueOf(valor));
        }
        // With no values a single batch still runs, holding one empty-string argument, so rows
        // whose column equals the empty string are deleted.
        if (argumentos.isEmpty()) {
            argumentos.add("");
        }

        // Values are deleted in chunks of 500 bound parameters; for example 1200 values give three
        // DELETE statements with 500, 500 and 200 placeholders.
        final int tamanhoLote = 500;
        for (int inicio = 0; inicio < argumentos.size(); inicio += tamanhoLote) {
            List<String> lote = argumentos.subList(inicio, Math.min(inicio + tamanhoLote, argumentos.size()));
            StringBuilder marcadores = new StringBuilder();
            for (int i = 0; i < lote.size(); i++) {
                if (i > 0) {
                    marcadores.append(",");
                }
                marcadores.append("?");
            }
            // The column name is concatenated, while the values are bound as arguments.
            banco.delete(Tabela(), coluna + " IN ( " + marcadores + " )", lote.toArray(new String[0]));
        }
    }

    public void excluir(String colunaWhere, String valor) {
        db().beginTransaction();
        try {
            db().delete(Tabela(), colunaWhere + " = ? ", new String[]{String.valueOf(valor)});

            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    /**
     * The table is emptied inside the same transaction as the saves, so the emptying is committed
     * only together with them and a failing save rolls it back.
     */
    public void limparTabelaAndSalvar(List<T> entityList) {
        db().beginTransaction();
        db().delete(Tabela(), null, null);
        try {
            for (T entity : entityList) {
                salvarSemTransacao(entity);
            }

            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    protected abstract String Tabela();

    protected abstract String colunaDeleteUpdate();

    /**
     * By default colunaDeleteUpdate serves both the import and the exclusion paths; returning
     * false switches them to colunaUpdate and colunaDelete.
     */
    protected boolean colunaDeleteUpdateSaoAsMesmas() {
        return true;
    }

    /**
     * Key value of an object in the delete/update column, queued so its existing row can be
     * deleted before reimport.
     */
    protected abstract String valorDeleteUpdate(T objeto);

    /**
     * Called once for each record line: the controller's token is parsed into an entity, and its
     * ContentValues (and key, if precisaExcluir) are buffered until a flush.
     */
    public void importarRegistros (IImportacaoController importacaoController) {
        T novoObj = criarByTokenizer(importacaoController.obterToken());
        listaObjetosParaImportacao.add(getContentValues(novoObj));

        if (precisaExcluir) {
            listaObjetosParaExclusao.add(valorDeleteUpdate(novoObj));
        }

        // Flushes when the buffer reaches 2000 entries or the controller reports the last line, so
        // a final partial batch is still sent.
        if (listaObjetosParaImportacao.size() == qtdeRegistrosInsertDelete || !importacaoController.aindaTemLinhasParaImportar()) {
            executarImportacao(importacaoController);

            // Blocks the caller, polling every 10 ms, while more than three batches are still
            // running.
            while (taskRodando > 3) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            // After the last line, waits until every batch has finished, so the caller returns
            // only once all imported rows have been processed.
            if (!importacaoController.aindaTemLinhasParaImportar()) {
                while (taskRodando > 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    private void executarImportacao(IImportacaoController importacaoController) {
        // Counted before the task starts, so the throttling loop sees it at once.
        taskRodando++;

        // Copies go to the task because the buffers are cleared right after and refilled by the
        // next calls.
        iniciarTaskInserirRegistros(new ArrayList<>(listaObjetosParaImportacao),
                new ArrayList<>(listaObjetosParaExclusao), importacaoController);

        listaObjetosParaImportacao.clear();
        listaObjetosParaExclusao.clear();
    }

    /**
     * Runs one batch off the calling thread; failures are returned as the task result instead of
     * thrown, and reported in onPostExecute.
     */
    private void iniciarTaskInserirRegistros (List<ContentValues> listaInsert, List<String> listaDelete, IImportacaoController importacaoController) {
        new AsyncTask<Void, Void, Exception>() {
            @Override
            protected Exception  doInBackground(Void... params) {

                try {
                    SQLiteDatabase db = db();
                    try {
                        db.beginTransaction();
                        // Deleta em vez de Update em lote
                        if (precisaExcluir) {
                            // Deletion happens before the inserts in the same transaction, so old
                            // and new versions of a record never both stay committed.
                            String colunaDelete = colunaDeleteUpdateSaoAsMesmas() ? colunaDeleteUpdate() : colunaUpdate();
                            excluirEmLotes(db, colunaDelete, listaDelete);
                        }

                        // Insere registros
                        for (ContentValues novoRegistro : listaInsert) {
                            // insert, unlike insertOrThrow, returns -1 instead of throwing on a
                            // rejected row, so that row is skipped and the batch still commits.
                            db.insert(Tabela(), null, novoRegistro);
                        }

                        db.setTransactionSuccessful();
                    } catch (Exception ex) {
                        // The finally block still ends the transaction, which is not marked
                        // successful here, so the whole batch is rolled back.
                        return ex;
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception ex) {
                    // Catches failures outside the inner block, such as db() itself failing or
                    // endTransaction throwing.
                    return ex;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Exception ex) {
                // onPostExecute runs on the main thread; lowering the counter here is what lets
                // the waiting loops in importarRegistros finish.
                taskRodando--;
                if (ex != null) {
                    importacaoController.aconteceuErroAoImportar(ex);
                }
            }
        }.execute();

    }

    /**
     * Synchronous counterpart for deletions only: values are buffered and deleted in their own
     * transaction once 2000 are queued or the two list sizes match.
     */
    public void adicionarNaListaParaExclusao(String valor, int tamListaImportar, int tamListaImportada) {
        listaObjetosParaExclusao.add(valor);

        if (listaObjetosParaExclusao.size() == qtdeRegistrosInsertDelete || tamListaImportar == tamListaImportada) {
            // This path uses colunaDelete() when the columns differ, whereas the background import
            // uses colunaUpdate().
            String colunaDelete = colunaDeleteUpdateSaoAsMesmas() ? colunaDeleteUpdate() : colunaDelete();
            excluir(colunaDelete, listaObjetosParaExclusao);
            listaObjetosParaExclusao.clear();
        }
    }

    // -- Excluir
    public boolean excluir(T entity) {
        // A null entity returns false without touching the database.
        if (entity == null) return false;
        return excluir(entity.getSQLLiteId());
    }

    /**
     * Commits even when nothing matched; the result is true only if at least one row with this
     * local id was deleted.
     */
    public boolean excluir(int id) { //utiliza o id do SQLite (inteiro)
        db().beginTransaction();
        try {
            int resp = db().delete(Tabela(), "id=?", new String[]{String.valueOf(id)});
            db().setTransactionSuccessful();
            return resp > 0;
        } finally {
            db().endTransaction();
        }
    }

    public void excluirTodos() {
        db().beginTransaction();
        try {
            db().delete(Tabela(), null, null);
            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    public List<T> ListarSomenteAtivos(String filtro) {
        return Listar(filtro, true);
    }

    public List<T> ListarTodos() {
        // cursorToList closes the cursor, so nothing here must release it.
        Cursor cursor = db().query(Tabela(), null, null, null, null, null, null);
        return cursorToList(cursor);
    }

    public int CountTodos() {
        // COUNT always returns a single row, which cursorToCount reads as an int.
        String sql = "SELECT COUNT(1) FROM " + Tabela();
        Cursor cursor = db().rawQuery(sql, null);
        return cursorToCount(cursor);
    }

    public List<T> ListarByColunaValor(String nomeColuna, String valor, String ordem) {
        Cursor cursor;
        if (Util.isEmpty(valor)) {
            cursor = db().query(Tabela(), null, nomeColuna + " = ? ", new String[]{String.valueOf(valor)}, null, null, null, ordem);
        } else {

            cursor = db().query(Tabela(), null, nomeColuna + " = ? OR " +
                            nomeColuna + " IS NULL ", new String[]{valor},
                    null, null, null, ordem);
        }
        return cursorToList(cursor);
    }

    /**
     * valoresStr is inserted verbatim inside IN (...), so it must already be a formatted list such
     * as "'a','b'" from cursorToColumnStringSql.
     */
    public List<T> ListarInColunaValor(String nomeColuna, String valoresStr, String ordem) {
        Cursor cursor = db().query(Tabela(), null, nomeColuna + " IN ( " + valoresStr + ") ", null,
                null, null, ordem, null);
        return cursorToList(cursor);
    }

    public List<T> ListarTodos(String filtro) {
        return Listar(filtro, false);
    }

    /**
     * filtro must not be null, since isEmpty is called on it.
     */
    public List<T> Listar(String filtro, Boolean somenteAtivo) {
        String where = "1=1";
        // A non-empty filtro appends conditions on codigo and descricao built by the Util helpers;
        // somenteAtivo appends ativo = '1', and results are ordered by descricao.
        if (!filtro.isEmpty()) {
            where += " AND codigo" + Util.ajustarFiltroBuscaInicioDesc(filtro) + " OR " +
                    "descricao" + Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(filtro));
        }
        if (somenteAtivo) {
            where += " AND ativo = '1'";
        }
        Cursor cursor = db().query(Tabela(), null, where, null,
                null, null, "descricao");
        return cursorToList(cursor);
    }

    /**
     * Null or zero returns null without a query; otherwise the first matching row, limited to one.
     */
    public T FindOneByIdRetaguarda(Integer idRetaguarda) {
        if (idRetaguarda == null || idRetaguarda == 0) {
            return null;
        }
        Cursor cursor = db().query(Tabela(), null, "idRetaguarda =" + idRetaguarda, null,
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * idSqlLite is concatenated into the where clause, so the caller passes a numeric string;
     * ListarById does so.
     */
    public T FindOneByIdSqlLite(String idSqlLite) {
        if (idSqlLite == null) {
            return null;
        }
        Cursor cursor = db().query(Tabela(), null, "id = " + idSqlLite, null,
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T FindOneByCodigo(String codigo) {
        if (codigo == null) {
            return null;
        }
        Cursor cursor = db().query(Tabela(), null, "codigo = ?", new String[]{codigo},
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * No ORDER BY is given, so the row returned is whichever SQLite yields first.
     */
    public T FindFirst() {
        Cursor cursor = db().query(Tabela(), null, null, null,
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * The integer is compared as quoted text, matching codigo values stored as strings.
     */
    public T FindOneByCodigo(int codigo) {
        Cursor cursor = db().query(Tabela(), null, "codigo = '" + codigo + "'", null,
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T FindOneByColunaValor(String nomeColuna, String valor) {
        Cursor cursor = db().query(Tabela(), null, nomeColuna + " = ?", new String[]{String.valueOf(valor)},
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T FindOneByColunaValor(String nomeColuna, int valor) {
        return FindOneByColunaValor(nomeColuna, String.valueOf(valor));
    }

    public T FindOneByCodigoProdutoPrincipal(String codigo) {
        if (codigo == null) {
            return null;
        }
        Cursor cursor = db().query(Tabela(), null, "codProdutoPrincipal = ?", new String[]{codigo},
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    public T FindOne(String coluna, String codigo) {

        Cursor cursor = db().query(Tabela(), null, coluna + "=?", new String[]{String.valueOf(codigo)},
                null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * ret is any SQL expression; the first column of the first row is returned as an int, or 0
     * when the query returns no rows.
     */
    protected int Lookup(String ret, String tabela, String where) {
        String sql = "SELECT " + ret + " AS VALOR FROM " + tabela;
        if ((where != null) && !"".equals(where)) {
            sql += " WHERE " + where;
        }
        Cursor cursor = db().rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            return cursor.getInt(0);
        }
        return 0;
    }

    protected double LookupDouble(String ret, String tabela, String where) {
        String sql = "SELECT " + ret + " AS VALOR FROM " + tabela;
        if ((where != null) && !"".equals(where)) {
            sql += " WHERE " + where;
        }
        return LookupDouble(sql);
    }

    /**
     * try-with-resources closes the cursor; 0.0 is returned when there is no row.
     */
    protected double LookupDouble(String sql) {
        try (Cursor cursor = db().rawQuery(sql, null)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                return cursor.getDouble(0);
            }
            return 0.0;
        }
    }

    public T ListarById(int longIdentifier) {
        return FindOneByIdSqlLite(String.valueOf(longIdentifier));
    }

    /**
     * Walks every row through fillObject; a null or empty cursor gives an empty list, and an
     * exception is captured and the rows read so far are returned. The cursor is always closed.
     */
    protected List<T> cursorToList(Cursor cursor) {
        List<T> list = new ArrayList<T>();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    T object = fillObject(cursor);
                    list.add(object);
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Only the first row is mapped; with no rows or on a captured exception the result is null.
     */
    protected T cursorToObject(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fillObject(cursor);
            }
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    protected int cursorToCount(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return 0;
    }

    /**
     * Collected into a HashSet, so duplicates are dropped and row order is lost: values 3, 3, 5
     * give a two-element list. On an exception an empty list is returned.
     */
    protected List<Integer> cursorToColumnIntegerList(Cursor cursor, String nomeColuna) {

        try {
            Set<Integer> list = new HashSet<>();

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int valor = cursor.getInt(cursor.getColumnIndexOrThrow(nomeColuna));
                list.add(valor);

                cursor.moveToNext();
            }

            return new ArrayList<>(list);
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Reads the first column of the first row, which fits single-value results such as SUM; an
     * exception is captured and gives 0.0.
     */
    protected double cursorToSumColumn(Cursor cursor) {

        try {
            cursor.moveToFirst();
            return cursor.getDouble(0);
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0.0;
    }

    /**
     * Same deduplication as the integer version: order is not kept and an exception gives an empty
     * list.
     */
    protected List<String> cursorToColumnStringList(Cursor cursor, String nomeColuna) {

        try {
            Set<String> list = new HashSet<>();

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String valor = cursor.getString(cursor.getColumnIndexOrThrow(nomeColuna));
                list.add(valor);

                cursor.moveToNext();
            }

            return new ArrayList<>(list);
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Each value is quoted and comma-terminated, then the last comma is cut: rows a and b build
     * "'a','b',", which becomes "'a','b'".
     */
    protected String cursorToColumnStringSql(Cursor cursor, String nomeColuna) {

        try {
            cursor.moveToFirst();
            String result = "";
            while (!cursor.isAfterLast()) {
                String valor = cursor.getString(cursor.getColumnIndexOrThrow(nomeColuna));

                result += String.format("'%s',", valor);

                cursor.moveToNext();
            }

            // With no rows the string stays empty, and "" is returned before the substring call.
            if (Util.isEmpty(result)) {
                return "";
            }

            return result.substring(0, result.lastIndexOf(","));
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return "";
    }

    /**
     * Called once per row by the cursor helpers, with the cursor already positioned on that row.
     */
    protected abstract T fillObject(Cursor cursor);

    /**
     * Reads the first column of the first row as a double and closes the cursor afterwards.
     */
    public double FindDoubleValueBySQL(String sql) {
        Cursor cursor = db().rawQuery(sql, null);

        cursor.moveToFirst();
        Double decimalResult = cursor.getDouble(0);

        cursor.close();
        return decimalResult.doubleValue();
    }

    /**
     * Receives the controller's token for one line and must return the entity it describes;
     * importarRegistros then buffers its ContentValues.
     */
    public abstract T criarByTokenizer(StringTokenizer dadosSeparados);

    /**
     * Deletes rows from every SQLite table not listed by listaTabelasParaIgnorarLimparDados, then
     * clears the Realm data.
     */
    public void LimparTodasTabelas() throws Exception {
        removeDadosDaBase(listaTabelasParaIgnorarLimparDados());
        limparTabelasRealm();
    }

    public void limparTabelasRealm() {
        CustomRealmQuerys.limparBaseDeDados();
    }

    public void LimparTodasTabelasExceto(List<String> tabelasIgnoradas) {
        // The default list is built fresh on each call, so the extra names added here do not carry
        // over to later calls; Realm is not cleared on this path.
        List<String> tabelasParaIgnorar = listaTabelasParaIgnorarLimparDados();
        if (tabelasIgnoradas != null) {
            for (String tabela :
                    tabelasIgnoradas) {
                tabelasParaIgnorar.add(tabela);
            }
        }
        removeDadosDaBase(tabelasParaIgnorar);
    }

    protected void removeDadosDaBase(List<String> tabelasIgnoradas) {
        for (String tabela :
                listarTabelasDemander()) {
            // Exact, case-sensitive name match; each table is emptied in its own transaction, so
            // one failure leaves earlier tables already empty.
            if (!tabelasIgnoradas.contains(tabela)) {
                RemoveRegistrosTabela(tabela);
            }
        }
    }

    /**
     * LIKE with a bound value and no wildcards matches the whole value, ignoring ASCII letter case
     * as SQLite's LIKE does.
     */
    public T FindOneByUniqueId(String uniqueId) {
        String where = "uniqueID LIKE ? ";

        Cursor cursor = db().query(Tabela(), null, where, new String[]{String.valueOf(uniqueId)},
                null, null, null, "1");
        return cursorToObject(cursor);
    }

    protected List<String> listaTabelasParaIgnorarLimparDados() {
        List<String> tabelasParaIgnorar = new ArrayList<>();

        // Estado is kept by default in every full wipe.
        tabelasParaIgnorar.add("Estado");

        return tabelasParaIgnorar;
    }

    public List<String> listarTabelasDemander() {
        List<String> tabelas = new ArrayList<>();

        // Lists user tables from sqlite_master, skipping the Android metadata table and SQLite's
        // autoincrement bookkeeping table.
        Cursor cursor = db().rawQuery("SELECT name FROM sqlite_master where type = 'table' and name <> 'android_metadata' and name <> 'sqlite_sequence'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tabelas.add(cursor.getString(0));

            cursor.moveToNext();
        }
        cursor.close();

        return tabelas;
    }

    protected void RemoveRegistrosTabela(String nomeTabela) {
        db().beginTransaction();
        try {
            db().delete(nomeTabela, null, null);

            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    /**
     * True only for strings of at least three characters that are not made only of digits: "12"
     * and "123" give false, "SELECT 1" gives true.
     */
    protected boolean executarSqlLento(String sql) {
        if (Util.isEmpty(sql)) {
            return false;
        }

        if (sql.length() < 3) {
            return false;
        }

        return !soContemNumeros(sql);
    }

    /**
     * Null gives false; otherwise true only when every character is an ASCII digit 0 to 9.
     */
    public static boolean soContemNumeros(String texto) {
        if (texto == null) {
            return false;
        }

        for (char c : texto.toCharArray()) {
            if (!(c >= '0' && c <= '9')) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when any of the five DAOs returns a non-empty export list; evaluation stops at the
     * first one that does.
     */
    public static boolean temSincronizacaoPendente() {
        return PedidoDAO.getInstance().ListarParaExpotacao().size() > 0 ||
                ClienteDAO.getInstance().ListarParaExpotacao().size() > 0 ||
                VisitaSemVendaDAO.getInstance().ListarParaExpotacao().size() > 0 ||
                RotaDAO.getInstance().ListarParaExpotacao().size() > 0 ||
                RotaClientesDAO.getInstance().ListarParaExpotacao().size() > 0;
    }
}
