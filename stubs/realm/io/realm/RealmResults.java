/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: the live result of a
 * query. It runs the query again whenever the data changed; iterating goes over a snapshot. After a
 * commit (and, for findAllAsync, once loaded) its change listeners are called on the looper of the
 * thread that registered them.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    final BaseRealm realm;
    private final RealmQuery<E> query;
    private volatile boolean carregado;
    private List<Object> linhas = Collections.emptyList();
    private long versao = -1;
    private final List<RealmChangeListener<RealmResults<E>>> ouvintes = new CopyOnWriteArrayList<>();
    private Looper looper;

    RealmResults(BaseRealm realm, RealmQuery<E> query, boolean assincrono) {
        this.realm = realm;
        this.query = query;
        this.carregado = !assincrono;
        if (assincrono) {
            postar(Looper.myLooper(), () -> {
                carregado = true;
                avisar();
            });
        }
    }

    private static void postar(Looper looper, Runnable tarefa) {
        if (looper == null) looper = Looper.getMainLooper();
        if (looper == null) tarefa.run();
        else new Handler(looper).post(tarefa);
    }

    private List<Object> linhas() {
        if (!carregado) return Collections.emptyList();
        Armazem armazem = query.tabela.armazem;
        synchronized (armazem) {
            if (versao != armazem.versao) {
                linhas = query.avaliar();
                versao = armazem.versao;
            }
            return linhas;
        }
    }

    @Override
    public E get(int indice) {
        return query.converter(linhas().get(indice));
    }

    @Override
    public int size() {
        return linhas().size();
    }

    @Override
    public Iterator<E> iterator() {
        List<E> copia = new ArrayList<>();
        for (Object linha : linhas()) copia.add(query.converter(linha));
        return copia.iterator();
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public Number sum(String campo) {
        return RealmQuery.somar(query.tabela, linhas(), campo);
    }

    /** A query over the objects of this result only. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.tabela, query.dinamico, new ArrayList<>(linhas()));
    }

    /** Deletes every object of the result; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        Armazem armazem = query.tabela.armazem;
        synchronized (armazem) {
            armazem.verificarEscrita();
            List<Object> apagar = new ArrayList<>(linhas());
            armazem.remover(query.tabela, apagar);
            return !apagar.isEmpty();
        }
    }

    public boolean deleteFirstFromRealm() {
        Armazem armazem = query.tabela.armazem;
        synchronized (armazem) {
            armazem.verificarEscrita();
            List<Object> atuais = linhas();
            if (atuais.isEmpty()) return false;
            armazem.remover(query.tabela, Collections.singletonList(atuais.get(0)));
            return true;
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> ouvinte) {
        if (ouvinte == null) throw new IllegalArgumentException("Listener should not be null");
        looper = Looper.myLooper();
        ouvintes.add(ouvinte);
        synchronized (query.tabela.armazem) {
            if (query.tabela.armazem.observados.stream().noneMatch(r -> r == this)) query.tabela.armazem.observados.add(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> ouvinte) {
        ouvintes.remove(ouvinte);
    }

    public void removeAllChangeListeners() {
        removerOuvintes();
        synchronized (query.tabela.armazem) {
            query.tabela.armazem.observados.removeIf(r -> r == this);
        }
    }

    void removerOuvintes() {
        ouvintes.clear();
    }

    private void avisar() {
        for (RealmChangeListener<RealmResults<E>> ouvinte : ouvintes) ouvinte.onChange(this);
    }

    /** Called on commit: the listeners hear of it on their looper. */
    void avisarMudanca() {
        postar(looper, () -> {
            if (carregado) avisar();
        });
    }
}
