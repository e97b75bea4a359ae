/*
 * Maps an arbitrary caller-built SQLite query onto a RetornoSaldoEstoqueProntaEntrega carrying a
 * generation date, a quantity and a sold quantity. The caller gets the shared instance through
 * getInstance, which reopens the database when needed, then passes its SQL to retornaConsulta;
 * that query must alias its columns the way fillObject reads them.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.RetornoSaldoEstoqueProntaEntrega;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.StringTokenizer;

public class RetornoSaldoEstoqueProntaEntregaDAO  extends CustomDAO<RetornoSaldoEstoqueProntaEntrega> {


    protected static RetornoSaldoEstoqueProntaEntregaDAO instance = new RetornoSaldoEstoqueProntaEntregaDAO();

    public static synchronized RetornoSaldoEstoqueProntaEntregaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }
    @Override
    protected String Tabela() {
        return null;
    }

    @Override
    protected ContentValues getContentValues(RetornoSaldoEstoqueProntaEntrega obj) {
        return null;
    }

    @Override
    protected RetornoSaldoEstoqueProntaEntrega fillObject(Cursor c) {
        // dataGeracao is a text column parsed by Data.StrSqlLiteToDate, while quantidade and
        // qtdeEstoqueVendido are read as doubles; a missing alias throws from
        // getColumnIndexOrThrow.
        RetornoSaldoEstoqueProntaEntrega obj = new RetornoSaldoEstoqueProntaEntrega();
        obj.setDataGeracao(Data.StrSqlLiteToDate(c.getString(c.getColumnIndexOrThrow("dataGeracao"))));
        obj.setQtd(c.getDouble(c.getColumnIndexOrThrow("quantidade")));
        obj.setQtdeVendida(c.getDouble(c.getColumnIndexOrThrow("qtdeEstoqueVendido")));

        return obj;
    }

    @Override
    public RetornoSaldoEstoqueProntaEntrega criarByTokenizer(StringTokenizer st) {
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(RetornoSaldoEstoqueProntaEntrega obj) {
        return null;
    }

    /**
     * Runs the SQL with no bound arguments, so every value must already be inside the string; the
     * object comes from the inherited cursorToObject.
     */
    public RetornoSaldoEstoqueProntaEntrega retornaConsulta(String Sql){
        return cursorToObject(db.rawQuery(Sql,null));
    }
}
