/*
 * Opens the Flutter screen with redirect listagem-titulos, adding the client's unique id when a
 * Cliente extra is present.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;

import org.json.JSONObject;

public class actAppDemanderListagemTitulos extends actAppDemanderCustom {

	@Override
	protected String construirParametros() throws Exception {
		JSONObject parameter = construirJSONParametros();
		parameter.put("redirect", "listagem-titulos");

		// The objCliente extra is optional; without it the JSON has no uniqueIdCliente key.
		Cliente cliente = (Cliente) getIntent().getExtras().get("objCliente");
		if (cliente != null) {
			parameter.put("uniqueIdCliente", cliente.getUniqueId());
		}

		return parameter.toString();
	}

}
