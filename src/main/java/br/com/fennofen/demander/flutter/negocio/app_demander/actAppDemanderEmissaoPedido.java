/*
 * Opens the Flutter screen with redirect emissao-pedido, sending client, order and origin-order
 * ids from the intent; extras read under uniqueIDPedido spellings go out as uniqueIdPedido keys.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander;

import org.json.JSONObject;

public class actAppDemanderEmissaoPedido extends actAppDemanderCustom {

	@Override
	protected String construirParametros() throws Exception {
		JSONObject parameter = construirJSONParametros();
		parameter.put("redirect", "emissao-pedido");
		parameter.put("uniqueIdCliente", getIntent().getStringExtra("uniqueIdCliente"));
		parameter.put("uniqueIdPedido", getIntent().getStringExtra("uniqueIDPedido"));
		parameter.put("uniqueIdPedidoOrigem", getIntent().getStringExtra("uniqueIDPedidoOrigem"));
		return parameter.toString();
	}
}
