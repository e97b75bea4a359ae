/*
 * Exception that passes a caller-supplied message to ETryedExceptionSemSentry without adding
 * state.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class Status500Exception extends ETryedExceptionSemSentry {
    private static final long serialVersionUID = 1L;

    public Status500Exception(String mensagem) {
        super(mensagem);
    }
}
