/*
 * Checked exception built from a message or from a string resource id, which is resolved through
 * the application context.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.framework.base.MyBaseApplication;

public class GpsDisableException extends Exception {
	private static final long serialVersionUID = 1L;

	public GpsDisableException(String mensagem) {
		super(mensagem);
	}

	public GpsDisableException(int idMensagem) {
		super(MyBaseApplication.getContext().getString(idMensagem));
	}
}
