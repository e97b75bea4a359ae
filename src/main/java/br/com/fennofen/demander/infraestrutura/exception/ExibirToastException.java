/*
 * Checked exception that takes either a message or a string resource id. The id form resolves the
 * text through the application context at construction.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.framework.base.MyBaseApplication;

public class ExibirToastException extends Exception {
    private static final long serialVersionUID = 1L;

    public ExibirToastException(String message) {
        super(message);
    }

    public ExibirToastException(int idMessage) {
        super(MyBaseApplication.getContext().getString(idMessage));
    }

}
