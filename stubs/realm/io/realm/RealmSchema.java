/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: the classes of a realm. In
 * a migration it is the stored schema; otherwise it also holds the model classes not stored yet.
 */
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String nome) {
        Armazem.Tabela tabela = realm.armazem.tabela(nome, realm.isMigracao());
        return tabela == null ? null : new RealmObjectSchema(tabela);
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> todas = new LinkedHashSet<>();
        for (Armazem.Tabela tabela : realm.armazem.todas(realm.isMigracao())) todas.add(new RealmObjectSchema(tabela));
        return todas;
    }

    public boolean contains(String nome) {
        return get(nome) != null;
    }

    public RealmObjectSchema create(String nome) {
        synchronized (realm.armazem) {
            if (contains(nome))
                throw new IllegalArgumentException("Class already exists: " + nome);
            realm.armazem.verificarEscrita();
            Armazem.Tabela tabela = new Armazem.Tabela(realm.armazem, nome);
            realm.armazem.tabelas.put(nome, tabela);
            return new RealmObjectSchema(tabela);
        }
    }

    /** Drops the class and its rows; an absent class is left alone. */
    public void remove(String nome) {
        synchronized (realm.armazem) {
            Armazem.Tabela tabela = realm.armazem.tabelas.get(nome);
            if (tabela == null) return;
            realm.armazem.remover(tabela, tabela.linhas);
            realm.armazem.tabelas.remove(nome);
        }
    }
}
