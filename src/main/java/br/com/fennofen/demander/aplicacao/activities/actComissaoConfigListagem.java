/*
 * Shows every commission band configured for a sale scenario passed in the intent under "cenario",
 * above a header with that sale's client, product, table price, sale price and discount or
 * surcharge percentage. onCreate fills the header synchronously, then Pesquisar starts a
 * PesquisaTask that loads the bands through ComissaoConfigDAO on a background thread and hands
 * them to a ComissaoConfigAdapter on the UI thread. The adapter turns each band's minimum and
 * maximum discount percentages into a price range computed from the scenario's table price, and
 * marks in green the band that applies to the current sale.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ComissaoConfigDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ComissaoConfig;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.List;

public class actComissaoConfigListagem extends actPesquisaPadrao<ComissaoConfig>
		implements View.OnClickListener {

	public TextView tvCliente;
	public TextView tvProduto;
	public TextView tvValTabela;
	public TextView tvValVenda;
	public TextView tvPercentVenda;
	private CenarioComissao cenario;
	private PesquisaTask threadPesquisa;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(br.com.fennofen.demander.R.layout.pesquisa_comissoes);
			inflarCabecalho();
			MapearCampos();
			// The extras bundle must exist and hold a CenarioComissao; otherwise the exception
			// jumps to the catch, so the header and the search below never run.
			cenario = (CenarioComissao) getIntent().getExtras().get("cenario");
			// Assigned here because PreencherDetalhesDaVenda, called next, hides this view and
			// would fail on a null field.
			linearFiltro = (LinearLayout) findViewById(R.id.linearFiltro);
			PreencherDetalhesDaVenda();
			Pesquisar();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

	}

	/**
	 * Needs MapearCampos and cenario already set; the list-type icon and filter bar are hidden
	 * because this screen has no free-text search.
	 */
	private void PreencherDetalhesDaVenda() {

		// -- DADOS IMUTAVEIS DA TELA --
		imgTipoLista.setVisibility(View.GONE);
		linearFiltro.setVisibility(View.GONE);

		// -- DADOS DINAMICOS DA TELA --
		tvCliente.setText(cenario.getPedido().getCliente()
				.getCodigoENomeFantasia());
		tvProduto.setText(cenario.getProduto().getCodigoEDescricao());
		tvValTabela.setText(Formatacao.FormatarMoeda(cenario
				.getValorUnitarioDeTabela()));
		tvValVenda.setText(Formatacao.FormatarMoeda(cenario
				.getValorUnitarioDeVenda()));

		ajustarPercentualDescontoNoProduto();

	}

	/**
	 * A negative percentage is a surcharge and is shown with its sign flipped, so -2.5 goes into
	 * R.string.x_de_acrescimo as 2.5; a positive one uses R.string.x_de_desconto; exactly zero
	 * leaves the label empty.
	 */
	private void ajustarPercentualDescontoNoProduto() {
			double percentual = cenario.calcularPercentualDescontoDaVenda();
			if(percentual<0){
				tvPercentVenda.setText(String.format("(%s)", RString.obter(R.string.x_de_acrescimo, Formatacao.AjustarCasaDecimal(percentual*-1))));
			} else if(percentual>0){
				tvPercentVenda.setText(String.format("(%s)", RString.obter(R.string.x_de_desconto, Formatacao.AjustarCasaDecimal(percentual))));
			} else{
				tvPercentVenda.setText("");
			}
			
			
	}
	
	protected void MapearCampos() {
		super.MapearCampos();
		tvCliente = (TextView) findViewById(br.com.fennofen.demander.R.id.textCodNomeCliente);
		tvProduto = (TextView) findViewById(R.id.textCodNomeProduto);

		tvValTabela = (TextView) findViewById(R.id.textRS_Tabela);
		tvValVenda = (TextView) findViewById(R.id.textRSVenda);
		tvPercentVenda = (TextView) findViewById(R.id.lblPercentVenda);
	}

	/**
	 * Any task still running is cancelled first, so repeated calls do not leave several searches
	 * writing the list.
	 */
	protected void Pesquisar() {
		try {
			if (threadPesquisa != null)
				threadPesquisa.cancel(true);
			threadPesquisa = new PesquisaTask();
			threadPesquisa.execute();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.ComissoesLista);
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		List<ItemActionMenu> list = new ArrayList<ItemActionMenu>();
		list.add(new ItemActionMenu(RString
				.obter(R.string.Tipo_de_lista),
				() -> ExibeTelaTipoListagem()));
		return list;
	}

	protected int GetIDConfigTipoLista() {
		return ValorConfiguracaoDAO.CONFIG_LISTA_COMISSOES;
	}

	protected int GetResArrayTipoListagem() {
		return R.array.tipo_lista_Comissoes;
	}

	protected int GetResIdArrayTipoListagem() {
		return R.array.tipo_lista_Comissoes;
	}

	/**
	 * Runs the DAO query off the UI thread; onPreExecute and onPostExecute run on the UI thread
	 * and bracket it with the base screen's busy-state hooks.
	 */
	class PesquisaTask extends AsyncTask<String, Void, List<ComissaoConfig>> {

		
		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
		}

		@Override
		protected void onPostExecute(List<ComissaoConfig> result) {
			OnPesquisaPostExecute();
			// lista is the inherited field that doInBackground fills; if the query failed and
			// lista was never set, no adapter is attached.
			if(lista != null){
				setListAdapter(new ComissaoConfigAdapter(actComissaoConfigListagem.this, lista));
			}
			//Oculta o total de registros encontrados.
			tvTotalRegistros.setVisibility(View.GONE);
		}

		@Override
		protected List<ComissaoConfig> doInBackground(String... params) {
			try {
				// The result is stored in lista as well as returned, because onPostExecute reads
				// the field rather than its parameter; on an exception the error is reported and
				// null is returned, while lista keeps whatever it held before.
				lista = ComissaoConfigDAO.getInstance().listarTodasAsConfiguracoesDoCenario(cenario);
				return lista;
			} catch (Exception e) {
				ExibirRunableException(e);
				return null;
			}

		}

	}
	
	class ComissaoConfigAdapter extends MyBaseAdapter<ComissaoConfig> {

		
		public ComissaoConfigAdapter(Context context, List<ComissaoConfig> list) {
			super(context, handler, list);
		}

		@Override
		protected int setViewResource() {
			// Re-read on each call from the saved list-type setting: only the value 1 selects the
			// detailed row layout, and any other value selects the compact one.
			int valor = ValorConfiguracaoDAO.getconfiguracao(getApplicationContext(), GetIDConfigTipoLista()).getValorAsInt();
			if(valor!=1){
				return R.layout.row_comissao_config1;
			} else{
				return R.layout.row_comissao_config_detalhada;
			}
		}

		@Override
		protected void montarViewRegistro() {
			try {
				
				// obj and view are the current record and its inflated row, which the base adapter
				// supplies for each row.
				preencherTextView(view, R.id.tvId,  String.valueOf(obj.getIdRetaguarda()));
				
				preencherTextView(view, R.id.tvValorDe,getValorMinimoFormatado());
				
				preencherTextView(view, R.id.tvValorAte, getValorMaximoFormatado());
				
				preencherTextView(view, R.id.tvPercentDe, getPercentualMinimoOUPrecoDeTabela());
				
				preencherTextView(view, R.id.tvPercentAte, getPercentualMaximoOUPrecoDeTabela());
				
				preencherTextView(view, R.id.tvConectorPercentual, getConectorPercentual());
				
				preencherTextView(view, R.id.tvSufixoPercentual, getSufixoPercentual());
				
				preencherTextView(view, R.id.percentComissao,Formatacao.FormatDouble2Casas(obj.getPercentualComissao()) + "%");
				
				// Colouring comes last, after all text is filled; only rows whose band matches the
				// scenario get the green text.
				destacarComissaoAtualEmVerde();
			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}

		}
		
		private void destacarComissaoAtualEmVerde() {
			if(obj.isComissaoDaVenda(cenario)){
				TextView tvPercentComissao = (TextView)view.findViewById(R.id.percentComissao);
				tvPercentComissao.setTextColor(getResources().getColor(R.color.verde));
			}
		}
		
		
		/**
		 * The band's largest discount gives the lowest price: with a table price of 100 and a
		 * maximum discount of 10, this is 100 × 90 / 100 = 90. A negative (surcharge) percentage
		 * raises it, for example -5 gives 105.
		 */
		private String getValorMinimoFormatado() {
			return Formatacao.FormatarMoeda(Math.abs(cenario.getValorUnitarioDeTabela()*(100d - obj.getPercentualMaximoDescontoDaFaixa()) / 100d));
		}
		
		/**
		 * Uses the band's smallest discount, so with a table price of 100 and a minimum discount
		 * of 5 the range ends at 95.
		 */
		private String getValorMaximoFormatado() {
			return Formatacao.FormatarMoeda(Math.abs(cenario.getValorUnitarioDeTabela()*(100d - obj.getPercentualMinimoDescontoDaFaixa()) / 100d));
		}

		private String getPercentualMinimoOUPrecoDeTabela() {
			return ObterPercentualOuPrecoDeTabela(obj.getPercentualMinimoDescontoDaFaixa());
		}
		private String getPercentualMaximoOUPrecoDeTabela() {
			return ObterPercentualOuPrecoDeTabela(obj.getPercentualMaximoDescontoDaFaixa());
		}
		/**
		 * Chooses the word between the two percentages from the sign of the minimum. Zero is shown
		 * as the table price, so only a plain R.string.e is needed; a positive minimum uses
		 * R.string.de_desconto_e and a negative one R.string.de_acrescimo_e.
		 */
		private String getConectorPercentual() {
			
			if(obj.getPercentualMinimoDescontoDaFaixa()==0){
				return String.format(" %s ", RString.obter(R.string.e));
			} else if(obj.getPercentualMinimoDescontoDaFaixa()>0){
				return String.format(" %s ", RString.obter(R.string.de_desconto_e));
			} else{
				return String.format(" %s ", RString.obter(R.string.de_acrescimo_e));
			}
			
		}
		
		/**
		 * Follows the sign of the maximum percentage the same way; zero gives no suffix because
		 * the table-price text already stands in its place.
		 */
		private String getSufixoPercentual(){
			if(obj.getPercentualMaximoDescontoDaFaixa()==0){
				return "";
			}else if(obj.getPercentualMaximoDescontoDaFaixa()>0){
				return String.format(" %s", RString.obter(R.string.de_desconto));
			} else{
				return String.format(" %s", RString.obter(R.string.de_acrescimo));
			}
		}

		/**
		 * A zero percentage is rendered as the lower-cased table-price label; any other value is
		 * shown without its sign plus "%", so -3 becomes 3% and the surcharge wording comes from
		 * the connector and suffix.
		 */
		private String ObterPercentualOuPrecoDeTabela(double percentual) {
			return percentual == 0 ? RString.obterToLower(R.string.preco_tabela)
								   : Formatacao.AjustarCasaDecimal(Math.abs(percentual))+"%"; 
		}

	}
	
}
