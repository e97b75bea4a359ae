/*
 * Shows the salesperson's orders (Pedido) as a filterable, paged list and runs the per-order
 * actions: edit, duplicate, resend, delete, share, WhatsApp, sales actions and several print and
 * NF-e routes. Each search is a PesquisaTask. It reads the filter widgets on the UI thread,
 * queries PedidoDAO in the background, then rebuilds the totals and a new PedidoAdapter over the
 * inherited lista. Scrolling near the end of the list appends more rows by reusing the SQL kept in
 * retornoListagem, with lista.size() as the offset. Each long-press opens a context menu whose
 * share and print parents fill their submenus only when chosen, so one row can take two
 * selections. The chosen row is kept in info, and a print waiting on Bluetooth permission is kept
 * in pedidoParaImpressao and modoDeImpressao.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagemPedidos;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.holder.RawPedidoDetalhadoViewHolder;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoPdfPedidoTask;
import br.com.fennofen.demander.aplicacao.tasks.ImpressaoPedidoTask;
import br.com.fennofen.demander.aplicacao.tasks.RecalcularPedidoTask;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.StatusDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.ValorConfiguracao;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.flutter.negocio.app_demander.historico_status_pedido.CtrlAbrirTelaHistoricoStatusPedido;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.infraestrutura.util.ValidarTelefoneIsWhatsapp;
import br.com.fennofen.demander.negocio.acaodevenda.CadastroAcaoDeVenda;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.demander.negocio.impressao.ModuloImpressao;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.ProcessoNfeBoleto;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs.ImpressoraDPP350;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs.ImprimirResumoPedidos;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.TipoImpressaoPortatil;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.demander.negocio.pedido.duplicar.DuplicarPedido;
import br.com.fennofen.demander.negocio.pedido.edicao.UcVerificaSePodeEditarPedido;
import br.com.fennofen.demander.negocio.pedido.menu_contexto.ExibicaoListaImpressaoPedido;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoBloqueioPedidoImpresso;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.BloqueioOperacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.ValidacaoPoliticaUtilizacao;
import br.com.fennofen.demander.negocio.ui.MyStatusPedidoSpinner;
import br.com.fennofen.demander.negocio.ui.MyTipoPedidoSpinner;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;
import br.com.fennofen.demander.negocio.whatsapp.EnviarMensagemWhatsapp;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * A search screen typed on Pedido that also listens for clicks on the new-order button and the two
 * branch filter buttons.
 */
public class actPedidoLista extends actPesquisaPadrao<Pedido> implements View.OnClickListener {
	/**
	 * Menu item IDs. The submenu builders below also pass each ID as the item's order, so these
	 * numbers set the order of entries inside a submenu.
	 */
	static final int MN_COMPARTILHAR = 6;
	static final int MN_ENVIAR_CORPO_EMAIL = 2;
	static final int MN_ENVIAR_ANEXO_EMAIL = 3;
	static final int MN_VER_PDF_PEDIDO = 4;
	static final int MN_IMPRIMIR = 13;
	static final int MN_IMPRIMIR_PEDIDO = 20;
	static final int MN_IMPRIMIR_NFE = 21;
	static final int MN_VISUALIZAR_NFE = 22;
	static final int MN_NOVO_IMPRIMIR_PEDIDO = 25;
	static final int MN_NOVO_NFE = 24;
	static final int MN_NOVO_IMPRIMIR_BOLETO = 23;

	static final int MN_REENVIAR_PEDIDO = 30;

	/**
	 * An instance field rather than static, but still a constant, so it works as a case label. It
	 * shares the value 1 with the order argument used when the WhatsApp entry is added.
	 */
	final int MN_MENSAGEM_WHATSAPP = 1;
	static final int MN_DUPLICAR_PEDIDO = 40;
	static final int MN_ADICIONAR_ACAO_VENDA = 42;
	static final int MN_IMPRIMIR_GOOGLE = 80;
	static final int MN_HISTORICO_STATUS_PEDIDO = 90;
	static final int MN_VER_LISTA_IMPRESSAO = 300;

	/**
	 * Request code for the editor opened on a freshly duplicated order, not a menu entry.
	 * onActivityResult refreshes the list for it whatever the result code.
	 */
	static final int MN_PEDIDO_DUPLICADO = 41;

	/**
	 * Static flag. When true, MapearCampos clicks btnNovo at once, and onActivityResult closes
	 * this list if the new-order screen comes back without RESULT_OK. Being static, it keeps its
	 * value for later instances too.
	 */
	public static boolean NOVO = false;

	/**
	 * Replaced by every full search. carregarMaisProdutos reads its SQL to fetch the next page, so
	 * paging always follows the filters of the last search.
	 */
	private RetornoListagemPedidos<Pedido> retornoListagem;

	private Spinner spTipoFiltroPeriodo;
	private MyDateBox edtInicio;
	private MyDateBox edtFim;

	private TextView tvTotalVendas;
	private TextView tvTotalFrete;
	private TextView tvTotalVendasPedidos;
	private TextView tvTotalComissoes;

	/**
	 * Recreated in each PesquisaTask.onPostExecute. Its display switches are read only in its
	 * constructor.
	 */
	private PedidoAdapter listAdapter;

	/**
	 * Printer object handed to ProcessoNfeBoleto each time the older NF-e route runs.
	 */
	ImpressoraDPP350 dpp = new ImpressoraDPP350();

	/**
	 * Row chosen for the open context menu. It is cleared on each long-press and set on the first
	 * selection only. A later selection inside a share or print submenu therefore reuses the row
	 * of its parent item.
	 */
	private AdapterView.AdapterContextMenuInfo info = null;
	/**
	 * Most recent search. Pesquisar cancels it before starting a new one, and onBackPressed checks
	 * its status.
	 */
	PesquisaTask threadPesquisa;
	private Button btnLoadMore;
	/**
	 * Pending load-more task. Only one runs at a time, because a new request cancels the previous
	 * one.
	 */
	private AsyncTask<Void, Void, List<Pedido>> taskCarregarMaisRegistros;

	public MyTipoPedidoSpinner spTipoFiltroTipoPedido = null;
	public MyStatusPedidoSpinner statusFilter =  null;
	/**
	 * Built while the activity is constructed, so it posts to the main thread. It is shared with
	 * the adapter, the print tasks and the NF-e controller.
	 */
	private final Handler handler = new Handler();

    /**
     * Together with modoDeImpressao, holds the print requested before a Bluetooth permission
     * dialog, so onRequestPermissionsResult can finish it.
     */
    private Pedido pedidoParaImpressao;
	private ModuloImpressao modoDeImpressao;

	MyButton btnCodFilialUnidade;
	MyButton btnDescFilialUnidade;
	ImageButton btnRemoverFilialUnidade;

	/**
	 * The order matters. The layout and header must exist before ExibeLinearLayout inflates the
	 * history block into llGradeMatriz. MapearCampos then looks up views inside that block, and
	 * the status and order-type spinners go into panels that already exist. A failure at any step
	 * is shown as an alert instead of ending the activity.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		try {
			setContentView(R.layout.pesquisa);

			inflarCabecalho();

			ExibeLinearLayout();

			MapearCampos();

			VinculaClickListener();

			exibeComponentesLista();

			AjustaVisibilidadeFiltros();

			FiltroPorStatus(R.id.panelFiltroStatus);
			FiltroPorTipoPedido(R.id.panelTipoPedido);

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

	}

	/**
	 * View.inflate with a parent attaches the history layout as a child of llGradeMatriz, so its
	 * totals and date fields become findable through findViewById.
	 */
	protected void ExibeLinearLayout() {
		LinearLayout LayoutMestre = (LinearLayout) findViewById(R.id.llGradeMatriz);

		View.inflate(this, R.layout.inflar_historico_pedidos, LayoutMestre);
	}

	/**
	 * super runs first because it sets edtDescricao and btnNovo, which are used further down.
	 */
	@Override
	protected void MapearCampos() {

		try {
			super.MapearCampos();

			tvTotalVendas = (TextView) findViewById(R.id.tvTotalVendas);
			tvTotalFrete = (TextView) findViewById(R.id.tvTotalFrete);
			tvTotalVendasPedidos = (TextView) findViewById(R.id.tvTotalVendasPedidos);
			tvTotalComissoes = (TextView) findViewById(R.id.tvTotalComissoes);

			edtDescricao.setHint(R.string.filtrar_por_n_pedido_cliente_cpf_cnpj);

			spTipoFiltroPeriodo = (Spinner) findViewById(R.id.spTipoFiltroData);
			
			if (spTipoFiltroPeriodo != null) {
				// Restores the period chosen in the last search, which PesquisaTask saves under
				// the same key. With no saved value, or -1, the spinner starts at position 2. For
				// example, on a first run the config is null, tempo becomes 2, and setSelection(2)
				// follows.
				ValorConfiguracao vConfig = ValorConfiguracaoDAO.getconfiguracao(this, GetIDConfigPeriodoPedido());

				Integer tempo = vConfig != null ? vConfig.getValorAsInt() : null;
				if (tempo == null || tempo == -1)
					tempo = 2;
				spTipoFiltroPeriodo.setSelection(tempo);

				// The same listener serves the period, status and order-type spinners. Any new
				// choice re-runs AjustaVisibilidadeFiltros and a search.
				spTipoFiltroPeriodo.setOnItemSelectedListener(eventoSelecao);
			}
			
			edtInicio = ((MyDateBox) findViewById(R.id.edtInicio));
			if (edtInicio != null){
				// Both date boxes are marked required, and each text change starts a new search
				// through twData.
				edtInicio.setRequired(true);
				edtInicio.addTextChangedListener(twData);
			}

			edtFim = ((MyDateBox) findViewById(R.id.edtFim));
			if (edtFim != null){
				edtFim.setRequired(true);
				edtFim.addTextChangedListener(twData);
			}
			
			// Only a logged-in manager gets the per-vendor filter.
			if (Util.getVendedorLogado().isGerente())
				adicionarFiltroPorVendedor();
			
			if (NOVO)
				btnNovo.performClick();


			// The code button holds the branch code that PesquisaTask sends to the query. The
			// description button opens the branch picker, and the remove button clears both and
			// searches again.
			btnCodFilialUnidade=findViewById(R.id.btnCodFilialUnidade);
			btnDescFilialUnidade=findViewById(R.id.btnDescFilialUnidade);
			btnDescFilialUnidade.setOnClickListener(this);
			btnRemoverFilialUnidade=findViewById(R.id.btnRemoverFilialUnidade);
			btnRemoverFilialUnidade.setOnClickListener(this);
			verificarExibicaoBotaoFilial();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

	}

	/**
	 * The branch filter is allowed when clients follow the vendor's branch, or when at least one
	 * branch is active.
	 */
	private boolean podeExibirFiltroPorFilial(){
		//Caso os clientes considerem os cliente pela filial do vendedo ou se existir uma filial ativa.
		return ConfiguracoesAdicionais.getInstance().isConsiderarClienteFilialVendedor() ||
				FilialUnidadeDAO.getInstance().getQtdeFiliaisAtivas() >=1;
	}

	/**
	 * Hides the three branch buttons first, so calling this again after the preference is switched
	 * off leaves them hidden. They are shown only when the filter is allowed and the
	 * ExibirOcultarFilialUnidade preference is on.
	 */
	private void verificarExibicaoBotaoFilial() {
		btnCodFilialUnidade.setVisibility(View.GONE);
		btnDescFilialUnidade.setVisibility(View.GONE);
		btnRemoverFilialUnidade.setVisibility(View.GONE);
		if (!podeExibirFiltroPorFilial()){
			return;
		}
		if (!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirOcultarFilialUnidade)){
			return;
		}
		RelativeLayout rlPesquisaFilial=findViewById(R.id.rlPesquisaFilial);
		rlPesquisaFilial.setVisibility(View.VISIBLE);
		btnCodFilialUnidade.setVisibility(View.VISIBLE);
		btnDescFilialUnidade.setVisibility(View.VISIBLE);
		btnRemoverFilialUnidade.setVisibility(View.VISIBLE);

	}

	/**
	 * Clears the text PesquisaTask reads as codFilialUnidade, so the next search no longer
	 * restricts by branch code.
	 */
	private void limparFiltroPorFililaUnidade() {
		btnCodFilialUnidade.setText("");
		btnDescFilialUnidade.setText("");
	}

	/**
	 * Used only when the client record has getControlaStatusPedido. Otherwise statusFilter stays
	 * null, and PesquisaTask passes a null status to the query.
	 */
	public void FiltroPorStatus(int layout) {
		ClienteFennofen cliente = ClienteFennofenDAO.getInstance().getClienteFennofen();
		boolean achouCliente = cliente != null;

		LinearLayout painelFiltros = (LinearLayout) findViewById(layout);
		boolean achouLayoutFiltro = painelFiltros != null;

		// The status spinner is added only when ClienteFennofen controls order status. Without a
		// client record or that flag, the panel is hidden.
		if (achouCliente && cliente.getControlaStatusPedido()) {
			if (achouLayoutFiltro) {
				statusFilter = new MyStatusPedidoSpinner(this, null, true);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				statusFilter.setLayoutParams(lp);

				statusFilter.setOnItemSelectedListener(eventoSelecao);

				painelFiltros.addView(statusFilter);
			}
		} else {
			if (achouLayoutFiltro)
				painelFiltros.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Unlike the status filter, this spinner is added whenever the panel exists. Its selection is
	 * also used to detect the not-synchronized listing.
	 */
	public void FiltroPorTipoPedido(int layout) {
		LinearLayout painelFiltros = (LinearLayout) findViewById(layout);
		boolean achouLayoutFiltro = painelFiltros != null;
		
		if (!achouLayoutFiltro)
			return;
		
		
		painelFiltros = (LinearLayout) findViewById(layout);
		spTipoFiltroTipoPedido = new MyTipoPedidoSpinner(this, null, true, true);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		spTipoFiltroTipoPedido.setLayoutParams(lp);

		spTipoFiltroTipoPedido.setOnItemSelectedListener(eventoSelecao);

		painelFiltros.addView(spTipoFiltroTipoPedido);


	}


	/**
	 * Runs for the period, status and order-type spinners. It updates the date-range visibility
	 * before searching, so a switch to the custom period shows the date boxes along with the new
	 * results.
	 */
	private AdapterView.OnItemSelectedListener eventoSelecao = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
			try {
				AjustaVisibilidadeFiltros();
				Pesquisar();
			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	};

	/**
	 * The start/end date block bgInicial is visible only while the period spinner sits on
	 * IntervaloDatas.FILTRO_PERSONALIZADO.
	 */
	private void AjustaVisibilidadeFiltros() {
		if (spTipoFiltroPeriodo != null) {
			int forcarVisbilidade = View.GONE;
			if (spTipoFiltroPeriodo.getSelectedItemPosition() == IntervaloDatas.FILTRO_PERSONALIZADO)
				forcarVisbilidade = View.VISIBLE;

			findViewById(R.id.bgInicial).setVisibility(forcarVisbilidade);
		}
	}

	/**
	 * Every edit to either date box runs a full search. Pesquisar cancels the previous task, so
	 * quick typing keeps only the last search.
	 */
	public TextWatcher twData = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			Pesquisar();
		}
	};

	/**
	 * super handles the base screen's own buttons first, then this method routes the new-order
	 * button and the two branch buttons.
	 */
	@Override
	public void onClick(View v) {

		try {

			super.onClick(v);

			if (v.getId() == R.id.btnNovo)
				cadastrarNovoPedido();
			else if(v.getId()==R.id.btnDescFilialUnidade){
				// The picker's result comes back through onActivityResult as "codigo" and
				// "descricao".
				startActivityForResult(new Intent(getApplicationContext(), actFilialUnidadePes.class),
						RequestCode.ACT_FILIAL_UNIDADE_PES);
			}else if(v.getId()==R.id.btnRemoverFilialUnidade){
				limparFiltroPorFililaUnidade();
				Pesquisar();

			}

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

	}

	/**
	 * The request checks are independent ifs, not else-ifs, so one result can pass several of
	 * them. For example, MN_PEDIDO_DUPLICADO with RESULT_OK shows the toast, refreshes, runs the
	 * NF-e step, and then refreshes again through the general check below.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {

			if (requestCode == RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER && resultCode == RESULT_OK) {
				Pesquisar();
			}

			if (requestCode == MN_NOVO && resultCode == RESULT_OK) {
				onAcabouDeSalvarNovoPedido(data);
			}

			// When the list was opened only to create an order (NOVO), cancelling the new-order
			// screen also closes this list.
			if (requestCode == MN_NOVO && NOVO) {
				if (resultCode != RESULT_OK) {
					finish();
				}
			}

			// The editor returns "salvouRegistro" to decide on the toast, and the serialized
			// "Pedido", which goes through the NF-e step when present.
			if (requestCode == MN_EDICAO && resultCode == RESULT_OK) {
				if (data.getBooleanExtra("salvouRegistro", false))
					ExibeMensagemToast(RString.obter(this, R.string.pedido_salvo_com_sucesso));

				Pesquisar();

				Pedido pedido = (Pedido) data.getSerializableExtra("Pedido");

				if (pedido != null) {
					emitirNfeSeNecessario(pedido, false);
				}

			}
			if (requestCode == RequestCode.ACT_FILIAL_UNIDADE_PES && resultCode == RESULT_OK) {
				PreencheDadosFilial(data);
				Pesquisar();

			}

			if (requestCode == MN_PEDIDO_DUPLICADO && resultCode == RESULT_OK) {

				if (data.getBooleanExtra("salvouRegistro", false))
					ExibeMensagemToast(RString.obter(this, R.string.pedido_salvo_com_sucesso));

				Pesquisar();

				Pedido pedido = (Pedido) data.getSerializableExtra("Pedido");

				if (pedido != null) {
					emitirNfeSeNecessario(pedido, false);
				}
			}
			if (requestCode == MN_PEDIDO_DUPLICADO) {
				Pesquisar();
			}

			// The base class gets every result after the local handling, including codes it does
			// not own.
			super.onActivityResult(requestCode, resultCode, data);
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}

	}

    /**
     * Copies the picked branch into the two buttons. The code text becomes the search filter.
     */
    private void PreencheDadosFilial(Intent data) {
        String codigoFilialUnidade=data.getStringExtra("codigo");
        String descFilialUnidade=data.getStringExtra("descricao");
        btnCodFilialUnidade.setText(codigoFilialUnidade);
        btnDescFilialUnidade.setText(descFilialUnidade);
    }
	
	/**
	 * Refreshes before the NF-e step, so the list already shows the new order. A missing "Pedido"
	 * extra stops after the refresh.
	 */
	protected void onAcabouDeSalvarNovoPedido(Intent data) throws Exception {
		ExibeMensagemToast(RString.obter(this, R.string.Pedido_cadastrado_com_sucesso));
		Pesquisar();
		Pedido pedido = (Pedido) data.getExtras().get("Pedido");
		if (pedido == null)
			return;
		emitirNfeSeNecessario(pedido, false);
	}

	/**
	 * A tap opens the order editor. The item comes from the list view's own adapter at the tapped
	 * position.
	 */
	protected void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View myView, int position, long mylng) {
				Pedido p = (Pedido) getListView().getAdapter().getItem(position);
				EditarRegistro(p);
			}
		});
	}

	/**
	 * Each long-press resets info so the new row is used. The WhatsApp entry appears only if
	 * either client phone passes ValidarTelefoneIsWhatsapp. Share and print are added as empty
	 * submenus, and onContextItemSelected fills them when their parent is chosen.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		this.info = null;

		AdapterView.AdapterContextMenuInfo i = (AdapterView.AdapterContextMenuInfo) menuInfo;

		Cliente cliente = ((Pedido) this.getListView().getAdapter().getItem(i.position)).getCliente();

		boolean temTelefoneWhats = false;
		boolean temCelularWhats = false;

		if(cliente != null) {
			temTelefoneWhats = ValidarTelefoneIsWhatsapp.executar(cliente.getTelefone1());
			temCelularWhats = ValidarTelefoneIsWhatsapp.executar(cliente.getTelefone2());
		}

		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(RString.obter(this, R.string.Selecione_uma_acao));
		// Menu entries are hidden through client-level and ConfiguracoesAdicionais switches.
		// History, PDF, share, print, edit and delete are always added.
		boolean exibirMenuDuplicar = !Util.getClienteFennofen().isOcultarMenuDuplicarPedido();

		if(temCelularWhats || temTelefoneWhats){
			menu.add(Menu.NONE, MN_MENSAGEM_WHATSAPP, 1, R.string.mensagem_no_whatsapp);
		}
		if (exibirMenuDuplicar) {
			menu.add(Menu.NONE, MN_DUPLICAR_PEDIDO, Menu.FIRST + 1, R.string.duplicar_pedido);
		}
		if (!ConfiguracoesAdicionais.isOcultarMenuReenviarPedido()) {
			menu.add(Menu.NONE, MN_REENVIAR_PEDIDO, Menu.FIRST + 2, R.string.reeenviar_pedido);
		}
		menu.add(Menu.NONE, MN_HISTORICO_STATUS_PEDIDO, Menu.FIRST + 3, R.string.hist_rico_do_status_do_pedido);

		menu.add(Menu.NONE, MN_VER_PDF_PEDIDO, Menu.FIRST + 3, R.string.ver_pedido_em_pdf);
		menu.addSubMenu(Menu.FIRST, MN_COMPARTILHAR, Menu.FIRST + 4, R.string.compartilhar);
		menu.addSubMenu(Menu.FIRST, MN_IMPRIMIR, Menu.FIRST + 5, R.string.imprimir);
		menu.add(Menu.NONE, MN_EDICAO, Menu.FIRST + 6, br.com.fennofen.framework.R.string.editar);

		if(!ConfiguracoesAdicionais.isOcultarAcaoVenda())
			menu.add(Menu.NONE, MN_ADICIONAR_ACAO_VENDA, Menu.FIRST + 7, R.string.adicionar_acao_de_venda);

		menu.add(Menu.NONE, MN_EXCLUIR, Menu.FIRST + 8, R.string.excluir); 
	}

	/**
	 * Filled only when the new PDF mode is active. Each item's order equals its ID, so the body
	 * entry (2) comes before the attachment entry (3).
	 */
	private void MontarSubMenuEnviarPedidoPorEmail(Menu subMenu) {
		subMenu.add(Menu.FIRST, MN_ENVIAR_CORPO_EMAIL, MN_ENVIAR_CORPO_EMAIL, R.string.corpo_do_email);
		subMenu.add(Menu.FIRST, MN_ENVIAR_ANEXO_EMAIL, MN_ENVIAR_ANEXO_EMAIL, R.string.arquivo_pdf_em_anexo);
	}

	/**
	 * Google printing is always offered. Vendors set to image-based portable printing get the
	 * module entries; the others get the older print and preview entries. NF-e entries, plus
	 * boleto in the image-based branch, appear only when the order emits NF-e and NF-e printing is
	 * allowed.
	 */
	private void MontarSubMenuImprimirPedido(Menu subMenu, Pedido pedido) {
		subMenu.add(Menu.FIRST, MN_IMPRIMIR_GOOGLE, MN_IMPRIMIR_GOOGLE, R.string.imprimir_com_google_cloud_print);

		if (Util.getVendedorLogado().isTipoImpressaoPortatilPorImagem()) {
			subMenu.add(4, MN_NOVO_IMPRIMIR_PEDIDO, MN_NOVO_IMPRIMIR_PEDIDO, "Imprimir Pedido");
			if (pedido.isEmitirNfe() && ConfiguracoesAdicionais.isPermitidoImpressaoNFe()) {
				subMenu.add(3, MN_NOVO_NFE, MN_NOVO_NFE, "Imprimir NFe");
				subMenu.add(2, MN_NOVO_IMPRIMIR_BOLETO, MN_NOVO_IMPRIMIR_BOLETO, "Imprimir Boleto");
			}
		} else {
			subMenu.add(2, MN_IMPRIMIR_PEDIDO, MN_IMPRIMIR_PEDIDO, R.string.imprimir_pedido);
			subMenu.add(3, MN_VER_LISTA_IMPRESSAO, MN_VER_LISTA_IMPRESSAO, R.string.ver_preview_impressao);
			if (pedido.isEmitirNfe() && ConfiguracoesAdicionais.isPermitidoImpressaoNFe()) {
				subMenu.add(4, MN_IMPRIMIR_NFE, MN_IMPRIMIR_NFE, R.string.imprimir_nfe);
			}
		}
	}

	/**
	 * One switch handles both top-level and submenu entries. Every item ID, including MN_EDICAO
	 * (47) and MN_EXCLUIR (57), must therefore be unique across the whole menu.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {

			// Only the first selection after a long-press sets info. A submenu selection keeps the
			// parent's row, as described at the field.
			if (info == null)
				info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

			// The order is re-read from the adapter by the saved position, not from the menu item.
			Pedido p = (Pedido) getListView().getAdapter().getItem(info.position);

			switch (item.getItemId()) {
			case MN_EDICAO:
				EditarRegistro(p);
				return true;
			case MN_EXCLUIR:
				ExcluirRegistro(p);
				return true;
			// Choosing Share or Print only fills the submenu; the real action runs when its entry
			// is chosen next. If the new PDF mode is off, Share builds the share PDF right away
			// instead.
			case MN_COMPARTILHAR:
				compartilharPedidoEmPdf(item.getSubMenu(), p);
				return true;
			case MN_ENVIAR_CORPO_EMAIL:
				EnviarCorpoEmail(p);
				return true;
			case MN_ENVIAR_ANEXO_EMAIL:
				EnviarArquivoPdfAnexo(p);
				return true;
			case MN_VER_PDF_PEDIDO:
				AbrirArquivoPDFComValoresDosImpostos(p);
				return true;
			case MN_DUPLICAR_PEDIDO:
				// Duplication runs off the UI thread with a blocking progress dialog, and the copy
				// then opens in the editor.
				new DuplicarPedidoTask(actPedidoLista.this, p, new Handler()).execute();
				return true;
			case MN_MENSAGEM_WHATSAPP:
				enviarMensagemPorWhats(p.getCliente());
				return true;
			case MN_ADICIONAR_ACAO_VENDA:

				new CadastroAcaoDeVenda(actPedidoLista.this, exibirToastAcaoCadastrada, p.getCliente(), p).executar();

				return true;
			case MN_IMPRIMIR:
				MontarSubMenuImprimirPedido(item.getSubMenu(), p);
				return true;
			case MN_NOVO_IMPRIMIR_PEDIDO:
				// Every Bluetooth print route goes through the permission helper, which records
				// the order and mode before any dialog appears.
				solicitarPermissaoBluetoothParaImprimir(p, ModuloImpressao.PEDIDO_FLUTTER);
				return true;
			case MN_IMPRIMIR_PEDIDO:
				solicitarPermissaoBluetoothParaImprimir(p, ModuloImpressao.PEDIDO_ANTIGO);
				return true;
			case MN_VER_LISTA_IMPRESSAO:
				verListaImpressao(p);
				return true;
			case MN_IMPRIMIR_NFE:
				solicitarPermissaoBluetoothParaImprimir(p, ModuloImpressao.NFE_ANTIGO);
				return true;
			case MN_VISUALIZAR_NFE:
				emitirNfeSeNecessario(p, true);
				return true;
			case MN_IMPRIMIR_GOOGLE:
				new GeracaoPdfPedidoTask(this, p, GeracaoPdfPedidoTask.TipoSaida.GoogleCloudPrint);
				return true;
			case MN_NOVO_NFE:
				solicitarPermissaoBluetoothParaImprimir(p, ModuloImpressao.NFE_FLUTTER);
				return true;
			case MN_NOVO_IMPRIMIR_BOLETO:
				solicitarPermissaoBluetoothParaImprimir(p, ModuloImpressao.BOLETO_FLUTTER);
				return true;
			case MN_REENVIAR_PEDIDO:
				ReenviarPedido(p);
				return true;
			case MN_HISTORICO_STATUS_PEDIDO:
				new CtrlAbrirTelaHistoricoStatusPedido()
						.setActivity(this)
						.setUniqueIdPedido(p.getUniqueID())
						.executar();

				return true;
			}
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
		// Reached when the ID matches no case or an action throws after the alert is shown.
		return false;
	}

	/**
	 * Passes both client phones and leaves the choice to EnviarMensagemWhatsapp. The menu entry
	 * exists only when at least one of them passed the WhatsApp check.
	 */
	public void enviarMensagemPorWhats(Cliente cliente) {
		new EnviarMensagemWhatsapp()
				.setActivity(this)
				.setTelefone1(cliente.getTelefone1())
				.setTelefone2(cliente.getTelefone2())
				.executar();
	}

    /**
     * The fields are set before asking, because when the permission dialog is shown, printing
     * resumes in onRequestPermissionsResult from these fields. When Util.isVersaoSdkMaiorQue(R) is
     * false, or no permission is needed, printing starts at once with the arguments.
     */
    private void solicitarPermissaoBluetoothParaImprimir(Pedido pedido, ModuloImpressao modoImpressao) {
        try {
            pedidoParaImpressao = pedido;
			modoDeImpressao = modoImpressao;

            if (Util.isVersaoSdkMaiorQue(Build.VERSION_CODES.R)) {
                new PermissaoController()
                        .setExecutarSeNaoPrecisarPermissao(() -> {
                            imprimir(pedido, modoImpressao);
                        })
                        .exibirDialogSolicitarPermissao(this, Permissao.ACCESS_BLUETOOTH(), false, PermissaoController.REQUEST_ACCESS_BLUETOOTH);
            } else {
                imprimir(pedido, modoImpressao);
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

	/**
	 * Maps the print mode to a route. The three module modes go to imprimirComFlutterModule with
	 * the matching TipoImpressaoPortatil. PEDIDO_ANTIGO uses ImpressaoPedidoTask. NFE_ANTIGO runs
	 * the NF-e step with somenteVisualizacao false.
	 */
	private void imprimir(Pedido pedido, ModuloImpressao modoImpressao) {
		try {
			switch (modoImpressao) {
				case PEDIDO_FLUTTER:
					imprimirComFlutterModule(pedido, TipoImpressaoPortatil.PEDIDO);
					break;
				case PEDIDO_ANTIGO:
					imprimirPedido(pedido);
					break;
				case BOLETO_FLUTTER:
					imprimirComFlutterModule(pedido, TipoImpressaoPortatil.BOLETO);
					break;
				case NFE_FLUTTER:
					imprimirComFlutterModule(pedido, TipoImpressaoPortatil.NFE);
					break;
				case NFE_ANTIGO:
					emitirNfeSeNecessario(pedido, false);
					break;
			}
		} catch (Exception e) {
			this.ExibeExceptionAlert(e);
		}
	}

	/**
	 * Only the Bluetooth request with a non-empty result array is handled. Permission is then
	 * checked again through Permissao rather than by reading grantResults. A refusal shows a short
	 * toast and clears nothing. super is called in every case.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try {
			if (requestCode == PermissaoController.REQUEST_ACCESS_BLUETOOTH && grantResults.length > 0) {
				if (Permissao.ACCESS_BLUETOOTH().isPermissaoAceita()) {
					imprimir(pedidoParaImpressao, modoDeImpressao);
				} else {
					MyToast.rapidoComFundoPreto(getString(R.string.permissao_nao_aceita), Gravity.BOTTOM);
				}
			}
		} catch (Exception e) {
			this.ExibeExceptionAlert(e);
		}

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Sends the order to the older print task together with this activity and the shared
	 * main-thread handler.
	 */
	private void imprimirPedido(Pedido pedido) {
		new ImpressaoPedidoTask()
				.setContextWeakReference(actPedidoLista.this)
				.setActivity(actPedidoLista.this)
				.setHandler(handler)
				.setPedido(pedido)
				.execute();
	}

	private void verListaImpressao(Pedido pedido) {
		new ExibicaoListaImpressaoPedido()
				.setContext(actPedidoLista.this)
				.setPedido(pedido)
				.executar();
	}

	/**
	 * With the new PDF mode, the submenu gets the email-body and PDF-attachment entries. Otherwise
	 * a share PDF task is created at once, and the submenu stays empty.
	 */
	private void compartilharPedidoEmPdf(SubMenu subMenu, Pedido p) {
		if (ConfiguracoesAdicionais.ativarPdfPedidoNovo()) {
			MontarSubMenuEnviarPedidoPorEmail(subMenu);
		} else {
			new GeracaoPdfPedidoTask(actPedidoLista.this, p, GeracaoPdfPedidoTask.TipoSaida.compartilhar);
		}
	}

	protected void cadastrarNovoPedido() {
		// The "bloqueiaBotaoCliente" extra comes from the intent that opened this list and is
		// handed on to the new-order screen.
		boolean bloquearBotaoCliente = getIntent().getBooleanExtra("bloqueiaBotaoCliente", false);
		new UcAbrirPedidoCad()
				.setActivity(actPedidoLista.this)
				.setRequestCode(MN_NOVO)
				.setBloquearBotaoCliente(bloquearBotaoCliente)
				.executar();
	}

	/**
	 * Only orders with getOrigemPedido() equal to 1 can be resent; any other origin raises the
	 * message shown to the user. The order is flagged, released for export and saved, and the list
	 * refreshes with a toast only when salvar reports more than zero rows.
	 */
	protected void ReenviarPedido(Pedido p) {
		if (p == null)
			return;
		try {
			if (p.getOrigemPedido() != 1)
				throw new ETryedExceptionSemSentry(RString.obter(this, R.string.este_pedido_nao_pode_ser_reenviado_pois_foi_criado_ou_ja_retornou_do_erp));
			p.setPrecisaReenviar(true);
			p.liberarPedidoParaExportacao(true);
			if (PedidoDAO.getInstance().salvar(p) > 0) {
				Pesquisar();
				ExibeMensagemToast(RString.obter(this, R.string.o_pedido_sera_enviado_na_proxima_sincronizacao));
			}
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	/**
	 * PedidoDAO returns the codes of orders linked to this one as a single string. Any non-blank
	 * result blocks deletion, and those codes are appended to the message.
	 */
	private void ImpedirExclusaoSeTiverPedidoRelacionado(Pedido pedido) throws ETryedExceptionSemSentry {
		String mensagemPedidosVinculados = PedidoDAO.getInstance().getCodigosPedidosVinculados(pedido);
		if(!mensagemPedidosVinculados.trim().isEmpty()) {
			String msg = String.format("%s%s", RString.obter(this, R.string.nao_e_possivel_excluir_este_pedido_pois_ele_esta_vinculado_aos_seguintes_pedidos__), mensagemPedidosVinculados);
			throw new ETryedExceptionSemSentry(msg);
		}
	}

	/**
	 * Checks run in this order: the order must still need export, must not be blocked by the print
	 * rule (validation type 1), must have no linked orders, and must pass the usage policy. Each
	 * failure throws to onContextItemSelected, which shows it. Only when all pass does the
	 * confirmation dialog open.
	 */
	protected void ExcluirRegistro(final Pedido p) throws Exception {

		if (!p.getPrecisaExportar())
			throw new ETryedExceptionSemSentry(RString.obter(this, R.string.nao_e_possivel_excluir_pedidos_ja_sincronizados));

		String mensagemAviso = new ValidacaoBloqueioPedidoImpresso()
				.setTipoValidacao(1)
				.setPedido(p)
				.obterMensagem();

		if (!mensagemAviso.isEmpty()) {
			throw new ETryedExceptionSemSentry(mensagemAviso);
		}

		ImpedirExclusaoSeTiverPedidoRelacionado(p);

		new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.ExcluirPedido);
		SolicitarConfirmacaoDaExclusao(p);

	}

	/**
	 * On Yes, the order and its items are removed by SQLite id, the principal order is
	 * recalculated, the sales-action question may follow, and the list is refreshed. No goes
	 * nothing.
	 */
	private void SolicitarConfirmacaoDaExclusao(final Pedido p) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(RString.obter(this, R.string.excluir_registro));
		dialog.setMessage(RString.obter(this, R.string.DesejaExcluirRegistro));
		dialog.setPositiveButton(RString.obter(this, R.string.Sim), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				try {
					if (p == null)
						return;

					PedidoDAO dao = PedidoDAO.getInstance();
					dao.excluirSomentePedidoEItens(p.getSQLLiteId());

					RecalcularPedidoPrincipal();
					ExcluirAcaoDeVendaDoPedido(p);
					ExibeMensagemToast(RString.obter(actPedidoLista.this, R.string.RegistroRemovido));
					Pesquisar();
				} catch (Exception Ex) {
					ExibeExceptionAlert(Ex);
				}
			}

			// Runs only for orders that point to a principal order through
			// getUniqueIDPedidoPrincipal. That order is loaded by unique ID and passed to
			// RecalcularPedidoTask.
			private void RecalcularPedidoPrincipal() {
				if (Util.isEmpty(p.getUniqueIDPedidoPrincipal())){
					return;
				}

				Pedido pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(p.getUniqueIDPedidoPrincipal());

				RecalcularPedidoTask.RecalcularPedido(actPedidoLista.this, pedidoPrincipal);
			}
		});

		dialog.setNegativeButton(R.string.Nao, null);
		dialog.show();
	}

	/**
	 * Labels are worked out when the menu is built, so each toggle reads "show" or "hide"
	 * according to the current preference. The commission entry exists only when the commission
	 * module is on.
	 */
	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		List<ItemActionMenu> itens = new ArrayList<>();
		if (Util.getClienteFennofen().isHabilitarModuloComissionamento()) {
			itens.add(new ItemActionMenu(obterDescricaoExibirOcultarComissao(), this::exibirOuOcultarValorComissao));
		}
		itens.add(new ItemActionMenu(RString.obter(R.string.imprimir_resumo_datecs), this::imprimirResumoPedidos));
		itens.add(new ItemActionMenu(obterDescricaoExibirOcultarDataEntrega(), this::exibirOuOcultarDataEntrega));
		itens.add(new ItemActionMenu(obterDescricaoExibirOcultarCpfCnpj(), this::exibirOuOcultarCpfCnpj));
		itens.add(new ItemActionMenu(obterDescricaoExibirOcultarFilialUnidade(), this::exibirOuOcultarFilial));
		return itens;
	}

	/**
	 * Each label helper names the opposite of the current state. For example, with
	 * ExibirCPFCNPJdoCliente true it offers to hide CPF/CNPJ.
	 */
	private String obterDescricaoExibirOcultarCpfCnpj() {
		return Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirCPFCNPJdoCliente) ?
				RString.obter(this, R.string.ocultar_cpfcnpj_do_cliente) :
				RString.obter(this, R.string.exibir_cpfcnpj_do_cliente);
	}

	private String obterDescricaoExibirOcultarDataEntrega() {
		return Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirDataDeEntregaNoPedido) ?
				RString.obter(this, R.string.ocultar_data_de_entrega) :
				RString.obter(this, R.string.exibir_data_de_entrega);
	}

	private String obterDescricaoExibirOcultarComissao() {
		return Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirValorComissaoPedido) ?
				RString.obter(this, R.string.ocultar_valor_da_comissao) :
				RString.obter(this, R.string.exibir_valor_da_comissao);
	}

	private String obterDescricaoExibirOcultarFilialUnidade() {
		return Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirOcultarFilialUnidade) ?
				RString.obter(this, R.string.ocultar_filial_unidade) :
				RString.obter(this, R.string.exibir_filial_unidade);
	}

	/**
	 * Switching the branch display off also clears the branch code, so a hidden filter stops
	 * restricting the results. The buttons are then shown or hidden again and the list is
	 * searched.
	 */
	private void exibirOuOcultarFilial() {
		boolean exibirFilialUnidade=!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirOcultarFilialUnidade, false);
		Preferences.SavePreference(Preferences.Config.ExibirOcultarFilialUnidade, exibirFilialUnidade);
		if (!exibirFilialUnidade)
			limparFiltroPorFililaUnidade();

		verificarExibicaoBotaoFilial();
		Pesquisar();

	}

	/**
	 * The refresh is needed because PedidoAdapter reads this preference only in its constructor,
	 * and a new adapter is built when the search finishes.
	 */
	private void exibirOuOcultarCpfCnpj() {
		Preferences.SavePreference(Preferences.Config.ExibirCPFCNPJdoCliente, !Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirCPFCNPJdoCliente, false));
		Pesquisar();
	}

	private void exibirOuOcultarDataEntrega() {
		Preferences.SavePreference(Preferences.Config.ExibirDataDeEntregaNoPedido, !Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirDataDeEntregaNoPedido, false));
		Pesquisar();
	}

	/**
	 * Prints a summary for the current filters (dates, period, order type, status) and the rows
	 * now loaded in lista, then refreshes the list.
	 */
	private void imprimirResumoPedidos() {
		try {
			new ImprimirResumoPedidos()
					.comActivity(this)
					.comHandler(new Handler())
					.comDataInicialFinal(edtInicio, edtFim)
					.comPeriodoSelecionado(spTipoFiltroPeriodo)
					.comTipoPedidoSelecionado(spTipoFiltroTipoPedido)
					.comStatusPedidoSelecionado(statusFilter)
					.comListaPedidos(lista).imprimir();

			Pesquisar();
		}
		catch (Exception ex)
		{
			ExibeExceptionAlert(ex);
		}
	}

	private void exibirOuOcultarValorComissao() {
		Preferences.SavePreference(Preferences.Config.ExibirValorComissaoPedido, !Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirValorComissaoPedido, false));
		Pesquisar();
	}

	/**
	 * Skipped when sales actions are hidden. When any exist for the order, a second dialog asks
	 * before deleting them by the order's unique ID. The rest of the deletion flow does not wait
	 * for that answer.
	 */
	private void ExcluirAcaoDeVendaDoPedido(final Pedido p) {
		if(ConfiguracoesAdicionais.isOcultarAcaoVenda())
			return;

		if(AcaoVendaDAO.getInstance().existemAcoesParaPedido(p)) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(RString.obter(this, R.string.excluir_acao_de_venda));
			dialog.setMessage(RString.obter(this, R.string.deseja_excluir_a_acao_de_venda_vinculada_a_este_pedido));
			dialog.setPositiveButton(RString.obter(this, R.string.Sim), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						if (p != null) {

							AcaoVendaDAO dao = AcaoVendaDAO.getInstance();
							dao.excluirByPedido(p.getUniqueID());

							ExibeMensagemToast(RString.obter(actPedidoLista.this, R.string.acao_de_venda_removida_com_sucesso));
						}
					} catch (Exception Ex) {
						ExibeExceptionAlert(Ex);
					}

				}

			});

			dialog.setNegativeButton(R.string.Nao, null);
			dialog.show();
		}
	}

	/**
	 * Recipients, subject and an HTML body come from the order. The HTML becomes a Spanned through
	 * Html.fromHtml for EXTRA_TEXT, and a chooser lets the user pick the mail app.
	 */
	private void EnviarCorpoEmail(Pedido pedido) {
		try {
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

			emailIntent.setType("text/html");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, pedido.ListaEmailsCliente());
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, pedido.AssuntoEmail());

			// Texto email
			String texto = pedido.FormatHtmlForEMail(actPedidoLista.this);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(texto));

			startActivity(Intent.createChooser(emailIntent, RString.obter(this, R.string.enviando_email)));
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	private void EnviarArquivoPdfAnexo(final Pedido pedido) {
		new GeracaoPdfPedidoTask(actPedidoLista.this, pedido, GeracaoPdfPedidoTask.TipoSaida.EnviarPorEmail);
	}

	private void AbrirArquivoPDFComValoresDosImpostos(final Pedido pedido) {
		new GeracaoPdfPedidoTask(actPedidoLista.this, pedido, GeracaoPdfPedidoTask.TipoSaida.AbrirArquivo, false);
	}

	/**
	 * Each call cancels the running search with interruption before starting a new one. AsyncTask
	 * does not call onPostExecute for a cancelled task, so only the latest search updates the
	 * screen.
	 */
	@Override
	protected void Pesquisar() {

		try {
			if (threadPesquisa != null)
				threadPesquisa.cancel(true);

			threadPesquisa = new PesquisaTask();
			threadPesquisa.execute();
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}

	}

	/**
	 * The editor gets both the source order and its copy, under MN_PEDIDO_DUPLICADO, so the result
	 * is handled by that branch of onActivityResult.
	 */
	private void EditarRegistroDuplicado(Pedido pedido, Pedido pedidoDuplicado) {
		try {
			new UcAbrirPedidoCad()
					.setActivity(actPedidoLista.this)
					.setPedido(pedido)
					.setPedidoDuplicado(pedidoDuplicado)
					.setRequestCode(MN_PEDIDO_DUPLICADO)
					.executar();
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	/**
	 * btnNovo is off while a search runs (PesquisaTask.onPreExecute), so editing is refused until
	 * the list has loaded. The usage-policy check runs only when UcVerificaSePodeEditarPedido
	 * returns true. The editor opens in both cases unless that check throws.
	 */
	protected void EditarRegistro(Pedido p) {
		try {
            if (!btnNovo.isEnabled()) {
                throw new ETryedExceptionSemSentry("Aguarde carregar a lista de pedidos!");
            }

            if (p == null)
                return;
			if (new UcVerificaSePodeEditarPedido().setPedido(p).executar())
				new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.EditarPedido);

			new UcAbrirPedidoCad()
					.setActivity(actPedidoLista.this)
					.setPedido(p)
					.setRequestCode(MN_EDICAO)
					.executar();
		} catch (Exception Ex) {
			ExibeExceptionAlert(Ex);
		}
	}

	/**
	 * Called at the start of every background search, before the filters are checked.
	 */
	private void excluirPedidosEItensSemUniqueId(){
		PedidoDAO.getInstance().excluirPedidoEItensSemUniqueId();
	}

	/**
	 * Cancels any page load still running, then fetches the next page in the background.
	 */
	public void carregarMaisProdutos() {
		if (taskCarregarMaisRegistros != null)
			taskCarregarMaisRegistros.cancel(true);

		taskCarregarMaisRegistros = new AsyncTask<Void, Void, List<Pedido>>() {

			@Override
			protected List<Pedido> doInBackground(Void... voids) {
				List<Pedido> listaloadMore = null;
				try {
					// Pages by offset: the next batch starts at lista.size() and reuses the SQL of
					// the last full search. Rows are appended to lista in onPostExecute, where
					// the adapter is also notified.
					listaloadMore = PedidoDAO.getInstance().listarMaisPedidos(
							retornoListagem.getSql(), lista.size());
				} catch (Exception ex) {
					ExibirRunableException(ex);
				}
				return listaloadMore;
			}

			@Override
			protected void onPostExecute(List<Pedido> pedidos) {
				try {
					// An empty or failed page returns here, before btnNovo is touched at the end.
					if (pedidos == null || pedidos.size() == 0)
						return;

					lista.addAll(pedidos);

					if (listAdapter != null)
						listAdapter.notifyDataSetChanged();

					// The footer goes once lista reaches contador. For example, with contador 120,
					// 100 rows plus a 20-row page reach 120, so the footer is removed.
					if (lista.size() >= contador)
						getListView().removeFooterView(btnLoadMore);

				} catch (Exception ex) {
					ExibeExceptionAlert(ex);
				}
				btnNovo.setEnabled(true);
			}

		};

		taskCarregarMaisRegistros.execute();
	}

	/**
	 * The button is created once and reused. It is removed before being added so the list never
	 * holds two copies of the footer.
	 */
	public void criarBotaoCarregarMais() {
		if (btnLoadMore == null) {
			btnLoadMore = new Button(this);
			btnLoadMore.setText(R.string.aguarde_carregando_mais_pedidos);
		}

		getListView().removeFooterView(btnLoadMore);
		getListView().addFooterView(btnLoadMore);
	}

	/**
	 * Closes the keyboard on any scroll-state change. When scrolling stops, it loads more if
	 * getCount() is at most contador and the last visible position is within two of the end. For
	 * example, 50 items with position 48 visible gives 48 >= 48, so a page loads.
	 */
	private AbsListView.OnScrollListener onScrollListener() {
		AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				Util.fecharTeclado(actPedidoLista.this);

				if (SCROLL_STATE_IDLE == i) {
					int totalItensAtuais = getListView().getCount();
					int ultimoItem = getListView().getLastVisiblePosition();
					if (totalItensAtuais <= contador)
						if (ultimoItem >= totalItensAtuais - 2)
							carregarMaisProdutos();
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		};
		return onScrollListener;
	}

	/**
	 * Gerencia o pressionar do botão voltar do android
	 */
	@Override
	public void onBackPressed() {
		// When the configuration does not ask to wait, back always leaves. Otherwise it leaves
		// only once the last search has FINISHED and shows a wait message while it runs. With no
		// search started yet, neither happens. The orientation is then reset unless the first
		// branch returned.
		if (!ConfiguracoesAdicionais.esperarListagemCarregarParaSair()) {
			super.onBackPressed();
			return;
		} else if (threadPesquisa != null) {
			if (threadPesquisa.getStatus() == AsyncTask.Status.FINISHED)
				super.onBackPressed();
			else
				MetodosBaseActivity.ExibeMensagemAlert(actPedidoLista.this, getString(R.string.aguarde_a_pesquisa_finalizar));
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	/**
	 * Widget values are read in onPreExecute on the UI thread and kept in fields, so
	 * doInBackground reads no views. Filter parsing errors are stored in erroFiltro and thrown in
	 * the background, where ExibirRunableException reports them like any other search failure.
	 */
	class PesquisaTask extends AsyncTask<String, Void, List<Pedido>> {

		private int posicaoFiltroSelecionada;
		private br.com.fennofen.demander.dominio.sqlite.model.Status statusSelecionado;
		private double valorTotal = 0;
		private double valorFrete = 0;
		private double valorTotalProdutos = 0;
		private double valorComissao = 0;
		/**
		 * Read when the task is created, so it reflects the preference at the time Pesquisar ran.
		 */
		private boolean exibirComissaoPedido = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirValorComissaoPedido, false);
		private ConfigTipoPedido configTipoPedido;
		private ClienteFennofen clienteFennofen;
		private String descricao;
		private IntervaloDatas intervalo;
		private String codFilialUnidade;
		private Exception erroFiltro;

		protected void onPreExecute() {
			actPedidoLista.this.OnPesquisaPreExecute();
			// Turned off for the whole search. EditarRegistro uses this to refuse edits, and
			// onPostExecute turns it back on.
			btnNovo.setEnabled(false);
			clienteFennofen = Util.getClienteFennofen();
			posicaoFiltroSelecionada = spTipoFiltroPeriodo.getSelectedItemPosition();
			if (statusFilter != null) {
				statusSelecionado = statusFilter.getObjetoSelecionado();
			}
			if (spTipoFiltroTipoPedido != null) {
				configTipoPedido = spTipoFiltroTipoPedido.getObjetoSelecionado();
			}
			try {
				descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
				intervalo = new IntervaloDatas(posicaoFiltroSelecionada, edtInicio, edtFim);
				codFilialUnidade = btnCodFilialUnidade.getText().toString();
			} catch (Exception e) {
				erroFiltro = e;
			}
		}

		protected List<Pedido> doInBackground(String... valores) {

			try {
				excluirPedidosEItensSemUniqueId();
				// The not-synchronized listing is chosen by comparing the selected type's
				// description with the nao_sincronizados string, not by a code.
				boolean exibirNaoSincronizados= configTipoPedido != null?configTipoPedido.getDescTipoPedido().equals(RString.obter(R.string.nao_sincronizados)):false;
				if (erroFiltro != null) {
					throw erroFiltro;
				}
				// Saves the current period position under the same key MapearCampos restores from,
				// creating the config record on first use.
				ValorConfiguracao valor = ValorConfiguracaoDAO.getconfiguracao(getBaseContext(), GetIDConfigPeriodoPedido());
                if(valor == null) {
                    valor = new ValorConfiguracao();
                    valor.setCodigo(GetIDConfigPeriodoPedido());
                }
				valor.setValor(posicaoFiltroSelecionada);
				ValorConfiguracaoDAO.getInstance().salvar(valor);
				Date dataInicio = intervalo.getDataInicio();
				Date dataFim = intervalo.getDataFim();
				retornoListagem =  PedidoDAO.getInstance().listarPedidos(Util.getVendedorSelecionado(), descricao, dataInicio, dataFim, statusSelecionado, configTipoPedido, exibirNaoSincronizados, codFilialUnidade, true);
				// The totals and the SQL come from the DAO result. The rows themselves are read
				// later from the activity's lista, which is what this method returns.
				preencherRetornoSql(retornoListagem);
				valorTotal = retornoListagem.getValorTotal();
				valorTotalProdutos = retornoListagem.getValorTotalProdutos();
				valorFrete = retornoListagem.getValorFrete();
				valorComissao = retornoListagem.getValorComissao();
			} catch (Exception ex) {
				ExibirRunableException(ex);
			}

			return lista;
		}

		/**
		 * Totals are laid out by client settings. With the tax module or freight control, both the
		 * product and order totals show and the list sits below the order total. Otherwise only
		 * the product total shows. Freight adds its own line. With commissions on, the list is
		 * anchored below the commission line instead.
		 */
		protected void onPostExecute(List<Pedido> lista) {
			try {
				OnPesquisaPostExecute();

				tvTotalComissoes.setVisibility(View.GONE);
				if (actPedidoLista.this.lista != null) {
					if (actPedidoLista.this.lista.isEmpty()) {
						tvTotalVendas.setVisibility(View.GONE);
						tvTotalFrete.setVisibility(View.GONE);
						tvTotalVendasPedidos.setVisibility(View.GONE);
					} else {
						if (clienteFennofen.isModuloCalculoImpostoAtivo() || clienteFennofen.isControlaFretePedido()) {
							// Demonstra calculo total dos produtos
							actPedidoLista.this.tvTotalVendas.setVisibility(View.VISIBLE);
							String stringTotal = String.format(getString(R.string.Total_dos_produtos_X), Formatacao.FormatarMoeda(valorTotalProdutos));
							actPedidoLista.this.tvTotalVendas.setText(stringTotal);

							tvTotalVendasPedidos.setVisibility(View.VISIBLE);
							stringTotal = String.format(getString(R.string.Total_dos_pedidos_X), Formatacao.FormatarMoeda(valorTotal));
							actPedidoLista.this.tvTotalVendasPedidos.setText(stringTotal);

							ListView lstView = getListView();
							RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
							layoutParam.addRule(RelativeLayout.BELOW, R.id.tvTotalVendasPedidos);
							layoutParam.addRule(RelativeLayout.ABOVE, R.id.linearSalvar);
							lstView.setLayoutParams(layoutParam);
						} else {
							actPedidoLista.this.tvTotalVendas.setVisibility(View.VISIBLE);
							String stringTotal = String.format(getString(R.string.Total_dos_produtos_X), Formatacao.FormatarMoeda(valorTotalProdutos));
							actPedidoLista.this.tvTotalVendas.setText(stringTotal);
						}

						if (clienteFennofen.isControlaFretePedido()) {
							tvTotalFrete.setVisibility(View.VISIBLE);
							String stringTotal = String.format(getString(R.string.Total_do_frete_X), Formatacao.FormatarMoeda(valorFrete));
							actPedidoLista.this.tvTotalFrete.setText(stringTotal);

							tvTotalVendasPedidos.setVisibility(View.VISIBLE);
							stringTotal = String.format(getString(R.string.Total_dos_pedidos_X), Formatacao.FormatarMoeda(valorTotal));
							actPedidoLista.this.tvTotalVendasPedidos.setText(stringTotal);
						} else {
							tvTotalFrete.setVisibility(View.GONE);
						}

						if (exibirComissaoPedido) {
							tvTotalComissoes.setVisibility(View.VISIBLE);
							String stringComissao = String.format(getString(R.string.Comissao_aprox_X), Formatacao.FormatarMoeda(valorComissao));
							actPedidoLista.this.tvTotalComissoes.setText(stringComissao);

							ListView lstView = getListView();
							RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
							layoutParam.addRule(RelativeLayout.BELOW, R.id.tvTotalComissoes);
							layoutParam.addRule(RelativeLayout.ABOVE, R.id.linearSalvar);
							lstView.setLayoutParams(layoutParam);
						}
					}

					listAdapter = new PedidoAdapter(actPedidoLista.this, actPedidoLista.this.lista);

					getListView().setOnScrollListener(onScrollListener());

					// The load-more footer is kept while fewer rows than contador are loaded, and
					// removed otherwise.
					if (actPedidoLista.this.lista.size() < contador) {
						criarBotaoCarregarMais();
					} else {
						getListView().removeFooterView(btnLoadMore);
					}


					setListAdapter(listAdapter);
				}
			} catch (Exception ex) {
				// Display errors here are only printed, not alerted. btnNovo is turned back on
				// either way.
				ex.printStackTrace();
			}
			btnNovo.setEnabled(true);
		}
	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.PedidoLista);
	}

	/**
	 * Handed to CadastroAcaoDeVenda as its completion callback, so the toast reports whether an
	 * action was saved.
	 */
	private final Runnable exibirToastAcaoCadastrada = this::mostrarMensagemAcaoCadastrada;

	/**
	 * Image-based printing vendors go through ImpressaoPortatilController with NF-e type and
	 * direct printing, and somenteVisualizacao is not used on that route. Others run
	 * ProcessoNfeBoleto with the shared dpp printer. Both routes refresh the list when done.
	 */
	protected void emitirNfeSeNecessario(final Pedido pedido, final boolean somenteVisualizacao) throws Exception {
		if (Util.getVendedorLogado().isTipoImpressaoPortatilPorImagem()) {
			new ImpressaoPortatilController()
					.setActivity(this)
					.setHandler(handler)
					.setPedido(pedido)
					.setTipoImpressaoPortatil(TipoImpressaoPortatil.NFE)
					.setExecutarAoFinalizar(this::Pesquisar)
					.setImprimirDireto(true)
					.executar();
		} else {
			new ProcessoNfeBoleto()
					.comPedido(pedido)
					.comHandler(new Handler())
					.comActivity(this)
					.comImpressoraDPP(dpp)
					.somenteVisualizacao(somenteVisualizacao)
					.aoTerminar(actPedidoLista.this::Pesquisar).executar();
		}
	}

	/**
	 * Unlike the NF-e route, this sets no callback to run on finish, so the list is not refreshed
	 * from here.
	 */
	public void imprimirComFlutterModule(Pedido pedido, TipoImpressaoPortatil tipoImpressaoPortatil) {
		new ImpressaoPortatilController()
				.setActivity(this)
				.setHandler(handler)
				.setPedido(pedido)
				.setTipoImpressaoPortatil(tipoImpressaoPortatil)
				.executar();
	}

	/**
	 * The one key used both to restore the period spinner and to save it after each search.
	 */
	protected int GetIDConfigPeriodoPedido() {
		return ValorConfiguracaoDAO.CONFIG_FILTRO_PERIODO_PEDIDO;
	}

	private void mostrarMensagemAcaoCadastrada() {
		// Reads the static flag CadastroAcaoDeVenda.SELECIONOU_ACAO, so the message reflects the
		// last sales-action registration.
		if(CadastroAcaoDeVenda.SELECIONOU_ACAO)
			Messages.ExibeToast(this, getString(R.string.ACAO_DE_VENDA_CADASTRADA));
		else 
			Messages.ExibeToast(this, getString(R.string.NENHUMA_ACAO_DE_VENDA_CADATRADA));
	}

	/**
	 * Both overrides return the same array resource.
	 */
	@Override
	protected int GetResArrayTipoListagem() {
		return R.array.tipo_lista_pedido;
	}

	@Override
	protected int GetResIdArrayTipoListagem() {
		return R.array.tipo_lista_pedido;
	}

	@Override
	protected int GetIDConfigTipoLista() {
		// Config key that setViewResource passes to ValorConfiguracaoDAO.getconfiguracao to pick
		// the row layout.
		return 4;
	}

	/**
	 * Takes the display switches once in its constructor, so a preference change shows only after
	 * the next search builds a new adapter.
	 */
	class PedidoAdapter extends MyBaseAdapter<Pedido> {

		private int tipoDeListaSelecionada;
		private ClienteFennofen clienteFennofen = Util.getClienteFennofen();
		private RawPedidoDetalhadoViewHolder holder;

		private boolean exibirComissaoPedido;
		private boolean exibirDataDeEntregaNoPedido;
		private boolean exibirCPFCNPJdoCliente;
		private Vendedor vendedorLogado;

		public PedidoAdapter(Context ctx, List<Pedido> pedidos) {
			super(ctx, handler, pedidos);

			exibirComissaoPedido = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirValorComissaoPedido, false);
			exibirDataDeEntregaNoPedido = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirDataDeEntregaNoPedido, false);
			exibirCPFCNPJdoCliente = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirCPFCNPJdoCliente, false);
			vendedorLogado = Util.getVendedorLogado();
		}

		/**
		 * Uses the view-holder pattern. A new row gets an inflated layout and a holder stored as
		 * its tag, and a recycled row takes its holder back from the tag. holder is a field, so
		 * montarViewRegistro and exibirIconeObservacaoInterna work on the current row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            this.view = convertView;
            try {
                this.posicao = position;
                obj = lista.get(posicao);

                holder = null;


                if (view == null) {
                    this.view = LayoutInflater.from(context).inflate(viewResource, parent, false);
                    holder = new RawPedidoDetalhadoViewHolder();
                    holder.carregarHolder(this.view);
                    this.view.setTag(holder);
                } else {
                    holder = (RawPedidoDetalhadoViewHolder) this.view.getTag();
                }

                mudarCorLinha(position, view);

                montarViewRegistro();
                if (exibirIconeObservacaoInterna(obj)) {
                    // A getCodStatusLiberacao value of 1 selects the olho icon, and any other
                    // value selects olho_2.
                    if (obj.getCodStatusLiberacao().intValue() == 1) {
                        holder.imgObservacaoIntegracao.setImageResource(R.drawable.olho);
                    } else {
                        holder.imgObservacaoIntegracao.setImageResource(R.drawable.olho_2);
                    }
                    holder.imgObservacaoIntegracao.setVisibility(View.VISIBLE);
                    holder.imgObservacaoIntegracao.setOnClickListener(view1 -> {
                        // Finds the order by climbing three parents from the icon to the ListView:
                        // the icon's parent, then a RelativeLayout, then the list. A change in row
                        // nesting breaks these casts.
                        Pedido itemAtPosition = (Pedido) ((ListView) ((RelativeLayout) ((View) view1.getParent()).getParent()).getParent()).getItemAtPosition(position);
                        new WebViewDialog(actPedidoLista.this).abrirHtml(itemAtPosition.getObservacaoIntegracao());
                    });
                } else {
                    holder.imgObservacaoIntegracao.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                actPedidoLista.this.ExibeExceptionAlert(e);
            }
            return view;
        }

		/**
		 * Layouts without the icon return false, so the caller never touches a missing view.
		 */
		private boolean exibirIconeObservacaoInterna(Pedido pedido) {

			if (holder.imgObservacaoIntegracao == null)
				return false;

			if (pedido.temObservacaoIntegracao())
				return true;

			return false;
		}

		/**
		 * Three fields are hidden first so a recycled row drops values from another order; later
		 * checks fill only the ones that apply. Any failure is shown as an alert and leaves the
		 * row partly filled.
		 */
		@Override
		protected void montarViewRegistro() {

			try {

				ocultarView(holder.tvDescValorTotalPedidos);
				ocultarView(holder.tvVendedor);
				ocultarView(holder.tvVendedorEmissaor);

				preencherTextView(holder.tvDescNumPedido, String.format(getString(R.string.x_n_x), obj.getDescricaoTipoPedido(), obj.getNumPedido()));

				preencherTextView(holder.tvDescValorTotal, String.format(getString(R.string.Valor_dos_produtos_X), Formatacao.FormatarMoeda(obj.getValorProdutosComDescAcres())));

				preencherTextView(holder.tvDescDataEmissao, String.format(getString(R.string.Emissao_X), Data.DateToStr(obj.getDataEmissao())));

				// Managers see who sold and who issued the order. When both vendors exist and have
				// the same code, one "vendedor emissor" line shows. Otherwise each line shows its
				// vendor, or the raw code with " - Não localizado" when the vendor record is
				// missing.
				if (vendedorLogado.isGerente()) {
					Vendedor vendedor = obj.getVendedor();
					Vendedor vendedorEmissor = obj.getVendedorEmissor();
					if (vendedor != null && vendedorEmissor != null && vendedorEmissor.getCodigo().equals(vendedor.getCodigo()))
						preencherTextView(holder.tvVendedor, String.format("%1$s %2$s", getString(R.string.vendedor_emissor), vendedor.getCodigoENome()));
					else {
						if (vendedor != null)
							preencherTextView(holder.tvVendedor, String.format("%1$s %2$s", getString(R.string.Vendedor), vendedor.getCodigoENome()));
						else
							preencherTextView(holder.tvVendedor, String.format("%1$s %2$s", getString(R.string.Vendedor), obj.getCodVendedor() + " - Não localizado"));

						if (vendedorEmissor != null) {
							if (vendedor != null && vendedorEmissor.getCodigo().equals(vendedor.getCodigo()))
								ocultarView(holder.tvVendedorEmissaor);
							else
								preencherTextView(holder.tvVendedorEmissaor, String.format("%1$s %2$s", getString(R.string.emissor), vendedorEmissor.getCodigoENome()));
						} else
							preencherTextView(holder.tvVendedorEmissaor, String.format("%1$s %2$s", getString(R.string.emissor), obj.getCodVendedorEmissor() + " - Não localizado"));
					}
				}

				Cliente c = obj.getCliente();

				// Without a client, fixed "not identified" texts take the place of name and city.
				// The trade name is hidden when it equals the legal name.
				if (c == null) {
					preencherTextView(holder.tvRazaoSocial, getString(R.string.Cliente_nao_identificado));
					preencherTextView(holder.tvDescCidade, getString(R.string.Cidade_nao_identificada));
				} else {

					preencherTextView(holder.tvRazaoSocial, c.getCodigoERazaoSocial());
					preencherTextView(holder.tvNomeFantasia, c.getNomeFantasia());
					if (c.IsNomeFantasiaIgualRazaoSocial())
						ocultarView(holder.tvNomeFantasia);
					Cidade cd = c.getCidade();
					if (cd != null)
						preencherTextView(view, R.id.tvDescCidade, cd.getDescricao());
				}

				if (exibirCPFCNPJdoCliente) {
					preencherTextView(holder.tvDescCPFCNPJ, String.format(getString(R.string.CPF_CNPJ_X), obj.getCpfCNPJCliente()));
				}

				if (exibirDataDeEntregaNoPedido && Util.isNotEmpty(obj.getPrevisaoEntrega())) {
					preencherTextView(holder.tvDescDataEntrega, String.format(getString(R.string.Entrega_X), Data.DateToStr(obj.getPrevisaoEntrega())));
				}

				CondicaoPagamento cp = obj.getCondicaoPagamento();
				if (cp != null)
					preencherTextView(holder.tvDescCondicaoPagamento, cp.getCodigoAndDescricao());
				else
					ocultarView(holder.tvDescCondicaoPagamento);

				// Freight control and tax calculation each fill the order total line, so it shows
				// when either one is on.
				if (clienteFennofen.isControlaFretePedido()) {
					preencherTextView(holder.tvDescValorFrete, String.format(getString(R.string.Frete_X), Formatacao.FormatarMoeda(obj.getValorFrete())));
					preencherTextView(holder.tvDescValorTotalPedidos, String.format(getString(R.string.Total_X), Formatacao.FormatarMoeda(obj.getValorTotalPedido())));
				}

				if (clienteFennofen.isCalcularImpostos()) {
					preencherTextView(holder.tvDescValorIpiIcmsSt, String.format(getString(R.string.ipi_x_icms_st_x), Formatacao.FormatarMoeda(obj.getValorIPI()), Formatacao.FormatarMoeda(obj.getValorICMS_ST())));
					preencherTextView(holder.tvDescValorTotalPedidos, String.format(getString(R.string.Total_X), Formatacao.FormatarMoeda(obj.getValorTotalPedido())));
				}

				// Status text appears only when the client controls order status and the code is
				// found in StatusDAO.
				if(clienteFennofen.getControlaStatusPedido()) {
                	br.com.fennofen.demander.dominio.sqlite.model.Status st = StatusDAO.getInstance().FindOneByCodigo(obj.getCodStatus());
                	if(st != null)
						preencherTextView(holder.tvStatus, st.getDescricao());
					else
						ocultarView(holder.tvStatus);
				} else 
					ocultarView(holder.tvStatus);

				if (obj.isCancelado())
					holder.imgPedidoCancelado.setVisibility(View.VISIBLE);
				else
					holder.imgPedidoCancelado.setVisibility(View.GONE);

				// The export icon shows for orders waiting to export or resend. isSincronizar
				// picks between the two pending icons.
				if(obj.getPrecisaExportar() || obj.getPrecisaReenviar()) {
					holder.imgStatus.setVisibility(View.VISIBLE);

					if (obj.isSincronizar())
						holder.imgStatus.setImageResource(R.drawable.pode_exportar);
					else
						holder.imgStatus.setImageResource(R.drawable.pendente_exportacao);
				} else 
					holder.imgStatus.setVisibility(View.GONE);

				if (holder.imgOutroVendedor != null && obj.isPedidoEmitidoPorOutroVendedor()) {
					holder.imgOutroVendedor.setVisibility(View.VISIBLE);
				}
				else {
					holder.imgOutroVendedor.setVisibility(View.GONE);
				}

				if (exibirComissaoPedido) {
					String stringComissao = String.format(getString(R.string.Comissao_aprox_X), Formatacao.FormatarMoeda(obj.getValorTotalComissao()));
					preencherTextView(holder.tvDescValorAproxComissao, stringComissao);
				} else {
					ocultarView(holder.tvDescValorAproxComissao);
				}

				// The branch line is touched only while the branch display preference is on.
				if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirOcultarFilialUnidade, false)){
					if (Util.isNotEmpty(obj.getCodFilialUnidade())) {
						FilialUnidade filialUnidade=obj.getFilialUnidade();
						if (filialUnidade != null)
							preencherTextView(holder.tvDescFilialUnidade, filialUnidade.getCodigoAndDescricao());
						else
							ocultarView(holder.tvDescFilialUnidade);
					} else {
						ocultarView(holder.tvDescFilialUnidade);
					}
				}

				holder.setarIdentificadorPedidoERP(obj);

			} catch (Exception ex) {
				actPedidoLista.this.ExibeExceptionAlert(ex);
			}

		}

		/**
		 * A saved value of 0 gives the summary row and 1 the detailed row. Any other value falls
		 * back to summary and resets tipoDeListaSelecionada to 0.
		 */
		@Override
		protected int setViewResource() {

			// Obtem o layout a ser montado, conforme configuração de
			// preferencia
			ValorConfiguracao vc = ValorConfiguracaoDAO.getconfiguracao(context, GetIDConfigTipoLista());
			tipoDeListaSelecionada = vc.getValorAsInt();
			switch (tipoDeListaSelecionada) {
			case 0:
				return R.layout.row_pedido_resumido;
			case 1:
				return R.layout.row_pedido_detalhado;

			default:
				tipoDeListaSelecionada = 0;
				return R.layout.row_pedido_resumido;
			}
		}
	}

	/**
	 * Runs the start-order policy check and then the duplication in the background behind a dialog
	 * the user cannot cancel. Errors are posted through the handler given by the caller. The
	 * dialog is dismissed in finally, and a null result ends without opening the editor.
	 */
	class DuplicarPedidoTask extends AsyncTask<Void, Void, Pedido> {

		private Context ctx;
		private ProgressDialog dialog;
		private Pedido pedido;
		private android.os.Handler handler;

		public DuplicarPedidoTask(Context ctx, Pedido pedido, Handler handler) {
			this.ctx = ctx;
			this.pedido = pedido;
			this.handler = handler;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(ctx);
			dialog.setTitle(getString(R.string.aguarde));
			dialog.setMessage(getString(R.string.gerando_novo_pedido));
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Pedido doInBackground(Void... voids) {
			Pedido pedidoDuplicado = null;
			try {
				new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.IniciarPedido);
				pedidoDuplicado = new DuplicarPedido()
					.setContext(ctx)
					.setPedidoOriginal(pedido)
					.executar();
				
			} catch (Exception e) {
				MetodosBaseActivity.ExibirRunableException(ctx, e, handler);
			} finally {
				dialog.dismiss();
			}
			return pedidoDuplicado;
		}

		@Override
		protected void onPostExecute(Pedido pedidoDuplicado) {
			super.onPostExecute(pedidoDuplicado);
			if (pedidoDuplicado == null)
				return;
			
			EditarRegistroDuplicado(pedido, pedidoDuplicado);
		}
	}
}
