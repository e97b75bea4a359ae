/*
 * Rebuilds the database indexes and recreates a temporary product table in the background. A
 * dialog is shown while it works and a toast appears on success. The writable database is opened
 * in the constructor and closed at the end. All UI work, including closing the database, goes
 * through a Handler bound to the thread that built the task. That thread must therefore have a
 * Looper and be free to process the posted runnables.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.DBHelper;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.base.MyBaseApplication;

public class RecriarIndicesTask extends AsyncTask<String, Void, Boolean> {

	ProgressDialog dialog;

	Context ctx;
	Handler handler;
	SQLiteDatabase db;

	public RecriarIndicesTask(Context ctx) {

		// new Handler() binds to the constructing thread's Looper. That is where the dialog, the
		// error alert, the cleanup and the toast run.
		handler = new Handler();

		this.ctx = ctx;

		DBHelper dbh = DBHelper.getInstance(MyBaseApplication.getContext());
		db = dbh.getWritableDatabase();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {

			// The dialog is posted from the background thread instead of being built in
			// onPreExecute, so it appears only when the handler's thread gets to it.
			handler.post(new Runnable() {

				@Override
				public void run() {

					dialog = new ProgressDialog(ctx);
					dialog.setTitle(RString.obter(R.string.aguarde_));
					dialog.setMessage(RString.obter(R.string.otimizando_sistema));
					dialog.setCancelable(false);
					dialog.show();

				}
			});

			DBHelper.CriaIndices(db);
			ProdutoDAO.getInstance().CriarTabelaTemporia();

			return true;

		} catch (Exception erro) {

			handler.post(new Runnable() {

				@Override
				public void run() {

					MetodosBaseActivity.ExibeExceptionAlert(ctx, erro);

				}
			});
			return false;
		} finally {
			// Posted on both the success and failure paths. Because the same handler runs messages
			// in order, this runs after the runnable that creates the dialog.
			handler.post(new Runnable() {

				@Override
				public void run() {
					db.close();
					dialog.dismiss();
				}
			});
		}

	}

	@Override
	protected void onPostExecute(Boolean result) {

		// result is never null here, because both paths in doInBackground return a Boolean. A
		// failure has already posted its alert.
		if (result) {

			handler.post(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(ctx, RString.obter(R.string.otimizacao_concluida_sucesso),
							Toast.LENGTH_LONG).show();

				}
			});
		}
	}
}
