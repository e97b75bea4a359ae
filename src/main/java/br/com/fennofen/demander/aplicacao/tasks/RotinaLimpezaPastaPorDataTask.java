/*
 * Walks a directory tree and deletes each file whose last-modified time, plus diasParaManter days,
 * falls before today, while a progress dialog is shown. Directories are only traversed and are
 * never deleted themselves. The retention period defaults to 60 days and can be changed through
 * comDiasParaManter before execute.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Data;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class RotinaLimpezaPastaPorDataTask extends AsyncTask<String, String,
		String> {

	ProgressDialog dialog;
	Context ctx;
	private File diretorio;
	/**
	 * Must not be null, because somarDias unboxes it to int.
	 */
	private Integer diasParaManter = 60;

	public RotinaLimpezaPastaPorDataTask(Context ctx, File diretorio) {

		this.ctx = ctx;
		this.diretorio = diretorio;
	}

	public Integer getDiasParaManter() {
		return diasParaManter;
	}

	public RotinaLimpezaPastaPorDataTask comDiasParaManter(Integer diasParaManter) {
		this.diasParaManter = diasParaManter;
		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		dialog = new ProgressDialog(ctx);
		dialog.setTitle(RString.obter(R.string.aguarde_));
		dialog.setMessage(RString.obter(R.string.deletando_arquivos_antigos));
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected String doInBackground(String... params) {

		percorrerValidarDeletar(diretorio);

		return null;
	}

	/**
	 * A null argument stops, a file is deleted if it is old, and a directory recurses into each
	 * entry. A null listing (unreadable, or not a directory) or an empty one stops that branch.
	 */
	private void percorrerValidarDeletar(File diretorio) {

		if (diretorio == null) {
			return;
		}

		if (diretorio.isFile()) {

			boolean aptoParaDeletar = arquivoPrecisaDeletar(diretorio);

			if (!aptoParaDeletar) {
				return;
			}

			// The result of delete is ignored, so a file that cannot be removed is skipped
			// silently.
			diretorio.delete();

		} else {
			File[] subDiretorios = diretorio.listFiles();

			if (subDiretorios == null) {
				return;
			}

			if (subDiretorios.length == 0) {
				return;
			}

			for (File subDiretorio : subDiretorios) {
				percorrerValidarDeletar(subDiretorio);
			}
		}
	}

	// Arquivo modificado há mais de diasParaManter dias
	private boolean arquivoPrecisaDeletar(File diretorio) {

		// With the default of 60, a file modified 70 days ago gets a limit 10 days in the past,
		// which is before today, so it is deleted. A file modified 30 days ago gets a limit 30
		// days ahead and is kept.
		Date dataLimite = somarDias(new Date(diretorio.lastModified()), diasParaManter);
		return dataLimite.before(Data.Hoje());
	}

	private Date somarDias(Date data, int i) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		// Calendar.add carries into the month and year, so adding days across a year end still
		// gives the right date.
		calendar.add(Calendar.DAY_OF_YEAR, i);
		return calendar.getTime();
	}

	@Override
	protected void onPostExecute(String result) {
		// The dialog created in onPreExecute is always dismissed here, whatever the walk found.
		dialog.dismiss();
	}

}
