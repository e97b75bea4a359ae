/*
 * Declares two no-argument operations that implementing field types must provide.
 */
package br.com.fennofen.framework.interfaces;

public interface ICampoLimpavel {
    void limparFoco();

    void limparSeNecessario();
}
