/*
 * Lists stock counts stored in Realm, optionally narrowed to one client and a date range, and
 * collapses them so each client appears once. onCreate opens the Realm, inflates and wires the
 * filters, picks the starting client, then calls Pesquisar. Pesquisar attaches a change listener
 * to fresh query results, and that listener builds the adapter. A client button, the date spinner,
 * the date boxes, a returning child screen and a deletion all lead back to Pesquisar. From the
 * list, a tap opens an existing count in actPedidoRapido, the new button starts a count, and the
 * context menu marks every count of that client and day as deleted.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings({"rawtypes"})
public class actEstoqueClientePes extends actPesquisaPadrao<ContagemEstoqueRealm> implements AdapterView.OnItemSelectedListener {

	// Request codes for startActivityForResult; onActivityResult uses them to tell a plain client
	// pick (CLIENTE) from a pick that must go on to a new count (CLIENTE_FOR_CONTAGEM_ESTOQUE).
	private static final int CLIENTE = 11;
	private static final int CONTAGEM_ESTOQUE = 21;
	private static final int CLIENTE_FOR_CONTAGEM_ESTOQUE = 22;
	public static final String INICIADO_PELO_MAIN = "INICIADO_PELO_MAIN";
	public Spinner spDataVencimento;

	private MyButton btnDescCliente;
	private MyDateBox edtInicio;
	private MyDateBox edtFim;
	private Cliente clienteListagem;
	// Spinners already seen by onItemSelected; isPrimeiraExecucaoComponente uses it to skip the
	// first selection callback of each one.
	private Collection<AdapterView<?>> AdapterViewCollection = new ArrayList<AdapterView<?>>();
	final protected int MN_EXCLUIR = Menu.FIRST;
	// Opened in onCreate and closed in onDestroy; it backs the queries and the delete transaction.
	private Realm realm;
	// The results that currently carry retornoThreadRealm, kept so the listener can be taken off
	// before a new query replaces them.
	private RealmResults<ContagemEstoqueRealm> resultadosRealm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be inflated before MapearCampos looks up the filter views, and
		// BuscarObjetoCliente runs after MapearCampos because it writes into btnDescCliente. The
		// Realm is opened first because Pesquisar queries through it.
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.pesquisa);
			inflarCabecalho();

			realm = RealmUtils.getRealm();
			ExibeLinearLayout();
			MapearCampos();
			AjustaVisibilidadeFiltros();
			BuscarObjetoCliente();

			Pesquisar();

			VinculaClickListener();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (realm != null)
			realm.close();
	}

	private void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					EditarContagemDeEstoque(position);
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}
		});
	}

	private void AjustaVisibilidadeFiltros() {
		// The date boxes show only for the custom range.
		int visibilidade = View.GONE;

		// The surrounding layout's visibility is touched only inside this check, so with no
		// spinner lnlFiltroDatas keeps whatever visibility it already has.
		if(spDataVencimento != null) {
			// Position 6 is the custom date range filter
			if(spDataVencimento.getSelectedItemPosition() == IntervaloDatas.FILTRO_PERSONALIZADO)
				visibilidade = View.VISIBLE;

		if (findViewById(R.id.lnlFiltroDatas) != null)
			findViewById(R.id.lnlFiltroDatas).setVisibility(visibilidade);
		}
	}

	// Picks the starting client in priority order. The "objCliente" extra comes first, then the
	// static actClienteCad.clienteEdicao when no extra is given. Last, the INICIADO_PELO_MAIN flag
	// overrides both and forces an unfiltered list.
	private void BuscarObjetoCliente() {
		if(getIntent().getExtras() != null)
			clienteListagem = (Cliente) getIntent().getExtras().get("objCliente");
		if(clienteListagem == null)
			clienteListagem = actClienteCad.clienteEdicao;
		if(getIntent().getBooleanExtra(INICIADO_PELO_MAIN, false))
			clienteListagem = null;
		if(clienteListagem != null)
			btnDescCliente.setText(clienteListagem.getDescricaoParaExibirNosBotoes());
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));
		menu.add(0, MN_EXCLUIR, 1, getString(R.string.Excluir));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		try {
			AdapterView.AdapterContextMenuInfo contexto = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

			// The item comes from the adapter built in the change listener, so the position refers
			// to the deduplicated list and not to the raw Realm results.
			ContagemEstoqueRealm estoque = (ContagemEstoqueRealm) getListView()
					.getAdapter().getItem(contexto.position);

			if (item.getItemId() == MN_EXCLUIR)
			{
				ExcluirContagemEstoque(estoque);
				return true;
			}

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

		return false;
	}

	// Nothing is removed from Realm. Every count for the same client code and date gets its
	// quantity set to zero and is flagged as deleted on mobile and as needing export. The work
	// runs only after the user confirms, and Cancel passes a null listener, so the dialog just
	// closes.
	private void ExcluirContagemEstoque(final ContagemEstoqueRealm _estoque) throws Exception {
		String msg = RString.obter(R.string.todas_contagens_estoque_deste_cliente_neste_dia_serao_excluidas);

		Messages.ExibeAlertDialog(this, getString(R.string.atencao), msg, true, RString.obter(R.string.confirmar),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							if(_estoque == null)
								throw new Exception(RString.obter(R.string.falha_localizar_estoque_cliente));

							realm.executeTransaction(new Realm.Transaction() {
								@Override
								public void execute(Realm realm) {

									List<ContagemEstoqueRealm> lista = ContagemEstoqueRealm
											.listByClienteData(realm, String.valueOf(_estoque.getCodCliente()), _estoque.getData());

									for(int i = 0; i < lista.size(); i++) {
										ContagemEstoqueRealm e = lista.get(i);

										e.setQtdeEmEstoque(0.0D);
										e.setExcluidoNoMobile(true);
										e.setPrecisaExportar(true);
									}
								}
							});

							// Runs the query again; the change listener on the current results
							// also fires after the transaction commits.
							Pesquisar();
						} catch (Exception e) {
							ExibeExceptionAlert(e);
						}
					}
				}, RString.obter(R.string.Cancelar), null);
	}

	protected void ExibeLinearLayout() {
		final LinearLayout layout = (LinearLayout) findViewById(R.id.llGradeMatriz);
		View.inflate(this, R.layout.inflar_estoque_cliente, layout);
	}

	@Override
	protected void MapearCampos() {
		super.MapearCampos();

		btnMenuContexto.setVisibility(View.GONE);
		edtDescricao.setVisibility(View.GONE);
		btnLimparFiltro.setVisibility(View.GONE);
		btnNovo.setVisibility(View.VISIBLE);

		btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);
		btnDescCliente.setOnClickListener(this);

		ImageButton btnRemoverCliente = (ImageButton) findViewById(R.id.btnRemoverCliente);
		btnRemoverCliente.setOnClickListener(this);

		spDataVencimento = (Spinner) findViewById(R.id.spDataVencimento);
		spDataVencimento.setOnItemSelectedListener(this);

		edtInicio = (MyDateBox)findViewById(R.id.edtInicio);
		if(edtInicio != null) {
			edtInicio.setRequired(true);
			edtInicio.addTextChangedListener(twData);
			edtInicio.setData(Data.Hoje());
		}

		edtFim = (MyDateBox)findViewById(R.id.edtFim);
		if(edtFim != null) {
			edtFim.setRequired(true);
			edtFim.addTextChangedListener(twData);
			edtFim.setData(Data.Hoje());
		}

		SetarFiltroPadrao();
	}

	protected void SetarFiltroPadrao() {
		spDataVencimento.setSelection(IntervaloDatas.FILTRO_SEM_FILTRO);
	}

	// Any edit in either date box reruns the search. The box's required flag and today's default
	// date are set in MapearCampos.
	public TextWatcher twData = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
			Pesquisar();
		}
	};

	public void onClick(View v) {

		try {
			switch (v.getId()) {
				case R.id.btnDescCliente:
					ExibirPesquisaDeCliente();
					break;
				case R.id.btnNovo:
					NovaContagemDeEstoque();
					break;
				case R.id.btnRemoverCliente:
					LimparCliente();
					break;
				case R.id.btnFechar:
					onBackPressed();
					break;
			}

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	// With a client already filtering the list, the count opens straight away. Otherwise a client
	// search is opened, and its result comes back as CLIENTE_FOR_CONTAGEM_ESTOQUE.
	private void NovaContagemDeEstoque() throws Exception {
		if(clienteListagem == null) {
			Intent it = new Intent(getApplicationContext(), actClienteListagem.class);
			it.putExtra("modoPesquisa", true);
			it.putExtra("origemCadasdtroPesquisa", false);
			startActivityForResult(it, CLIENTE_FOR_CONTAGEM_ESTOQUE);
		} else
			AbrirNovaContagemDeEstoqueParaOCliente(clienteListagem);
	}

	// Errors thrown for a null or new client are caught here and shown as a plain message. Callers
	// therefore never see them.
	private void AbrirNovaContagemDeEstoqueParaOCliente(Cliente _cliente) {

		try {
			if(_cliente == null)
				throw new Exception(RString.obter(R.string.nenhum_cliente_selecionado));

			if(_cliente.isClienteNovo())
				throw new Exception(RString.obter(R.string.nao_possivel_fazer_contagem_estoque_cliente_novo));

			Intent it = new Intent(getApplicationContext(), actPedidoRapido.class);
			it.putExtra("cliente", _cliente);
			it.putExtra("tipoTela", 1);
			startActivityForResult(it, CONTAGEM_ESTOQUE);
		} catch (Exception e) {
			ExibeMensagemAlert(e.getMessage());
		}
	}

	private void EditarContagemDeEstoque(int position) {
		final ContagemEstoqueRealm obj = (ContagemEstoqueRealm) getListView().getAdapter().getItem(position);

		if(obj != null) {
			// Opens the same screen and tipoTela as a new count, but adds the count's date. The
			// client is looked up again by code, because the Realm record holds only the code.
			Intent it = new Intent(getApplicationContext(), actPedidoRapido.class);
			it.putExtra("data", obj.getData());
			it.putExtra("cliente", ClienteDAO.getInstance().FindOneByCodigo(obj.getCodCliente()));
			it.putExtra("tipoTela", 1);
			startActivityForResult(it, CONTAGEM_ESTOQUE);
		}
	}

	private void LimparCliente() {
		btnDescCliente.setText("");
		clienteListagem = null;
		Pesquisar();
	}

	private void ExibirPesquisaDeCliente() {
		Intent it = new Intent(getApplicationContext(), actClienteListagem.class);
		it.putExtra("modoPesquisa", true);
		it.putExtra("origemCadasdtroPesquisa", false);
		startActivityForResult(it, CLIENTE);
	}

	@SuppressWarnings("deprecation")
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		try {
			// A count screen returning in any way, including cancel, refreshes the list. The early
			// returns on this branch and the CLIENTE branch skip the super call at the end.
			if (requestCode == CONTAGEM_ESTOQUE) {
				Pesquisar();
				return;
			}

			if (requestCode == CLIENTE && resultCode == RESULT_OK) {
				// The picker returns only the unique id. If no client matches it, clienteListagem
				// becomes null, the button text is left as it was, and the list goes unfiltered.
				String uidCliente = intent.getStringExtra("uniqueIdCliente");
				Cliente cli = ClienteDAO.getInstance().FindOneByUniqueId(uidCliente);
				clienteListagem = cli;
				if(clienteListagem != null)
					btnDescCliente.setText(cli.getDescricaoParaExibirNosBotoes());

				Pesquisar();
				return;
			}

			if (requestCode == CLIENTE_FOR_CONTAGEM_ESTOQUE && resultCode == RESULT_OK) {
				String uidCliente = intent.getStringExtra("uniqueIdCliente");
				Cliente cli = ClienteDAO.getInstance().FindOneByUniqueId(uidCliente);

				if (cli != null)
					AbrirNovaContagemDeEstoqueParaOCliente(cli);

			}

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	protected void Pesquisar() {
		try {
			executarPesquisa();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private RealmChangeListener<RealmResults<ContagemEstoqueRealm>> retornoThreadRealm =
			new RealmChangeListener<RealmResults<ContagemEstoqueRealm>>() {
				@Override
				public void onChange(RealmResults<ContagemEstoqueRealm> element) {
					// The raw results are grouped by client code, keeping the first record found
					// for each code. A later record for the same code is inserted ahead of the
					// stored one only if its date is after the date at the index found. The index
					// is the last matching position in the list. Example: A(day 1) then A(day 0)
					// drops the second record, while A(day 1) then A(day 2) gives [A day 2, A day
					// 1].
					OnPesquisaPostExecute();

					lista = element;

					java.util.List etListaAux = new ArrayList<ContagemEstoqueRealm>();
					java.util.List etListaCodigo = new ArrayList();
					java.util.List etListaDatas = new ArrayList<Date>();

					if(element != null && element.size() > 0) {
						ListIterator<ContagemEstoqueRealm> it = lista.listIterator();
						ContagemEstoqueRealm estoque = it.next();
						etListaAux.add(estoque);
						etListaCodigo.add(estoque.getCodCliente());
						etListaDatas.add(estoque.getData());

						while(it.hasNext()) {
							estoque = it.next();
							int indexClienteEncontrado = 0;
							if(etListaCodigo.contains(estoque.getCodCliente()))
							{
								for(int i = 0; i < etListaCodigo.size(); i++) {
									if(((String) etListaCodigo.get(i)).equals(estoque.getCodCliente()))
										indexClienteEncontrado = i;
								}

								if(((java.util.Date) etListaDatas.get(indexClienteEncontrado)).before(estoque.getData())) {
									etListaAux.add(indexClienteEncontrado, estoque);
									etListaCodigo.add(indexClienteEncontrado, estoque.getCodCliente());
									etListaDatas.add(indexClienteEncontrado, estoque.getData());
								}
							}
							else
							{
								etListaAux.add(estoque);
								etListaCodigo.add(estoque.getCodCliente());
								etListaDatas.add(estoque.getData());
							}
						}

					} else
						contador = 0;

					// The record count shown is the size of the grouped list, not of the Realm
					// results.
					setListAdapter(new EstoqueCLienteAdapter(actEstoqueClientePes.this, etListaAux));
					contador = etListaAux.size();
					ViewUtils.preencherTextView(tvTotalRegistros, RString.obter(R.string.Total_de_registros_X, contador));
				}
			};

	// This does not fill the adapter. It swaps the change listener from the previous results to
	// the new ones, so only the latest query updates the screen. It then returns the live results,
	// or an empty list if the query threw.
	protected List<ContagemEstoqueRealm> executarPesquisa() {

		try {
			OnPesquisaPreExecute();

			// The spinner position chooses the range kind; the two date boxes are passed along for
			// the custom range.
			IntervaloDatas intervaloDatas = new IntervaloDatas(spDataVencimento.getSelectedItemPosition(), edtInicio, edtFim);

			lista = new ArrayList<ContagemEstoqueRealm>();
			RealmResults<ContagemEstoqueRealm> listaRealm = ContagemEstoqueRealm.listarParaListagem(realm, clienteListagem, intervaloDatas);

			if (resultadosRealm != null)
				resultadosRealm.removeChangeListener(retornoThreadRealm);
			resultadosRealm = listaRealm;
			listaRealm.addChangeListener(retornoThreadRealm);
			lista = listaRealm;

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

		return lista;
	}

	class EstoqueCLienteAdapter extends MyBaseAdapter<ContagemEstoqueRealm> {
		public EstoqueCLienteAdapter(Context contexto, List<ContagemEstoqueRealm> lista) {
			super(contexto, handler, lista);
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_estoque_cliente;
		}

		@Override
		protected void montarViewRegistro() {

			try {
				TextView tvUltimoPedido = (TextView) view.findViewById(R.id.tvUltimoPedido);

				Cliente cliente = ClienteDAO.getInstance().FindOneByCodigo(obj.getCodCliente());

				String tituloCliente = cliente != null ? cliente.getCodigoERazaoSocial() : "";
				String tituloUltimoPedido;

				Pedido pedido = PedidoDAO.getInstance().ultimoPedidoDoClienteNaData(cliente, obj.getData());

				if(pedido != null) {
					tituloUltimoPedido = RString.obter(R.string.pedido_n_x, pedido.getNumPedido());
					// Rows with an order are drawn bold; rows without one are drawn with smaller
					// red text.
					tvUltimoPedido.setTypeface(null, Typeface.BOLD);
				} else {
					tituloUltimoPedido = String.format("(%s)",RString.obter(R.string.nao_foram_feitos_pedidos_neste_dia));
					tvUltimoPedido.setTextColor(Color.RED);
					tvUltimoPedido.setTextSize(12);
				}

				preencherTextView((TextView) view.findViewById(R.id.tvCodigoAndDescCliente), tituloCliente);
				preencherTextView((TextView) view.findViewById(R.id.tvData), Data.DateToStr(obj.getData()));
				preencherTextView(tvUltimoPedido, tituloUltimoPedido);

			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.EstoqueClientePesquisa);
	}

	// The first callback from each spinner is ignored, because onCreate has already run the
	// search. Later selections update the date-box visibility and then search again.
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

		if(isPrimeiraExecucaoComponente(parent))
			return;

		AjustaVisibilidadeFiltros();
		Pesquisar();
	}

	// Returns true only on the first call for a given AdapterView, and records it so that every
	// later call returns false.
	protected boolean isPrimeiraExecucaoComponente(AdapterView<?> parent) {
		boolean res = false;

		if(!AdapterViewCollection.contains(parent)) {
			res =  true;
			AdapterViewCollection.add(parent);
		}

		return res;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected int GetResArrayTipoListagem() {
		return 0;
	}

	@Override
	protected int GetIDConfigTipoLista() {
		return 0;
	}

	@Override
	protected int GetResIdArrayTipoListagem() {
		return 0;
	}
}
