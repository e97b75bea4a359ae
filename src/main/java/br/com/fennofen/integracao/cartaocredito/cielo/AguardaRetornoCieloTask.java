/*
 * Waits off the UI thread for an intermediate file to appear while a cancelable progress dialog is
 * shown. On the UI thread it then reads the file's text and passes it to the registered callback.
 * Configure it with comArquivoIntermediario and aoEncontrarArquivoIntermediario before calling
 * execute.
 */
package br.com.fennofen.integracao.cartaocredito.cielo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.util.FileUtils;

import java.io.File;

public class AguardaRetornoCieloTask extends AsyncTask<Void, String, Boolean> {

	private ProgressDialog dialog;
	private Context contexto;
	private File arquivoIntermediario;
	private int contador = 0;
	private IOnEncontrouArquivoIntermediario onEncontrouArquivoIntermediario;

	public AguardaRetornoCieloTask(Context context) {
		this.contexto = context;
	}

	public AguardaRetornoCieloTask comArquivoIntermediario(File arquivoIntermediario) {
		this.arquivoIntermediario = arquivoIntermediario;
		return this;
	}

	public AguardaRetornoCieloTask aoEncontrarArquivoIntermediario(IOnEncontrouArquivoIntermediario onEncontrouArquivoIntermediario) {
		this.onEncontrouArquivoIntermediario = onEncontrouArquivoIntermediario;
		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = new ProgressDialog(contexto);
		dialog.setTitle("Aguardando retorno da CIELO");
		dialog.setCancelable(true);
		dialog.setOnCancelListener(aoCancelarProcessamento());
		dialog.show();
	}

	private DialogInterface.OnCancelListener aoCancelarProcessamento() {
		return new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				try {
					// cancel(true) interrupts the worker, so the sleep throws and the loop ends.
					// AsyncTask then calls onCancelled instead of onPostExecute, and the callback
					// does not run.
					AguardaRetornoCieloTask.this.cancel(true);
				} catch (Exception e) {
				}
			}
		};
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			// Sem arquivo intermediário não há o que aguardar.
			if (arquivoIntermediario == null) {
				return false;
			}

			// Polls once a second with no time limit. Only cancellation or an exception stops a
			// wait for a file that never appears.
			while (!arquivoIntermediario.exists()) {
				Thread.sleep(1000);
			}
			return true;

		} catch (Exception e) {
			return false;

		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		// Runs once per publishProgress call, and the count is shown as elapsed seconds.
		contador++;
		dialog.setTitle("Aguardando a " + contador + " segundos");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		try {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			// False means no file was set or the wait was interrupted. The dialog is still
			// dismissed before returning.
			if (!result) {
				return;
			}

			if (onEncontrouArquivoIntermediario != null) {
				onEncontrouArquivoIntermediario.processarRetorno(obterTextoDoArquivo());
			}
		} catch (Exception e) {
			MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
		}
	}

	private String obterTextoDoArquivo() throws Exception {
		return FileUtils.obterTextoDoArquivo(arquivoIntermediario);
	}

}
