/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: the same data reached by
 * class name, for migrations, imports by table name and the database browser.
 */
package io.realm;

import java.util.Map;

public class DynamicRealm extends BaseRealm {

    private static final ThreadLocal<Map<String, DynamicRealm>> abertos = new ThreadLocal<>();

    DynamicRealm(Armazem armazem, RealmConfiguration configuracao, boolean migracao) {
        super(armazem, configuracao, migracao);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuracao) {
        return obter(abertos, configuracao, (armazem, config) -> new DynamicRealm(armazem, config, false));
    }

    Armazem.Tabela tabela(String nome) {
        Armazem.Tabela tabela = armazem.tabela(nome, isMigracao());
        if (tabela == null)
            throw new IllegalArgumentException(String.format("Class does not exist in the Realm: '%s'.", nome));
        return tabela;
    }

    public RealmQuery<DynamicRealmObject> where(String nome) {
        return new RealmQuery<>(this, tabela(nome), true, null);
    }

    public DynamicRealmObject createObject(String nome, Object chavePrimaria) {
        synchronized (armazem) {
            Armazem.Tabela tabela = tabela(nome);
            Object linha = tabela.novaLinha();
            tabela.gravar(linha, tabela.chave, chavePrimaria);
            tabela.adicionar(linha);
            return new DynamicRealmObject(tabela, linha);
        }
    }
}
