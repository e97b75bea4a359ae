/*
 * Shows a list of visits without sale and opens the register screen for adding, viewing or editing
 * them. onCreate reads the optional client before the first search, because both PesquisaTask and
 * the Novo button use it. Each return from actVisitaSemVendaCad with RESULT_OK, and each delete,
 * calls Pesquisar again, which starts a new PesquisaTask. The search text is read on the UI
 * thread, the DAO query runs on a worker thread into the inherited lista field, and the adapter is
 * rebuilt from that field. Whether a visit still needs export decides its edit mode, its status
 * icon and whether it can be deleted.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VisitaSemVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Motivo;
import br.com.fennofen.demander.dominio.sqlite.model.VisitaSemVenda;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

/**
 * Lists the visits without sale of the selected seller (all sellers for "TODOS"), newest first,
 * filtered by the text box and, when the intent carries "objCliente", by that client. Tapping a
 * visit opens it in actVisitaSemVendaCad, read-only once exported; Novo registers a new one, for
 * the intent's client if any. A visit not yet exported can be deleted from the context menu,
 * together with its sales action.
 */
public class actVisitaSemVendaLista extends actPesquisaPadrao<VisitaSemVenda> {

	/** Request code of actVisitaSemVendaCad; a saved visit reloads the list. */
	private static final int CADASTRO_VISITA = 64991;
	/**
	 * Item id of the delete entry in the context menu, compared in onContextItemSelected.
	 */
	private static final int MN_EXCLUIR_VISITA = 57;

	/**
	 * Client from the intent's objCliente extra, or null when the intent carries none.
	 */
	private Cliente cliente;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);
			cliente = (Cliente) getIntent().getSerializableExtra("objCliente");
			inflarCabecalho();
			MapearCampos();
			btnMenuContexto.setVisibility(View.GONE);
			// The check-in flow may ask for the register buttons to stay hidden.
			if (!getIntent().getBooleanExtra("PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN", false))
				ViewUtils.exibirView(btnNovo);
			// Runs after cliente is read, since the task filters by it. The tap listener is bound
			// next, before the task posts its rows.
			Pesquisar();
			VinculaClickListener();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private String ObterNomeTela() {
		// With the visit module enabled the screen is named as plain visits; otherwise as visits
		// without sale.
		if (Util.getClienteFennofen().isHabilitarModuloVisita())
			return getString(R.string.visita);
		return getString(R.string.visita_sem_venda);
	}

	@Override
	protected String getTituloTela() {
		// The screen name fills the placeholder of listagem_de_x.
		return getString(R.string.listagem_de_x, ObterNomeTela());
	}

	@Override
	public void onClick(View v) {
		try {
			// The base class handles its own buttons first; only btnNovo is handled below.
			super.onClick(v);
			if (v.getId() == R.id.btnNovo) {
				Intent it = new Intent(getApplicationContext(), actVisitaSemVendaCad.class);
				it.putExtra("modoCadastro", true);
				// With a fixed client, the new visit gets that client's unique id, and the
				// register screen is told to lock its client button.
				if (cliente != null) {
					it.putExtra("uniqueIdCliente", cliente.getUniqueId());
					it.putExtra("bloqueiaBotaoCliente", true);
				}
				startActivityForResult(it, CADASTRO_VISITA);
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < 0)
					return;
				try {
					VisitaSemVenda visita = (VisitaSemVenda) parent.getItemAtPosition(position);
					Intent it = new Intent(getApplicationContext(), actVisitaSemVendaCad.class);
					it.putExtra("modoEdicao", true);
					// The register screen receives the local database id as an int.
					it.putExtra("id", visita.getSQLLiteId().intValue());
					// An exported visit is only shown.
					it.putExtra("modoBloqueado", !visita.getPrecisaExportar());
					startActivityForResult(it, CADASTRO_VISITA);
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a save (RESULT_OK) from the register screen reloads the list. A cancelled one
		// leaves the list as it was.
		if (requestCode == CADASTRO_VISITA && resultCode == RESULT_OK)
			Pesquisar();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		VisitaSemVenda visita = (VisitaSemVenda) getListView().getItemAtPosition(info.position);
		// Exported visits, and a position with no item, get no delete entry.
		if (visita == null || !visita.getPrecisaExportar())
			return;
		menu.setHeaderTitle(getString(R.string.Selecione_uma_acao));
		menu.add(0, MN_EXCLUIR_VISITA, 1, getString(R.string.ExcluirVisitaSemVenda));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			if (item.getItemId() == MN_EXCLUIR_VISITA) {
				// Deletion waits for the confirmation dialog. Returning true marks the item as
				// handled, while any other item or an exception returns false.
				excluirRegistro((VisitaSemVenda) getListView().getItemAtPosition(info.position));
				return true;
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
		return false;
	}

	private void excluirRegistro(final VisitaSemVenda visita) {
		// The delete runs only from the Excluir button; cancelar passes no listener.
		Messages.ExibeAlertDialog(this, getString(R.string.Excluir), getString(R.string.DesejaExcluirRegistro), false, getString(R.string.Excluir),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The visit's sales action is deleted before the visit itself. The
							// list is then searched again so the removed row disappears.
							AcaoVendaDAO.getInstance().excluirByVisitaSemVenda(visita);
							VisitaSemVendaDAO.getInstance().excluir(visita);
							ExibeMensagemToast(getString(R.string.excluido_com_sucesso));
							Pesquisar();
						} catch (Exception e) {
							ExibeExceptionAlert(e);
						}
					}
				}, getString(br.com.fennofen.framework.R.string.cancelar), null);
	}

	@Override
	protected void Pesquisar() {
		try {
			new PesquisaTask().execute("");
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	class PesquisaTask extends AsyncTask<String, Void, List<VisitaSemVenda>> {
		private String strPesquisa;
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
			// The search text is read here, on the UI thread, so doInBackground only uses the
			// string.
			strPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
		}

		@Override
		protected void onPostExecute(List<VisitaSemVenda> result) {
			OnPesquisaPostExecute();
			setListAdapter(new VisitaSemVendaAdapter(actVisitaSemVendaLista.this, lista));
		}

		@Override
		protected List<VisitaSemVenda> doInBackground(String... params) {
			try {
				// Without a client the unique id goes as an empty string, so the list is not
				// narrowed to one client.
				lista = VisitaSemVendaDAO.getInstance().ListarVisitaSemVenda(Util.getVendedorSelecionado(), strPesquisa,
						cliente == null ? "" : cliente.getUniqueId(), null);
			} catch (Exception e) {
				ExibirRunableException(e);
			}
			// If the query fails, the previous contents of lista are returned unchanged.
			return lista;
		}
	}

	class VisitaSemVendaAdapter extends MyBaseAdapter<VisitaSemVenda> {
		public VisitaSemVendaAdapter(Context context, List<VisitaSemVenda> lista) {
			super(context, handler, lista);
		}

		@Override
		protected void montarViewRegistro() {
			try {
				// Missing client or reason objects fall back to their raw codes, so a visit whose
				// related record is absent still shows.
				Cliente clienteVisita = obj.getCliente();
				Motivo motivo = obj.getMotivo();
				ViewUtils.preencherTextView(view, R.id.tvCliente,
						clienteVisita == null ? obj.getCodCliente() : clienteVisita.getCodigoERazaoSocial());
				ViewUtils.preencherTextView(view, R.id.tvMotivo, motivo == null ? obj.getCodMotivo() : motivo.getDescricao());
				ViewUtils.preencherTextView(view, R.id.tvData, Data.DateTimeToStr(obj.getDataHora()));
				ViewUtils.preencherTextView(view, R.id.tvObs, obj.getObservacao());

				ImageView imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
				// The status icon marks visits that still need export; exported ones hide it.
				if (obj.getPrecisaExportar())
					ViewUtils.exibirView(imgStatus);
				else
					ViewUtils.ocultarView(imgStatus);
			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_visita_sem_venda;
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
