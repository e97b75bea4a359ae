/*
 * Lists the orders of the client being edited, as a tab built on actPedidoLista's search screen
 * with its filters, header and context menu hidden and a new-order button added. onCreate inflates
 * the button, maps the views, wires the listeners and starts a search. Each search runs
 * PesquisaTask, which loads the client and its orders off the UI thread and binds them through
 * PedidoAdapter. When a new order comes back saved, the list is reloaded and an NF-e is issued
 * through one of two flows, each of which reloads the list again when it ends.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.holder.RawPedidoDetalhadoViewHolder;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.StatusDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.ProcessoNfeBoleto;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.TipoImpressaoPortatil;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

public class actClienteAbaPedidos extends actPedidoLista implements View.OnClickListener {

	private RelativeLayout cabecalho;
	protected MyButton btnNovoPedido;
	/**
	 * Static, so the value set by the new-order click is shared by every instance and stays after
	 * this activity finishes.
	 */
	public static boolean PEDIDO_CLIENTE = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The layout must be set before ExibeLinearLayout and MapearCampos, since both look up
			// views in it. Pesquisar runs last so that statusFilter is already mapped when the
			// task reads it.
			setContentView(R.layout.pesquisa);

			ExibeLinearLayout();
			MapearCampos();
			VinculaClickListener();

			Pesquisar();
		} catch (Exception ex) {
			this.ExibeExceptionAlert(ex);
		}
	}

	@Override
	protected void ExibeLinearLayout() {
		/* Linear Layout onde estão sendo exibidos os dados de forma matricial */
		LinearLayout linearLayoutMatriz = (LinearLayout) findViewById(R.id.llGradeMatriz);

		// With attachToRoot true the button layout joins llGradeMatriz at once, which lets
		// MapearCampos find btnNovoPedido by id.
		getLayoutInflater().inflate(R.layout.inflar_novo_pedido, linearLayoutMatriz, true);

	}

	@Override
	protected void MapearCampos() {
		// The parent maps the shared views hidden below (btnMenuContexto, btnFechar, edtDescricao
		// and others), so it has to run first or those fields are still null.
		super.MapearCampos();

		/* Esconder botão para exibir menu de contexto */
		btnMenuContexto.setVisibility(View.GONE);

		/* Nao exibir o cabeçalho com os itens referentes ao cliente */
		cabecalho = (RelativeLayout) findViewById(R.id.cabecalho);
		cabecalho.setVisibility(View.GONE);

		/* Mapear o Botao de Novo Pedido */
		btnNovoPedido = (MyButton) findViewById(R.id.btnNovoPedido);
		Drawable icone = getResources().getDrawable(R.drawable.btn_menu_novo_pedido);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the icon gets a
		// fixed 50x50 box and is placed at the right end of the button.
		icone.setBounds(0, 0, 50, 50);
		btnNovoPedido.setCompoundDrawables(null, null, icone, null);
		btnNovoPedido.setOnClickListener(this);

		/* Ocultar os componentes do filtro */
		btnFechar.setVisibility(View.GONE);
		edtDescricao.setVisibility(View.GONE);
		btnLimparFiltro.setVisibility(View.GONE);
		imgTipoLista.setVisibility(View.GONE);

		// When this extra is true, creating orders is hidden. A missing extra reads as false, so
		// the button stays visible.
		if(this.getIntent().getBooleanExtra("PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN", false))
			btnNovoPedido.setVisibility(View.GONE);

		this.ocultarFiltroPorVendedor();
	}

	@Override
	public void onClick(View view) {
		try {
			if (view.getId() == R.id.btnNovoPedido) {
				// The flag is set before cadastrarNovoPedido opens the order screen, so it already
				// holds true while that screen runs.
				PEDIDO_CLIENTE = true;
				this.cadastrarNovoPedido();
			}
		} catch (Exception ex) {
			super.ExibeExceptionAlert(ex);
		}
	}

	@Override
	protected void Pesquisar() {
		try {
			new PesquisaTask().execute("");
		} catch (Exception ex) {
			super.ExibeExceptionAlert(ex);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// An edited order only gets a toast and a reload. A new order also goes through the
			// NF-e step. Any other request, or a result other than RESULT_OK, goes to the parent.
			if (requestCode == MN_EDICAO && resultCode == RESULT_OK) {
				super.ExibeMensagemToast(getString(R.string.pedido_salvo_com_sucesso));
				this.Pesquisar();
			} else if (requestCode == MN_NOVO && resultCode == RESULT_OK) {
				this.acabouDeSalvarNovoPedido(data);
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception ex) {
			super.ExibeExceptionAlert(ex);
		}
	}

	private void acabouDeSalvarNovoPedido(Intent data) throws Exception {
		super.ExibeMensagemToast(RString.obter(this, R.string.Pedido_cadastrado_com_sucesso));
		// The reload starts before the NF-e step. If the result carries no "Pedido" extra, the
		// method stops after the reload.
		this.Pesquisar();

		Pedido pedido = (Pedido) data.getExtras().get("Pedido");
		if (pedido == null)
			return;
		
		emitirNfeSeNecessario(pedido);
	}
	
	private void emitirNfeSeNecessario(Pedido pedido) throws Exception {
		// The logged-in seller's setting picks the flow. Image-based portable printing sends the
		// order as NFE and prints it directly. Otherwise ProcessoNfeBoleto uses the dpp printer
		// with viewing-only off. Both flows call Pesquisar when they finish, so the list loads a
		// second time.
		if (Util.getVendedorLogado().isTipoImpressaoPortatilPorImagem()) {
			ImpressaoPortatilController controller = new ImpressaoPortatilController();
			
			controller
				.setActivity(this)
				.setHandler(new Handler())
				.setPedido(pedido)
				.setTipoImpressaoPortatil(TipoImpressaoPortatil.NFE)
				.setExecutarAoFinalizar(this::Pesquisar)
				.setImprimirDireto(true)
				.executar();
		} else {
			ProcessoNfeBoleto programa = new ProcessoNfeBoleto();
			programa
				.comPedido(pedido)
				.comHandler(new Handler())
				.comActivity(this)
				.comImpressoraDPP(dpp)
				.somenteVisualizacao(false)
				.aoTerminar(this::Pesquisar)
				.executar();
		}
	}

	/** Pegar a leitura da lista através de uma "Thread" AsyncTask */
	class PesquisaTask extends AsyncTask<String, Void, List<Pedido>> {

		/**
		 * The status is read in onPreExecute on the UI thread, so the worker thread never touches
		 * the filter view. It stays null when there is no statusFilter, and null is then passed to
		 * the DAO.
		 */
		br.com.fennofen.demander.dominio.sqlite.model.Status status;

		@Override
		protected void onPreExecute() {
			actClienteAbaPedidos.this.OnPesquisaPreExecute();

			if (statusFilter != null)
				this.status = statusFilter.getObjetoSelecionado();
		}

		@Override
		protected void onPostExecute(List<Pedido> result) {
			actClienteAbaPedidos.this.OnPesquisaPostExecute();

			// The result is read from the shared lista field, which doInBackground also returns.
			// When lista is null no adapter is set and the current list stays on screen.
			if (lista != null)
				actClienteAbaPedidos.this.setListAdapter(new PedidoAdapter(actClienteAbaPedidos.this, lista));
		}

		@Override
		protected List<Pedido> doInBackground(String... params) {
			try {
				// The client is found by the unique id that actClienteCad gives. Its orders are
				// then listed with the status captured before the task started.
				Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(actClienteCad.obterOuGerarUniqueIdCliente());
				lista = PedidoDAO.getInstance().ListarPedidosCliente(cliente, this.status);

			} catch (Exception ex) {
				// doInBackground runs off the UI thread, so errors are reported through
				// ExibirRunableException and the method still returns lista.
				actClienteAbaPedidos.this.ExibirRunableException(ex);
			}

			return lista;
		}
	}

	/** Adaptador de dados responsável por exibir a lista de pedidos diretamente dentro da lista do cliente selecionado */
	class PedidoAdapter extends MyBaseAdapter<Pedido> {

		private RawPedidoDetalhadoViewHolder holder;
		/**
		 * These settings are read once, when the adapter is built. A new search creates a new
		 * adapter and so picks up any changed setting.
		 */
		private ClienteFennofen clienteFennofen = Util.getClienteFennofen();
		private boolean moduloImpostosIsAtivo = clienteFennofen.isCalcularImpostos();
		private int tipoDeListaSelecionada;

		/**
		 * Definir nome do layout. Esse layout define como a lista será exibida.
		 */
		@Override
		protected int setViewResource() {
			// The row layout is always row_pedido_detalhado. tipoDeListaSelecionada only keeps a
			// record of it.
			this.tipoDeListaSelecionada = R.layout.row_pedido_detalhado;
			return this.tipoDeListaSelecionada;
		}

		public PedidoAdapter(Context context, List<Pedido> lista) {
			// handler is the outer activity's field, passed on to the base adapter.
			super(context, handler, lista);
		}

		@Override
		public View getView(int posicao, View convertView, ViewGroup parent) {
			this.view = convertView;

			try {
				// posicao, obj and holder are adapter fields that montarViewRegistro reads, so
				// they have to be set before it is called.
				this.posicao = posicao;
				this.obj = lista.get(posicao);
				this.holder = null;

				/** Caso a View ainda nao tenha sido construida... */
				if (this.view == null) {

					/** Definir o Layout XML a ser exibido */
					this.view = LayoutInflater.from(context).inflate(viewResource, parent, false);

					/** Vincular o Holder através de um Tag */
					this.holder = new RawPedidoDetalhadoViewHolder();
					this.holder.carregarHolder(this.view);
					// The holder is stored in the view's tag, so a recycled row gets its child
					// views back without looking them up again.
					this.view.setTag(this.holder);
				} else {
					/** Carregar o Holder através de um Tag */
					this.holder = (RawPedidoDetalhadoViewHolder) this.view.getTag();
				}

				this.mudarCorLinha(posicao, this.view);

				this.montarViewRegistro();
			} catch (Exception ex) {
				actClienteAbaPedidos.this.ExibeExceptionAlert(ex);
			}

			return this.view;
		}

		/**
		 * Montar a ViewTela dados da View apos a mesma já ter sido criada.
		 */
		@Override
		protected void montarViewRegistro() {

			try {
				// The total-of-orders field starts hidden and is filled only when freight or tax
				// display is on. For example, with freight off and taxes on, the row shows the
				// IPI/ICMS-ST line and the total.
				this.ocultarView(this.holder.tvNomeFantasia);
				this.ocultarView(this.holder.tvRazaoSocial);
				this.ocultarView(this.holder.tvDescCidade);
				this.ocultarView(this.holder.tvDescValorTotalPedidos);
				// Produces text such as "<order type> - <n label> 123".
				this.preencherTextView(this.holder.tvDescNumPedido, 
					String.format("%s - %s %s", this.obj.getDescricaoTipoPedido(), RString.obter(R.string.n), this.obj.getNumPedido()));
				this.preencherTextView(this.holder.tvDescDataEmissao, Data.DateToStr(this.obj.getDataEmissao()));
				
				// An order with no payment condition gets an empty text instead of failing on
				// null.
				String descricaoCondicao = this.obj.getCondicaoPagamento() != null ? this.obj.getCondicaoPagamento().getDescricao() : "";
				this.preencherTextView(this.holder.tvDescCondicaoPagamento, descricaoCondicao);
				// This shows the products' value after discounts and surcharges. The order total
				// appears only in the freight and tax branches below.
				this.preencherTextView(this.holder.tvDescValorTotal, Formatacao.FormatarMoeda(this.obj.getValorProdutosComDescAcres()));

				if (clienteFennofen.isControlaFretePedido()) {
					this.preencherTextView(this.holder.tvDescValorFrete, String.format("%s: ", RString.obter(R.string.Frete)), Formatacao.FormatarMoeda(this.obj.getValorFrete()));
					this.preencherTextView(this.holder.tvDescValorTotalPedidos, String.format("%s: ", RString.obter(R.string.Total)), Formatacao.FormatarMoeda(this.obj.getValorTotalPedido()));
				}
				if (moduloImpostosIsAtivo) {
					String descricaoImpostos = String.format("%s: %s %s: %s", 
						RString.obter(R.string.ipi), Formatacao.FormatarMoeda(this.obj.getValorIPI()), 
						RString.obter(R.string.IcmsSt), Formatacao.FormatarMoeda(this.obj.getValorICMS_ST()));
					
					this.preencherTextView(this.holder.tvDescValorIpiIcmsSt, descricaoImpostos);
					this.preencherTextView(this.holder.tvDescValorTotalPedidos, String.format("%s: ", RString.obter(R.string.Total)), Formatacao.FormatarMoeda(this.obj.getValorTotalPedido()));
				}

				if (clienteFennofen.getControlaStatusPedido()) {
					// This lookup runs a DAO query for each row that gets bound.
					br.com.fennofen.demander.dominio.sqlite.model.Status status = StatusDAO.getInstance().FindOneByCodigo(this.obj.getCodStatus());

					// When no status matches the order's code, tvStatus is hidden.
					if (status != null) {
						this.preencherTextView(this.holder.tvStatus, status.getDescricao());
					} else {
						this.preencherTextView(this.holder.tvStatus, "");
					}
				} else {
					this.ocultarView(this.holder.tvStatus);
				}

				// Visibility is set in both branches because a recycled row keeps whatever state
				// it had for its previous order.
				if (this.obj.isCancelado()) {
					holder.imgPedidoCancelado.setVisibility(View.VISIBLE);
				} else {
					holder.imgPedidoCancelado.setVisibility(View.GONE);
				}

				/* Exibir o status do pedido ainda nao exportado */
				if (this.obj.getPrecisaExportar() || this.obj.getPrecisaReenviar()) {
					holder.imgStatus.setVisibility(View.VISIBLE);

					/* Validar se o 'pedido' pode ser exportado ou nao */
					if (this.obj.isSincronizar()) {
						holder.imgStatus.setImageResource(R.drawable.pode_exportar);
					} else {
						holder.imgStatus.setImageResource(R.drawable.pendente_exportacao);
					}
				} else {
					holder.imgStatus.setVisibility(View.GONE);
				}

				if (this.obj.isPedidoEmitidoPorOutroVendedor()) {
					holder.imgOutroVendedor.setVisibility(View.VISIBLE);
				} else {
					holder.imgOutroVendedor.setVisibility(View.GONE);
				}

				this.holder.setarIdentificadorPedidoERP(this.obj);
			} catch (Exception ex) {
				actClienteAbaPedidos.this.ExibeExceptionAlert(ex);
			}
		}
	}
}
