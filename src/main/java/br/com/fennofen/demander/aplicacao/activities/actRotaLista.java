/*
 * Route list where the user picks a default route, creates or renames routes in a custom dialog,
 * deletes them, or opens a route on a map. Tapping a row saves its unique id as the CodRotaDefault
 * preference and returns the Rota as the result. Creating and editing share one dialog and one
 * confirm listener. ID_REGISTRO decides which happens: null creates a route, and a value updates
 * the route with that id. The selected Vendedor's permissions gate adding, editing and deleting,
 * and each search runs in a PesquisaTask that rebinds a RotaAdapter.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyEditText;

import java.util.List;
import java.util.Random;

public class actRotaLista extends actPesquisaPadrao<Rota> {
	/**
	 * Starts as a standalone field from MapearCampos and is replaced by the dialog's field on each
	 * ShowMyDialog. AcaoConfirma and SalvarRegistro read whichever one is current.
	 */
	MyEditText edtDescricaoDialog = null;
	Dialog dialog = null;
	/**
	 * SQLite id of the route being edited; null means the next save creates a new route.
	 */
	public Integer ID_REGISTRO = null;
	private final int MN_VISUALIZAR_MAPA = 7554;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			this.setContentView(R.layout.pesquisa);
			MapearCampos();
			this.btnNovo.setVisibility(View.VISIBLE);
			Pesquisar();
			VinculaClickListener();
			inflarCabecalho();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	public void MapearCampos() {
		super.MapearCampos();
		this.btnMenuContexto.setVisibility(View.GONE);
		edtDescricaoDialog = new MyEditText(this);
		edtDescricaoDialog.setRequired(true);
	}

	@Override
	public void onClick(View v) {
		Vendedor vendedor = Util.getVendedorSelecionado();
		try {
			
			if (v.getId() == R.id.btnFechar) {
				// Sets the actRotaClientesLista flag before the base class handles the close
				// button.
				actRotaClientesLista.JaAbriuPesquisaRota = true;
			}
			
			super.onClick(v);

			if (v.getId() == R.id.btnNovo) {
				// Adding needs getPermiteAdicionarRota; without it only a toast is shown.
				if (vendedor.getPermiteAdicionarRota()) {
					// a new route must not reuse the id left by a cancelled edit
					ID_REGISTRO = null;
					ShowMyDialog(RString.obter(R.string.CadastrarRota), AcaoConfirma,
							RString.obter(R.string.descricao_da_rota));
				} else {
					ExibeMensagemToast(RString.obter(R.string.configuracoes_nao_permitem_cadastrar_rotas));
				}
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Builds a new Dialog on every call and overwrites the dialog field, which SalvarRegistro
	 * later dismisses. The confirm listener is attached after show, before any click can arrive.
	 */
	private void ShowMyDialog(String title, View.OnClickListener onClickListener, String hint) {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.my_dialog);
		Button btnConfirmar = (Button) dialog.findViewById(R.id.btnConfirmar);
		Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
		edtDescricaoDialog = (MyEditText) dialog.findViewById(R.id.edtDescricaoDialog);
		edtDescricaoDialog.setRequired(true);
		edtDescricaoDialog.setHint(hint);
		TextView tvTitulo = (TextView) dialog.findViewById(R.id.tvTitulo);
		tvTitulo.setText(title);
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		btnConfirmar.setOnClickListener(onClickListener);
	}
	
	private View.OnClickListener AcaoConfirma = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// An empty required description shows a message and keeps the dialog open without
			// saving.
			if (edtDescricaoDialog.isEmpty())
				ExibeMensagemAlert(RString.obter(R.string.nao_preenchido,
						RString.obter(R.string.Descricao)));
			else {
				Salvar();
			}
		}
	};

	public void Salvar() {
		try {
			// Passes -1 when ID_REGISTRO is null, and SalvarRegistro creates a new route whenever
			// this lookup returns null. SalvarRegistro catches its own errors, so Pesquisar runs
			// even after a failed save.
			SalvarRegistro(RotaDAO.getInstance().ListarById(ID_REGISTRO == null ? -1 : ID_REGISTRO));
			Pesquisar();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void SalvarRegistro(Rota rota) {
		try {
			if (rota == null) {
				Random r = new Random();
				rota = new Rota();
				rota.setCodigo(RotaDAO.getInstance().GetNextCodigoRota());
				rota.setCodVendedor(Util.getVendedorSelecionado().getCodigo());
				// Joins the code, the current milliseconds and a random number from 0 to 999999 as
				// text. For example, code 7, 1000 ms and 42 give "7100042".
				rota.setUniqueId("" + rota.getCodigo() + System.currentTimeMillis() + r.nextInt(1000000));
				rota.setAtivo(true);
			}
			// Both new and edited routes are flagged for export, and the description is stored in
			// upper case.
			rota.setPrecisaExportar(true);
			rota.setDescricao(edtDescricaoDialog.getTexttoUpper());
			RotaDAO.getInstance().salvar(rota);
			// The dialog closes and ID_REGISTRO is cleared only after a successful save; on
			// failure both stay as they were.
			dialog.dismiss();
			ID_REGISTRO = null;
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}
	
	private void EditarRegistro(Rota rota) {
		ShowMyDialog(RString.obter(R.string.edicao_de_rotas), AcaoConfirma, null);
		// Set after ShowMyDialog, because only then does edtDescricaoDialog point at the dialog's
		// field.
		edtDescricaoDialog.setText(rota.getDescricao());
	}

	public void ExcluirRegistro(final int posicao) {
		Vendedor vendedor = Util.getVendedorSelecionado();
		// Deleting needs getPermiteControlarRota.
		if(!vendedor.getPermiteControlarRota()){
			ExibeMensagemToast(RString.obter(R.string.configuracoes_nao_permitem_exclusao_rotas));
		}else{
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(RString.obter(R.string.excluir_registro));
			alert.setMessage(getString(R.string.DesejaExcluirRegistro));
			alert.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						// The row is looked up by position when Yes is pressed, not when the menu
						// opened.
						Rota rota = (Rota) getListView().getItemAtPosition(posicao);
						if (rota != null) {
							RotaDAO.getInstance().ExcluirRota(rota);
							ExibeMensagemToast(RString.obter(R.string.rota_excluida_sucesso));
							Pesquisar();
						}
					} catch (Exception e) {
						ExibeExceptionAlert(e);
					}
				}
			});
			alert.setNegativeButton(R.string.Nao, null);
			alert.show();
		}
	}

	private void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
				if (position < 0)
					return;
				try {
					Intent it = new Intent();
					Rota rota = (Rota) arg0.getItemAtPosition(position);
					// The default route preference is saved before the route is returned, under
					// its class name, to the caller.
					Preferences.SavePreference(Preferences.Config.CodRotaDefault, rota.getUniqueId());
					it.putExtra(Rota.class.getName(), rota);
					setResult(RESULT_OK, it);
					finish();
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}
		});
	}

	@Override
	protected void Pesquisar() {
		try {
			PesquisaTask task = new PesquisaTask();
			String[] params = { "" };
			task.execute(params);
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));
		// The ids MN_EDICAO, MN_EXCLUIR and MN_VISUALIZAR_MAPA must match the checks in onContextItemSelected.
		menu.add(0, MN_EDICAO, 1, RString.obter(R.string.editar_rota));
		menu.add(0, MN_EXCLUIR, 2, RString.obter(R.string.excluir_rota));
		menu.add(0, MN_VISUALIZAR_MAPA, 3, RString.obter(R.string.visualizar_rota_mapa));
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			// info.position indexes the current adapter; the overloads that receive it read the
			// Rota themselves.
			if (item.getItemId() == MN_EDICAO) {
				EditarRegistro(info.position);
				return true;
			} else if (item.getItemId() == MN_EXCLUIR) {
				ExcluirRegistro(info.position);
				return true;
			} else if (item.getItemId() == MN_VISUALIZAR_MAPA) {
				ExibirRotaNoMapa(info.position);
				return true;
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
		// Reached for ids with no match and after a caught exception.
		return false;
	}

	public void ExibirRotaNoMapa(final int posicao) throws ETryedExceptionSemSentry {
		// Without internet the exception reaches onContextItemSelected, which shows it as an
		// alert.
		if (!Util.TemConexaoInternet(this))
			throw new ETryedExceptionSemSentry(RString.obter(R.string.verifique_conexao_internet));
		
		Rota obj = (Rota) getListView().getAdapter().getItem(posicao);
		if (obj == null)
			return;

		Intent it = new Intent(getApplicationContext(), actMapaRotaClientes.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("objrota", obj);
		it.putExtras(bundle);
		startActivity(it);
	}
	
	/**
	 * Editing needs getPermiteControlarRota. This overload records the route's SQLite id in
	 * ID_REGISTRO before opening the prefilled dialog, so the confirm updates that route.
	 */
	public void EditarRegistro(final int posicao) {
		Vendedor vendedor = Util.getVendedorSelecionado();
		if(vendedor.getPermiteControlarRota()){
			Rota rota = (Rota) getListView().getAdapter().getItem(posicao);
			if (rota != null) {
				ID_REGISTRO = rota.getSQLLiteId();
				EditarRegistro(rota);
			}
		}else{
			ExibeMensagemToast(RString.obter(R.string.configuracoes_nao_permitem_edicao_rotas));
		}
	}
	
	class PesquisaTask extends AsyncTask<String, Void, List<Rota>> {
		private String strPesquisa;
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
			// Read on the UI thread; the background query uses only this string.
			strPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
		}

		@Override
		protected void onPostExecute(List<Rota> result) {
			OnPesquisaPostExecute();
			setListAdapter(new RotaAdapter(actRotaLista.this, lista));
		}

		@Override
		protected List<Rota> doInBackground(String... params) {
			try {
				// If the query throws, lista keeps its earlier contents and onPostExecute binds
				// those.
				lista = RotaDAO.getInstance().ListarRotaAtivo(strPesquisa);
			} catch (Exception e) {
				ExibirRunableException(e);
			}
			return lista;
		}
	}

	class RotaAdapter extends MyBaseAdapter<Rota> {
		public RotaAdapter(Context act, List<Rota> lista) {
			super(act, handler, lista);
		}

		@Override
		protected void montarViewRegistro() {
			try {
				TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
				if (tvDescricao != null)
					tvDescricao.setText(obj.getDescricao());

			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_rota;
		}
	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.ListaRota);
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
