/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: what Realm and DynamicRealm
 * share. Instances are cached per thread and counted, as Realm does: getInstance on a thread that
 * already has one open returns it, and it closes when every getInstance has its close.
 */
package io.realm;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRealm implements Closeable {

    final Armazem armazem;
    final RealmConfiguration configuracao;
    final Thread thread = Thread.currentThread();
    private final boolean migracao;
    int referencias = 1;

    BaseRealm(Armazem armazem, RealmConfiguration configuracao, boolean migracao) {
        this.armazem = armazem;
        this.configuracao = configuracao;
        this.migracao = migracao;
        if (!migracao) {
            synchronized (armazem) {
                armazem.instancias++;
            }
        }
    }

    interface Fabrica<T extends BaseRealm> {
        T criar(Armazem armazem, RealmConfiguration configuracao);
    }

    static <T extends BaseRealm> T obter(ThreadLocal<Map<String, T>> cache, RealmConfiguration configuracao, Fabrica<T> fabrica) {
        if (configuracao == null)
            throw new IllegalStateException("Call `Realm.init(Context)` and set a configuration before getting an instance.");
        Armazem armazem = Armazem.obter(configuracao);
        Map<String, T> abertos = cache.get();
        if (abertos == null) {
            abertos = new HashMap<>();
            cache.set(abertos);
        }
        T realm = abertos.get(configuracao.getPath());
        if (realm != null && realm.armazem == armazem && realm.referencias > 0) {
            realm.referencias++;
            return realm;
        }
        realm = fabrica.criar(armazem, configuracao);
        abertos.put(configuracao.getPath(), realm);
        return realm;
    }

    boolean isMigracao() {
        return migracao;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public void beginTransaction() {
        armazem.iniciar(this);
    }

    public void commitTransaction() {
        armazem.confirmar(this);
    }

    /** Rolls back every change since beginTransaction, also those made straight on managed objects. */
    public void cancelTransaction() {
        armazem.cancelar(this);
    }

    public boolean isInTransaction() {
        return armazem.emTransacao(this);
    }

    public boolean isClosed() {
        return referencias <= 0;
    }

    /** Stops the change listeners of results read through this instance. */
    public void removeAllChangeListeners() {
        synchronized (armazem) {
            for (RealmResults<?> resultados : armazem.observados)
                if (resultados.realm == this) resultados.removerOuvintes();
            armazem.observados.removeIf(resultados -> resultados.realm == this);
        }
    }

    /** The last close of this thread's instance ends it; an open write transaction is then cancelled. */
    @Override
    public void close() {
        if (referencias <= 0) return;
        if (--referencias > 0) return;
        if (isInTransaction()) cancelTransaction();
        removeAllChangeListeners();
        synchronized (armazem) {
            armazem.instancias--;
        }
    }
}
