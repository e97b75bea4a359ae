/*
 * Builds SQLite DDL by reflection. The table takes the class's simple name, and each public get or
 * is method other than getClass becomes a column: its name comes from padronizarNomeColuna, its
 * type from getTipoCampoACriar and its constraints from the Coluna annotation. createIndex
 * separately replaces a single-column index.
 */
package br.com.fennofen.framework.util;

import android.database.sqlite.SQLiteDatabase;

import br.com.fennofen.framework.classes.Coluna;

import java.lang.reflect.Method;

@SuppressWarnings("ALL")
public class SqlUtils {

    public static String getComandoSQLCriacaoTabela(Class<?> clazz) throws Exception {
        return getComandoSQLCriacaoTabela(clazz, false);
    }

    public static String getComandoSQLCriacaoTabela(Class<?> clazz, boolean aplicarPadraoCamelCase) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + clazz.getSimpleName() + " (");
        int contadorCampos = 0;
        // getMethods includes inherited public methods and returns them in no guaranteed order, so
        // the column order in the statement is not fixed.
        Method[] allMethods = clazz.getMethods();
        for (Method method : allMethods) {
            String nomeColuna = method.getName();
            String opcoesColuna = "";
            if ((nomeColuna.startsWith("get") || nomeColuna.startsWith("is")) && ! nomeColuna.equals("getClass") ) {
                Coluna coluna = method.getAnnotation(Coluna.class);
                if (coluna != null) {
                    // Getters marked ignorarColuna are skipped entirely and are not counted as
                    // columns.
                    if (coluna.ignorarColuna()) continue;
                    boolean chavePrimaria = coluna.chavePrimaria();
                    String aceitaNulo = (coluna.aceitaNulo()) ? "" : " NOT NULL ";
                    String chavePrimariaTexto = (chavePrimaria) ? " PRIMARY KEY " : "";
                    String autoIncrementTexto = (coluna.autoIncrement()) ? " AUTOINCREMENT " : "";
                    String unique = (coluna.unique()) ? " UNIQUE " : "";
                    String nomeCustomizado = coluna.dbColumnName();
                    if (Util.isNotEmpty(nomeCustomizado)) {
                        nomeColuna = nomeCustomizado;
                    }
                    // The pieces keep their padding spaces; e.g. a non-null autoincrement key
                    // gives " NOT NULL  PRIMARY KEY  AUTOINCREMENT ". Getters without the
                    // annotation get no constraints.
                    opcoesColuna = aceitaNulo + chavePrimariaTexto + autoIncrementTexto + unique;
                }
                // A custom dbColumnName also goes through prefix stripping. E.g. getNomeCliente
                // with camel case becomes "[nomeCliente]" and is appended as "[nomeCliente] TEXT,
                // ".
                nomeColuna = "[" + padronizarNomeColuna(nomeColuna, aplicarPadraoCamelCase) + "]";
                String tipoColuna = getTipoCampoACriar(method.getReturnType());
                sb.append(nomeColuna + " " + tipoColuna + opcoesColuna + ", ");
                contadorCampos++;
            }
        }
        if (contadorCampos == 0) {
            String mensagem = String.format("A classe %s não possui nenhuma coluna", clazz.getSimpleName());
            throw new Exception(mensagem);
        }
        // Removes the trailing ", " left by the last column; the zero-column check above ensures
        // that one exists.
        sb.delete(sb.length() - 2, sb.length());
        sb.append(");");
        return sb.toString();
    }

    public static String padronizarNomeColuna(String nomeColuna, boolean aplicarPadraoCamelCase) {
        if(nomeColuna.startsWith("get")){
            nomeColuna = nomeColuna.replaceFirst("get", "");
        }
        // Runs after the get check, so "getIsAtivo" loses both prefixes and becomes "Ativo".
        if(nomeColuna.startsWith("is")){
            nomeColuna = nomeColuna.replaceFirst("is", "");
        }
        if(aplicarPadraoCamelCase && !nomeColuna.equals("SQLLiteId")){
            nomeColuna = tornarPrimeiraLetraMinuscula(nomeColuna);
        }
        return nomeColuna;
    }

    public static String getTipoCampoACriar(Class<?> tipo) {
        // Only these four types map to INTEGER and two to DOUBLE; long, float, dates and every
        // other type become TEXT.
        if(tipo == Boolean.class || tipo == Integer.class || tipo == int.class || tipo == boolean.class){
            return "INTEGER";
        }else if(tipo == double.class || tipo == Double.class){
            return "DOUBLE";
        }else{
            return "TEXT";
        }
    }

    public static String tornarPrimeiraLetraMinuscula(String string) {
        if(string == null) {
            return "";
        }
        // Removes all spaces, not only the outer ones. A string left empty then makes charAt(0)
        // throw StringIndexOutOfBoundsException.
        string = string.trim().replace(" ", "");
        return Character.toString(string.charAt(0)).toLowerCase()+string.substring(1);
    }

    public static void createIndex(SQLiteDatabase database, String nomeTabela, String nomeColuna) {
        // Dropping the index first lets the call be repeated without failing on an existing index
        // named INDEX_<table>_<column>.
        database.execSQL("DROP INDEX IF EXISTS INDEX_" + nomeTabela + "_" + nomeColuna + ";");
        database.execSQL("CREATE INDEX INDEX_" + nomeTabela + "_" + nomeColuna + " ON " + nomeTabela + " (" + nomeColuna + ");");
    }

}
