/*
 * Builder-style launcher for actAppDemanderHistoricoStatusPedido: each setter returns this so
 * calls chain, and executar checks both values before starting the activity.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander.historico_status_pedido;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.demander.infraestrutura.util.Util;

public class CtrlAbrirTelaHistoricoStatusPedido {

	private Activity activity;
	private String uniqueIdPedido;

	public CtrlAbrirTelaHistoricoStatusPedido setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}

	public CtrlAbrirTelaHistoricoStatusPedido setUniqueIdPedido(String uniqueIdPedido) {
		this.uniqueIdPedido = uniqueIdPedido;
		return this;
	}

	/**
	 * Throws instead of starting anything when the activity is null or the id is empty; the extra
	 * key uniqueIDPedido matches the one the screen reads.
	 */
	public void executar() throws Exception {
		if (activity == null) {
			throw new Exception("Activity null em Historico Status Pedido");
		}

		if (Util.isEmpty(uniqueIdPedido)) {
			throw new Exception("UniqueIdPedido null/vazio em Historico Status Pedido");
		}

		Intent intent = new Intent(activity, actAppDemanderHistoricoStatusPedido.class);
		intent.putExtra("uniqueIDPedido", uniqueIdPedido);
		activity.startActivity(intent);
	}

}
