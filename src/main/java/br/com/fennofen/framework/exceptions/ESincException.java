/*
 * Subtype of ETryedException carrying only a message, caught separately by type.
 */
package br.com.fennofen.framework.exceptions;

public class ESincException extends ETryedException {
	private static final long serialVersionUID = 1L;
	
	public ESincException(String mensagem) {
		super(mensagem);
	}	
}
