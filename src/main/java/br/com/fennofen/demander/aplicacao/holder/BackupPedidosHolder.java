/*
 * Holds the checkbox and three text views of one backup order row.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.widget.CheckBox;
import android.widget.TextView;

public class BackupPedidosHolder {

	public CheckBox cbEnviar;
	public TextView dadosCliente;
	public TextView dadosPedido;
	public TextView dadosPedido2;

}
