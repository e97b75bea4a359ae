/*
 * Lists sales actions (VWAcaoVenda rows) filtered by a text field, a period spinner with optional
 * start and end dates, and an optional client received in the starting intent. Each spinner
 * selection and each edit of either date box calls Pesquisar, which cancels the running
 * PesquisaTask and starts a new one. That task reads the filters on the UI thread, queries
 * VWAcaoVendaDAO in the background and binds an AcaoVendaAdapter over the shared lista. The new
 * button requires at least one active action type and then opens the client listing as a picker;
 * its result opens the CadastroAcaoDeVenda popup, which is given a runnable that calls Pesquisar.
 * Row taps edit unexported actions or open the linked order, and the context menu offers deletion.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TipoAcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VWAcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.TipoAcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.VWAcaoVenda;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.acaodevenda.CadastroAcaoDeVenda;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public class actListagemAcaoDeVenda extends actPesquisaPadrao<VWAcaoVenda> implements View.OnClickListener {

	private MyDateBox edtInicio;
	private MyDateBox edtFim;
    private Spinner spTipoFiltroPeriodo;
    /**
     * Optional client filter read from the "cliente" extra; it stays null when the intent has none
     * and is passed unchanged to every listaPesquisa call.
     */
    private Cliente cliente;
	
	/**
	 * Request code that onActivityResult uses to recognise the client picker's answer.
	 */
	static final int PES_CLIENTE = 10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			// Runs before MapearCampos so that the views inflated there exist when MapearCampos
			// looks up the period and date widgets.
			ExibeLinearLayout();
			MapearCampos();
			vinculaClickListener();
            cliente =  (Cliente) getIntent().getSerializableExtra("cliente");
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected void MapearCampos() {
        try {
            super.MapearCampos();
            btnMenuContexto.setVisibility(View.GONE);
            edtDescricao.setHint(R.string.filtrar_por_cliente);
            // This list has no status filter, so the inherited status panel is hidden.
            ViewUtils.ocultarView(findViewById(R.id.panelFiltroStatus));
            spTipoFiltroPeriodo = (Spinner) findViewById(R.id.spTipoFiltroData);
            if (spTipoFiltroPeriodo != null) {
                spTipoFiltroPeriodo.setSelection(0);
                spTipoFiltroPeriodo.setOnItemSelectedListener(eventoSelecao);
            }
            edtInicio = (MyDateBox) findViewById(R.id.edtInicio);
            if (edtInicio != null) {
                // Both dates are marked required, and every text change in either box starts a new
                // search through twData.
                edtInicio.setRequired(true);
                edtInicio.addTextChangedListener(twData);
            }
            edtFim = (MyDateBox) findViewById(R.id.edtFim);
            if (edtFim != null) {
                edtFim.setRequired(true);
                edtFim.addTextChangedListener(twData);
            }
            ViewUtils.exibirView(btnNovo);


        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
	}

    @Override
    public void onClick(View v) {
        try {
            // The base class handles its own buttons first; only btnNovo gets extra handling here.
            super.onClick(v);
            if (v.getId() == R.id.btnNovo) {
                // A new action needs an active action type; when the list is null or empty, an
                // alert is shown and the picker is not opened.
                List<TipoAcaoVenda> lstTipo = TipoAcaoVendaDAO.getInstance().ListarSomenteAtivos("");
                if (lstTipo == null || lstTipo.size() == 0) {
                    Messages.ExibeAlertDialog(this, getString(R.string.atencao), getString(R.string.nenhum_tipo_de_acao_venda_cadastrado));
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), actClienteListagem.class);
                // These extras open the client listing as a picker for a new sales action; its
                // answer carries the client's "uniqueIdCliente".
                intent.putExtra("cadAcaoDeVenda", true);
                intent.putExtra("modoPesquisa", true);
                startActivityForResult(intent, PES_CLIENTE);
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to PES_CLIENTE opens the popup, so a cancelled pick does
        // nothing. The chosen client is loaded by unique id and passed with a null action, which
        // creates a new record.
        if (requestCode == PES_CLIENTE && resultCode == RESULT_OK) {
            abrirPopUp(ClienteDAO.getInstance().FindOneByUniqueId(data.getStringExtra("uniqueIdCliente")), null);
        }
    }

    /**
     * Serves both create (client set, action null) and edit (client null, action set). The linked
     * order is loaded only when the action carries a non-empty order unique id; otherwise the
     * popup gets a null order.
     */
    private void abrirPopUp(Cliente cliente, AcaoVenda acaoVenda) {
        try {
            Pedido pedido = null;
            if (acaoVenda != null && Util.isNotEmpty(acaoVenda.getUniqueIDPedido())) {
                pedido =  PedidoDAO.getInstance().FindOneByUniqueID(acaoVenda.getUniqueIDPedido());
            }
            CadastroAcaoDeVenda cad = new CadastroAcaoDeVenda(this, new Runnable() {
                @Override
                public void run() {
                    Pesquisar();
                }
            }, acaoVenda, cliente, pedido);
            cad.executar();
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(actListagemAcaoDeVenda.this, ex);
        }
    }

	private void vinculaClickListener() {

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tap precedence: an action that still needs export always opens for editing, even
				// when it has an order number. An exported action opens its order only when
				// getNumPedido is non-zero; otherwise the tap does nothing.
				if (lista.get(position).isPrecisaExportar()) {
					editarRegistro(position);
                } else if (lista.get(position).getNumPedido() != 0) {
                    abrirPedido(position);
				}
			}
		});
	}

	private void abrirPedido(int posicao) {

		try {

			VWAcaoVenda VWAcaoVenda = lista.get(posicao);

			// The order is looked up by its number as a string, and nothing opens when no order
			// matches; MN_EDICAO is the request code used for the order screen.
			Pedido pedido = PedidoDAO.getInstance().FindOne("numPedido", String.valueOf(VWAcaoVenda.getNumPedido()));

			if (pedido != null) {
				new UcAbrirPedidoCad().setActivity(this).setPedido(pedido).setRequestCode(MN_EDICAO).executar();
			}

		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// The full AcaoVenda is reloaded by the row's SQLite id, so the menu decision uses the
		// stored record and not the list row.
		AcaoVenda acaoVenda = AcaoVendaDAO.getInstance().FindOneByIdSqlLite(String.valueOf(lista.get(info.position).getSQLLiteId()));

        // When the action is already exported or has a linked order, the menu is left without a
        // header or items. Only unexported actions without an order can be deleted.
        if (!acaoVenda.isPrecisaExportar() || !Util.isEmpty(acaoVenda.getUniqueIDPedido())) {
            return;
        }

		menu.setHeaderTitle(getString(R.string.Selecione_uma_acao));
		menu.add(0, MN_EXCLUIR, 5, getString(R.string.Excluir));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			switch (item.getItemId()) {
			// MN_EXCLUIR is the only item this screen adds; any other id returns false.
			case MN_EXCLUIR:
				excluirRegistro(info.position);
				return true;
			default:
				return false;
			}
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
			return false;
		}
	}

	private void excluirRegistro(int position) {
		// The record is fetched before the dialog opens. The delete, the toast and the refresh run
		// only from the confirm button; the cancel button is given no listener.
		final AcaoVenda av = AcaoVendaDAO.getInstance().FindOneByIdSqlLite(String.valueOf(lista.get(position).getSQLLiteId()));

		Messages.ExibeAlertDialog(this, getString(R.string.Excluir), getString(R.string.voce_quer_mesmo_excluir_essa_acao_de_venda), false, getString(R.string.excluir),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							AcaoVendaDAO.getInstance().excluir(av);
							Messages.ExibeToast(actListagemAcaoDeVenda.this, getString(R.string.excluido_com_sucesso));
							Pesquisar();
						} catch (Exception e) {
							ExibeExceptionAlert(e);
						}
					}
				}, getString(br.com.fennofen.framework.R.string.cancelar), null);
	}

	private void editarRegistro(int posicaoAcaoVenda) {
		// Edit path: the action is reloaded by SQLite id and the popup gets no client, so it works
		// from the existing action.
		AcaoVenda acaoVenda = AcaoVendaDAO.getInstance().FindOneByIdSqlLite(String.valueOf(lista.get(posicaoAcaoVenda).getSQLLiteId()));
		abrirPopUp(null, acaoVenda);
	}

    /**
     * Each of the three list-type hooks returns 0, and the action-menu hook returns null.
     */
    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
	protected String getTituloTela() {
		return getResources().getString(R.string.Acoes_de_Venda);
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
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}
	
	/**
	 * On every period selection, the date panel's visibility is adjusted first and then a new
	 * search runs.
	 */
	private AdapterView.OnItemSelectedListener eventoSelecao = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			try {
                AjustaVisibilidadeFiltros();
				Pesquisar();
			} catch (Exception ex) {
				ExibeExceptionAlert(ex);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
    
    private void AjustaVisibilidadeFiltros() {
        if (spTipoFiltroPeriodo != null) {
            int posicao = spTipoFiltroPeriodo.getSelectedItemPosition();
            // The custom date panel is visible only when the selected position equals
            // IntervaloDatas.FILTRO_PERSONALIZADO; any other position hides it.
            int visibilidade = (posicao == IntervaloDatas.FILTRO_PERSONALIZADO) ? View.VISIBLE : View.GONE;
            findViewById(R.id.bgInicial).setVisibility(visibilidade);
        }
    }

    protected void ExibeLinearLayout() {
		View.inflate(this, R.layout.inflar_historico_pedidos, (LinearLayout) findViewById(R.id.llGradeMatriz));
	}

	/**
	 * Each keystroke in a date box calls Pesquisar; the previous task is cancelled, so only the
	 * latest text is searched to completion.
	 */
	public TextWatcher twData = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			Pesquisar();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	/**
	 * Latest search task, kept only so the next Pesquisar call can cancel it.
	 */
	private PesquisaTask threadPesquisa;

	@Override
	protected void Pesquisar() {
		try {
			if (threadPesquisa != null) {
				// Once a task is cancelled, AsyncTask calls onCancelled instead of onPostExecute,
				// so a superseded search cannot overwrite lista or the adapter.
				threadPesquisa.cancel(true);
			}
			threadPesquisa = new PesquisaTask();
			threadPesquisa.execute();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	class PesquisaTask extends AsyncTask<String, Void, List<VWAcaoVenda>> {
		private int posicaoPeriodoSelecionado;
		private String pesquisa;
		private IntervaloDatas dt;
		/**
		 * A filter or validation failure in onPreExecute is stored here, so the query is skipped
		 * and the error is reported on the same path as query failures.
		 */
		private Exception erroFiltro;

		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
			// The position and filters are read here on the UI thread, so doInBackground never
			// touches the views.
			posicaoPeriodoSelecionado = spTipoFiltroPeriodo.getSelectedItemPosition();
			try {
				pesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
				// The interval is built from the period position and both date boxes; any
				// exception thrown while building it ends up in erroFiltro.
				dt = new IntervaloDatas(posicaoPeriodoSelecionado, edtInicio, edtFim);
			} catch (Exception e) {
				erroFiltro = e;
			}
		}

		@Override
		protected void onPostExecute(List<VWAcaoVenda> result) {
			// A successful result replaces the shared lista field here on the UI thread, before
			// the total is shown. lista stays null until a query has succeeded once.
			if (result != null) {
				lista = result;
			}
			// Runs even when the result is null, so the base class's post-search step always
			// happens.
			OnPesquisaPostExecute();
			if (lista != null) {
				// Every successful or repeated search binds a fresh adapter over lista; no adapter
				// is set before the first success.
				setListAdapter(new AcaoVendaAdapter(actListagemAcaoDeVenda.this, lista));
			}
		}

		@Override
		protected List<VWAcaoVenda> doInBackground(String... params) {
			List<VWAcaoVenda> resultado = null;
			try {

                if (erroFiltro != null) {
                    // Rethrowing the stored error sends it to the catch below, the same path as a
                    // failed query.
                    throw erroFiltro;
                }
                resultado = VWAcaoVendaDAO.getInstance().listaPesquisa(pesquisa, dt.getDataInicio(), dt.getDataFim(), cliente);

			} catch (Exception e) {
				// On failure null is returned and lista keeps its previous contents.
				ExibirRunableException(e);
			}
			return resultado;
		}

	}

	class AcaoVendaAdapter extends MyBaseAdapter<VWAcaoVenda> {

		public AcaoVendaAdapter(Context context, List<VWAcaoVenda> list) {
			super(context, handler, list);
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_acao_venda;
		}
		
		@Override
		protected void montarViewRegistro() {
			try {
                TextView tvCliente = (TextView) view.findViewById(R.id.tvCliente);
                TextView tvClienteNomeFantasia = (TextView) view.findViewById(R.id.tvClienteNomeFantasia);
                TextView tvData = (TextView) view.findViewById(R.id.tvData);
                TextView tvNumPedido = (TextView) view.findViewById(R.id.tvNumPedido);
                // The client is fetched from ClienteDAO on each row bind, so every displayed row
                // costs one lookup by unique id.
                Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(obj.getUniqueIdCliente());

                ViewUtils.preencherTextView(tvData, Data.DateToStr(obj.getDataHora()));
                // A zero order number passes null, so only rows that have an order get the
                // formatted "pedido" text.
                ViewUtils.preencherTextView(tvNumPedido, (obj.getNumPedido() == 0) ? null : String.format(getString(R.string.pedido_n_x), obj.getNumPedido()));
                TextView tvObs = (TextView) view.findViewById(R.id.tvObs);

                // When no client matches the unique id, the three client views are left untouched.
                if (cliente != null) {
                    ViewUtils.preencherTextView(tvCliente, cliente.getCodigoERazaoSocial());
                    ViewUtils.preencherTextView(tvClienteNomeFantasia, cliente.getNomeFantasia());
                    // The trade name is hidden when it equals the legal name (exact,
                    // case-sensitive String.equals), so "ACME" and "ACME" show one line and "ACME"
                    // and "Acme" show two.
                    if (cliente.getNomeRazao().equals(cliente.getNomeFantasia())) {
                        tvClienteNomeFantasia.setVisibility(View.GONE);
                    } else {
                        tvClienteNomeFantasia.setVisibility(View.VISIBLE);
                    }
                }

				// Empty details show the "nao_teve_acao" text in red; otherwise the details show
				// in black. The colour is set in both branches.
				if(Util.isEmpty(obj.getDetalhamentoAcoes())){
                    ViewUtils.preencherTextView(tvObs, getString(R.string.nao_teve_acao));
                    tvObs.setTextColor(Color.RED);
				}else{
                    ViewUtils.preencherTextView(tvObs, obj.getDetalhamentoAcoes());
                    tvObs.setTextColor(Color.BLACK);
				}
                ImageView img = (ImageView) view.findViewById(R.id.imgStatus);

                // The export icon marks the same rows that a tap opens for editing.
                if (obj.isPrecisaExportar()) {
                    ViewUtils.exibirView(img);
                    img.setImageResource(R.drawable.pode_exportar);
                } else {
                    ViewUtils.ocultarView(img);
                }

			} catch (Exception ex) {
				ExibeExceptionAlert(ex);
			}
		}

	}

}
