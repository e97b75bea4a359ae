/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: one stored row read and
 * written by field name (a model instance through reflection, or a row of a table without a class).
 */
package io.realm;

import java.util.Date;

/**
 * Reads and writes one stored row by field name under the store's lock, and checks each write
 * against the write transaction. A set on the primary key field is accepted here, whereas Realm
 * refuses it.
 */
public class DynamicRealmObject implements RealmModel {

    final Armazem.Tabela tabela;
    final Object linha;

    DynamicRealmObject(Armazem.Tabela tabela, Object linha) {
        this.tabela = tabela;
        this.linha = linha;
    }

    private Object ler(String campo) {
        tabela.campo(campo);
        synchronized (tabela.armazem) {
            return tabela.ler(linha, campo);
        }
    }

    private void gravar(String campo, Object valor) {
        synchronized (tabela.armazem) {
            tabela.armazem.verificarEscrita();
            tabela.gravar(linha, campo, valor);
        }
    }

    public Object get(String campo) {
        return ler(campo);
    }

    public String getString(String campo) {
        return (String) ler(campo);
    }

    public int getInt(String campo) {
        return ((Number) ler(campo)).intValue();
    }

    public double getDouble(String campo) {
        return ((Number) ler(campo)).doubleValue();
    }

    public boolean getBoolean(String campo) {
        return (Boolean) ler(campo);
    }

    public Date getDate(String campo) {
        return (Date) ler(campo);
    }

    public RealmFieldType getFieldType(String campo) {
        return tabela.campo(campo).tipo;
    }

    public void setString(String campo, String valor) {
        gravar(campo, valor);
    }

    public void setInt(String campo, int valor) {
        gravar(campo, valor);
    }

    public void setDouble(String campo, double valor) {
        gravar(campo, valor);
    }

    public void setBoolean(String campo, boolean valor) {
        gravar(campo, valor);
    }

    public void setDate(String campo, Date valor) {
        gravar(campo, valor);
    }

    public void setNull(String campo) {
        gravar(campo, null);
    }
}
