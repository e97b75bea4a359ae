/*
 * Loads the active visit reasons that match the search box on a worker thread and returns the one
 * tapped. onCreate sets up the shared search layout, hides the context-menu button, starts the
 * first search and then binds the tap listener, which is in place before the task posts its rows.
 * PesquisaTask reads the search text on the UI thread and queries in doInBackground into the
 * inherited lista field. It then rebuilds MotivoAdapter from that field, with one code and
 * description per row.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.MotivoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Motivo;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

/**
 * Picker of the active visit reasons. Choosing one returns its "codigo" and "descricao" to the
 * caller with RESULT_OK.
 */
public class actMotivoPes extends actPesquisaPadrao<Motivo> {

	@Override
	protected String getTituloTela() {
		return getString(R.string.MotivoPesquisa);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			MapearCampos();
			btnMenuContexto.setVisibility(View.GONE);
			Pesquisar();
			VinculaClickListener();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < 0)
					return;
				try {
					Motivo obj = (Motivo) parent.getItemAtPosition(position);
					// The incoming intent is reused as the result, so any extras the caller sent
					// come back along with codigo and descricao.
					Intent it = getIntent();
					it.putExtra("codigo", obj.getCodigo());
					it.putExtra("descricao", obj.getDescricao());
					setResult(RESULT_OK, it);
					finish();
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}
		});
	}

	class PesquisaTask extends AsyncTask<String, Void, List<Motivo>> {
		private String strPesquisa;
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
			// Read in onPreExecute, on the UI thread, so doInBackground works with a plain string
			// instead of touching the edit view.
			strPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
		}

		@Override
		protected void onPostExecute(List<Motivo> result) {
			OnPesquisaPostExecute();
			// lista is the same list doInBackground returned, so result is not needed here.
			setListAdapter(new MotivoAdapter(actMotivoPes.this, lista));
		}

		@Override
		protected List<Motivo> doInBackground(String... params) {
			try {
				// The search text taken in onPreExecute narrows the active reasons.
				lista = MotivoDAO.getInstance().ListarSomenteAtivos(strPesquisa);
			} catch (Exception e) {
				ExibirRunableException(e);
			}
			// If the query fails, the previous contents of lista are returned unchanged.
			return lista;
		}
	}

	class MotivoAdapter extends MyBaseAdapter<Motivo> {
		public MotivoAdapter(Context act, List<Motivo> lista) {
			super(act, handler, lista);
		}

		@Override
		protected void montarViewRegistro() {
			try {
				TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
				// The null checks let a row layout lack either text view without failing.
				if (tvCodigo != null)
					tvCodigo.setText(obj.getCodigo());

				TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
				if (tvDescricao != null)
					tvDescricao.setText(obj.getDescricao());
			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_padrao;
		}
	}

	@Override
	protected void Pesquisar() {
		try {
			// A new task per search, since an AsyncTask instance can run only once.
			new PesquisaTask().execute("");
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}

	@Override
	protected int GetResArrayTipoListagem() {
		return 0;
	}

	@Override
	protected int GetResIdArrayTipoListagem() {
		return 0;
	}

	@Override
	protected int GetIDConfigTipoLista() {
		return 0;
	}
}
