/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: a query over the stored
 * objects of one class. Conditions are ANDed, or() starts an alternative, groups nest; a field the
 * class doesn't have, or a value of another type, throws IllegalArgumentException as with Realm.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Keeps its conditions as Java predicates, grouped into alternatives of ANDed conditions, and
 * tests every stored row of the class against them; unlike Realm, which folds case only for Latin
 * characters in Case.INSENSITIVE matching, this stub lowercases both strings with Java's full
 * Unicode rules.
 */
public class RealmQuery<E> {

    final BaseRealm realm;
    final Armazem.Tabela tabela;
    final boolean dinamico;
    private final List<Object> base;
    private final Deque<Grupo> grupos = new ArrayDeque<>();
    private final List<String> camposOrdem = new ArrayList<>();
    private final List<Sort> sentidos = new ArrayList<>();
    private long limite = -1;
    private Predicate<Object> filtro;

    RealmQuery(BaseRealm realm, Armazem.Tabela tabela, boolean dinamico, List<Object> base) {
        this.realm = realm;
        this.tabela = tabela;
        this.dinamico = dinamico;
        this.base = base;
        grupos.push(new Grupo());
    }

    /** Alternatives (or) of conditions that must all hold (and). */
    private static final class Grupo {
        final List<List<Predicate<Object>>> alternativas = new ArrayList<>();

        Grupo() {
            alternativas.add(new ArrayList<>());
        }

        boolean testar(Object linha) {
            for (List<Predicate<Object>> condicoes : alternativas) {
                boolean todas = true;
                for (Predicate<Object> condicao : condicoes) {
                    if (!condicao.test(linha)) {
                        todas = false;
                        break;
                    }
                }
                if (todas) return true;
            }
            return false;
        }
    }

    private void adicionar(Predicate<Object> condicao) {
        List<List<Predicate<Object>>> alternativas = grupos.peek().alternativas;
        alternativas.get(alternativas.size() - 1).add(condicao);
    }

    private void verificarTipo(String campo, Object valor) {
        RealmFieldType tipo = tabela.campo(campo).tipo;
        if (valor == null) return;
        boolean aceito = valor instanceof String ? tipo == RealmFieldType.STRING
                : valor instanceof Number ? tipo == RealmFieldType.INTEGER || tipo == RealmFieldType.DOUBLE || tipo == RealmFieldType.FLOAT
                : valor instanceof Boolean ? tipo == RealmFieldType.BOOLEAN
                : valor instanceof Date ? tipo == RealmFieldType.DATE
                : valor instanceof byte[] && tipo == RealmFieldType.BINARY;
        if (!aceito)
            throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s, expected %s.", campo, valor.getClass().getSimpleName(), tipo));
    }

    private RealmQuery<E> condicao(String campo, Object valor, Predicate<Object> teste) {
        verificarTipo(campo, valor);
        adicionar(linha -> teste.test(tabela.ler(linha, campo)));
        return this;
    }

    private static String texto(Object valor, Case sensibilidade) {
        return valor == null || sensibilidade == Case.SENSITIVE ? (String) valor : ((String) valor).toLowerCase(Locale.ROOT);
    }

    static boolean igual(Object a, Object b, Case sensibilidade) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return comparar(a, b) == 0;
        if (a instanceof String) return texto(a, sensibilidade).equals(texto(b, sensibilidade));
        if (a instanceof byte[]) return b instanceof byte[] && Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int comparar(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            boolean inteiros = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return inteiros ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> comparacao(String campo, Object valor, Predicate<Integer> resultado) {
        return condicao(campo, valor, v -> v != null && valor != null && resultado.test(comparar(v, valor)));
    }

    private RealmQuery<E> texto(String campo, String valor, Case sensibilidade, java.util.function.BiPredicate<String, String> teste) {
        return condicao(campo, valor, v -> v != null && valor != null && teste.test(texto(v, sensibilidade), texto(valor, sensibilidade)));
    }

    // region condições

    public RealmQuery<E> equalTo(String campo, Object valor) {
        return condicao(campo, valor, v -> igual(v, valor, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String campo, String valor, Case sensibilidade) {
        return condicao(campo, valor, v -> igual(v, valor, sensibilidade));
    }

    public RealmQuery<E> notEqualTo(String campo, Object valor) {
        return condicao(campo, valor, v -> !igual(v, valor, Case.SENSITIVE));
    }

    /** An empty list matches nothing. */
    public RealmQuery<E> in(String campo, Object[] valores) {
        for (Object valor : valores) verificarTipo(campo, valor);
        return condicao(campo, null, v -> {
            for (Object valor : valores) if (igual(v, valor, Case.SENSITIVE)) return true;
            return false;
        });
    }

    public RealmQuery<E> contains(String campo, String valor) {
        return contains(campo, valor, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String campo, String valor, Case sensibilidade) {
        return texto(campo, valor, sensibilidade, String::contains);
    }

    public RealmQuery<E> greaterThan(String campo, Object valor) {
        return comparacao(campo, valor, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String campo, Object valor) {
        return comparacao(campo, valor, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String campo, Object valor) {
        return comparacao(campo, valor, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String campo, Object valor) {
        return comparacao(campo, valor, c -> c <= 0);
    }

    public RealmQuery<E> isNull(String campo) {
        return condicao(campo, null, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String campo) {
        return condicao(campo, null, v -> v != null);
    }

    private static boolean vazio(Object v) {
        return v instanceof String ? ((String) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length == 0;
    }

    public RealmQuery<E> isEmpty(String campo) {
        return condicao(campo, null, RealmQuery::vazio);
    }

    public RealmQuery<E> isNotEmpty(String campo) {
        return condicao(campo, null, v -> !vazio(v));
    }

    public RealmQuery<E> beginGroup() {
        grupos.push(new Grupo());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (grupos.size() < 2)
            throw new UnsupportedOperationException("Unbalanced endGroup(): no group was begun.");
        adicionar(grupos.pop()::testar);
        return this;
    }

    public RealmQuery<E> or() {
        grupos.peek().alternativas.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    // endregion

    // region ordem e limite

    public RealmQuery<E> sort(String campo) {
        return sort(campo, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String campo, Sort sentido) {
        return sort(new String[]{campo}, new Sort[]{sentido});
    }

    public RealmQuery<E> sort(String campo1, Sort sentido1, String campo2, Sort sentido2) {
        return sort(new String[]{campo1, campo2}, new Sort[]{sentido1, sentido2});
    }

    public RealmQuery<E> sort(String[] campos, Sort[] sentidos) {
        if (campos.length != sentidos.length)
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        for (int i = 0; i < campos.length; i++) {
            tabela.campo(campos[i]);
            camposOrdem.add(campos[i]);
            this.sentidos.add(sentidos[i]);
        }
        return this;
    }

    public RealmQuery<E> limit(long limite) {
        if (limite < 1)
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limite);
        this.limite = limite;
        return this;
    }

    /** The same conditions with another order (for RealmResults.sort). */
    RealmQuery<E> ordenada(String[] campos, Sort[] sentidos) {
        RealmQuery<E> outra = new RealmQuery<>(realm, tabela, dinamico, base);
        outra.filtro = filtro();
        outra.limite = limite;
        return outra.sort(campos, sentidos);
    }

    // endregion

    // region execução

    private Predicate<Object> filtro() {
        if (filtro == null) {
            while (grupos.size() > 1) endGroup();
            Grupo raiz = grupos.peek();
            filtro = raiz::testar;
        }
        return filtro;
    }

    /** The matching rows, in storage order unless sorted. */
    List<Object> avaliar() {
        synchronized (tabela.armazem) {
            Predicate<Object> condicoes = filtro();
            List<Object> fonte = tabela.linhas;
            if (base != null) {
                Map<Object, Object> vivas = new IdentityHashMap<>();
                for (Object linha : tabela.linhas) vivas.put(linha, linha);
                fonte = new ArrayList<>();
                for (Object linha : base) if (vivas.containsKey(linha)) fonte.add(linha);
            }
            List<Object> linhas = new ArrayList<>();
            for (Object linha : fonte) if (condicoes.test(linha)) linhas.add(linha);
            if (!camposOrdem.isEmpty()) linhas.sort(comparador());
            if (limite > 0 && linhas.size() > limite) linhas = new ArrayList<>(linhas.subList(0, (int) limite));
            return linhas;
        }
    }

    /** Nulls come first in ascending order. */
    private Comparator<Object> comparador() {
        return (a, b) -> {
            for (int i = 0; i < camposOrdem.size(); i++) {
                Object va = tabela.ler(a, camposOrdem.get(i));
                Object vb = tabela.ler(b, camposOrdem.get(i));
                int c = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : comparar(va, vb);
                if (c != 0) return sentidos.get(i) == Sort.ASCENDING ? c : -c;
            }
            return 0;
        };
    }

    @SuppressWarnings("unchecked")
    E converter(Object linha) {
        return dinamico ? (E) new DynamicRealmObject(tabela, linha) : (E) linha;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, false);
    }

    /** The rows come later, through the results' change listeners, on this thread's looper. */
    public RealmResults<E> findAllAsync() {
        // Unlike Realm, which throws IllegalStateException when the calling thread has no Looper,
        // this stub loads the results on the main looper instead, or at once when there is no main
        // looper either.
        return new RealmResults<>(realm, this, true);
    }

    public E findFirst() {
        List<Object> linhas = avaliar();
        return linhas.isEmpty() ? null : converter(linhas.get(0));
    }

    public long count() {
        return avaliar().size();
    }

    public Number sum(String campo) {
        return somar(tabela, avaliar(), campo);
    }

    public Number max(String campo) {
        return maximo(tabela, avaliar(), campo);
    }

    // endregion

    // region agregações (também usadas por RealmResults)

    private static List<Object> valores(Armazem.Tabela tabela, List<Object> linhas, String campo) {
        RealmFieldType tipo = tabela.campo(campo).tipo;
        if (tipo != RealmFieldType.INTEGER && tipo != RealmFieldType.DOUBLE && tipo != RealmFieldType.FLOAT)
            throw new IllegalArgumentException(String.format("Field '%s' is not a number: %s.", campo, tipo));
        List<Object> valores = new ArrayList<>();
        synchronized (tabela.armazem) {
            for (Object linha : linhas) {
                Object v = tabela.ler(linha, campo);
                if (v != null) valores.add(v);
            }
        }
        return valores;
    }

    static Number somar(Armazem.Tabela tabela, List<Object> linhas, String campo) {
        long inteiro = 0;
        double real = 0;
        for (Object v : valores(tabela, linhas, campo)) {
            inteiro += ((Number) v).longValue();
            real += ((Number) v).doubleValue();
        }
        return tabela.campo(campo).tipo == RealmFieldType.INTEGER ? (Number) inteiro : (Number) real;
    }

    static Number maximo(Armazem.Tabela tabela, List<Object> linhas, String campo) {
        Object melhor = null;
        for (Object v : valores(tabela, linhas, campo))
            if (melhor == null || comparar(v, melhor) > 0) melhor = v;
        if (melhor == null) return null;
        return tabela.campo(campo).tipo == RealmFieldType.INTEGER ? (Number) ((Number) melhor).longValue() : (Number) ((Number) melhor).doubleValue();
    }

    // endregion
}
