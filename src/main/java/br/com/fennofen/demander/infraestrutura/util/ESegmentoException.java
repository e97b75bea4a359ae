/*
 * Checked exception that carries only a message.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class ESegmentoException extends Exception {

    public ESegmentoException(String msg) {
        super(msg);
    }
}
