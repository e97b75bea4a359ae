/*
 * Shows the goals tracked for one client, with each goal's target, achieved amount, the amount
 * left or surpassed, and a percent bar. onCreate reads the client code from the COD_CLIENTE intent
 * extra, then Pesquisar runs a PesquisaTask that loads the goals in the background.
 * OpcoesMetaPerspectivaAdapter fills each row from the MetaAcompanhamento it is given.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaAcompanhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaAcompanhamento;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyPbPercent;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.List;

public class actListaMetaCliente extends actPesquisaPadrao<MetaAcompanhamento> {

	/**
	 * Intent extra key under which the caller passes the client code.
	 */
	public static final String COD_CLIENTE = "COD_CLIENTE";

	private String codCliente;
	/**
	 * Created with the activity, so on the UI thread, and handed to the row adapter.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			MapearCampos();
			btnNovo.setVisibility(View.GONE);
			// Read before Pesquisar, since the background query filters by this code.
			codCliente = getIntent().getStringExtra(COD_CLIENTE);
			Pesquisar();
			linearFiltro.setVisibility(View.GONE);
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	@Override
	protected int GetIDConfigTipoLista() {
		return 0;
	}

	@Override
	protected int GetResIdArrayTipoListagem() {
		return 0;
	}

	@Override
	protected int GetResArrayTipoListagem() {
		return 0;
	}

	/**
	 * Método para determinar titulo da tela
	 * 
	 * @return Retorna titulo da tela
	 */
	@Override
	protected String getTituloTela() {
		return getString(R.string.metas_do_cliente);
	}

	@Override
	protected void Pesquisar() {
		try {
			(new PesquisaTask()).execute("");
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}

	class PesquisaTask extends AsyncTask<String, Void, List<MetaAcompanhamento>> {
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
		}

		@Override
		protected List<MetaAcompanhamento> doInBackground(String... arg0) {

			try {

				// With no seller selected the screen shows an empty list instead of querying.
				if (Util.getVendedorSelecionado() == null)
					return lista = new ArrayList<MetaAcompanhamento>();

				lista = MetaAcompanhamentoDAO.getInstance().obterListaParaUmGrafico(codCliente);

				return lista;

			} catch (Exception ex) {
				// On failure the task returns whatever lista already held.
				ExibirRunableException(ex);
			}

			return lista;
		}

		@Override
		protected void onPostExecute(List<MetaAcompanhamento> result) {
			OnPesquisaPostExecute();
			// Builds the adapter from the shared lista field, which doInBackground filled.
			setListAdapter(new OpcoesMetaPerspectivaAdapter(actListaMetaCliente.this, handler, lista));
		}
	}

	class OpcoesMetaPerspectivaAdapter extends MyBaseAdapter<MetaAcompanhamento> {

		public OpcoesMetaPerspectivaAdapter(Context act, Handler handler, List<MetaAcompanhamento> lista) {
			super(act, handler, lista);
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_meta;
		}

		@Override
		protected void montarViewRegistro() {

			double valorMeta = obj.getValorMeta();
			double valorAtingido = obj.getValorMetaAtingida();
			// Achieved minus target: target 1000 and achieved 1200 give 200, shown as surpassed;
			// achieved 800 gives -200, shown as 200 still remaining.
			double diferenca = obj.getValorMetaAtingida()
					- obj.getValorMeta();
			diferenca = trataDiferenca(diferenca);

			preencheRowMeta(valorMeta, valorAtingido, diferenca);
			preencheProgressMeta(valorMeta, valorAtingido);
		}

		private void preencheProgressMeta(double valorMeta, double valorAtingido) {
			// For example 800 / 1000 * 100 = 80 percent; a target and achievement both 0 give 0/0
			// = NaN, and the bar is then left unset.
			double percentualTotal = (valorAtingido / valorMeta) * 100;
			if (!Double.isNaN(percentualTotal)){
				final MyPbPercent pbPercent = (MyPbPercent) view.findViewById(R.id.pgBarPercent);
				pbPercent.incrementaProgress(percentualTotal,false);
			}
		}

		private void preencheRowMeta(double valorMeta, double valorAtingido,
				double diferenca) {
			view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			preencherTextView(view, R.id.tvDescRegistro,obj.getIdentificador() + " - "
							+ obj.getDescricao());
			preencherTextView(view, R.id.tvValorMeta, Formatacao.FormatarMoeda(valorMeta));
			preencherTextView(view, R.id.tvValorAtingido,
					Formatacao.FormatarMoeda(valorAtingido));
			preencherTextView(view, R.id.tvQtdRestante, Formatacao.FormatarMoeda(diferenca));
		}

		/**
		 * Only when the goal is surpassed does it change the tvRestante label; otherwise it turns
		 * the negative gap into a positive amount left.
		 */
		private double trataDiferenca(double diferenca) {
			if (diferenca > 0) {
				preencherTextView(view, R.id.tvRestante, RString.obter(R.string.superado_em));
			} else {
				diferenca = diferenca * -1;
			}

			return diferenca;
		}
	}

}
