/*
 * Stand-in for Realm (io.realm), whose native core (librealm-jni.so) is built for Android only and
 * can't load on the JVM. This is the store behind one realm file: it holds the model objects
 * themselves (or, for a table with no model class, maps of field values), reads and writes their
 * persisted fields by reflection, and keeps everything in the configured file (Java serialization
 * of plain values), written on commit and read on first open.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one store per realm file path in a static map: obter loads the file on first use, runs the
 * configured migration when the stored schema version is older, and binds each stored table to its
 * model class by reflection. One BaseRealm at a time holds the write transaction. Other threads
 * wait on the store's monitor, while a second one on the same thread throws. Commit writes the
 * whole file through a temporary file and snapshots every table, and cancel restores that
 * snapshot. Each table builds its primary-key index lazily and drops it when a row is removed or a
 * key is written.
 */
final class Armazem {

    private static final Map<String, Armazem> abertos = new HashMap<>();
    /** Model classes seen so far (Realm learns them at build time; here, when one is instantiated or queried). */
    private static final Set<Class<?>> classes = Collections.synchronizedSet(new LinkedHashSet<>());

    final RealmConfiguration configuracao;
    private final File arquivo;
    final Map<String, Tabela> tabelas = new LinkedHashMap<>();
    long versaoEsquema;
    /** Grows on every change, so live results know when to run their query again. */
    long versao;
    int instancias;
    private BaseRealm dono;
    private Map<String, Object[]> imagem = new LinkedHashMap<>();
    private long carimbo;
    final List<RealmResults<?>> observados = new ArrayList<>();

    private Armazem(RealmConfiguration configuracao) {
        this.configuracao = configuracao;
        this.arquivo = new File(configuracao.getPath());
    }

    static void registrar(Class<?> classe) {
        classes.add(classe);
    }

    static synchronized void esquecerTodos() {
        abertos.clear();
    }

    /** The store of this file: opened (and migrated) on first use, read again when the file was replaced. */
    static synchronized Armazem obter(RealmConfiguration configuracao) {
        Armazem armazem = abertos.get(configuracao.getPath());
        if (armazem != null && (armazem.dono != null || armazem.carimbo == carimbo(armazem.arquivo)))
            return armazem;
        Armazem novo = new Armazem(configuracao);
        novo.carregar();
        if (armazem != null) {
            synchronized (armazem) {
                for (Tabela tabela : armazem.tabelas.values())
                    for (Object linha : tabela.linhas) marcar(linha, null);
            }
        }
        abertos.put(configuracao.getPath(), novo);
        return novo;
    }

    private static long carimbo(File arquivo) {
        return arquivo.lastModified() * 31 + arquivo.length();
    }

    @SuppressWarnings("unchecked")
    private void carregar() {
        versaoEsquema = configuracao.getSchemaVersion();
        if (arquivo.exists()) {
            Map<String, Object> raiz;
            // A file written by Realm itself is not a Java serialization stream, so opening one
            // here fails with IllegalStateException.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(arquivo))) {
                raiz = (Map<String, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Não foi possível ler o arquivo do Realm: " + arquivo, e);
            }
            versaoEsquema = (Long) raiz.get("versao");
            for (Map<String, Object> mapa : (List<Map<String, Object>>) raiz.get("tabelas")) {
                Tabela tabela = new Tabela(this, (String) mapa.get("nome"));
                tabela.chave = (String) mapa.get("chave");
                List<String> obrigatorios = (List<String>) mapa.get("obrigatorios");
                for (Map.Entry<String, String> e : ((Map<String, String>) mapa.get("tipos")).entrySet())
                    tabela.campos.put(e.getKey(), new Campo(RealmFieldType.valueOf(e.getValue()), obrigatorios.contains(e.getKey()), null));
                tabela.linhas.addAll((List<Object>) mapa.get("linhas"));
                tabela.nomeClasse = (String) mapa.get("classe");
                tabelas.put(tabela.nome, tabela);
            }
        }
        if (versaoEsquema > configuracao.getSchemaVersion())
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", configuracao.getSchemaVersion(), versaoEsquema));
        boolean gravar = !arquivo.exists() || configuracao.isCompactOnLaunch();
        if (versaoEsquema < configuracao.getSchemaVersion()) {
            // Realm reports this case with its own RealmMigrationNeededException rather than
            // IllegalStateException.
            if (configuracao.getMigration() == null)
                throw new IllegalStateException("Migration is required due to schema version change, but no migration was set.");
            DynamicRealm migracao = new DynamicRealm(this, configuracao, true);
            dono = migracao;
            try {
                configuracao.getMigration().migrate(migracao, versaoEsquema, configuracao.getSchemaVersion());
            } finally {
                dono = null;
            }
            versaoEsquema = configuracao.getSchemaVersion();
            gravar = true;
        }
        for (Tabela tabela : tabelas.values()) {
            if (tabela.nomeClasse == null) continue;
            try {
                Class<?> classe = Class.forName(tabela.nomeClasse, false, Armazem.class.getClassLoader());
                registrar(classe);
                tabela.vincular(classe);
            } catch (ClassNotFoundException e) {
                // The model class is gone: the table stays readable by name only.
            }
        }
        if (gravar) gravar(arquivo);
        fotografar();
    }

    // region transações

    synchronized void iniciar(BaseRealm realm) {
        if (dono == realm)
            throw new IllegalStateException("The Realm is already in a write transaction in " + arquivo);
        while (dono != null) {
            if (dono.thread == Thread.currentThread())
                throw new IllegalStateException("Another Realm instance of this thread is already in a write transaction.");
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        dono = realm;
    }

    synchronized boolean emTransacao(BaseRealm realm) {
        return dono == realm;
    }

    synchronized void confirmar(BaseRealm realm) {
        if (dono != realm)
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        gravar(arquivo);
        fotografar();
        terminar();
        for (RealmResults<?> resultados : new ArrayList<>(observados)) resultados.avisarMudanca();
    }

    synchronized void cancelar(BaseRealm realm) {
        if (dono != realm)
            throw new IllegalStateException("Can't cancel a non existing write transaction.");
        restaurar();
        terminar();
    }

    private void terminar() {
        dono = null;
        versao++;
        notifyAll();
    }

    /** Writes are allowed only to the thread holding the write transaction. */
    synchronized void verificarEscrita() {
        if (dono == null || dono.thread != Thread.currentThread())
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        versao++;
    }

    /** The committed state of every table, so that a cancelled transaction can be rolled back. */
    private void fotografar() {
        imagem = new LinkedHashMap<>();
        for (Tabela tabela : tabelas.values()) fotografar(tabela);
    }

    private void fotografar(Tabela tabela) {
        List<Map<String, Object>> valores = new ArrayList<>();
        for (Object linha : tabela.linhas) valores.add(tabela.valores(linha));
        imagem.put(tabela.nome, new Object[]{tabela, new LinkedHashMap<>(tabela.campos), tabela.chave, new ArrayList<>(tabela.linhas), valores});
    }

    @SuppressWarnings("unchecked")
    private void restaurar() {
        Map<Object, Boolean> vivas = new IdentityHashMap<>();
        for (Tabela tabela : tabelas.values())
            for (Object linha : tabela.linhas) vivas.put(linha, Boolean.FALSE);
        tabelas.clear();
        for (Object[] estado : imagem.values()) {
            Tabela tabela = (Tabela) estado[0];
            tabela.campos.clear();
            tabela.campos.putAll((Map<String, Campo>) estado[1]);
            tabela.chave = (String) estado[2];
            tabela.linhas = new ArrayList<>((List<Object>) estado[3]);
            tabela.indice = null;
            List<Map<String, Object>> valores = (List<Map<String, Object>>) estado[4];
            for (int i = 0; i < tabela.linhas.size(); i++) {
                Object linha = tabela.linhas.get(i);
                for (Map.Entry<String, Object> e : valores.get(i).entrySet()) tabela.gravarSemConversao(linha, e.getKey(), e.getValue());
                marcar(linha, tabela);
                vivas.put(linha, Boolean.TRUE);
            }
            tabelas.put(tabela.nome, tabela);
        }
        for (Map.Entry<Object, Boolean> e : vivas.entrySet())
            if (!e.getValue()) marcar(e.getKey(), null);
    }

    // endregion

    // region arquivo

    synchronized void gravar(File destino) {
        List<Map<String, Object>> lista = new ArrayList<>();
        for (Tabela tabela : tabelas.values()) {
            Map<String, Object> mapa = new HashMap<>();
            Map<String, String> tipos = new LinkedHashMap<>();
            List<String> obrigatorios = new ArrayList<>();
            for (Map.Entry<String, Campo> e : tabela.campos.entrySet()) {
                tipos.put(e.getKey(), e.getValue().tipo.name());
                if (e.getValue().obrigatorio) obrigatorios.add(e.getKey());
            }
            List<Object> linhas = new ArrayList<>();
            for (Object linha : tabela.linhas) linhas.add(new HashMap<>(tabela.valores(linha)));
            mapa.put("nome", tabela.nome);
            mapa.put("classe", tabela.classe != null ? tabela.classe.getName() : tabela.nomeClasse);
            mapa.put("chave", tabela.chave);
            mapa.put("tipos", tipos);
            mapa.put("obrigatorios", obrigatorios);
            mapa.put("linhas", linhas);
            lista.add(mapa);
        }
        Map<String, Object> raiz = new HashMap<>();
        raiz.put("versao", versaoEsquema);
        raiz.put("tabelas", lista);
        File temporario = new File(destino.getPath() + ".tmp");
        if (destino.getParentFile() != null) destino.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temporario))) {
            out.writeObject(raiz);
        } catch (IOException e) {
            throw new IllegalStateException("Não foi possível gravar o arquivo do Realm: " + destino, e);
        }
        if (!temporario.renameTo(destino)) {
            destino.delete();
            if (!temporario.renameTo(destino))
                throw new IllegalStateException("Não foi possível gravar o arquivo do Realm: " + destino);
        }
        if (destino.equals(arquivo)) carimbo = carimbo(arquivo);
    }

    // endregion

    // region tabelas

    /** The table of a model class, created (empty) or bound to the class on first use. */
    synchronized Tabela tabela(Class<?> classe) {
        registrar(classe);
        Tabela tabela = tabelas.get(classe.getSimpleName());
        if (tabela == null) {
            tabela = new Tabela(this, classe.getSimpleName());
            tabelas.put(tabela.nome, tabela);
        }
        if (tabela.classe == null) {
            tabela.vincular(classe);
            fotografar(tabela);
        }
        return tabela;
    }

    /** The table of that name; outside a migration also the tables of the model classes not stored yet. */
    synchronized Tabela tabela(String nome, boolean migracao) {
        Tabela tabela = tabelas.get(nome);
        if (migracao || (tabela != null && tabela.classe != null)) return tabela;
        for (Class<?> classe : modelos())
            if (classe.getSimpleName().equals(nome)) return tabela(classe);
        return tabela;
    }

    synchronized Collection<Tabela> todas(boolean migracao) {
        if (!migracao)
            for (Class<?> classe : modelos()) tabela(classe);
        return new ArrayList<>(tabelas.values());
    }

    private static List<Class<?>> modelos() {
        synchronized (classes) {
            return new ArrayList<>(classes);
        }
    }

    synchronized void remover(Tabela tabela, Collection<?> linhas) {
        verificarEscrita();
        Map<Object, Object> apagar = new IdentityHashMap<>();
        for (Object linha : linhas) apagar.put(linha, linha);
        tabela.linhas.removeIf(apagar::containsKey);
        tabela.indice = null;
        for (Object linha : apagar.keySet()) marcar(linha, null);
    }

    static void marcar(Object linha, Tabela tabela) {
        if (linha instanceof RealmObject) {
            if (tabela != null) ((RealmObject) linha).tabela = tabela;
            ((RealmObject) linha).removido = tabela == null;
        }
    }

    static Tabela tabelaDe(Object objeto) {
        return objeto instanceof RealmObject && !((RealmObject) objeto).removido ? ((RealmObject) objeto).tabela : null;
    }

    // endregion

    static final class Campo {
        final RealmFieldType tipo;
        final boolean obrigatorio;
        final Field campo;

        Campo(RealmFieldType tipo, boolean obrigatorio, Field campo) {
            this.tipo = tipo;
            this.obrigatorio = obrigatorio;
            this.campo = campo;
        }

        Object padrao() {
            if (!obrigatorio) return null;
            switch (tipo) {
                case INTEGER: return 0L;
                case DOUBLE: return 0d;
                case FLOAT: return 0f;
                case BOOLEAN: return false;
                case STRING: return "";
                case DATE: return new Date(0);
                default: return new byte[0];
            }
        }
    }

    /** One class of the schema. Rows are model instances once bound to a class, else maps of values. */
    static final class Tabela {
        final Armazem armazem;
        final String nome;
        Class<?> classe;
        String nomeClasse;
        String chave;
        final LinkedHashMap<String, Campo> campos = new LinkedHashMap<>();
        List<Object> linhas = new ArrayList<>();
        Map<Object, Object> indice;

        Tabela(Armazem armazem, String nome) {
            this.armazem = armazem;
            this.nome = nome;
        }

        Campo campo(String nome) {
            Campo campo = campos.get(nome);
            if (campo == null)
                throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", nome, this.nome));
            return campo;
        }

        /** Binds the table to its model class: the stored rows become instances of it. */
        void vincular(Class<?> classe) {
            LinkedHashMap<String, Campo> novos = new LinkedHashMap<>();
            String novaChave = null;
            for (Class<?> k = classe; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    RealmFieldType tipo = tipoDe(f.getType());
                    // A field whose type tipoDe doesn't map, such as a link to another model class
                    // or a RealmList, is left out of the table and never stored, whereas Realm
                    // persists links and lists.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class) || tipo == null)
                        continue;
                    f.setAccessible(true);
                    novos.put(f.getName(), new Campo(tipo, f.getType().isPrimitive() || f.isAnnotationPresent(Required.class), f));
                    if (f.isAnnotationPresent(PrimaryKey.class)) novaChave = f.getName();
                }
            }
            List<Object> instancias = new ArrayList<>();
            for (Object linha : linhas) {
                if (!(linha instanceof Map)) {
                    instancias.add(linha);
                    continue;
                }
                Object objeto = nova(classe);
                for (Map.Entry<?, ?> e : ((Map<?, ?>) linha).entrySet()) {
                    Campo campo = novos.get(e.getKey());
                    if (campo == null || (e.getValue() == null && campo.campo.getType().isPrimitive())) continue;
                    try {
                        campo.campo.set(objeto, converter(e.getValue(), campo.campo.getType()));
                    } catch (IllegalArgumentException | IllegalAccessException | ClassCastException ex) {
                        // A value of another type keeps the model's default, as a new column would.
                    }
                }
                instancias.add(objeto);
            }
            this.classe = classe;
            this.nomeClasse = classe.getName();
            this.chave = novaChave;
            campos.clear();
            campos.putAll(novos);
            linhas = instancias;
            indice = null;
            for (Object linha : linhas) marcar(linha, this);
        }

        static RealmFieldType tipoDe(Class<?> tipo) {
            if (tipo == String.class) return RealmFieldType.STRING;
            if (tipo == int.class || tipo == Integer.class || tipo == long.class || tipo == Long.class
                    || tipo == short.class || tipo == Short.class || tipo == byte.class || tipo == Byte.class)
                return RealmFieldType.INTEGER;
            if (tipo == double.class || tipo == Double.class) return RealmFieldType.DOUBLE;
            if (tipo == float.class || tipo == Float.class) return RealmFieldType.FLOAT;
            if (tipo == boolean.class || tipo == Boolean.class) return RealmFieldType.BOOLEAN;
            if (tipo == Date.class) return RealmFieldType.DATE;
            if (tipo == byte[].class) return RealmFieldType.BINARY;
            return null;
        }

        static Object nova(Class<?> classe) {
            try {
                Constructor<?> construtor = classe.getDeclaredConstructor();
                construtor.setAccessible(true);
                return construtor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A classe " + classe.getName() + " precisa de um construtor sem argumentos.", e);
            }
        }

        /** A new row with the default values: an instance of the model class, or a map. */
        Object novaLinha() {
            if (classe != null) return nova(classe);
            Map<String, Object> mapa = new HashMap<>();
            for (Map.Entry<String, Campo> e : campos.entrySet()) mapa.put(e.getKey(), e.getValue().padrao());
            return mapa;
        }

        static Object converter(Object valor, Class<?> tipo) {
            if (!(valor instanceof Number)) return valor;
            Number n = (Number) valor;
            if (tipo == int.class || tipo == Integer.class) return n.intValue();
            if (tipo == long.class || tipo == Long.class) return n.longValue();
            if (tipo == double.class || tipo == Double.class) return n.doubleValue();
            if (tipo == float.class || tipo == Float.class) return n.floatValue();
            if (tipo == short.class || tipo == Short.class) return n.shortValue();
            if (tipo == byte.class || tipo == Byte.class) return n.byteValue();
            return valor;
        }

        Object ler(Object linha, String nome) {
            if (linha instanceof Map) return ((Map<?, ?>) linha).get(nome);
            try {
                return campo(nome).campo.get(linha);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Writes one field, converting numbers to the field's type; null into a primitive field throws. */
        @SuppressWarnings("unchecked")
        void gravar(Object linha, String nome, Object valor) {
            Campo campo = campo(nome);
            if (nome.equals(chave) && (linha instanceof Map || Armazem.tabelaDe(linha) == this)) indice = null;
            if (linha instanceof Map) {
                if (valor == null && campo.obrigatorio)
                    throw new IllegalArgumentException(String.format("Field '%s' does not support null values.", nome));
                Object normal = campo.tipo == RealmFieldType.INTEGER ? converter(valor, Long.class)
                        : campo.tipo == RealmFieldType.DOUBLE ? converter(valor, Double.class)
                        : campo.tipo == RealmFieldType.FLOAT ? converter(valor, Float.class) : valor;
                ((Map<String, Object>) linha).put(nome, normal);
                return;
            }
            if (valor == null && campo.campo.getType().isPrimitive())
                throw new IllegalArgumentException(String.format("Field '%s' does not support null values.", nome));
            try {
                campo.campo.set(linha, converter(valor, campo.campo.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void gravarSemConversao(Object linha, String nome, Object valor) {
            if (campos.containsKey(nome) && !(valor == null && linha instanceof RealmObject && campos.get(nome).campo.getType().isPrimitive()))
                gravar(linha, nome, valor);
        }

        Map<String, Object> valores(Object linha) {
            if (linha instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Object> mapa = (Map<String, Object>) linha;
                return new HashMap<>(mapa);
            }
            Map<String, Object> valores = new HashMap<>();
            for (String nome : campos.keySet()) valores.put(nome, ler(linha, nome));
            return valores;
        }

        /** Copies every persisted field of one row into another. */
        void copiar(Object de, Object para) {
            for (String nome : campos.keySet()) gravarSemConversao(para, nome, ler(de, nome));
        }

        /** The row whose primary key has this value, or null. */
        Object porChave(Object valor) {
            if (chave == null) return null;
            if (indice == null) {
                indice = new HashMap<>();
                for (Object linha : linhas) indice.put(normal(ler(linha, chave)), linha);
            }
            return indice.get(normal(valor));
        }

        private static Object normal(Object valor) {
            return valor instanceof Number && !(valor instanceof Double || valor instanceof Float) ? ((Number) valor).longValue() : valor;
        }

        /** Adds a row, refusing a repeated primary key. */
        void adicionar(Object linha) {
            armazem.verificarEscrita();
            if (chave != null) {
                Object valor = ler(linha, chave);
                // Realm reports a repeated primary key with its own
                // RealmPrimaryKeyConstraintException, not IllegalArgumentException.
                if (porChave(valor) != null)
                    throw new IllegalArgumentException(String.format("Primary key value already exists: %s ('%s').", valor, nome));
                indice.put(normal(valor), linha);
            }
            linhas.add(linha);
            marcar(linha, this);
        }
    }
}
