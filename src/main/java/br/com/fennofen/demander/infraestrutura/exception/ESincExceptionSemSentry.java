/*
 * Exception carrying a caller-supplied message, with no state added beyond
 * ETryedExceptionSemSentry.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ESincExceptionSemSentry extends ETryedExceptionSemSentry {

    private static final long serialVersionUID = 1L;

    public ESincExceptionSemSentry(String messagemError) {
        super(messagemError);
    }
}
