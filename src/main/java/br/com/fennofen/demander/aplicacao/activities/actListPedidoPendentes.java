/*
 * Lists the orders that still need exporting and lets the user mark or unmark each one for the
 * next synchronization, saving every change at once. onCreate builds the screen, then Pesquisar
 * starts a PesquisaTask that loads the orders off the UI thread and installs a PedidoAdapter. The
 * action menu's mark-all and unmark-all entries reload the pending orders, set and save the flag
 * on each, and then search again. Each row's checkbox carries its Pedido as the view tag, and
 * mudaFlagExportar reads it back to store the checked state.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.List;

public class actListPedidoPendentes extends actPesquisaPadrao<Pedido> {

	/**
	 * The search most recently started, kept so that a new search can cancel one still running.
	 */
	private PesquisaTask threadPesquisa;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);

			this.inflarCabecalho();
			this.MapearCampos();
			ajustarCampos();
			this.ExibeLinearLayout();
			Pesquisar();
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	/**
	 * Hides the filter area and turns the close button into an "advance" button with a check icon
	 * on its left.
	 */
	private void ajustarCampos() {
		linearFiltro.setVisibility(View.GONE);
		btnFechar.setText(R.string.Avancar);
		Drawable img = getResources().getDrawable(R.drawable.check);
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
		// here the icon is 50 by 50.
		img.setBounds(0, 0, 50, 50);
		btnFechar.setCompoundDrawables(img,null,null,null);

	}

	protected void ExibeLinearLayout() {
		// Inflates the top_exportar_pedido layout and attaches it as a child of llGradeMatriz.
		ViewGroup vwParent = (LinearLayout) findViewById(R.id.llGradeMatriz);
		View.inflate(this, R.layout.top_exportar_pedido, vwParent);
	}

	@Override
	protected int GetIDConfigTipoLista() {
		return 0;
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
	protected List<ItemActionMenu> MontarItensActionMenu() {
		List<ItemActionMenu> liAction = new ArrayList<ItemActionMenu>();
		liAction.add(new ItemActionMenu(RString.obter(R.string.MarcarTodos),this::marcarTodosPedidos));
		liAction.add(new ItemActionMenu(RString.obter(R.string.DesmarcarTodos),this::desmarcarTodosPedidos));

		return liAction;
	}

	private void desmarcarTodosPedidos() {
		// Works on the list freshly read from the DAO rather than on the rows shown, saves each
		// order one by one, then searches again so the checkboxes show the new flags.
		List<Pedido> todosPedidos = PedidoDAO.getInstance().ListarPrecisaExportar();
		for (Pedido pedido : todosPedidos) {
			pedido.liberarPedidoParaExportacao(false);
			PedidoDAO.getInstance().salvar(pedido);
		}
		Pesquisar();
	}

	private void marcarTodosPedidos() {
		List<Pedido> todosPedidos = PedidoDAO.getInstance().ListarPrecisaExportar();
		for (Pedido pedido : todosPedidos) {
			pedido.liberarPedidoParaExportacao(true);
			PedidoDAO.getInstance().salvar(pedido);
		}
		Pesquisar();
	}

	@Override
	public void finish() {
		// Finishing always reports RESULT_OK with no data, however the screen is closed.
		setResult(Activity.RESULT_OK, null);
		super.finish();
	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.PedidosPendentes);
	}

	@Override
	protected void Pesquisar() {
		try {
			// After cancel(true), AsyncTask runs onCancelled instead of onPostExecute, so an older
			// search cannot replace the adapter of a newer one.
			if (threadPesquisa != null) {
				threadPesquisa.cancel(true);
			}
			threadPesquisa = new PesquisaTask();
			threadPesquisa.execute();

		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	class PesquisaTask extends AsyncTask<String, Void, List<Pedido>> {
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
		}

		@Override
		protected List<Pedido> doInBackground(String... arg0) {
			// Writes the shared lista field from the background thread; onPostExecute reads that
			// field, not its result argument.
			lista = PedidoDAO.getInstance().ListarPrecisaExportar();
			return lista;
		}

		@Override
		protected void onPostExecute(List<Pedido> result) {
			OnPesquisaPostExecute();
			if (lista != null) {
				setListAdapter(new PedidoAdapter(actListPedidoPendentes.this, lista));
			}
		}

	}

	class PedidoAdapter extends MyBaseAdapter<Pedido> {

		public PedidoAdapter(Context act, List<Pedido> lista) {
			super(act, handler, lista);
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_pedido_pedente;
		}

		@Override
		protected void montarViewRegistro() {

			// Row heading is the order type description, " - ", the short "number" label and the
			// order number.
			preencherTextView(view, R.id.NumPedido, obj.getDescricaoTipoPedido()
					+ " - " + String.format("%s %s", RString.obter(R.string.n),obj.getNumPedido()));
			preencherTextView(view, R.id.DtPedido, Data.DateToStr(obj.getDataEmissao()));
			if (obj.getCliente() != null){
				preencherTextView(view, R.id.tvCliente, obj.getCliente().getNomeFantasia());
			}
			preencherTextView(view, R.id.VlrPedido,
					Formatacao.FormatarMoeda(obj.getValorProdutosComDescAcres()));
			CheckBox cbExportar = (CheckBox) view.findViewById(R.id.cbExportar);
			if (obj.isSincronizar()){
				cbExportar.setChecked(true);
			}
			boolean bEnviarPedidoNaProximaSincronizacao = false;
			// Obrigatoriedades 3 e 1 bloqueiam a alteração do envio
			switch (ObrigatoriedadeCampo.getObrigatoriedade("actPedidoCad", "cbEnviarPedidoNaProximaSincronizacao")) {
				case 3:
				case 1:
					bEnviarPedidoNaProximaSincronizacao = true;
					break;

				default:
					break;
			}
			cbExportar.setEnabled(!bEnviarPedidoNaProximaSincronizacao);
			// The tag links the checkbox to its order, so mudaFlagExportar can find which order to
			// save.
			cbExportar.setTag(obj);
			// The listener is attached only after the initial setChecked above, so filling the row
			// does not save the order.
			cbExportar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
					mudaFlagExportar((CheckBox)buttonView);
				}
			});
			// A tap anywhere on the row flips the checkbox, when it is enabled, and saves the new flag.
			View.OnClickListener clickImprimir = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v.findViewById(R.id.cbExportar);
					if (!cb.isEnabled()) {
						return;
					}
					if (cb.isChecked()) {
						cb.setChecked(false);
					} else {
						cb.setChecked(true);
					}
					mudaFlagExportar(cb);
				}
			};
			view.setOnClickListener(clickImprimir);
		}

	}

	/**
	 * Takes the order from the checkbox tag, sets its export flag to the checked state and saves
	 * it; any failure is shown in an alert.
	 */
	private void mudaFlagExportar(CheckBox cbExportar) {
		try {
			Pedido pedido = (Pedido) cbExportar.getTag();
			pedido.liberarPedidoParaExportacao(cbExportar.isChecked());
			PedidoDAO.getInstance().salvar(pedido);
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

}
