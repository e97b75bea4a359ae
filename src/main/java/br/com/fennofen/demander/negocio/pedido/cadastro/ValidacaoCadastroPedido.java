/*
 * Holds an Activity set through a fluent setter and defines no other behaviour.
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.app.Activity;

public class ValidacaoCadastroPedido {

	private Activity activity;

	public ValidacaoCadastroPedido setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}

}
