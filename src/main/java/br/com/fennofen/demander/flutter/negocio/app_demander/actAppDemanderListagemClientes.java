/*
 * Opens the Flutter screen with redirect listagem-clientes, sending only the base parameters plus
 * that route.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander;

import org.json.JSONObject;

public class actAppDemanderListagemClientes extends actAppDemanderCustom {

	@Override
	protected String construirParametros() throws Exception {
		JSONObject parameter = construirJSONParametros();
		parameter.put("redirect", "listagem-clientes");
		return parameter.toString();
	}
}
