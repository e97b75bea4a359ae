/*
 * Looks up a client's pending registration update off the UI thread and shows or hides the related
 * views according to the result. doInBackground runs UcObterAtualizacaoCadastralPendente for the
 * client given to the constructor and returns null on any exception. onPostExecute runs on the UI
 * thread: when an update is found it shows the text view with animation, and it also shows the
 * export icon if that update still needs exporting. When the result is null it hides the text
 * view.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.tk;

import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.ViewUtils;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcObterAtualizacaoCadastralPendente;

/**
 * A null result stands both for "no pending update" and for a failed lookup.
 */
public class TkExibeOuOcultaViewAtualizacaoPendente extends AsyncTask<Void, Void, AtualizacaoCadastral> {

	// -- ----  ------ --- ---  ----------- Atributos  ------------ ---- ---- ---- ---- --- ----- ---- ---

	private Cliente cliente;
	private TextView tvAtualicaoCadastralPendente;
	private ImageView imgStatus;

	// -- ----  ------ --- ---  ----------- Construtor  ------------ ---- ---- ---- ---- --- ----- ---- ---

	public TkExibeOuOcultaViewAtualizacaoPendente(Cliente cliente, TextView tvAtualicaoCadastralPendente, ImageView imgStatus) {
		this.cliente = cliente;
		this.tvAtualicaoCadastralPendente = tvAtualicaoCadastralPendente;
		this.imgStatus = imgStatus;
	}

	// -- ----  ------ --- ---  ----------- Métodos sobrescritos  ------------ ---- ---- ---- ---- --- ----- ---- ---

	@Override
	protected void onPreExecute() {
		// Only delegates; nothing is prepared before the background work.
		super.onPreExecute();
	}

	@Override
	protected AtualizacaoCadastral doInBackground(Void... params) {
		try {
			return new UcObterAtualizacaoCadastralPendente().setCliente(cliente).executar();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(AtualizacaoCadastral atualizacaoCadastral) {
		if (atualizacaoCadastral != null) {
			// Uses the project's ViewUtils for the animated show, while the calls below use the
			// framework's ViewUtils for plain show and hide.
			ViewUtils.exibirViewComAnimacao(tvAtualicaoCadastralPendente);
			// The icon is set and shown only in this case; otherwise imgStatus keeps whatever
			// state it already had.
			if (atualizacaoCadastral.isPrecisaExportar()) {
				imgStatus.setImageResource(R.drawable.pode_exportar);
				br.com.fennofen.framework.util.ViewUtils.exibirView(imgStatus);
			}
		} else {
			// Only the text view is hidden here; imgStatus is left untouched, so an icon shown on
			// an earlier run stays visible.
			br.com.fennofen.framework.util.ViewUtils.ocultarView(tvAtualicaoCadastralPendente);
		}
	}

}
