/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: the base of the app's
 * models. A managed object is the stored instance itself; an unmanaged one is any other instance.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Armazem.Tabela tabela;
    transient boolean removido;

    public RealmObject() {
        Armazem.registrar(getClass());
    }

    /** Removes the stored object; needs a write transaction. */
    public final void deleteFromRealm() {
        if (tabela == null)
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        if (removido)
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        synchronized (tabela.armazem) {
            tabela.armazem.remover(tabela, java.util.Collections.singletonList(this));
        }
    }

}
