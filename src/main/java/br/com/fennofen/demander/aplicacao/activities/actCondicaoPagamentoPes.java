/*
 * Lets the user pick a payment condition and returns its code and description to the calling
 * screen. onCreate starts a PesquisaTask right away. The task reads the search text on the UI
 * thread, then in the background resolves the client, order-type config and price list named by
 * intent extras and passes them to CondicaoPagamentoDAO.listar. Rows show each condition's minimum
 * order value and interest or discount when present, and a row tap sends RESULT_OK with the chosen
 * condition and finishes.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public class actCondicaoPagamentoPes extends
		actPesquisaPadrao<CondicaoPagamento> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			MapearCampos();
			Pesquisar();
			VinculaClickListener();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected void MapearCampos() {
		super.MapearCampos();
		// Hidden because this screen only selects existing conditions and never creates one.
		btnNovo.setVisibility(View.GONE);
	}

	private void VinculaClickListener() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> lista, View view,final int position, long id) {
						// The result is written into the intent that started this screen, so the
						// caller reads "codigo" and "descricao" from the data intent it receives
						// back.
						if (position >= 0) {
							try {
								CondicaoPagamento condPagamento = (CondicaoPagamento) lista.getItemAtPosition(position);
								Intent intent = getIntent();
								intent.putExtra("codigo", condPagamento.getCodigo());
								intent.putExtra("descricao", condPagamento.getDescricao());
								setResult(Activity.RESULT_OK, intent);
								finish();
							} catch (Exception e) {
								ExibeExceptionAlert(e);
							}
						}
					}
		});
	}

	protected void Pesquisar() {
		try {

			// A new task is started on each call without cancelling an earlier one, so overlapping
			// searches each replace the adapter when they finish.
			new PesquisaTask().execute("");

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Called from doInBackground, so these lookups run on the worker thread; each reads its key
	 * from the launching intent.
	 */
	private Cliente obterClienteParaPesquisa() {
		ClienteDAO dao = ClienteDAO.getInstance();
		return dao.FindOneByUniqueId(getIntent().getStringExtra("uniqueID"));
	}

	private ListaPreco obterListaPrecoParaPesquisa() {
		ListaPrecoDAO dao = ListaPrecoDAO.getInstance();
		return dao.FindOneByCodigo(getIntent().getStringExtra("codListaPreco"));
	}

	private FormaPagamento obterFormaPagamentoParaPesquisa() {
		FormaPagamentoDAO dao = FormaPagamentoDAO.getInstance();
		return dao.FindOneByCodigo(getIntent().getStringExtra(
				"codFormaPagamento"));
	}

	private ConfigTipoPedido obterConfigTipoPedidoParaPesquisa() {
		
		// An absent "codTipoPedido" extra falls back to 0, and the config is then looked up with
		// code 0.
		int codigo = getIntent().getIntExtra("codTipoPedido", 0);

		return ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido",codigo);

	}

	/**
	 * All three list-type hooks return 0, so no saved list-type setting or list-type array
	 * resource is tied to this screen.
	 */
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

	class PesquisaTask extends AsyncTask<String, Void, List<CondicaoPagamento>> {
		private String condicao;
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
			// The filter text is read here, on the UI thread, because doInBackground must not
			// touch the edit field.
			condicao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
		}

		@Override
		protected void onPostExecute(List<CondicaoPagamento> result) {
			OnPesquisaPostExecute();
			setListAdapter(new CondicaoPagamentoAdapter(actCondicaoPagamentoPes.this, lista));
		}

		@Override
		protected List<CondicaoPagamento> doInBackground(String... params) {
			try {
				CondicaoPagamentoDAO dao = CondicaoPagamentoDAO.getInstance();

				// The filter text, client, order-type config and price list are all passed to the
				// DAO, so the conditions listed depend on what the caller put in the intent.
				RetornoListagem<CondicaoPagamento> retornoSQL = dao.listar(condicao,
						obterClienteParaPesquisa(),
						obterConfigTipoPedidoParaPesquisa(),
						obterListaPrecoParaPesquisa());

				preencherRetornoSql(retornoSQL);
			} catch (Exception e) {
				ExibirRunableException(e);
			}
			// Returns the inherited lista that preencherRetornoSql fills; if the query throws, the
			// error is reported and lista keeps its previous contents.
			return lista;
		}
	}

	class CondicaoPagamentoAdapter extends	MyBaseAdapter<CondicaoPagamento> {

		public CondicaoPagamentoAdapter(Context context, List<CondicaoPagamento> list) {
			super(context, handler, list);
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_condicao_and_forma_pagamento;
		}

		@Override
		protected void montarViewRegistro() {
			try {
				TextView lblCodigo = (TextView) view.findViewById(R.id.tvCodigo);
				ViewUtils.preencherTextView(lblCodigo, obj.getCodigo());
				
				TextView lblDescricao = (TextView) view.findViewById(R.id.tvDescricao);
				ViewUtils.preencherTextView(lblDescricao, obj.getDescricao());
				
				boolean temValorMinimo=false;
				// The minimum-value line is filled only when the minimum is nonzero; rows with a
				// zero minimum leave that TextView as the layout left it.
				if(obj.getValorMinimoPedido()!=0d){
					TextView tvValorMinimo = (TextView) view.findViewById(R.id.tvValorMinimo);
					ViewUtils.preencherTextView(tvValorMinimo,RString.obter(R.string.Valor_minimo_X, obj.getValorMinimoPedidoEmFormatoMoeda()));
					temValorMinimo=true;
				}
				
				boolean temJuros=false;
				if(obj.temJuros() ){
					TextView tvPercent = (TextView) view.findViewById(R.id.tvPercent);
					//Aplicar a cor verde se o valor for negativo (desconto).
					if(obj.getPercJurosDesconto() < 0 ){
						tvPercent.setTextColor(getResources().getColor(R.color.verde));
					} else{
						tvPercent.setTextColor(getResources().getColor(R.color.vermelho));
					}
					ViewUtils.preencherTextView(tvPercent, CondicaoPagamento.montarDescricaoJuros(obj.getPercJurosDesconto()));
					temJuros = true;
				}
				
				//Se tem valor minimo ou juros, definir layout ALIGN_PARENT_TOP no textView para ajustar visualmente.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)lblCodigo.getLayoutParams();
				if(temValorMinimo  || temJuros ){
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				} else{
					params.addRule(RelativeLayout.CENTER_VERTICAL);
				}
				lblCodigo.setLayoutParams(params);
				
			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}

		}

	}


	@Override
	protected String getTituloTela() {
		return getString(R.string.CondicaoPagamentoPesquisa);
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}

}
