/*
 * Lists one customer's orders so the user can pick one as the main order to link. Pesquisar runs
 * PesquisaTask, which loads the customer named by the "uniqueIdCliente" extra. It then asks
 * PedidoDAO for the candidate orders for that customer and the "uniqueIDPedido" extra, and binds
 * them through PedidoAdapter using row_pedido_detalhado. Tapping an order returns its unique id
 * with RESULT_OK only if it still needs export or the configuration allows linking synced orders;
 * otherwise a message explains the refusal. The close button returns RESULT_CANCELED, and the
 * search, filter, list-type and new controls are hidden.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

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
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

public class actPedidoPrincipalList extends actPedidoLista implements View.OnClickListener {

	/**
	 * Shared between getView and montarViewRegistro: getView sets it for the current row before
	 * montarViewRegistro reads it, so that order of calls must hold.
	 */
	private RawPedidoDetalhadoViewHolder holder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			//Alteração do Layout
			setContentView(R.layout.pesquisa);
			// Runs after the layout is set so that the header and fields exist before the listener
			// is bound and the first search starts.
			inflarCabecalho();
			MapearCampos();
			VinculaClickListener();
			Pesquisar();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	public void onClick(android.view.View v) {
		try {
			if (v.getId() == R.id.btnFechar) {
				// Returns the launching intent unchanged, so the caller sees a cancel with its own
				// extras.
				setResult(RESULT_CANCELED, getIntent());
				finish();
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	public void onCreateContextMenu(android.view.ContextMenu menu, android.view.View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The base class builds the context menu; duplicate and edit are removed here so they
		// never show on this screen.
		menu.removeItem(MN_DUPLICAR_PEDIDO);
		menu.removeItem(MN_EDICAO);
	}

	class PesquisaTask extends AsyncTask<Void, Void, List<Pedido>> {

		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
		}

		@Override
		protected List<Pedido> doInBackground(Void... params) {
			try {
				// Both identifiers come from the launching intent; the loaded orders go into the
				// inherited lista field.
				Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(getIntent().getStringExtra("uniqueIdCliente"));
				lista = PedidoDAO.getInstance().ListarPedidosParaPedidoPrincipal(cliente, getIntent().getStringExtra("uniqueIDPedido"));
			} catch (Exception e) {
				ExibirRunableException(e);
			}
			return lista;
		}

		@Override
		protected void onPostExecute(List<Pedido> param) {
			OnPesquisaPostExecute();
			if (lista != null) {
				setListAdapter(new PedidoAdapter(actPedidoPrincipalList.this, lista));
			}
		}
	}

	//Define o Layout da Lista
	class PedidoAdapter extends MyBaseAdapter<Pedido> {

		/**
		 * Assigned only in setViewResource, and always to row_pedido_detalhado.
		 */
		private int tipoDeListaSelecionada;
		private ClienteFennofen clienteFennofen;
		private boolean moduloImpostosIsAtivo;

		public PedidoAdapter(Context context, List<Pedido> lista) {
			super(context, handler, lista);
			// Client settings are read once per adapter, so a tax or freight setting change shows
			// only when a new adapter is built.
			clienteFennofen = Util.getClienteFennofen();
			moduloImpostosIsAtivo = clienteFennofen.isCalcularImpostos();
		}

		@Override
		protected int setViewResource() {
			tipoDeListaSelecionada = R.layout.row_pedido_detalhado;
			return tipoDeListaSelecionada;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// view, posicao and obj are base-adapter fields; they must be set here before
			// montarViewRegistro reads obj.
			view = convertView;

			try {
				this.posicao = position;
				obj = lista.get(posicao);

				holder = null;
				// A fresh row is inflated and its views are cached in a holder stored as the tag;
				// a recycled row takes its holder back from that tag.
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.row_pedido_detalhado, parent, false);
					holder = new RawPedidoDetalhadoViewHolder();

					holder.imgObservacaoIntegracao = (ImageView) view.findViewById(R.id.imgObservacaoIntegracao);
					holder.tvDescValorTotalPedidos = (TextView) view.findViewById(R.id.tvDescValorTotalPedidos);
					holder.tvDescNumPedido = (TextView) view.findViewById(R.id.tvDescNumPedido);
					holder.tvRazaoSocial = (TextView) view.findViewById(R.id.tvRazaoSocial);
					holder.tvDescCidade = (TextView) view.findViewById(R.id.tvDescCidade);
					holder.tvNomeFantasia = (TextView) view.findViewById(R.id.tvNomeFantasia);
					holder.tvDescDataEmissao = (TextView) view.findViewById(R.id.tvDescDataEmissao);
					holder.tvDescCPFCNPJ = (TextView) view.findViewById(R.id.tvDescCPFCNPJ);
					holder.tvDescDataEntrega = (TextView) view.findViewById(R.id.tvDescDataEntrega);
					holder.tvDescCondicaoPagamento = (TextView) view.findViewById(R.id.tvDescCondicaoPagamento);
					holder.tvDescValorTotal = (TextView) view.findViewById(R.id.tvDescValorTotal);
					holder.tvDescValorFrete = (TextView) view.findViewById(R.id.tvDescValorFrete);
					holder.tvDescValorIpiIcmsSt = (TextView) view.findViewById(R.id.tvDescValorIpiIcmsSt);
					holder.tvStatus = (TextView) view.findViewById(R.id.tvStatus);
					holder.imgPedidoCancelado = (ImageView) view.findViewById(R.id.imgPedidoCancelado);
					holder.imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
					holder.imgOutroVendedor = (ImageView) view.findViewById(R.id.imgOutroVendedor);
					holder.tvDescValorAproxComissao = (TextView) view.findViewById(R.id.tvDescValorAproxComissao);


					view.setTag(holder);
				} else {
					holder = (RawPedidoDetalhadoViewHolder) view.getTag();
				}

				// Row colouring comes from the base adapter and depends only on the position.
				mudarCorLinha(position, view);

				montarViewRegistro();


			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
			return view;
		}

		@Override
		protected void montarViewRegistro() {


			try {
				// Customer name, trade name and city are hidden in every row.
				ocultarView(holder.tvNomeFantasia);
				ocultarView(holder.tvRazaoSocial);
				ocultarView(holder.tvDescCidade);
				// For an order of type "Venda" numbered 15, this gives "Venda - <R.string.n text>
				// 15".
				preencherTextView(holder.tvDescNumPedido, obj.getDescricaoTipoPedido() + " - " + String.format("%s %s", RString.obter(R.string.n), obj.getNumPedido()));
				preencherTextView(holder.tvDescDataEmissao, Data.DateToStr(obj.getDataEmissao()));
				// An order without a payment condition shows an empty text.
				String descTipoCondPgto = obj.getCondicaoPagamento() != null ? obj.getCondicaoPagamento().getDescricao() : "";
				preencherTextView(holder.tvDescCondicaoPagamento, descTipoCondPgto);
				preencherTextView(holder.tvDescValorTotal, Formatacao.FormatarMoeda(obj.getValorProdutosComDescAcres()));

				// The freight and total lines are filled only when freight control is on; the
				// total is also filled by the tax branch below, so either setting shows it.
				if (clienteFennofen.isControlaFretePedido()) {
					preencherTextView(holder.tvDescValorFrete, String.format("%s: ", RString.obter(R.string.Frete)), Formatacao.FormatarMoeda(obj.getValorFrete()));
					preencherTextView(holder.tvDescValorTotalPedidos, String.format("%s: ", RString.obter(R.string.Total)), Formatacao.FormatarMoeda(obj.getValorTotalPedido()));
				}

				if (moduloImpostosIsAtivo) {
					// Builds one line as "<ipi label>: <IPI value> <IcmsSt label>: <ICMS-ST
					// value>" using the currency format.
					String valorIpiIcmsSt = String.format("%s: %s %s: %s", RString.obter(R.string.ipi), Formatacao.FormatarMoeda(obj.getValorIPI()), RString.obter(R.string.IcmsSt), Formatacao.FormatarMoeda(obj.getValorICMS_ST()));
					preencherTextView(holder.tvDescValorIpiIcmsSt, valorIpiIcmsSt);
					preencherTextView(holder.tvDescValorTotalPedidos, String.format("%s: ", RString.obter(R.string.Total)), Formatacao.FormatarMoeda(obj.getValorTotalPedido()));
				}

				// The status text is shown only when status control is enabled. An unknown status
				// code clears the text.
				if (clienteFennofen.getControlaStatusPedido()) {
					br.com.fennofen.demander.dominio.sqlite.model.Status status = StatusDAO.getInstance().FindOneByCodigo(obj.getCodStatus());
					if (status != null) {
						preencherTextView(holder.tvStatus, status.getDescricao());
					} else {
						holder.tvStatus.setText("");
					}
				}

				if (obj.isCancelado()) {
					holder.imgPedidoCancelado.setVisibility(View.VISIBLE);
				} else {
					ocultarView(holder.imgPedidoCancelado);
				}

				// The export icon shows when the order still needs to be exported or resent.
				if (obj.getPrecisaExportar() || obj.getPrecisaReenviar()) {
					holder.imgStatus.setVisibility(View.VISIBLE);
					holder.imgStatus.setImageResource(R.drawable.pode_exportar);
				} else {
					ocultarView(holder.imgStatus);
				}

				if (obj.isPedidoEmitidoPorOutroVendedor()) {
					holder.imgOutroVendedor.setVisibility(View.VISIBLE);
				} else {
					ocultarView(holder.imgOutroVendedor);
				}

			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}

		}

	}

	@Override
	protected void MapearCampos() {
		super.MapearCampos();
		btnNovo.setVisibility(View.GONE);
		btnFechar.setVisibility(View.VISIBLE);
		edtDescricao.setVisibility(View.GONE);
		btnLimparFiltro.setVisibility(View.GONE);
		imgTipoLista.setVisibility(View.GONE);
	}

	@Override
	protected void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				try {
					Pedido pedido = (Pedido) getListView().getAdapter().getItem(position);

					// Orders not yet synced can always be linked; synced ones can be linked only
					// when the additional configuration allows it.
					if (pedido.getPrecisaExportar() || ConfiguracoesAdicionais.permiteVincularPedidoRelacionadoSincronizado()) {

						String uniqueIdPedido = pedido.getUniqueID();
						Intent intent = getIntent();
						intent.putExtra("uniqueIDPedido", uniqueIdPedido);

						setResult(RESULT_OK, intent);
						finish();

					} else {
						// The refusal message names the type of the order being edited when there
						// is one, and otherwise uses the generic text.
						Pedido pedidoVendaEmEdicao = PedidoEmEdicao.getInstance().getPedidoOriginal();

						if (pedidoVendaEmEdicao != null) {
							throw new Exception(String.format(getString(R.string.nao_e_possivel_fazer_x_para_pedidos_ja_sincronizados), pedidoVendaEmEdicao.getConfigTipoPedido().getDescTipoPedido()));
						} else {
							throw new Exception(getString(R.string.nao_e_possivel_vincular_pedidos_ja_sincronizados));
						}
					}
				} catch (Exception e) {
					// Only the exception's message is shown, as a plain alert.
					ExibeMensagemAlert(e.getMessage());
				}
			}

		});
	}

	@Override
	protected void Pesquisar() {
		try {
			// Each call starts a new task, and a previous search is not cancelled.
			new PesquisaTask().execute();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.PedidoPrincipal);
	}


}
