/*
 * Subtype of ETryedException that adds only its type, so handlers can tell it apart; its id
 * constructor resolves the string resource the same way.
 */
package br.com.fennofen.framework.exceptions;

import br.com.fennofen.framework.base.MyBaseApplication;

public class ETryedExceptionSemSentry extends ETryedException {
	private static final long serialVersionUID = 1L;

	public ETryedExceptionSemSentry(String message) {
		super(message);
	}

	public ETryedExceptionSemSentry(int idMessage) {
		super(MyBaseApplication.getContext().getString(idMessage));
	}
        
}
