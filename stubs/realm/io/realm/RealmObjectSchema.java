/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: one class of the schema.
 * Its fields can change only while the class has no model bound to it (in a migration), as with
 * Realm, where a typed schema is fixed by the model.
 */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads and changes one class of the stored schema through its table; unlike Realm, where
 * getFieldType throws IllegalArgumentException for a field the class doesn't have, this stub
 * returns null.
 */
public class RealmObjectSchema {

    private final Armazem.Tabela tabela;

    RealmObjectSchema(Armazem.Tabela tabela) {
        this.tabela = tabela;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public String getClassName() {
        return tabela.nome;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(tabela.campos.keySet());
    }

    public boolean hasField(String campo) {
        return tabela.campos.containsKey(campo);
    }

    /** Null for a field the class doesn't have. */
    public RealmFieldType getFieldType(String campo) {
        Armazem.Campo c = tabela.campos.get(campo);
        return c == null ? null : c.tipo;
    }

    public boolean hasPrimaryKey() {
        return tabela.chave != null;
    }

    public String getPrimaryKey() {
        return tabela.chave;
    }

    private void alterar() {
        if (tabela.classe != null)
            throw new UnsupportedOperationException("The schema of a model class can only change in a migration.");
        tabela.armazem.verificarEscrita();
        tabela.indice = null;
    }

    /** A primitive type gives a required field (existing rows get 0, false...), any other a nullable one (null). */
    public RealmObjectSchema addField(String campo, Class<?> tipo) {
        synchronized (tabela.armazem) {
            alterar();
            if (hasField(campo))
                throw new IllegalArgumentException("Field already exists in '" + tabela.nome + "': " + campo);
            RealmFieldType tipoRealm = Armazem.Tabela.tipoDe(tipo);
            if (tipoRealm == null)
                throw new IllegalArgumentException("Realm doesn't support this field type: " + campo + "(" + tipo + ")");
            Armazem.Campo novo = new Armazem.Campo(tipoRealm, tipo.isPrimitive(), null);
            tabela.campos.put(campo, novo);
            for (Object linha : tabela.linhas) tabela.gravar(linha, campo, novo.padrao());
            return this;
        }
    }

    public RealmObjectSchema removeField(String campo) {
        synchronized (tabela.armazem) {
            alterar();
            tabela.campo(campo);
            tabela.campos.remove(campo);
            for (Object linha : tabela.linhas) ((Map<?, ?>) linha).remove(campo);
            if (campo.equals(tabela.chave)) tabela.chave = null;
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    public RealmObjectSchema renameField(String atual, String novo) {
        synchronized (tabela.armazem) {
            alterar();
            tabela.campo(atual);
            if (hasField(novo))
                throw new IllegalArgumentException("Field already exists in '" + tabela.nome + "': " + novo);
            Map<String, Armazem.Campo> campos = new LinkedHashMap<>(tabela.campos);
            tabela.campos.clear();
            for (Map.Entry<String, Armazem.Campo> e : campos.entrySet()) tabela.campos.put(e.getKey().equals(atual) ? novo : e.getKey(), e.getValue());
            for (Object linha : tabela.linhas) ((Map<String, Object>) linha).put(novo, ((Map<String, Object>) linha).remove(atual));
            if (atual.equals(tabela.chave)) tabela.chave = novo;
            return this;
        }
    }

    public RealmObjectSchema addPrimaryKey(String campo) {
        synchronized (tabela.armazem) {
            alterar();
            tabela.campo(campo);
            if (tabela.chave != null)
                throw new IllegalStateException(tabela.nome + " already has a primary key: " + tabela.chave);
            tabela.chave = campo;
            return this;
        }
    }

    public RealmObjectSchema removePrimaryKey() {
        synchronized (tabela.armazem) {
            alterar();
            if (tabela.chave == null)
                throw new IllegalStateException(tabela.nome + " doesn't have a primary key.");
            tabela.chave = null;
            return this;
        }
    }

    /** Runs the function over every row of the class. */
    public RealmObjectSchema transform(Function funcao) {
        for (Object linha : new ArrayList<>(tabela.linhas)) funcao.apply(new DynamicRealmObject(tabela, linha));
        return this;
    }
}
