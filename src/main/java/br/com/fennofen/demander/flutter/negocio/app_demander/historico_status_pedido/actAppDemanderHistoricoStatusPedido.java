/*
 * Opens the Flutter screen with redirect historico-status-pedido, forwarding the uniqueIDPedido
 * intent extra as uniqueIdPedido in the JSON.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander.historico_status_pedido;

import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderCustom;

import org.json.JSONObject;

public class actAppDemanderHistoricoStatusPedido extends actAppDemanderCustom {

	@Override
	protected String construirParametros() throws Exception {
		JSONObject parameter = construirJSONParametros();
		parameter.put("redirect", "historico-status-pedido");
		parameter.put("uniqueIdPedido", getIntent().getStringExtra("uniqueIDPedido"));
		return parameter.toString();
	}

}
