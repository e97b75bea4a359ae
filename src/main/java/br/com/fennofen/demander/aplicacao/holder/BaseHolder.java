/*
 * Holds a row's code value with its code and description text views.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.widget.TextView;

public class BaseHolder {

	public String codigo;
	public TextView tvCodigo;
	public TextView tvDescricao;

}
