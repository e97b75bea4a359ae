/*
 * Checked exception with no message or cause, built only through the no-argument constructor.
 */
package br.com.fennofen.demander.infraestrutura.exception;

public class SimpleReturnException extends Exception {
    public SimpleReturnException() {
        super();
    }
}
