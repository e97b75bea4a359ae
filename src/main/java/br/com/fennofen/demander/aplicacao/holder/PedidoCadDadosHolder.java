/*
 * Binds the order-data views of an already inflated activity and attaches one shared click
 * listener to the order-type and price-list-description buttons. The activity's content view must
 * be set before construction, since every view is found with findViewById on it.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.framework.ui.MyButton;

public class PedidoCadDadosHolder {

	public Activity activity;
	public TextView tvTipoPedido;
	public MyButton btnTipoPedido;
	public MyButton btnCodListaPreco;
	public MyButton btnDescListaPreco;
	public TextView tvValorMinimoListaPreco;

	public PedidoCadDadosHolder(Activity activity, View.OnClickListener listener) {
		this.activity = activity;

		tvTipoPedido = (TextView) activity.findViewById(R.id.tvTipoPedido);
		btnTipoPedido = (MyButton) activity.findViewById(R.id.btnTipoPedido);
		btnTipoPedido.setOnClickListener(listener);

		btnCodListaPreco = (MyButton) activity.findViewById(R.id.btnCodListaPreco);
		// Only the description button gets the listener and the required mark; the code button is
		// only looked up.
		btnDescListaPreco = (MyButton) activity.findViewById(R.id.btnDescListaPreco);
		btnDescListaPreco.setOnClickListener(listener);
		btnDescListaPreco.setRequired(true);
		tvValorMinimoListaPreco = (TextView) activity.findViewById(R.id.tvValorMinimoListaPreco);
	}

}
