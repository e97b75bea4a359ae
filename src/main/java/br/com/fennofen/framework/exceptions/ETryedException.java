/*
 * Base checked exception, built from text or from a string resource id.
 */
package br.com.fennofen.framework.exceptions;

import br.com.fennofen.framework.base.MyBaseApplication;

public class ETryedException extends Exception {
	private static final long serialVersionUID = 1L;

	public ETryedException(String message) {
		super(message);
	}

	/**
	 * Needs the application context to be available when the exception is constructed.
	 */
	public ETryedException(int idMessage) {
		super(MyBaseApplication.getContext().getString(idMessage));
	}
	
}
