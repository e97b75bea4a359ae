/*
 * Required-field error for one field or for a list of fields.
 */
package br.com.fennofen.framework.exceptions;

import java.util.List;

public class ERequiredException extends ETryedException {

	public ERequiredException(String campo) {
		super("É obrigatório o preenchimento do campo \"" + campo + "\".");
	}

	public ERequiredException(List<String> listaDeCampos) {
		super(montarMensagem(listaDeCampos));
	}

	private static String montarMensagem(List<String> listaDeCampos) {
		// For example, the list [Nome, CPF] gives this header followed by "Nome" and "CPF", each
		// on its own line.
		String msg = "É obrigatório o preenchimento dos seguintes campos:\n";
		for(String item : listaDeCampos) {
			msg += "\"" + item + "\"\n";
		}
		return msg;
	}
}
