/*
 * Resolves which seller's goals to show, loads them on a worker thread and lets the user pick one.
 * onCreate sets up the shared search layout, hides the context-menu button, calls Pesquisar and
 * only then binds the tap listener. The task posts its rows later on the UI thread, so the
 * listener is in place before any row appears. PesquisaTask fills the inherited lista field in
 * doInBackground and rebuilds the adapter from it in onPostExecute, where MetaAdapter turns each
 * goal into a row.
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
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaValorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.MetaValor;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

/**
 * Goal picker of the charts feed: lists the goals of the seller given in "codVendedor" (the
 * logged-in seller when it is empty or unknown), those of active perspectives, newest end date
 * first. Choosing one returns its "idRetaguarda" and "codVendedor" with RESULT_OK.
 */
public class actMetaPes extends actPesquisaPadrao<MetaValor> {

	@Override
	protected String getTituloTela() {
		return getString(R.string.metas);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			MapearCampos();
			btnMenuContexto.setVisibility(View.GONE);
			// The goals are few and listed whole, so the text filter is not offered.
			ViewUtils.ocultarView(linearFiltro);
			Pesquisar();
			VinculaClickListener();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A negative position has no item behind it, so the tap is ignored.
				if (position < 0)
					return;
				try {
					MetaValor obj = (MetaValor) parent.getItemAtPosition(position);
					// The incoming intent is reused as the result, so the caller's own extras come
					// back too, with codVendedor overwritten by the chosen goal's seller.
					Intent it = getIntent();
					it.putExtra("idRetaguarda", obj.getIdRetaguarda());
					it.putExtra("codVendedor", obj.getCodVendedor());
					setResult(RESULT_OK, it);
					finish();
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}
		});
	}

	private Vendedor obterVendedor() {
		String codVendedor = getIntent().getStringExtra("codVendedor");
		// Called only from doInBackground, so this database lookup stays off the UI thread.
		Vendedor vendedor = Util.isEmpty(codVendedor) ? null : VendedorDAO.getInstance().FindOneByCodigo(codVendedor);
		return vendedor == null ? Util.getVendedorLogado() : vendedor;
	}

	class PesquisaTask extends AsyncTask<String, Void, List<MetaValor>> {
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
		}

		@Override
		protected void onPostExecute(List<MetaValor> result) {
			OnPesquisaPostExecute();
			// Built from the field lista, which doInBackground both fills and returns, so it is
			// the same list as result. After a failed query, lista keeps whatever it held before.
			setListAdapter(new MetaAdapter(actMetaPes.this, lista));
		}

		@Override
		protected List<MetaValor> doInBackground(String... params) {
			try {
				lista = MetaValorDAO.getInstance().listarByCodVendedor(obterVendedor());
			} catch (Exception e) {
				ExibirRunableException(e);
			}
			return lista;
		}
	}

	class MetaAdapter extends MyBaseAdapter<MetaValor> {
		public MetaAdapter(Context act, List<MetaValor> lista) {
			super(act, handler, lista);
		}

		@Override
		protected void montarViewRegistro() {
			try {
				// Looked up each time a row is built. When no perspective matches, the row shows
				// the raw perspective code instead of a description.
				MetaPerspectiva perspectiva = MetaPerspectivaDAO.getInstance().FindOneByCodigo(obj.getCodPerspectivaMeta());
				TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
				if (tvCodigo != null)
					tvCodigo.setText(perspectiva == null ? obj.getCodPerspectivaMeta() : perspectiva.getDescricao());

				TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
				// Two lines in one view: the period text, then the goal value formatted as
				// currency.
				if (tvDescricao != null)
					tvDescricao.setText(obj.getDescricaoPeriodoParaVisualizacao() + "\n" + Formatacao.FormatarMoeda(obj.getValorMeta()));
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
			// Each search needs a new task, as an AsyncTask instance can only be executed once.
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
