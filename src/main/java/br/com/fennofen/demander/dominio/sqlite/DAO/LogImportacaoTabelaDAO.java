/*
 * Records and checks how many rows of a synchronized table were actually applied during one
 * import. The singleton maps LogImportacaoTabela objects to table rows: fillObject reads a row,
 * getContentValues writes one, and getInstance returns the shared instance with an open database
 * handle. salvarQtdeRegistrosImportados combines these steps. It counts the changed rows, loads
 * the matching log entry, saves the count into it and compares that count with the expected total.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.LogImportacaoTabela;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Data;

import java.util.Objects;

import java.util.Date;
import java.util.StringTokenizer;

public class LogImportacaoTabelaDAO extends CustomDAO<LogImportacaoTabela> {

    protected static LogImportacaoTabelaDAO instance;

     static{

        instance = new LogImportacaoTabelaDAO();
    }
    @Override
    protected String Tabela() {
        return "LogImportacaoTabela";
    }

    /**
     * Replaces the handle with a fresh writable database when it is null or has been closed, so
     * callers always get an instance with an open connection. The method is synchronized, so two
     * callers cannot replace db at the same time.
     */
    public static synchronized LogImportacaoTabelaDAO getInstance(){
        if(instance.db ==null)
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        else if(!instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected LogImportacaoTabela fillObject(Cursor cursor){

        LogImportacaoTabela log = new LogImportacaoTabela();

        log.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        log.setIdImportacao(cursor.getString(cursor.getColumnIndexOrThrow("idImportacao")));
        // dataHora is read as text and parsed with the same Data helper family that
        // getContentValues uses to write it, so both must agree on the format.
        log.setDataHora(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataHora"))));
        log.setTabela(cursor.getString(cursor.getColumnIndexOrThrow("tabela")));
        log.setQtdeRegistrosTotal(cursor.getInt(cursor.getColumnIndexOrThrow("qtdeRegistrosTotal")));
        log.setQtdeRegistrosImportados(cursor.getInt(cursor.getColumnIndexOrThrow("qtdeRegistrosImportados")));

        return log;

    }

    @Override
    protected ContentValues getContentValues(LogImportacaoTabela logImportacaoTabela) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("idImportacao", logImportacaoTabela.getIdImportacao());
        contentValues.put("dataHora", Data.DateTimeToSqlLite(logImportacaoTabela.getDataHora()));
        contentValues.put("tabela", logImportacaoTabela.getTabela());
        contentValues.put("qtdeRegistrosTotal", logImportacaoTabela.getQtdeRegistrosTotal());
        contentValues.put("qtdeRegistrosImportados", logImportacaoTabela.getQtdeRegistrosImportados());

        return contentValues;

    }

    /**
     * Returns null, as do colunaDeleteUpdate and criarByTokenizer. This DAO defines no
     * delete/update key and no token-based construction.
     */
    @Override
    protected String valorDeleteUpdate(LogImportacaoTabela log) {
        return null;
    }

    @Override
    public LogImportacaoTabela criarByTokenizer(StringTokenizer st) {
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    /**
     * A log row for idImportacao and nomeTabela must already exist. nomeTabelaSincronizada names
     * the table whose rows are counted, while nomeTabela is matched against the log's tabela
     * column. Example: with a recorded total of 120 and 118 rows changed since dataHora, the log
     * is saved with 118 and ETryedException is thrown.
     */
    public void salvarQtdeRegistrosImportados(String idImportacao, String nomeTabelaSincronizada, String nomeTabela, Date dataHora) throws Exception{
        Cursor cursorSincronizada = null;
        Cursor cursorImportada = null;
        try {
            //Conta os registros da tabela sincronizada alterados a partir da data informada
            String sql1 = String.format("SELECT COUNT(1) FROM %s WHERE %s >= '%s' ", nomeTabelaSincronizada, "dataAlteracaoSincronizacao", Data.DateTimeToSqlLite(dataHora));
            cursorSincronizada = db.rawQuery(sql1, null);
            Integer qtdeSincronizada = cursorToCount(cursorSincronizada);

            //Consulta o log de importação da tabela
            String sql2 = String.format("SElECT * FROM %s WHERE %s = '%s' AND %s = '%s' LIMIT 1", Tabela(), "idImportacao", idImportacao,
                                                    "tabela", nomeTabela);

            cursorImportada = db.rawQuery(sql2, null);
            LogImportacaoTabela importacao = cursorToObject(cursorImportada);

            // When no log entry matches, nothing is saved and no mismatch is reported, but the
            // finally block still closes both cursors.
            if(importacao == null) return;

            //Salva a quantidade exata de registros importados
            importacao.setQtdeRegistrosImportados(qtdeSincronizada);
            // The save happens before the comparison, so the real count is persisted even when the
            // exception below is thrown.
            LogImportacaoTabelaDAO.getInstance().salvar(importacao);

            // Objects.equals compares by value, so the check works whether the getters return int
            // or Integer.
            if(!Objects.equals(importacao.getQtdeRegistrosImportados(), importacao.getQtdeRegistrosTotal()))
                throw new ETryedException(String.format("Atenção: falha na importação da tabela %s. Foram recebidos %d registros, no entanto foram atualizados %d. Relate esta situação ao suporte enviando também o backup da base de dados.",
                                                        nomeTabelaSincronizada, importacao.getQtdeRegistrosTotal(), importacao.getQtdeRegistrosImportados()));

        }finally {
            if (cursorSincronizada != null) cursorSincronizada.close();
            if (cursorImportada != null) cursorImportada.close();
        }
    }
}
