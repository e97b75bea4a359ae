/*
 * Static helpers for single-class Realm queries that filter by equality on one column (String,
 * boolean or int overloads), plus copy, count, sum and delete operations. Methods without a Realm
 * parameter open the default instance through RealmUtils.getRealm and close it with
 * try-with-resources. Anything they return is therefore a primitive or an unmanaged copy made with
 * copyFromRealm before the close. Methods that take a Realm return live managed objects or
 * RealmResults, which stay usable only while the caller keeps that instance open. Deletes run
 * inside executeTransaction on the instance in use.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.infraestrutura.util.Util;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomRealmQuerys {

    /**
     * The managed result is only compared with null, so nothing from the closed instance escapes
     * the try block.
     */
    public static <E extends RealmModel> boolean temRegistroByColunaValor(Class<E> clazz, String coluna, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return obterPrimeiroByColunaValor(realm, clazz, coluna, valor) != null;
        }
    }

    public static <E extends RealmModel> boolean temRegistroByColunaValor(Class<E> clazz, String coluna, boolean valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return obterPrimeiroByColunaValor(realm, clazz, coluna, valor) != null;
        }
    }

    public static <E extends RealmModel> boolean temRegistroByColunaValor(Class<E> clazz, String coluna, int valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return obterPrimeiroByColunaValor(realm, clazz, coluna, valor) != null;
        }
    }

    /**
     * Returns null when nothing matches. Otherwise the first match is detached with copyFromRealm
     * so it can still be read after the instance closes, then cast to RealmObject.
     */
    public static <E extends RealmModel> RealmObject copiarPrimeiroByColunaValor(Class<E> clazz, String coluna, int valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmModel realmModel = realm.where(clazz).equalTo(coluna, valor).findFirst();
            if (realmModel == null) {
                return null;
            }

            return (RealmObject) realm.copyFromRealm(realmModel);
        }
    }

    public static <E extends RealmModel> RealmObject copiarPrimeiroByColunaValor(Class<E> clazz, String coluna, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmModel realmModel = realm.where(clazz).equalTo(coluna, valor).findFirst();
            if (realmModel == null) {
                return null;
            }

            return (RealmObject) realm.copyFromRealm(realmModel);
        }
    }

    public static <E extends RealmModel> RealmObject copiarPrimeiroByColunaValor(Class<E> clazz, String coluna, boolean valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmModel realmModel = realm.where(clazz).equalTo(coluna, valor).findFirst();
            if (realmModel == null) {
                return null;
            }

            return (RealmObject) realm.copyFromRealm(realmModel);
        }
    }

    /**
     * With no filter, findFirst takes the first object of the class in its stored order, or null
     * when the class has no rows.
     */
    public static <E extends RealmModel> RealmObject copiarPrimeiro(Class<E> clazz) {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmModel realmModel = realm.where(clazz).findFirst();
            if (realmModel == null) {
                return null;
            }

            return (RealmObject) realm.copyFromRealm(realmModel);
        }
    }

    /**
     * Unlike copiarPrimeiro, no copy is made: the returned object is managed and depends on the
     * caller's realm staying open.
     */
    public static <E extends RealmModel> RealmObject obterPrimeiro(Realm realm, Class<E> clazz) {
        RealmModel realmModel = realm.where(clazz).findFirst();
        if (realmModel == null) {
            return null;
        }
        return (RealmObject) realmModel;
    }

    /**
     * Returns an unmanaged list, which is empty when nothing matches.
     */
    public static <E extends RealmModel> List<E> copiarTodosByColunaValor(Class<E> clazz, String coluna, int valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.copyFromRealm(realm.where(clazz).equalTo(coluna, valor).findAll());
        }
    }

    public static <E extends RealmModel> List<E> copiarTodosByColunaValor(Class<E> clazz, String coluna, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.copyFromRealm(realm.where(clazz).equalTo(coluna, valor).findAll());
        }
    }

    public static <E extends RealmModel> List<E> copiarTodosByColunaValor(Class<E> clazz, String coluna, boolean valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.copyFromRealm(realm.where(clazz).equalTo(coluna, valor).findAll());
        }
    }

    /**
     * Passes empty arrays, which the private overload treats as "no sorting".
     */
    public static <E extends RealmModel> List<E> copiarTodos(Class<E> clazz) {
        return copiarTodos(clazz, new String[]{}, new Sort[]{});
    }

    /**
     * Defaults to ascending, e.g. copiarTodos(X.class, "nome") becomes colunas {"nome"} and
     * direcoes {ASCENDING}.
     */
    public static <E extends RealmModel> List<E> copiarTodos(Class<E> clazz, String coluna) {
        return copiarTodos(clazz, coluna, Sort.ASCENDING);
    }

    public static <E extends RealmModel> List<E> copiarTodos(Class<E> clazz, String coluna, Sort direcao) {
        return copiarTodos(clazz, new String[]{coluna}, new Sort[]{direcao});
    }

    public static <E extends RealmModel> List<E> copiarTodos(Realm realm, Class<E> clazz, String coluna, Sort direcao) {
        return copiarTodos(clazz, new String[]{coluna}, new Sort[]{direcao});
    }

    /**
     * colunas and direcoes are paired by index, so direcoes[i] sets the order for colunas[i] and
     * both arrays need the same length.
     */
    public static <E extends RealmModel> List<E> copiarTodos(Class<E> clazz, String[] colunas, Sort[] direcoes) {
        try (Realm realm = RealmUtils.getRealm()) {
            return copiarTodos(realm, clazz, colunas, direcoes);
        }
    }

    private static <E extends RealmModel> List<E> copiarTodos(Realm realm, Class<E> clazz, String[] colunas, Sort[] direcoes) {
        RealmResults<E> realmResults;
        RealmQuery<E> realmQuery = realm.where(clazz);

        // Sorting is applied only when at least one column is given, so empty arrays reach findAll
        // unsorted.
        if (colunas.length > 0) {
            realmResults = realmQuery.sort(colunas, direcoes).findAll();
        } else {
            realmResults = realmQuery.findAll();
        }

        // An empty result short-circuits to a new list without calling copyFromRealm.
        if (realmResults.isEmpty()) {
            return new ArrayList<>();
        }

        // Copies every match out of the realm, so the list survives the close done by the public
        // overload.
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Live results: they follow later writes to the same realm and must not be read after it
     * closes.
     */
    public static <E extends RealmModel> RealmResults<E> obterTodosByColunaValor(Realm realm, Class<E> clazz, String coluna, int valor) {
        return realm.where(clazz).equalTo(coluna, valor).findAll();
    }

    public static <E extends RealmModel> RealmResults<E> obterTodosByColunaValor(Realm realm, Class<E> clazz, String coluna, String valor) {
        return realm.where(clazz).equalTo(coluna, valor).findAll();
    }

    public static <E extends RealmModel> RealmResults<E> obterTodosByColunaValor(Realm realm, Class<E> clazz, String coluna, boolean valor) {
        return realm.where(clazz).equalTo(coluna, valor).findAll();
    }

    public static <E extends RealmModel> RealmResults<E> obterTodos(Realm realm, Class<E> clazz) {
        return realm.where(clazz).findAll();
    }

    /**
     * Returns the managed first match or null; the temRegistroByColunaValor overloads depend on
     * the null case.
     */
    public static <E extends RealmModel> E obterPrimeiroByColunaValor(Realm realm, Class<E> clazz, String coluna, int valor) {
        return realm.where(clazz).equalTo(coluna, valor).findFirst();
    }

    public static <E extends RealmModel> E obterPrimeiroByColunaValor(Realm realm, Class<E> clazz, String coluna, String valor) {
        return realm.where(clazz).equalTo(coluna, valor).findFirst();
    }

    public static <E extends RealmModel> E obterPrimeiroByColunaValor(Realm realm, Class<E> clazz, String coluna, boolean valor) {
        return realm.where(clazz).equalTo(coluna, valor).findFirst();
    }

    /**
     * Deletes only the first match in query order. When nothing matches, deleteFirstFromRealm
     * removes nothing.
     */
    public static <E extends RealmModel> void excluirUmByColunaValor(Class<E> clazz, String coluna, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteFirstFromRealm());
        }
    }

    public static <E extends RealmModel> void excluirUmByColunaValor(Class<E> clazz, String coluna, int valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteFirstFromRealm());
        }
    }

    public static <E extends RealmModel> List<E> obterTodos(Realm realm, Class<E> clazz, String coluna, Sort direcao) {
        return obterTodos(realm, clazz, new String[]{coluna}, new Sort[]{direcao});
    }

    /**
     * Sorted like copiarTodos, but it returns the managed RealmResults instead of a copy.
     */
    public static <E extends RealmModel> List<E> obterTodos(Realm realm, Class<E> clazz, String[] colunas, Sort[] direcoes) {
        return realm.where(clazz).sort(colunas, direcoes).findAll();
    }

    public static <E extends RealmModel> void excluirUmByColunaValor(Class<E> clazz, String coluna, boolean valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteFirstFromRealm());
        }
    }

    public static <E extends RealmModel> void excluirTodosByColunaValor(Class<E> clazz, String coluna, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteAllFromRealm());
        }
    }

    /**
     * Works on the caller's realm and leaves it open. executeTransaction commits when the lambda
     * returns and cancels the write if it throws.
     */
    public static <E extends RealmModel> void excluirTodosByColunaValor(Realm realm, Class<E> clazz, String coluna, String valor) {
        realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteAllFromRealm());
    }

    public static <E extends RealmModel> void excluirTodosByColunaValor(Class<E> clazz, String coluna, int valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteAllFromRealm());
        }
    }

    public static <E extends RealmModel> void excluirTodosByColunaValor(Class<E> clazz, String coluna, boolean valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.where(clazz).equalTo(coluna, valor).findAll().deleteAllFromRealm());
        }
    }

    /**
     * Removes every object of the class in one transaction, without building a query.
     */
    public static <E extends RealmModel> void excluirTodos(Class<E> clazz) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realmTransacao -> realmTransacao.delete(clazz));
        }
    }

    public static <E extends RealmModel> int contarTodos(Class<E> clazz) {
        try (Realm realm = RealmUtils.getRealm()) {
            return contarTodos(realm, clazz);
        }
    }

    public static <E extends RealmModel> int contarTodos(Realm realm, Class<E> clazz) {
        // Realm's count is a long and is narrowed to int here.
        return (int) realm.where(clazz).count();
    }

    public static <E extends RealmModel> boolean temAlgumRegistro(Class<E> clazz) {
        return contarTodos(clazz) > 0;
    }

    public static <E extends RealmModel> double somarTodosByColuna(Class<E> clazz, String coluna) {
        try (Realm realm = RealmUtils.getRealm()) {
            return somarTodosByColuna(realm, clazz, coluna);
        }
    }

    public static <E extends RealmModel> double somarTodosByColuna(Realm realm, Class<E> clazz, String coluna) {
        // sum returns a Number whose type follows the column, and doubleValue normalises it. A
        // class with no rows sums to 0.
        return realm.where(clazz).sum(coluna).doubleValue();
    }

    public static void limparBaseDeDados() {
        try (Realm realm = RealmUtils.getRealm()) {
            // Clears the objects of every class in the schema in one transaction.
            realm.executeTransaction(realmTransacao -> realmTransacao.deleteAll());
        }
    }

    /**
     * Joins the client code, the current epoch milliseconds and a random int from 0 to 999999,
     * with no separator or padding. For example, code "7", millis 123456 and random 42 give
     * "712345642".
     */
    public static String gerarUniqueId() {
        Random random = new Random();
        return Util.getClienteFennofen().getCodigo() + System.currentTimeMillis() + random.nextInt(1000000);
    }

}
