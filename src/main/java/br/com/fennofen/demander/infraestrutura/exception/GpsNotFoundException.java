/*
 * Checked exception built from a message or from a string resource id, which is resolved through
 * the application context when constructed.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.framework.base.MyBaseApplication;

public class GpsNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public GpsNotFoundException(String message) {
        super(message);
    }

    public GpsNotFoundException(int idMessage) {
        super(MyBaseApplication.getContext().getString(idMessage));
    }
}
