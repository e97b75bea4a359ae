/*
 * Shows a modal Sim/Não confirmation dialog; the short overload passes no negative or cancel
 * handler, and a button with a null listener only dismisses the dialog.
 */
package br.com.fennofen.framework.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
	public static void efetuarPergunta(Context context, String titulo,
			String mensagem, DialogInterface.OnClickListener positivo) {
		efetuarPergunta(context, titulo, mensagem, positivo, null, null);
	}

	public static void efetuarPergunta(Context context, String titulo,
			String mensagem, DialogInterface.OnClickListener positivo,
			DialogInterface.OnClickListener negativo, DialogInterface.OnCancelListener cancelar) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titulo);
		builder.setMessage(mensagem);

		builder.setPositiveButton("Sim", positivo);
		builder.setNegativeButton("Não", negativo);
		builder.setOnCancelListener(cancelar);

		// With setCancelable(false), the back key and taps outside don't dismiss the dialog, so
		// the user has to choose a button.
		builder.setCancelable(false);
		builder.show();
	}
}
