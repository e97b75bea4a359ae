/*
 * Shows the summary tab of the order held in the PedidoEmEdicao singleton and lets the user set an
 * order-level discount or surcharge, a highlighted discount and a discount-on-discount.
 * atualizarTela drives the display: it reloads and recalculates the items, builds a fresh
 * AplicacaoDescontoRateio from them, and then fills every total, label and field from that object.
 * Each discount popup writes its value into the singleton or the calculator, runs a recalculation
 * (sometimes as an asynchronous task), and finishes through aplicarRateioDescontoItensTask, which
 * redraws the screen and flags the items for update. The Realm opened in onCreate is used for the
 * discount-on-discount recalculation and is closed in onDestroy.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadResumoHolder;
import br.com.fennofen.demander.aplicacao.tasks.AplicacaoDescontoMaximoTask;
import br.com.fennofen.demander.aplicacao.tasks.AplicacaoDescontoRateioTask;
import br.com.fennofen.demander.aplicacao.tasks.ExibicaoPedidosVinculadosTask;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.RecalculoItemPedidoPeloDSD;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.demander.negocio.pedido.desconto.AplicacaoDescontoRateio;
import br.com.fennofen.demander.negocio.pedido.desconto.SugestaoDescontoGeral;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoDescontoDestacado;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.DescontoAcrescimo;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui.DialogPoliticaDescAcresPedido;
import br.com.fennofen.demander.negocio.ui.MySpinnerDescontoAcrescimo;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.util.List;

public class actPedidoAbaResumo extends MyActivity implements View.OnClickListener {
	/**
	 * Background of edtValorDesconto captured in MapearCampos; every highlighted discount field is
	 * reset to it when its value drops back to zero.
	 */
	private Drawable borderDefault;
	private PedidoCadResumoHolder holder;

	//Campos para edição do percentual e valor de desconto/acréscimo
	private MyDoubleEditText edtValorDesconto;
	/**
	 * Both order-level fields hold the same discount, once as a percentage and once as an amount;
	 * the popup for either field ends in a percentage before it is applied.
	 */
	private MyDoubleEditText edtPercentualDesconto;

	// spinner do Desconto/acrescimo
	private MySpinnerDescontoAcrescimo spDescontoAcrescimo;
	// botao desconto acrescimo
	private MyButton btnDescontosAcrescimos;

	// Views de exibição de valores
	private TextView tvPrecoTabelaProdutos;
	private TextView tvDescontoItens;
	private TextView tvProdutosComDesconto;
	private TextView tvValorProdutos;
	private TextView tvValorIPI;
	private TextView tvValorIcmsSt,tvValorTaxaAdicional,tvDescValorTaxaAdicional;
	private TextView tvValorCubagem;
	private TextView tvValorPesoLiquido, tvValorPesoBruto,tvValorBCPedidosVinculados;
	private TextView tvValorFrete;
	private TextView tvDescontoTotal;
	private TextView tvLblDescontoTotal;
	private TextView tvValorDespesasAcessorias;
	private TextView tvTotalPedido;
	private TextView tvComissaoAproximada;
	private TextView tvFaixaFlexEnquadrada;
	private TextView tvPercMargemContribuicao;
	private TextView tvTituloSpDescAcres;
	private TextView tvTituloEdtPercDesc;
	private TextView tvTituloEdtValorDesc;

	  	// Linhas que podem ser ocultadas
	private LinearLayout lineIPI;
	private LinearLayout lineIcmsSt;
	private LinearLayout lineFrete;
	private LinearLayout lineCubagem;
	private LinearLayout lineValorPesoLiquido;
	private LinearLayout lineValorPesoBruto;
	private LinearLayout lineValorBCPedidosVinculados;
	private LinearLayout lineDespesasAcessorias;
	private LinearLayout lineComissao;
	private LinearLayout linearFaixaFlex;
	private LinearLayout linearValorTotalRedespacho;
	private TextView tvValorTotalRedespacho;

	  	// Cálculos
	private AplicacaoDescontoRateio aplicacaoDescontoRateio;

	//Controles
	private LinearLayout linearLoadig;
	/**
	 * Opened in onCreate and closed in onDestroy; passed to each RecalculoItemPedidoPeloDSD when a
	 * discount-on-discount is applied.
	 */
	private Realm realm;

	// Objetos da área de Pedidos Vinculados
	private LinearLayout panelMargemContribuicao;
	/**
	 * Kept so a running linked-orders task can be cancelled before a new one starts and when the
	 * activity is destroyed.
	 */
	private ExibicaoPedidosVinculadosTask threadExibicaoPedidosVinculados;
	private LinearLayout llBlocoPedidosVinculados;
	/**
	 * Reacts when the user switches between discount and surcharge, re-applying the current
	 * percentage with the new sign so the order follows the spinner.
	 */
	private final AdapterView.OnItemSelectedListener spDescontoAcrescimoListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) {
			try {
				// Skips the selection the spinner reports while it is being set up, so opening the
				// screen does not re-apply a discount.
				if(spDescontoAcrescimo.isPrimeiraExecucaoComponente())
					return;

				// Reads the percentage before the titles change; aplicarDescontoGeral negates it
				// when surcharge is selected, so 5 becomes -5.
				double percentual = edtPercentualDesconto.getValue();
				String descricao = spDescontoAcrescimo.obterSelecionado().obterDescricaoSpinner();
				definirTiutloCamposDesconto(descricao);
				// A zero percentage has nothing to re-sign, so only the titles are updated.
				if (percentual > 0) {
					PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(true);
					aplicarDescontoGeral(percentual, edtPercentualDesconto);
					edtPercentualDesconto.clearFocus();
					edtValorDesconto.clearFocus();
				}
			} catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * The highlighted-discount and discount-on-discount fields open their popup as soon as they
	 * gain focus; onClick covers taps on a field that already has focus.
	 */
	private final View.OnFocusChangeListener onFocusEventPercDescontoDestacado = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (hasFocus){
				try {
					criarPopupDescontoDestacado(holder.edtPercentualDescontoDestacado);
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}			
		}
	};

	private final View.OnFocusChangeListener onFocusEventValorDescontoDestacado = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (hasFocus){
				try {
					criarPopupDescontoDestacado(holder.edtValorDescontoDestacado);
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}			
		}
	};
	
	/**
	 * Focus on the percentage field selects percent as the discount type and opens the order-level
	 * popup.
	 */
	private final View.OnFocusChangeListener onFocusEventPercentual = (View view, boolean hasFocus) -> {
						if (hasFocus){
							try {
								abrirPopupDescontoPercentual();
							} catch (Exception e) {
								ExibeExceptionAlert(e);
							}
						}			
					};

	/**
	 * Focus on the amount field selects "R$" as the discount type and opens the order-level popup.
	 */
	private final View.OnFocusChangeListener onFocusEventValor = (View view, boolean hasFocus) -> {
						if (hasFocus){
							try {
								abrirPopupDescontoValor();
							} catch (Exception e) {
								ExibeExceptionAlert(e);
							}
						}
					};

	private final View.OnFocusChangeListener onFocusEventDescontoSobreDesconto = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (hasFocus){
				try {
					criarPopupDescontoSobreDesconto(holder.edtPercDescontoSobreDesconto);
				} catch (Exception e) {
					ExibeExceptionAlert(e);
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here: fields must be mapped before visibility is set, and the screen must
		// be filled (which creates aplicacaoDescontoRateio) before the linked-orders task receives
		// it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pedido_aba_resumo);
		realm = RealmUtils.getRealm();
		inflarCabecalho();
		MapearCampos();
		ajustaVisibilidadecampos();
		atualizarTela();
		
		// Registers this screen with the singleton, which keeps a reference to it while the order
		// is being edited.
		PedidoEmEdicao.getInstance().setActPedidoAbaResumo(this);
		if (ConfiguracoesAdicionais.listarPedidosVinculadosDoPedido()) {
			iniciarThreadExibicaoPedidosVinculados();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancels any running linked-orders task and closes the Realm opened in onCreate.
		super.onDestroy();
		if (threadExibicaoPedidosVinculados != null)
			threadExibicaoPedidosVinculados.cancel(true);
		if (realm != null){
			realm.close();
		}
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The loading panel shown here is hidden again only by atualizarTela.
		this.exibirLoading();
		// Requests focus on the table-price view; the discount fields open a popup whenever they
		// gain focus.
		this.tvPrecoTabelaProdutos.requestFocus();
		// Enables the discount fields only once the order has items; with no items they stay as
		// the last refresh left them.
		if (PedidoEmEdicao.getInstance().temItensAdicionado()) {
			habilitarCamposDeDesconto();
		}
	}
	    
	@Override
	public void onBackPressed() {
		// Closing is handled by the order editor screen rather than by finishing this tab alone.
		actPedidoCad.onFecharTelaPedido(this);
	}
	  
	@Override
	protected String getTituloTela() {
		return getString(R.string.resumo);
	}

	@Override
	protected void MapearCampos() {
		super.MapearCampos();
		// The holder maps the highlighted-discount and discount-on-discount views; this activity
		// is passed both as context and as click listener.
		holder = new PedidoCadResumoHolder(this, this);
		linearFaixaFlex = findViewById(R.id.linearFaixaFlex);
		tvFaixaFlexEnquadrada = findViewById(R.id.tvFaixaFlexEnquadrada);
		tvLblDescontoTotal = findViewById(R.id.tvLblDescontoTotal);
		tvPrecoTabelaProdutos = findViewById(R.id.tvPrecoTabelaProdutos);
		tvDescontoItens = findViewById(R.id.tvDescontoItens);
		tvProdutosComDesconto = findViewById(R.id.tvProdutosComDesconto);
		tvValorProdutos = findViewById(R.id.tvValorProdutos);
		tvValorIPI = findViewById(R.id.tvValorIPI);
		tvValorIcmsSt = findViewById(R.id.tvValorIcmsSt);
		tvValorTaxaAdicional = findViewById(R.id.tvValorTaxaAdicional);
		tvDescValorTaxaAdicional = findViewById(R.id.tvDescValorTaxaAdicional);
		tvValorCubagem = findViewById(R.id.tvValorCubagem);
		tvValorPesoBruto = findViewById(R.id.tvValorPesoBruto);
		tvValorPesoLiquido = findViewById(R.id.tvValorPesoLiquido);
		tvValorBCPedidosVinculados = findViewById(R.id.tvValorBCPedidosVinculados);
		tvValorFrete = findViewById(R.id.tvValorFrete);
		tvValorDespesasAcessorias = findViewById(R.id.tvValorDespesasAcessorias);
		tvTotalPedido = findViewById(R.id.tvTotalPedido);
		tvDescontoTotal = findViewById(R.id.tvDescontoTotal);
		tvComissaoAproximada = findViewById(R.id.tvComissaoAproximada);
		tvTituloSpDescAcres = findViewById(R.id.tvTituloSpDescAcres);
		tvTituloEdtPercDesc = findViewById(R.id.tvTituloEdtPercDesc);
		tvTituloEdtValorDesc = findViewById(R.id.tvTituloEdtValorDesc);

		spDescontoAcrescimo = findViewById(R.id.spDescontoAcrescimo);
		// The listener is attached here, so the spinner's first selection arrives before any user
		// choice and is filtered out by isPrimeiraExecucaoComponente.
		spDescontoAcrescimo.setOnItemSelectedListener(spDescontoAcrescimoListener);
		panelMargemContribuicao = findViewById(R.id.llMargemContribuicao);
		tvPercMargemContribuicao = findViewById(R.id.tvPercMargemContribuicao);
		// Whether the contribution margin panel appears is decided once, when the fields are
		// mapped.
		if(PedidoEmEdicao.getInstance().podeExibirMargemContribuicao()) {
			panelMargemContribuicao.setVisibility(View.VISIBLE);
		} else {
			panelMargemContribuicao.setVisibility(View.GONE);
		}
		edtPercentualDesconto = findViewById(R.id.edtPercentualDesconto);
		edtPercentualDesconto.setOnFocusChangeListener(onFocusEventPercentual);
		edtPercentualDesconto.setOnClickListener(this);
		
		edtValorDesconto = findViewById(R.id.edtValorDesconto);
		edtValorDesconto.setOnFocusChangeListener(onFocusEventValor);
		edtValorDesconto.setOnClickListener(this);
		      
		lineIPI = findViewById(R.id.lineIPI);
		lineIcmsSt = findViewById(R.id.lineIcmsSt);
		lineFrete = findViewById(R.id.lineFrete);
		lineDespesasAcessorias = findViewById(R.id.lineDespesasAcessorias);
		lineComissao = findViewById(R.id.lineComissao);
		lineValorBCPedidosVinculados = findViewById(R.id.lineValorBCPedidosVinculados);
		lineValorPesoBruto = findViewById(R.id.lineValorPesoBruto);
		lineValorPesoLiquido = findViewById(R.id.lineValorPesoLiquido);		
		lineCubagem = findViewById(R.id.lineValorCubagem);

		llBlocoPedidosVinculados = findViewById(R.id.llBlocoPedidosVinculados);

		holder.edtValorDescontoDestacado.setOnFocusChangeListener(onFocusEventValorDescontoDestacado);
		holder.edtPercentualDescontoDestacado.setOnFocusChangeListener(onFocusEventPercDescontoDestacado);
		holder.edtPercDescontoSobreDesconto.setOnFocusChangeListener(onFocusEventDescontoSobreDesconto);
		// Saved before any refresh applies the highlight border, so it holds the field's original
		// background.
		borderDefault = edtValorDesconto.getBackground();
		linearLoadig = findViewById(R.id.linearLoadig);

		btnDescontosAcrescimos = findViewById(R.id.btnDescontosAcrescimos);
		btnDescontosAcrescimos.setOnClickListener(this);
		// The discounts-and-surcharges policy button is shown only when the additional settings
		// allow that dialog.
		if(ConfiguracoesAdicionais.getInstance().podeExibirDialogDescontosAcrescimosNoPedido()) {
			btnDescontosAcrescimos.setVisibility(View.VISIBLE);
		} else {
			btnDescontosAcrescimos.setVisibility(View.GONE);
		}

		tvValorTotalRedespacho = findViewById(R.id.tvValorTotalRedespacho);
		linearValorTotalRedespacho = findViewById(R.id.linearValorTotalRedespacho);
 	    // Runs after every field is mapped because it disables views that must already exist.
 	    bloquearCampos();
	 }

	@Override
	public void onClick(View v) {
		try {
			// Routes taps by view id to the same popup or dialog that focus would open; exceptions
			// from any branch are shown in an alert.
			switch (v.getId()) {
				case R.id.edtValorDesconto:
                    abrirPopupDescontoValor();
					break;
				case R.id.edtPercentualDesconto:
                    abrirPopupDescontoPercentual();
					break;
				case R.id.edtPercentualDescontoDestacado:
					criarPopupDescontoDestacado(holder.edtPercentualDescontoDestacado);
					break;
				case R.id.edtValorDescontoDestacado:
					criarPopupDescontoDestacado(holder.edtValorDescontoDestacado);
					break;
				case R.id.edtPercentualDescontoSobreDesconto:
					criarPopupDescontoSobreDesconto(holder.edtPercDescontoSobreDesconto);
					break;
				case R.id.btnDescontosAcrescimos:
					abrirDialogPoliticasDescAcres();
					break;
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Opens the policy dialog seeded with the original order and the product value without
	 * discount; saving stores the resulting JSON in the singleton, flags the items, and then
	 * refreshes this screen.
	 */
	private void abrirDialogPoliticasDescAcres() {
		try {
			new DialogPoliticaDescAcresPedido()
					.setActivity(this)
					.setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
					.setValorBaseInicial(PedidoEmEdicao.getInstance().getValorProdutosSemDesconto())
					.setOnSalvarPoliticasDescAcres((jsonDescontosAcrescimos, percentual) -> {
						PedidoEmEdicao.getInstance().setJsonDescontosAcrescimos(jsonDescontosAcrescimos);
						PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(true);
					})
					.setExecutarAposSalvar(this::atualizarTela)
					.inicializar();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void abrirPopupDescontoValor() {
		// The discount type is written both on the original order and on the editing session
		// before the popup opens, so the field the user taps decides how the discount is recorded.
		PedidoEmEdicao.getInstance().getPedidoOriginal().setTipoDesconto("R$");
		PedidoEmEdicao.getInstance().setTipodescontoPedido("R$");
		criarPopupDescontoGeral(edtValorDesconto);
	}

	private void abrirPopupDescontoPercentual() {
		PedidoEmEdicao.getInstance().getPedidoOriginal().setTipoDesconto("%");
		PedidoEmEdicao.getInstance().setTipodescontoPedido("%");
		criarPopupDescontoGeral(edtPercentualDesconto);
	}

	/**
	 * Applied once at creation: a blocked order disables every discount field, and the
	 * discount-on-discount field is also disabled whenever its module is off, even on an editable
	 * order.
	 */
	private void bloquearCampos(){
		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
			desabilitarCamposDeDesconto();
			holder.edtValorDescontoDestacado.setEnabled(false);
			holder.edtPercentualDescontoDestacado.setEnabled(false);
			holder.edtPercDescontoSobreDesconto.setEnabled(false);
		}
		if (!ConfiguracoesAdicionais.isHabilitadoModuloDescontoSobreDesconto()){
			holder.edtPercDescontoSobreDesconto.setEnabled(false);
		}
	}

	/**
	 * Editing needs both an unblocked order and a client that allows a general discount per order;
	 * either one failing denies it.
	 */
	private boolean permiteEditarCamposDesconto(){
		boolean permitir = true;
		if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
			permitir = false;
		}
		if (!Util.getClienteFennofen().isPermitirDescontoGeralPorPedido()) {
			permitir = false;
		}
		return permitir;
	}
	  
	/**
	 * Each step depends on the one before: items are loaded, recalculated and wrapped in a new
	 * AplicacaoDescontoRateio, and all later steps read their values from that instance. A failure
	 * shows only the message, and the summary flag is cleared only when every step succeeds.
	 */
	public void atualizarTela() {
		try {
            inicializarListaDeItens();
			habilitarCamposDeDesconto();
			ocultarLoading();
			recalcularResumoPedido();
			inicializarCalculoDesconto();
			atualizarLinearDadosDosItens();
			atualizarLinearDescontos();
			atualizarMargemContribuicao();
			atualizarTotaisDoPedido();
			PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(false);
        } catch (Exception e) {
            ExibeMensagemAlert(e.getMessage());
        }
	}

    /**
     * Only a blocked order is reloaded from the database by its unique id; an editable order keeps
     * the item list already held in memory.
     */
    private void inicializarListaDeItens() {
        if(!PedidoEmEdicao.getInstance().isEdicaoBloqueada()) return;
        List<ItemPedido> lista = ItemPedidoDAO.getInstance()
                .ListarByUniqueIDPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido());
        PedidoEmEdicao.getInstance().setItensDoPedido(lista);
    }

    /**
     * Only ever enables the two order-level fields; disabling is left to
     * desabilitarCamposDeDesconto and bloquearCampos.
     */
    private void habilitarCamposDeDesconto() {
        if (this.permiteEditarCamposDesconto()) {
            edtPercentualDesconto.setEnabled(true);
            edtValorDesconto.setEnabled(true);
        }
        //Exibe/oculta spinner de desconto/acrecimo conforme ConfiguracoesAdicionais
        if (ConfiguracoesAdicionais.getInstance().isPermitidoAcrescimoResumoPedido()) {
            tvTituloSpDescAcres.setVisibility(View.VISIBLE);
            spDescontoAcrescimo.setVisibility(View.VISIBLE);
        } else {
            tvTituloSpDescAcres.setVisibility(View.GONE);
            spDescontoAcrescimo.setVisibility(View.GONE);
        }
    }

    private void exibirLoading() {
		ViewUtils.exibirView(linearLoadig);
	}

	private void ocultarLoading() {
		ViewUtils.ocultarView(linearLoadig);
	}

    /**
     * Recalculates every item of the order in the singleton with recarregarLPP set to false before
     * any totals are read.
     */
    private void recalcularResumoPedido() throws Exception {
        RecalculoItensDoPedido recalculoItens = new RecalculoItensDoPedido();
        recalculoItens
                .recarregarLPP(false)
                .executar();
    }

	/**
	 * Rebuilt on every refresh from the current item list, so totals never come from an older
	 * calculation; the linked-orders task keeps the instance it was given.
	 */
	private void inicializarCalculoDesconto() {
        aplicacaoDescontoRateio = new AplicacaoDescontoRateio()
                .setContext(this)
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .inicializar();
	}

    /**
     * Runs before atualizarLinearDescontos: the item-level line writes item values into the
     * order-level fields, and the later order-level step overwrites them, so order-level values
     * are what the fields show.
     */
    private void atualizarLinearDadosDosItens() {
        atualizarLinhaPrecoTabelaProdutos();
        atualizarLinhaDescontoOuAcrescimoNosItens();
        atualizarLinhaTotalSemDSD();
        atualizarLinhaDescontoSobreDesconto();
        atualizarLinhaValorProdutosComDescontoOuAcrescimo();
    }
	
	private void atualizarLinearDescontos() {
		atualizarDescontoANivelDePedido();
		atualizarDescontoDestacado();
		atualizarDescontoSobreDesconto();
		atualizarLinhaDescontoTotal();
	}
	
	/**
	 * The margin is computed from the current items and written straight into its text view.
	 */
	private void atualizarMargemContribuicao() {
		new MargemContribuicaoController()
				.calcularESetarPercMargemDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido(), tvPercMargemContribuicao);
	}
    
	/**
	 * Frete and despesas acessórias come from the singleton; products, taxes and the order total
	 * come from the calculator built in this refresh.
	 */
	private void atualizarTotaisDoPedido() {
        tvValorProdutos.setText(Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getTotalProdutos())));
        tvValorIPI.setText(Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getTotalIPI())));
        tvValorIcmsSt.setText(Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getTotalIcmsST())));
        tvDescValorTaxaAdicional.setText(ConfiguracoesAdicionais.getDescricaoTipoDesconto());
		tvValorFrete.setText(Formatacao.FormatarMoeda(Double.valueOf(PedidoEmEdicao.getInstance().getValorFrete())));
        tvTotalPedido.setText(Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getTotalPedido())));
		tvValorDespesasAcessorias.setText(Formatacao.FormatarMoeda(Double.valueOf(PedidoEmEdicao.getInstance().getValorDespesasAcessorias())));

		// Visibility of accessory expenses is checked again on each refresh because its value can
		// change after creation.
		ajustaVisibilidadeDespesasAcesorias();
		atualizarTotalComissoes();
		atualizarLinhaTaxaAdicional();
		atualizarLinhaTotalRedespacho();
		atualizarLinhaPesos();
		atualizarLinhaCubagem();
        exibirValorBCPedidosVinculadosSePreciso();
		atualizarLinhaFaixaFlex();
    }
    
    private void atualizarLinhaPrecoTabelaProdutos() {
    	tvPrecoTabelaProdutos.setText(Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getPrecoTabelaProdutos())));
    }
    
	private void atualizarDescontoANivelDePedido() {
		// Re-enables the fields on each refresh when the client allows a general discount and the
		// order is not blocked; the item check at the end may disable them again.
		if(Util.getClienteFennofen().isPermitirDescontoGeralPorPedido() && !PedidoEmEdicao.getInstance().isEdicaoBloqueada()){
			edtPercentualDesconto.setEnabled(true);
			edtValorDesconto.setEnabled(true);
		}

		// The highlight border marks an order-level discount above zero; otherwise the saved
		// default background is restored.
		if (aplicacaoDescontoRateio.calcularPercentualDescontoNivelDePedido() > 0) {
			edtPercentualDesconto.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_border_destak));
			edtValorDesconto.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_border_destak));
		} else {
			edtValorDesconto.setBackgroundDrawable(borderDefault);
			edtPercentualDesconto.setBackgroundDrawable(borderDefault);
		}

		// The spinner and the titles follow the items: any surcharge on the items selects
		// surcharge, otherwise discount. The spinner is touched only when surcharge on the summary
		// is allowed.
		if (aplicacaoDescontoRateio.temAcrescimoNosItens()) {
			if (ConfiguracoesAdicionais.getInstance().isPermitidoAcrescimoResumoPedido())
				spDescontoAcrescimo.selecionar(DescontoAcrescimo.PERC_ACRESCIMO);
			definirTiutloCamposDesconto("Acréscimo");
		} else {
			if (ConfiguracoesAdicionais.getInstance().isPermitidoAcrescimoResumoPedido())
				spDescontoAcrescimo.selecionar(DescontoAcrescimo.PERC_DESCONTO);
			definirTiutloCamposDesconto("Desconto");
		}

		//carregar Info do desconto/acrescimo a nível de pedido
		if (aplicacaoDescontoRateio.calcularValorTotalDescontoNivelDePedido() > 0) {
			// The amount goes through arredondarParaBaixo and the percentage through arredondar,
			// both to two decimals, before they are shown.
			double valorDesconto = Calculo.arredondarParaBaixo(aplicacaoDescontoRateio.calcularValorTotalDescontoNivelDePedido(),2);
			double percentual = Calculo.arredondar(aplicacaoDescontoRateio.calcularPercentualDescontoNivelDePedido(), 2);
			edtValorDesconto.setValue(valorDesconto);
			edtPercentualDesconto.setValue(percentual);
		} else {
			edtValorDesconto.setValue(0);
			edtPercentualDesconto.setValue(0);
		}

		// Without items there is nothing to discount, so the fields are disabled even if they were
		// enabled above.
		if(!PedidoEmEdicao.getInstance().temItensAdicionado()) {
			desabilitarCamposDeDesconto();
		}
	}

	/**
	 * Builds all three titles from one word; with "Desconto" they read "Desconto", "Desconto (%)"
	 * and "Desconto (R$)", because %% in the format gives a literal percent sign.
	 */
	private void definirTiutloCamposDesconto(String descricao) {
		tvTituloSpDescAcres.setText(descricao);
		tvTituloEdtPercDesc.setText(String.format("%s (%%)", descricao));
		tvTituloEdtValorDesc.setText(String.format("%s (R$)", descricao));
	}

	/**
	 * Starts with the discount title and zero values. A surcharge switches the title and values,
	 * and a discount on the items then replaces the values while keeping whichever title was set.
	 */
	private void atualizarLinhaDescontoOuAcrescimoNosItens() {
		String titulo = RString.obter(R.string.DescontoItens);
		double valor = 0;
		double percentual = 0;
		
		if (aplicacaoDescontoRateio.temAcrescimoNosItens()){
			titulo = RString.obter(R.string.acrescimo_nos_itens);
			valor = aplicacaoDescontoRateio.calcularValorTotalAcrescimoNivelDeItem();
			percentual = aplicacaoDescontoRateio.calcularPercentualAcrescimoNivelDeItem();
		}
		
		if (aplicacaoDescontoRateio.temDescontoNoItens()) {
			valor = aplicacaoDescontoRateio.calcularValorTotalDescontoNivelDeItem();
			percentual = aplicacaoDescontoRateio.calcularPercentualDescontoNivelDeItem();
		}
		
		// The line shows the currency amount followed by the percentage in parentheses.
		String formatoTexto = "%1$s (%2$s)";
     	String descontoNosItens = String.format(formatoTexto, 
     										    Formatacao.FormatarMoeda(Double.valueOf(valor)),
     										    Formatacao.FormatarPercentual(percentual));
     	
     	ViewUtils.preencherTextView(findViewById(R.id.tvDescontoItensDesc), titulo);
     	ViewUtils.preencherTextView(tvDescontoItens, descontoNosItens);
     	// These field values are provisional; atualizarDescontoANivelDePedido runs later in the
     	// same refresh and overwrites both fields.
     	edtPercentualDesconto.setValue(Formatacao.ObterDoubleDuasCasas(percentual));
     	edtValorDesconto.setValue(Formatacao.ObterDoubleDuasCasas(valor));
	}    
	
	private void atualizarLinhaTotalSemDSD() {
		String totalProdutosSemDSD = Formatacao.FormatarMoeda(aplicacaoDescontoRateio.getValorTotalProdutosSemDSD());
		holder.tvTotalProdutosSemDSD.setText(totalProdutosSemDSD);		
	}

	/**
	 * Same amount-then-percentage layout as the item line, taken from the discount-on-discount
	 * totals of the calculator.
	 */
	private void atualizarLinhaDescontoSobreDesconto() {
		String formatoTexto = "%1$s (%2$s)";
		String descontoSobreDesconto = String.format(formatoTexto,
				Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getValorDescontoSobreDesconto())),
				Formatacao.FormatarPercentual(aplicacaoDescontoRateio.getPercDescontoSobreDesconto()));

		holder.tvTotalDescontoSobreDesconto.setText(descontoSobreDesconto);
	}

	/**
	 * Visibility is decided after the value is set, because the line is hidden when the fee is
	 * zero.
	 */
	private void atualizarLinhaTaxaAdicional() {
		String valorTaxaAdicional = Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getValorTaxaAdicional()));
		tvValorTaxaAdicional.setText(valorTaxaAdicional);
		ajustaVisibilidadeTaxaAdicional();
	}
    
    /**
     * The redespacho total is shown only when pedidoUtilizaRedespacho decides the order uses it,
     * otherwise its line is hidden.
     */
    private void atualizarLinhaTotalRedespacho() {
    	if (pedidoUtilizaRedespacho()) {
    		ViewUtils.exibirView(linearValorTotalRedespacho);
			tvValorTotalRedespacho.setText(Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.getValorTotalRedespacho())));
		} else {
    		ViewUtils.ocultarView(linearValorTotalRedespacho);
    	}
    }
    
    /**
     * With no price list loaded, a nonzero redespacho total is taken as evidence of use; with a
     * price list, the singleton answers.
     */
    private boolean pedidoUtilizaRedespacho() {
		if (PedidoEmEdicao.getInstance().getListaPreco() == null)
			return aplicacaoDescontoRateio.getValorTotalRedespacho() != 0;
		else 
			return PedidoEmEdicao.getInstance().utilizaRedespacho();
    }

	/**
	 * Weights are formatted with two decimals and no currency sign; their lines may already be
	 * hidden by ajustaVisibilidadePesos.
	 */
	private void atualizarLinhaPesos() {
		tvValorPesoBruto.setText(Formatacao.FormatDouble2Casas(aplicacaoDescontoRateio.getValorPesoBruto()));
		tvValorPesoLiquido.setText(Formatacao.FormatDouble2Casas(aplicacaoDescontoRateio.getValorPesoLiquido()));
	}

	private void atualizarLinhaCubagem() {
		tvValorCubagem.setText(Formatacao.FormatDouble2Casas(aplicacaoDescontoRateio.getValorCubagem()));
	}
    
	/**
	 * The line appears only for an original order with a positive amount to deduct from the
	 * commission base; a missing order or a zero amount hides it.
	 */
	private void exibirValorBCPedidosVinculadosSePreciso() {
		if (PedidoEmEdicao.getInstance().getPedidoOriginal() == null) {
    		lineValorBCPedidosVinculados.setVisibility(View.GONE);
    	}
		else if (PedidoEmEdicao.getInstance().getPedidoOriginal().getValorAbaterBCComissao() > 0) {
	    	lineValorBCPedidosVinculados.setVisibility(View.VISIBLE);    
	    	tvValorBCPedidosVinculados.setText(Formatacao.FormatarMoeda(Double.valueOf(PedidoEmEdicao.getInstance().getPedidoOriginal().getValorAbaterBCComissao())));
    	}
    	else 
    		lineValorBCPedidosVinculados.setVisibility(View.GONE);
	}
	
	private void atualizarLinhaValorProdutosComDescontoOuAcrescimo() {
		double totalProdutos = aplicacaoDescontoRateio.getTotalProdutos();
     	tvProdutosComDesconto.setText(Formatacao.FormatarMoeda(Double.valueOf(totalProdutos)));
     	
     	String titulo = RString.obter(R.string.ProdutosComDesconto);
     	// The label switches to surcharge only when the products total is strictly above the table
     	// price; an equal total keeps the discount label.
     	if( totalProdutos > aplicacaoDescontoRateio.getPrecoTabelaProdutos() ) {
     		titulo = RString.obter(R.string.rs_produtos_com_acrescimo);
     	}
     	 
     	ViewUtils.preencherTextView(findViewById(R.id.tvLabelProdutosComDesconto), titulo);
	}
	
	private void atualizarDescontoDestacado() {
		// The highlighted-discount fields can be edited only while the order has items and is not
		// blocked.
		boolean podeEditar = PedidoEmEdicao.getInstance().temItensAdicionado() && !PedidoEmEdicao.getInstance().isEdicaoBloqueada();
		holder.habilitarSePodeCamposDescontoDestacado(podeEditar);
		setarValorDescontoDestacadoNoCampo();
		setarPercDescontoDestacadoNoCampo();
	}

	private void atualizarDescontoSobreDesconto() {
		// The discount-on-discount percentage is read from the singleton, where the popup stores
		// it, and highlighted when above zero.
		holder.edtPercDescontoSobreDesconto.setValue(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());
		if(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto() > 0){
			holder.edtPercDescontoSobreDesconto.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_border_destak));
		} else {
			holder.edtPercDescontoSobreDesconto.setBackgroundDrawable(borderDefault);
		}
	}

	private void atualizarLinhaDescontoTotal() {
		String titulo;
		// The title follows whether the items carry a surcharge; the value and percentage are the
		// combined result the calculator reports as applied.
		if(aplicacaoDescontoRateio.temAcrescimoNosItens())
     		titulo = RString.obter(R.string.acrescimo_total);
     	else
     		titulo = RString.obter(R.string.descontos_totais);
     	
     	String formatoTexto = "%1$s (%2$s)";
     	String descontoNosItens = String.format(formatoTexto, 
     			Formatacao.FormatarMoeda(Double.valueOf(aplicacaoDescontoRateio.calcularValorTotalAcrescimoDescontoAplicado())),
				Formatacao.FormatarPercentual(aplicacaoDescontoRateio.calcularPercentualAcrescimoDescontoAplicado()));
     	
     	ViewUtils.preencherTextView(tvDescontoTotal,descontoNosItens);
     	ViewUtils.preencherTextView(tvLblDescontoTotal,titulo);
	}

	/**
	 * The amount is kept in the singleton; the summary line shows it as a negative red value, so
	 * 50 appears as -50 formatted as currency, while zero is shown in black.
	 */
	private void setarValorDescontoDestacadoNoCampo() {
		double valorDescontoDestacado = PedidoEmEdicao.getInstance().getValorDescontoDestacado();
		
		if(valorDescontoDestacado>0)
			holder.edtValorDescontoDestacado.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_border_destak));
		else
			holder.edtValorDescontoDestacado.setBackgroundDrawable(borderDefault);
		
		holder.edtValorDescontoDestacado.setValue(valorDescontoDestacado);
		if(valorDescontoDestacado>0){
			holder.tvLinhaValorDescontoDestacado.setText(Formatacao.FormatarMoeda(Double.valueOf(-valorDescontoDestacado)));
			holder.tvLinhaValorDescontoDestacado.setTextColor(getResources().getColor(R.color.vermelho));
		}
		else{
			holder.tvLinhaValorDescontoDestacado.setTextColor(getResources().getColor(R.color.black));
			holder.tvLinhaValorDescontoDestacado.setText(Formatacao.FormatarMoeda(Double.valueOf(valorDescontoDestacado)));
		}
	}
	
	/**
	 * The percentage is shown rounded to two decimals, and the border is highlighted when it is
	 * above zero.
	 */
	private void setarPercDescontoDestacadoNoCampo() {
		double percDesconto = PedidoEmEdicao.getInstance().getPercDescontoDestacado();
		if(percDesconto>0){
			holder.edtPercentualDescontoDestacado.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_border_destak));
		}
		holder.edtPercentualDescontoDestacado.setValue(Formatacao.ObterDoubleDuasCasas(percDesconto));
	}
	
	/**
	 * Runs once in onCreate before atualizarTela, so any check that needs aplicacaoDescontoRateio
	 * finds it null at this point.
	 */
	private void ajustaVisibilidadecampos() {
		ajustaVisibilidadeImposto();
		ajustaVisibilidadeFrete();
		ajustaVisibilidadeDespesasAcesorias();
		ajustaVisibilidadeComissao();
		ajustaVisibilidadeTaxaAdicional();
		ajustaVisibilidadePesos();
		ajustaVisibilidadeCubagem();
		ajustarVisibilidadePercentualFlex();
		holder.ajustaVisibilidadeDesconto();
		holder.ajustarVisibilidadeDescontoDestacado();
		holder.ajustarVisibilidadeDescontoSobreDesconto();
	}

	private void ajustaVisibilidadePesos()
	{
		// Both weight lines hide together when weight calculation is off for orders.
		if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido()) {
			lineValorPesoLiquido.setVisibility(View.GONE);
			lineValorPesoBruto.setVisibility(View.GONE);
		}
	}
	
	private void ajustaVisibilidadeCubagem()
	{
		if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido()) {
			lineCubagem.setVisibility(View.GONE);
		}
	}

	private void ajustaVisibilidadeImposto() {
		// IPI and ICMS ST lines hide when the client does not calculate taxes.
		if (!Util.getClienteFennofen().isCalcularImpostos()) {
			ViewUtils.ocultarView(lineIPI);
			ViewUtils.ocultarView(lineIcmsSt);
		}	
	}
	
	private void ajustaVisibilidadeComissao() {
		if (!Util.getClienteFennofen().isHabilitarModuloComissionamento()) {
			ViewUtils.ocultarView(lineComissao);
		}	
	}

    private void ajustaVisibilidadeTaxaAdicional() {
        // Guards for the first call from ajustaVisibilidadecampos, which runs before the
        // calculator or the order is available; later calls come from atualizarLinhaTaxaAdicional.
        if(aplicacaoDescontoRateio == null) return;
        if(PedidoEmEdicao.getInstance().getPedidoOriginal() == null) return;

        if(aplicacaoDescontoRateio.getValorTaxaAdicional() == 0 ) {
            ViewUtils.ocultarView(tvValorTaxaAdicional);
            ViewUtils.ocultarView(tvDescValorTaxaAdicional);
        }
        else {
            ViewUtils.exibirView(tvValorTaxaAdicional);
            ViewUtils.exibirView(tvDescValorTaxaAdicional);
        }
    }

	private void ajustaVisibilidadeFrete() {
		// A positive freight always shows its line. A zero freight hides it only when the client
		// does not control freight; otherwise the line keeps its current visibility.
		if (PedidoEmEdicao.getInstance().getValorFrete() > 0){
			ViewUtils.exibirView(lineFrete);
		}
		else if (!Util.getClienteFennofen().isControlaFretePedido()) {
			ViewUtils.ocultarView(lineFrete);
		}
	}

	private void ajustaVisibilidadeDespesasAcesorias() {
		if (PedidoEmEdicao.getInstance().getValorDespesasAcessorias() > 0) {
			ViewUtils.exibirView(lineDespesasAcessorias);
		} else {
			ViewUtils.ocultarView(lineDespesasAcessorias);
		}
	}
    
    private void ajustarVisibilidadePercentualFlex() {
    	// The flex-range section is shown only when the flex-range table has values;
    	// atualizarLinhaFaixaFlex relies on this choice.
    	if (ListaPrecoFaixaFlex.temValoresNaTabela())
    		ViewUtils.exibirView(linearFaixaFlex);
    	else 
    		ViewUtils.ocultarView(linearFaixaFlex);
    }

	/**
	 * Sums the commission of each item and divides by the products total, so items totalling 15 on
	 * products of 300 give 5%. A zero total leaves the percentage at 0.
	 */
	private void atualizarTotalComissoes() {
		if(PedidoEmEdicao.getInstance().getPedidoOriginal() == null) return;
		double totalProdutos = aplicacaoDescontoRateio.getTotalProdutos();
		double valorTotalComissao = 0;
		double percComissao = 0;

		if(PedidoEmEdicao.getInstance().temItensAdicionado()) {
			for (ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {
				valorTotalComissao += item.getValorTotalComissao();
			}
		}

		if (totalProdutos != 0) {
			percComissao = (valorTotalComissao / totalProdutos) * 100;
		}

		// An order linked to a principal order shows the principal's commission and percentage
		// instead, and the label is changed to say so.
		if(!Util.isEmpty(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueIDPedidoPrincipal())) {
			Pedido pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueIDPedidoPrincipal());
			if (pedidoPrincipal != null) {
				valorTotalComissao = pedidoPrincipal.getValorTotalComissao();
				percComissao = (pedidoPrincipal.getValorTotalComissao() / pedidoPrincipal.getValorProdutosComDescAcres()) * 100;
			}
			if (findViewById(R.id.tvTextoValorComissaoAproximada) != null) {
				((TextView) findViewById(R.id.tvTextoValorComissaoAproximada)).setText(R.string.comissao_aproximada_do_pedido_principal);
			}
		}
		// The commission is written back to the original order as well as displayed.
		PedidoEmEdicao.getInstance().getPedidoOriginal().setValorTotalComissao(valorTotalComissao);
		String valorTotalFormat = Formatacao.FormatarMoeda(valorTotalComissao);
		// The percentage uses the pattern ###,##0.00 and is shown after the currency amount,
		// inside parentheses with a percent sign.
		String comissaoFormat = Formatacao.FormatDouble("###,##0.00", percComissao);
		tvComissaoAproximada.setText(valorTotalFormat + " (" + comissaoFormat + "%)");
	}

	private void desabilitarCamposDeDesconto(){
		edtPercentualDesconto.setEnabled(false);
		edtValorDesconto.setEnabled(false);
	}

	private void atualizarLinhaFaixaFlex() {
		// Skips the lookup when the section is hidden; otherwise the percentage is looked up for
		// the products total and the order's price list.
		if (linearFaixaFlex.getVisibility() == View.GONE) return;
		double percentualFlex = ListaPrecoFaixaFlex.obterPercentualEnquadrado(
				aplicacaoDescontoRateio.getTotalProdutos(),
				PedidoEmEdicao.getInstance().getCodListaPreco());
		ViewUtils.preencherTextView(tvFaixaFlexEnquadrada, Formatacao.FormatarPercentual(percentualFlex));
	}
	
	//Cria alertDialog para desconto destacado (valor e percentual)
	private void criarPopupDescontoDestacado(final MyDoubleEditText edtCampo) {
		// All three popups share the same layout, builder and prefilled edit field; they differ
		// only in the OK handler.
		View layout = inflarViewParaPopup();
		AlertDialog.Builder alertDialog = criarAlertDialogParaPopup(layout);
		final MyDoubleEditText edtPopup = criarEdtParaPopup(layout, edtCampo);
		
		// Not cancelable, so the dialog closes only through OK or Cancel.
		alertDialog
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok), clickAplicarDescontoDestacado(edtCampo, edtPopup))
				.setNegativeButton(getResources().getString(R.string.Cancelar), clickCancelarPopup());

		alertDialog.create().show();
	}
	 
	//Cria alertDialog para desconto ou acrescimo (percentual e valor)
	private void criarPopupDescontoGeral(final MyDoubleEditText edtCampo) {
		View layout = inflarViewParaPopup();
		AlertDialog.Builder alertDialog = criarAlertDialogParaPopup(layout);
		final MyDoubleEditText edtPopup = criarEdtParaPopup(layout, edtCampo);
		
		TextView tvTitulo = layout.findViewById(R.id.tvTitulo);
		// The default title stays unless surcharge is selected, in which case it asks for the
		// desired surcharge.
		if(tvTitulo != null && spDescontoAcrescimo.isAcrescimo()) {
			tvTitulo.setText(RString.obter(R.string.informe_acrescimo_desejado));
		}
		
		alertDialog
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok), clickAplicarDescontoGeral(edtCampo, edtPopup))
				.setNegativeButton(getResources().getString(R.string.Cancelar), clickCancelarPopup());

		alertDialog.create().show();
	}
	
	private void criarPopupDescontoSobreDesconto(final MyDoubleEditText campo) {
		View layout = inflarViewParaPopup();
		AlertDialog.Builder alertDialog = criarAlertDialogParaPopup(layout);
		final MyDoubleEditText edtPopup = criarEdtParaPopup(layout,campo);

		alertDialog
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok), clickAplicarDescontoSobreDesconto(campo, edtPopup))
				.setNegativeButton(getResources().getString(R.string.Cancelar), clickCancelarPopup());

		alertDialog.create().show();
	}
	
	/**
	 * Cancel only closes the dialog and leaves the order unchanged.
	 */
	private DialogInterface.OnClickListener clickCancelarPopup() {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		};
	}

	private DialogInterface.OnClickListener clickAplicarDescontoGeral(final MyDoubleEditText edtCampo,
			final MyDoubleEditText edtPopup) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// Flags the items for update before anything is applied, so the flag is set
					// even if the discount later fails.
					PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(true);
					double percentualDesconto = edtPopup.getValue();
					
					// The amount field is converted to a percentage against the table price of the
					// products, because the order-level discount is always applied as a
					// percentage.
					if (edtCampo.getId() == R.id.edtValorDesconto){
						percentualDesconto = Calculo.obterPercentualByValor(aplicacaoDescontoRateio.getPrecoTabelaProdutos(), edtPopup.getValue());
					}
					
					aplicarDescontoGeral(percentualDesconto, edtCampo);
					edtPercentualDesconto.clearFocus();
					edtValorDesconto.clearFocus();


				} catch (Exception e) {
					// Errors are reported through ExibirRunableException because this runs from
					// the dialog's click callback.
					ExibirRunableException(e);
				}
			}
		};
	}
	
	private DialogInterface.OnClickListener clickAplicarDescontoDestacado(final MyDoubleEditText edtCampo,
			final MyDoubleEditText edtPopup) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(true);
					double desconto = edtPopup.getValue();
					
					// The highlighted discount is stored as an amount, so a percentage is
					// converted against the value of the products with discount before it is
					// saved.
					if (edtCampo.getId() == R.id.edtPercentualDescontoDestacado){
						desconto = Calculo.obterValorByPercentual(PedidoEmEdicao.getInstance().getValorProdutosComDesconto(), desconto);
					}
					
					PedidoEmEdicao.getInstance().setValorDescontoDestacado(desconto);
					aplicarDescontoDestacado(edtCampo);
					holder.edtPercentualDescontoDestacado.clearFocus();
					holder.edtValorDescontoDestacado.clearFocus();
				} catch (Exception e) {
					ExibirRunableException(e);
				}
			}
		};
	}
	
	private DialogInterface.OnClickListener clickAplicarDescontoSobreDesconto(final MyDoubleEditText edtCampo,
														final MyDoubleEditText edtPopup) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(true);
					// The discount-on-discount is stored directly as the typed percentage, with no
					// conversion.
					double desconto = edtPopup.getValue();

					PedidoEmEdicao.getInstance().setPercDescontoSobreDesconto(desconto);
					aplicarDescontoSobreDesconto(edtCampo);
					holder.edtPercDescontoSobreDesconto.clearFocus();
					holder.edtPercDescontoSobreDesconto.clearFocus();
				} catch (Exception e) {
					ExibirRunableException(e);
				}
			}
		};
	}
	
	private View inflarViewParaPopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		return inflater.inflate(R.layout.popup_desconto_pedido, null);
	}
	
	private AlertDialog.Builder criarAlertDialogParaPopup(View layout) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setView(layout);
		return alertDialog;
	}
	
	/**
	 * Prefills the popup with the field's current value when positive; otherwise, for a discount,
	 * it shows the suggested amount or percentage; otherwise zero. Selecting all lets typing
	 * replace the prefill.
	 */
	private MyDoubleEditText criarEdtParaPopup(View layout, MyDoubleEditText edtCampo) {
		final MyDoubleEditText edtPopup = layout.findViewById(R.id.edtValor);
		edtPopup.requestFocus();
		// Forces the soft keyboard open so the user can type into the popup at once.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		if (edtCampo.getValue() > 0){
			edtPopup.setValue(edtCampo.getValue());
		}
		else if (edtCampo.getId() == R.id.edtValorDesconto && spDescontoAcrescimo.isDesconto()) {
			edtPopup.setValue(getValorDescontoSugerido());
		} else if(edtCampo.getId() == R.id.edtPercentualDesconto && spDescontoAcrescimo.isDesconto()) {
			edtPopup.setValue(getPercentualDescontoSugerido());
		}
		else {
			edtPopup.setValue(0);
		}
		edtPopup.selectAll();
		return edtPopup;
	}

	/**
	 * Suggestions are offered only for discounts; criarEdtParaPopup does not call these while
	 * surcharge is selected.
	 */
	private double getPercentualDescontoSugerido() {
		return new SugestaoDescontoGeral()
				.setContext(this)
				.getPercentualDescontoSugerido();
	}

	/**
	 * The suggested amount needs the table price of the products from the current calculator.
	 */
	private double getValorDescontoSugerido() {
		return new SugestaoDescontoGeral()
				.setContext(this)
				.setPrecoTabelaProdutos(aplicacaoDescontoRateio.getPrecoTabelaProdutos())
				.getValorDescontoSugerido();
	}

	private void aplicarDescontoGeral(double percentualDesconto, MyDoubleEditText edtCampo) {
		// A surcharge travels as a negative percentage, so 5% surcharge is applied as -5.
		if(ConfiguracoesAdicionais.getInstance().isPermitidoAcrescimoResumoPedido() && spDescontoAcrescimo.obterSelecionado() == DescontoAcrescimo.PERC_ACRESCIMO){
			percentualDesconto *= -1;
		}
        // The client setting picks the path: ratearDesconto spreads the percentage across the
        // items, and aplicarDescontoMaximo runs the maximum-discount task instead.
        if(Util.getClienteFennofen().isComportamentoDescMaximoRatear()){
			ratearDesconto(percentualDesconto, edtCampo);
        }
        else{
        	aplicarDescontoMaximo(percentualDesconto, edtCampo);
        }
	}
	
	private void aplicarDescontoDestacado(MyDoubleEditText edtCampo) {
		try {
			ValidacaoDescontoDestacado validacaoDescontoDestacado = new ValidacaoDescontoDestacado();
			// The validation runs first; if it throws, the popup reopens and the error is shown,
			// and the screen is not refreshed.
			validacaoDescontoDestacado.setDescontoDestacado(PedidoEmEdicao.getInstance().getValorDescontoDestacado()).executar();
			aplicarRateioDescontoItensTask.run();
		} catch (Exception e) {
			criarPopupDescontoDestacado(edtCampo);
			ExibeExceptionAlert(e);
		}
	}

	private void aplicarDescontoSobreDesconto(MyDoubleEditText edtCampo) {
		try {
			// Recalculates every item with the session's discount-on-discount percentage, its
			// product, the original order and this activity's Realm before the screen refreshes.
			for (ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {
				RecalculoItemPedidoPeloDSD recalculo = new RecalculoItemPedidoPeloDSD()
						.setPercentualDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());
				recalculo.setProduto(item.getProduto());
				recalculo.setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal());
				recalculo.setRealm(realm);
				recalculo.recalcularValoresDoItem(item, PedidoEmEdicao.getInstance().getConfigTipoPedido());
			}
			aplicarRateioDescontoItensTask.run();
		} catch (Exception e) {
			// On failure the popup reopens for correction and the error is shown.
			criarPopupDescontoSobreDesconto(edtCampo);
			ExibeExceptionAlert(e);
		}
	}

	private void aplicarDescontoMaximo(double percentualDesconto, final MyDoubleEditText edtCampo) {
		try {
			  // Runs as a task whose completion runs aplicarRateioDescontoItensTask; the catch
			  // sees only errors raised while the task is being set up or started.
			  new AplicacaoDescontoMaximoTask()
					.setPercentualDesconto(percentualDesconto)
					.setContext(this)
					.setExecutarAoFinalizar(aplicarRateioDescontoItensTask)
					.execute();
		} catch (Exception e) {
			criarPopupDescontoGeral(edtCampo);
			ExibeExceptionAlert(e);
		}
	}

	private void ratearDesconto(double percentualDesconto, final MyDoubleEditText edtCampo) {
		try {
			// The percentage is set on the shared calculator before the task starts, because the
			// task works on that same instance.
			aplicacaoDescontoRateio.setPercDescontoGeral(percentualDesconto);
			new AplicacaoDescontoRateioTask()
					.setAplicacaoDescontoRateio(aplicacaoDescontoRateio)
					.setContext(this)
					.setExecutarAoFinalizar(aplicarRateioDescontoItensTask)
					.execute();
		} catch (Exception e) {
			criarPopupDescontoGeral(edtCampo);
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Shared completion step for every discount path: it refreshes the whole screen and then flags
	 * the items again, since atualizarTela clears only the summary flag.
	 */
	Runnable aplicarRateioDescontoItensTask = () -> {
		atualizarTela();
		PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(true);
	};

    private void iniciarThreadExibicaoPedidosVinculados() {
		try {
            // Any previous linked-orders task is cancelled so that only one fills the block at a
            // time.
            if(threadExibicaoPedidosVinculados != null)
                threadExibicaoPedidosVinculados.cancel(true);
			// Receives the calculator current at this point; a later refresh builds a new one that
			// this task does not see.
			threadExibicaoPedidosVinculados = new ExibicaoPedidosVinculadosTask()
					.setContext(this)
					.setLinearBlocoPedidosVinculados(llBlocoPedidosVinculados)
					.setCalculoDescontoPedido(aplicacaoDescontoRateio);
			threadExibicaoPedidosVinculados.execute();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}
    
    @Override
	protected void AtualizarTelaAposSincronizacao() {

	}
}
