/*
 * Counts the rows of SQLite tables and shows each count in a toast, either for one named table or,
 * through sqlite_master, for every table except the Android metadata and sequence tables.
 */
package br.com.fennofen.framework.testes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.fennofen.framework.base.MetodosBaseActivity;

public class ContarRegistros {

    public static void ContarRegistrosTabela(Context context, SQLiteDatabase db, String tabela){
        Cursor query = db.rawQuery("SELECT COUNT(1) FROM " + tabela , null);
        Integer qtd = null;
        // COUNT always yields one row; qtd stays null, and is shown as "null", only if the cursor
        // is empty.
        if(query.moveToFirst()){
            qtd = query.getInt(0);
        }
        query.close();
        MetodosBaseActivity.ExibeMensagemToast(context ,"Tabela " + tabela + "  -  " + qtd + " registros");
    }

    public static void ContarRegistroTodasTabelas(Context context, SQLiteDatabase db){
        //sqlite_master => Tabela de controle usada apenas pelo SQLITE
        Cursor q = db.rawQuery("SELECT name FROM sqlite_master where type = 'table' and name <> 'android_metadata' and name <> 'sqlite_sequence'", null);
        // With no matching tables, the cursor is empty and isAfterLast is true at once, so no
        // toast is shown.
        q.moveToFirst();
        while(!q.isAfterLast()) {
            ContarRegistrosTabela(context,db,q.getString(0));
            q.moveToNext();
        }
        q.close();
    }

}
