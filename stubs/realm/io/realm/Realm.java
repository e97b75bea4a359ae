/*
 * Stand-in for Realm (io.realm), whose native core (librealm-jni.so) is Android-only and can't load
 * on the JVM. Same calls as Realm for what the app uses: the objects stored are the app's model
 * instances themselves, queried, changed in write transactions and kept in the configured file.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final ThreadLocal<Map<String, Realm>> abertos = new ThreadLocal<>();
    private static volatile File diretorio;
    private static volatile RealmConfiguration configuracaoPadrao;

    private Realm(Armazem armazem, RealmConfiguration configuracao) {
        super(armazem, configuracao, false);
    }

    /** Like a new process: realms are read again from their files on the next getInstance. */
    public static synchronized void init(Context context) {
        diretorio = context.getFilesDir();
        configuracaoPadrao = null;
        Armazem.esquecerTodos();
    }

    static File diretorio() {
        if (diretorio == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        return diretorio;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuracao) {
        configuracaoPadrao = configuracao;
    }

    public static Realm getDefaultInstance() {
        return getInstance(configuracaoPadrao);
    }

    public static Realm getInstance(RealmConfiguration configuracao) {
        return obter(abertos, configuracao, Realm::new);
    }

    /** Rewrites the file; false while any instance of it is open, as Realm does. */
    public static boolean compactRealm(RealmConfiguration configuracao) {
        Armazem armazem = Armazem.obter(configuracao);
        synchronized (armazem) {
            if (armazem.instancias > 0) return false;
            armazem.gravar(new File(configuracao.getPath()));
            return true;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the block in a write transaction: committed at the end, rolled back if it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> classe) {
        return new RealmQuery<>(this, armazem.tabela(classe), false, null);
    }

    public <E extends RealmModel> E createObject(Class<E> classe) {
        synchronized (armazem) {
            Armazem.Tabela tabela = armazem.tabela(classe);
            E objeto = classe.cast(tabela.novaLinha());
            tabela.adicionar(objeto);
            return objeto;
        }
    }

    public <E extends RealmModel> E createObject(Class<E> classe, Object chavePrimaria) {
        synchronized (armazem) {
            Armazem.Tabela tabela = armazem.tabela(classe);
            E objeto = classe.cast(tabela.novaLinha());
            tabela.gravar(objeto, tabela.chave, chavePrimaria);
            tabela.adicionar(objeto);
            return objeto;
        }
    }

    public void insertOrUpdate(RealmModel objeto) {
        copiar(objeto, true);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E objeto) {
        return copiar(objeto, true);
    }

    /**
     * Stores a copy of an unmanaged object (the object passed stays unmanaged). With atualizar, a
     * stored row with the same primary key takes the values instead.
     */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copiar(E objeto, boolean atualizar) {
        synchronized (armazem) {
            Armazem.Tabela tabela = armazem.tabela(objeto.getClass());
            armazem.verificarEscrita();
            if (Armazem.tabelaDe(objeto) == tabela) return objeto;
            Object existente = atualizar && tabela.chave != null ? tabela.porChave(tabela.ler(objeto, tabela.chave)) : null;
            if (existente != null) {
                tabela.copiar(objeto, existente);
                return (E) existente;
            }
            Object copia = tabela.novaLinha();
            tabela.copiar(objeto, copia);
            tabela.adicionar(copia);
            return (E) copia;
        }
    }

    /** A detached copy: changing it doesn't change the stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E objeto) {
        synchronized (armazem) {
            Armazem.Tabela tabela = armazem.tabela(objeto.getClass());
            Object copia = Armazem.Tabela.nova(objeto.getClass());
            tabela.copiar(objeto, copia);
            return (E) copia;
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objetos) {
        List<E> copias = new ArrayList<>();
        for (E objeto : objetos) copias.add(copyFromRealm(objeto));
        return copias;
    }

    public void delete(Class<? extends RealmModel> classe) {
        synchronized (armazem) {
            Armazem.Tabela tabela = armazem.tabela(classe);
            armazem.remover(tabela, new ArrayList<>(tabela.linhas));
        }
    }

    public void deleteAll() {
        synchronized (armazem) {
            armazem.verificarEscrita();
            for (Armazem.Tabela tabela : armazem.todas(false)) armazem.remover(tabela, new ArrayList<>(tabela.linhas));
        }
    }

    /** Writes the data as it is now to another file (a backup). */
    public void writeCopyTo(File destino) {
        armazem.gravar(destino);
    }
}
