/*
 * Collects the widgets of the order-item screen from an Activity's layout into one holder and
 * offers small methods that show, hide, enable, fill or focus them. costruirObjeto has to run
 * first: it creates the instance, looks up the views by id, sets button icons, focuses the
 * quantity field and loads the discount/surcharge spinner with two entries. The other methods work
 * on the fields it filled. Per-field visibility and required levels come from
 * ObrigatoriedadeCampo, keyed by field name, and other switches come from ConfiguracoesAdicionais.
 * The spinner's current selection is shared state that drives the labels and hints of the discount
 * value and percentage fields.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.ui.CustomLimitChangeListner;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.ui.MySpinner;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

/**
 * Fields are public or package-private so the item screen and other classes in this package can
 * read the views directly; only linhaSaldoFlex, linhaValorComissao and panelImpostos are private
 * and change only through the show/hide methods below.
 */
public class CamposTelaItemPedido {
	
	/**
	 * Kept so later methods can find views by id at call time, read colour resources and pass a
	 * context to ObrigatoriedadeCampo lookups; it is assigned only in costruirObjeto.
	 */
	Activity activity;
	
	/**
	 * tvValor and tvPercentual are relabelled whenever the discount/surcharge type changes, and
	 * tvValorSaldoFlex carries text, a colour and a Double tag set together by
	 * atualizarFlexMovimentado.
	 */
	TextView  tvProduto,
	          tvQuantidade,
	          valorDeTabela,
	          valorDeTabelaFixo,
	          valorPromocional,
	          tvValorUnitario,
	          tvValorUnitComImpostos,
	          tvTotalComImpostos,
	          tvValorUnitarioEmbalagem,
	          tvValorUnitarioEmbalagemComImpostos,
	          tvCalculoImpostos,
	          tvValorIPI,
	          tvValorIcmsProprio,
	          tvValorIcmsSt,
	          tvValor,
	          tvPercentual,
	          tvValorProdutos,
	          tvObservacoes,
	          tvValorUnitarioRedespacho,
	          tvSaldoFlexGeradoDebitado,
	          tvValorSaldoFlex,
	          tvMensagemIcmsStInvalido,
	          tvValorComissao,
	          tvDescValorTaxaAdicional,
	          tvQtdeAnexos,
	          tvValorPesoBruto,
	          tvValorPesoLiquido,
	          tvValorCubagem,
	          tvDescValorPesoBruto,
	          tvDescValorPesoLiquido,
	          tvDescValorCubagem;

	public TextView tvNaoExisteHistorico,
	                tvValorTotalRedespacho;
	
	public MyDoubleEditText edtValorUnitVenda,
	                  	    edtQuantidade,
                            edtValorUnitarioDeTabelaFixo,
                            edtValorUnitarioDeTabela,
                            edtValorUnitarioRedespacho,
                            edtPercentualDescontoSobreDesconto,
	                        edtValorUnitarioSemDescontoSobreDesconto_oculto,
	                        edtValorTotalDescontoSobreDesconto;

	/**
	 * The percentage and value fields here get their hints from
	 * ajustarTelaConformeDescontoOuAcrescimo, so an empty field shows the same wording as its
	 * label.
	 */
	MyDoubleEditText edtPercentualDescontoAcrescimo,
	                 edtValorDescontoAcrescimo,
	                 edtValorUnidadeEmbalagem,
	                 edtValorUnitComImpostos,
	                 edtValorUnidadeEmbalagemComImpostos,
	                 edtValorPromocional;
	
	public MyEditText edtObservacao;

	public ImageButton btnExibirPrecoPorQuantidade, btnAnexosProduto;
	
	public MyButton btnDescontosAcrescimos,
	                btnSalvar,
		   			btnCancelar,
					btnMenuContexto,
					btnOutrosPrecosProduto;
	
	Button btnMenos,
		   btnMais;
	
	LinearLayout  linearAcrescimoDesconto,
				  linearValorUnitarioEmbalagem,
	              linearValoresPreFixados,
				  linearListaPrecoEnquadrada,
				  lineValorAbaterBCPedidoVinculado,
				  panelCubagem,
				  lineValorCubagem,
				  panelPesos,
				  lineValorPesoBruto,
				  lineValorPesoLiquido;

	/**
	 * Toggled only by ocultarCamposDeImpostos and exibirCamposDeImpostos.
	 */
	private LinearLayout panelImpostos;

	RelativeLayout  panelMargemContribuicao;

	private RelativeLayout linhaSaldoFlex,
	                       linhaValorComissao;
	
	TextView tvListaPrecoEnquadrada;

    public TextView tvDescQtdeEmbalagem, tvValorQtdeEmbalagem;
	
	public LinearLayout  linearQtdeEmbalagem,
						 linearMultiplosPorEmbalagem,
						 linearSaldoEstoque,
						 linearValorRedespacho,
						 linearValorTotalRedespacho,
						 linearNaoPermiteDesconto,
		  				 linearDescontoSobreDesconto;
	
	public TableLayout tableHistoricoCompras;
	
	TextView tvPercMargemContribuicao, tvValorAbaterBCPedidoVinculado, tvValorTaxaAdicional;

    public FrameLayout frameAnexos;
	
	MySpinner spValoresPreFixados;

	/**
	 * Holds two entries in a fixed order, index 0 for discount and index 1 for surcharge, which
	 * selecionarTipoDescontoOuAcrescimo relies on.
	 */
	Spinner spAcrescimoDesconto;
	/**
	 * These are primitive doubles, so they read 0.0 until a caller assigns them.
	 */
	public double valorUnitarioSemDescontoSobreDesconto, valorUnitarioComDescontoSobreDesconto;

	public TextView tvDescSaldoEstoque, tvValorSaldoEstoque, tvDescMultiplosNaoPermitido, tvValorMultiplosNaoPermitido;

	/**
	 * Static factory that must be called after the Activity's content view is set, because
	 * findViewById only finds views in the inflated layout. Each cast assumes the layout declares
	 * that id with a compatible view class. A mismatch raises ClassCastException. Calls such as
	 * setImageLeft and requestFocus dereference the view at once and need the id to be present.
	 */
	static CamposTelaItemPedido costruirObjeto(Activity activity) {
		
		CamposTelaItemPedido campos = new CamposTelaItemPedido();
		campos.activity = activity;
		campos.tvProduto = (TextView) activity.findViewById(R.id.tvProduto);
		
		campos.valorDeTabela                   = (TextView)     activity.findViewById(R.id.valorDeTabela);
		campos.valorDeTabelaFixo                   = (TextView)     activity.findViewById(R.id.valorDeTabelaFixo);
		campos.valorPromocional                   = (TextView)     activity.findViewById(R.id.valorPromocional);
		campos.edtValorUnitarioDeTabela        = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnitarioDeTabela);
		campos.edtValorUnitarioDeTabelaFixo        = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnitarioDeTabelaFixo);
		campos.edtValorPromocional             = (MyDoubleEditText) activity.findViewById(R.id.edtValorPromocional);
		campos.tvValorUnitario 				   = (TextView)				activity.findViewById(R.id.tvValorUnitario);
		campos.tvValorUnitComImpostos          = (TextView)     		activity.findViewById(R.id.tvValorUnitComImpostos);
		campos.edtValorUnitVenda               = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnitVenda);
		campos.edtValorUnitComImpostos         = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnitComImpostos);
		campos.linearValorUnitarioEmbalagem    = (LinearLayout)		activity.findViewById(R.id.linearValorUnitarioEmbalagem);
		campos.tvValorUnitarioEmbalagem        = (TextView)			activity.findViewById(R.id.tvValorUnitarioEmbalagem);
		campos.tvValorUnitarioEmbalagemComImpostos        = (TextView)activity.findViewById(R.id.tvValorUnitarioEmbalagemComImpostos);
		campos.edtValorUnidadeEmbalagem        = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnidadeEmbalagem);
		campos.edtValorUnidadeEmbalagemComImpostos        = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnidadeEmbalagemComImpostos);
		campos.panelImpostos                   = (LinearLayout)			activity.findViewById(R.id.panelImpostos);
		campos.linhaSaldoFlex                  = (RelativeLayout)		activity.findViewById(R.id.linhaSaldoFlex);
		campos.linhaValorComissao 			   = (RelativeLayout)		activity.findViewById(R.id.linhaValorComissao);
		campos.tvValorComissao                 = (TextView)				activity.findViewById(R.id.tvValorComissao);
		campos.linearValoresPreFixados         = (LinearLayout)			activity.findViewById(R.id.linearValoresPreFixados);
		campos.tvCalculoImpostos               = (TextView)			activity.findViewById(R.id.tvCalculoImpostos);
		campos.tvValorIPI                      = (TextView)			activity.findViewById(R.id.tvValorIPI);
		campos.tvValorIcmsProprio              = (TextView)			activity.findViewById(R.id.tvValorIcmsProprio);
		campos.tvValorIcmsSt                   = (TextView)			activity.findViewById(R.id.tvValorIcmsSt);		
		
		campos.linearValorRedespacho           = (LinearLayout)			activity.findViewById(R.id.linearValorRedespacho);
		campos.edtValorUnitarioRedespacho      = (MyDoubleEditText)	    activity.findViewById(R.id.edtValorUnitarioRedespacho);
		
		campos.linearValorTotalRedespacho      = (LinearLayout)			activity.findViewById(R.id.linearValorTotalRedespacho);
		campos.tvValorTotalRedespacho          = (TextView)				activity.findViewById(R.id.tvValorTotalRedespacho);
		
		campos.tvTotalComImpostos = (TextView) activity.findViewById(R.id.tvTotallItemImp);

		// tvValorUnitario, tvProduto and tvValorUnitComImpostos are looked up again further down.
		// The id is the same each time, so the later assignment yields the same view.
		campos.tvValorUnitario = (TextView) activity.findViewById(R.id.tvValorUnitario);
		campos.tvValorUnitarioRedespacho = (TextView) activity.findViewById(R.id.tvValorUnitarioRedespacho);
		
		campos.tvNaoExisteHistorico = (TextView) activity.findViewById(R.id.tvNaoExisteHistorico);
		
		
		campos.tvValor                         = (TextView)				activity.findViewById(R.id.tvValor);
		campos.tvPercentual                    = (TextView)				activity.findViewById(R.id.tvPercentual);
		campos.tvValorUnitComImpostos          = (TextView)				activity.findViewById(R.id.tvValorUnitComImpostos);
		campos.tvValorProdutos                 = (TextView)				activity.findViewById(R.id.tvValorProdutos);
		campos.tvProduto 					   = (TextView)				activity.findViewById(R.id.tvProduto);
		campos.tvQuantidade                    = (TextView)				activity.findViewById(R.id.tvQuantidade);
		campos.tvObservacoes              	   = (TextView)				activity.findViewById(R.id.tvObservacao);
		campos.tvMensagemIcmsStInvalido		   = (TextView)				activity.findViewById(R.id.mensagemIcmsStInvalido);
		
		campos.tvSaldoFlexGeradoDebitado 	   = (TextView) activity.findViewById(R.id.tvSaldoFlexGeradoDebitado);
		campos.tvValorSaldoFlex                = (TextView)				activity.findViewById(R.id.tvValorSaldoFlex);
		
		campos.btnMenos                        = (Button)				activity.findViewById(R.id.btnMenos);
		campos.btnMais                         = (Button)				activity.findViewById(R.id.btnMais);
		
		campos.btnSalvar                       = (MyButton)				activity.findViewById(R.id.btnSalvar);
		campos.btnCancelar                     = (MyButton)				activity.findViewById(R.id.btnCancelar);
		
		// Icons are set here, once, so any later code that reads these buttons already sees them
		// decorated.
		campos.btnSalvar.setImageLeft(R.drawable.salvar);
		campos.btnCancelar.setImageLeft(R.drawable.fechar);		
		
		campos.edtObservacao                   = (MyEditText)				activity.findViewById(R.id.edtObservacao);
		campos.edtQuantidade                   = (MyDoubleEditText)																	 activity.findViewById(R.id.edtQuantidade);
		// Gives the quantity field initial focus when the screen opens; posisionarFocoNoCampoQtde
		// repeats this later and also selects the text.
		campos.edtQuantidade.requestFocus();
		
		// Inicio exibir campo Acréscimo ou Desconto
		campos.linearAcrescimoDesconto                       = (LinearLayout) activity.findViewById(R.id.linearAcrescimoDesconto);
		campos.edtPercentualDescontoAcrescimo                = (MyDoubleEditText) activity.findViewById(R.id.edtPercentualDescontoAcrescimo);
		campos.edtValorDescontoAcrescimo                       = (MyDoubleEditText) activity.findViewById(R.id.edtValorDescontoAcrescimo); 
		// Fim exibir campo Acréscimo ou Desconto
		
		
		campos.edtValorUnidadeEmbalagem= (MyDoubleEditText) activity.findViewById(R.id.edtValorUnidadeEmbalagem);

		campos.btnExibirPrecoPorQuantidade = (ImageButton) activity.findViewById(R.id.btnExibirPrecoPorQuantidade);
		

		campos.btnDescontosAcrescimos = (MyButton) activity.findViewById(R.id.btnDescontosAcrescimos);

    	// Visibility is decided once, at construction. GONE removes the button from layout space,
    	// so a settings change needs a new holder to take effect.
    	if (ConfiguracoesAdicionais.getInstance().podeExibirDialogDescontosAcrescimosNoItemPedido()) {
			campos.btnDescontosAcrescimos.setVisibility(View.VISIBLE);
		} else {
			campos.btnDescontosAcrescimos.setVisibility(View.GONE);
		}
		
		
		//Margem Contribuição
		campos.panelMargemContribuicao = (RelativeLayout) activity.findViewById(R.id.llMargemContribuicao);
		campos.tvPercMargemContribuicao = (TextView) activity.findViewById(R.id.tvPercMargemContribuicao);
		
		// Preenchendo o campo Acréscimo ou Desconto     
		campos.spAcrescimoDesconto = (Spinner) activity.findViewById(R.id.spAcrescimoDesconto);
		
		// The order matters: obterNomeDescontoOuAcrescimo reads the selected label text, and
		// selecionarTipoDescontoOuAcrescimo maps the Desconto enum to index 0 and anything else to
		// index 1.
		String list[] = new String[2];
		list[0] = activity.getString(R.string.Desconto);
		list[1] = activity.getString(R.string.Acrecimo);

		ArrayAdapter<String> adp1 = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, list);
		// The closed spinner uses simple_spinner_item, while the opened list uses the dropdown
		// layout set here.
		adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
             
		campos.spAcrescimoDesconto.setAdapter(adp1);

		campos.spValoresPreFixados             = (MySpinner)				activity.findViewById(R.id.spValoresPreFixados);
		campos.linearListaPrecoEnquadrada      = (LinearLayout)				activity.findViewById(R.id.linearListaPrecoEnquadrada);
		campos.tvListaPrecoEnquadrada 		   = (TextView)					activity.findViewById(R.id.tvListaPrecoEnquadrada);
		campos.btnOutrosPrecosProduto          = (MyButton)						activity.findViewById(R.id.btnOutrosPrecosProduto);
		campos.tvValorTaxaAdicional            = (TextView)					activity.findViewById(R.id.tvValorTaxaAdicional);
		campos.lineValorAbaterBCPedidoVinculado = (LinearLayout)			activity.findViewById(R.id.lineValorAbaterBCPedidoVinculado);
		campos.tvValorAbaterBCPedidoVinculado  = (TextView)					activity.findViewById(R.id.tvValorAbaterBCPedidoVinculado);
		campos.tvDescValorTaxaAdicional        = (TextView)					activity.findViewById(R.id.tvDescValorTaxaAdicional);
		// The label text comes from configuration and is set only here, not refreshed later.
		campos.tvDescValorTaxaAdicional.setText(ConfiguracoesAdicionais.getDescricaoTipoDesconto());
		campos.tvValorPesoBruto                = (TextView)					activity.findViewById(R.id.tvValorPesoBruto);
		campos.tvValorPesoLiquido              = (TextView)					activity.findViewById(R.id.tvValorPesoLiquido);
		campos.tvValorCubagem                  = (TextView)					activity.findViewById(R.id.tvValorCubagem);
		campos.tvDescValorPesoBruto            = (TextView)					activity.findViewById(R.id.tvDescValorPesoBruto);
		campos.tvDescValorPesoLiquido          = (TextView)					activity.findViewById(R.id.tvDescValorPesoLiquido);
		campos.tvDescValorCubagem              = (TextView)					activity.findViewById(R.id.tvDescValorCubagem);
		campos.panelPesos 					   = (LinearLayout)						activity.findViewById(R.id.panelPesos);
		campos.lineValorPesoBruto              = (LinearLayout)					activity.findViewById(R.id.lineValorPesoBruto);
		campos.lineValorPesoLiquido            = (LinearLayout)					activity.findViewById(R.id.lineValorPesoLiquido);
		campos.panelCubagem                    = (LinearLayout)					activity.findViewById(R.id.panelCubagem);
		campos.lineValorCubagem                = (LinearLayout)					activity.findViewById(R.id.lineValorCubagem);
		campos.btnMenuContexto                 = (MyButton)						activity.findViewById(R.id.btnMenuContexto);
		// As with btnSalvar, this needs btnMenuContexto to exist in the layout, or the call throws
		// NullPointerException.
		campos.btnMenuContexto.setImageRight(R.drawable.mais_opcoes);

		campos.linearSaldoEstoque 			 = (LinearLayout)						activity.findViewById(R.id.linearSaldoEstoque);
		campos.linearQtdeEmbalagem 			 = (LinearLayout)						activity.findViewById(R.id.linearQtdeEmbalagem);
		campos.linearMultiplosPorEmbalagem = (LinearLayout) activity.findViewById(R.id.linearMultiplosPorEmbalagem);
		campos.tvDescSaldoEstoque            = (TextView)					activity.findViewById(R.id.tvDescSaldoEstoque);
		campos.tvValorSaldoEstoque           = (TextView)					activity.findViewById(R.id.tvValorSaldoEstoque);
		campos.tvDescQtdeEmbalagem            = (TextView)					activity.findViewById(R.id.tvDescQtdeEmbalagem);
		campos.tvValorQtdeEmbalagem           = (TextView)					activity.findViewById(R.id.tvValorQtdeEmbalagem);
		campos.tvDescMultiplosNaoPermitido 	= (TextView)					activity.findViewById(R.id.tvDescMultiplosNaoPermitido);
		campos.tvValorMultiplosNaoPermitido = (TextView)					activity.findViewById(R.id.tvValorMultiplosNaoPermitido);
		campos.linearNaoPermiteDesconto 	 = (LinearLayout) 						activity.findViewById(R.id.linearNaoPermiteDesconto);

			campos.tableHistoricoCompras = (TableLayout) activity.findViewById(R.id.myTableLayout);
		
		campos.linearDescontoSobreDesconto = (LinearLayout) activity.findViewById(R.id.linearDescontoSobreDesconto);
		
		campos.edtPercentualDescontoSobreDesconto = (MyDoubleEditText) activity.findViewById(R.id.edtPercentualDescontoSobreDesconto);
		
		campos.edtValorUnitarioSemDescontoSobreDesconto_oculto = (MyDoubleEditText) activity.findViewById(R.id.edtValorUnitarioSemDescontoSobreDescconto);
		
		campos.edtValorTotalDescontoSobreDesconto = (MyDoubleEditText) activity.findViewById(R.id.edtValorTotalDescontoSobreDesconto);

        campos.btnAnexosProduto = (ImageButton) activity.findViewById(R.id.btnAnexosProduto);

        campos.frameAnexos = (FrameLayout) activity.findViewById(R.id.frameAnexos);

        campos.tvQtdeAnexos = (TextView) activity.findViewById(R.id.tvQtdeAnexos);
		
		return campos;
	}

	/**
	 * No field holds the table-price container, so it is looked up by id on each call.
	 */
	void ocultarPrecoDeTabela() {
		ViewUtils.ocultarView(activity.findViewById(R.id.linearValorUnitarioDeTabela));
	}

	/**
	 * Builds both labels from the spinner's current text followed by a string resource. For
	 * example, with the selected entry X and a total_rs text T, tvValor reads "X T". The same
	 * string goes into the label and the hint of each field.
	 */
	void ajustarTelaConformeDescontoOuAcrescimo() {

		String descontoOuAcrescimo = obterNomeDescontoOuAcrescimo();

		String valor = String.format("%s %s",
				descontoOuAcrescimo,
				RString.obter(Integer.valueOf(R.string.total_rs)));

		String perc = String.format("%s %s",
				descontoOuAcrescimo,
				RString.obter(Integer.valueOf(R.string.total_perc)));

		tvValor.setText(valor);
		edtValorDescontoAcrescimo.setHint(valor);

		tvPercentual.setText(perc);
		edtPercentualDescontoAcrescimo.setHint(perc);

	}

	/**
	 * Desconto maps to index 0. Every other value, including null, maps to index 1, because the
	 * check is a plain reference comparison that cannot throw.
	 */
	void selecionarTipoDescontoOuAcrescimo(ItemPedido.TipoDescontoAcrescimo tipo) {
		
		int tipoIndex;
		if (tipo == ItemPedido.TipoDescontoAcrescimo.Desconto)
			tipoIndex = 0;
		else
			tipoIndex = 1;
		
		selecionarTipoDescontoOuAcrescimo(tipoIndex);
		
	}
	
	
	/**
	 * Expects 0 or 1, matching the adapter built in costruirObjeto. The relabel must run after
	 * setSelection, since it reads the selected item to build its text.
	 */
	void selecionarTipoDescontoOuAcrescimo(int tipo) {
		spAcrescimoDesconto.setSelection(tipo);
		ajustarTelaConformeDescontoOuAcrescimo();
	}

	/**
	 * Because the adapter always holds two entries, the spinner has a selected item (position 0 by
	 * default), so toString is called on a non-null value.
	 */
	private String obterNomeDescontoOuAcrescimo() {
		return spAcrescimoDesconto.getSelectedItem().toString();
	}
		
	/**
	 * Shows the amount as currency, colours it by sign and stores the raw Double in the view's
	 * tag, so callers can read the number back without parsing formatted text. For example, 12.5
	 * turns green, -3 turns red and 0 stays black.
	 */
	void atualizarFlexMovimentado(double flexMovimentado){
		tvValorSaldoFlex.setText(Formatacao.FormatarMoeda(Double.valueOf(flexMovimentado)));
		int corFlexMovimentado = getCorSaldoFlex(flexMovimentado);
		tvValorSaldoFlex.setTextColor(activity.getResources().getColor(corFlexMovimentado));
		tvValorSaldoFlex.setTag(Double.valueOf(flexMovimentado));
	}
	
	/**
	 * Returns a colour resource id, not a colour. The caller resolves it through
	 * getResources().getColor.
	 */
	private int getCorSaldoFlex(double saldoFlex) {
		if(saldoFlex > 0) 
			return R.color.verde;
		else if(saldoFlex < 0) 
			return R.color.vermelho;
		else
			return R.color.black;
	}

	/**
	 * Looks each view up by id at call time, including views such as bgTvPercentualValor and
	 * tvValorUnidadeEmbalagem that this holder keeps no field for or keeps under another id.
	 */
	void ocultarCamposDeEdicaoDeValores() {
		
		ViewUtils.ocultarView(activity.findViewById(R.id.linearValorUnitarioDeTabela));
		ViewUtils.ocultarView(activity.findViewById(R.id.spAcrescimoDesconto));				
		ViewUtils.ocultarView(activity.findViewById(R.id.linearNaoPermiteDesconto));
		ViewUtils.ocultarView(activity.findViewById(R.id.bgTvPercentualValor));
		ViewUtils.ocultarView(activity.findViewById(R.id.linearAcrescimoDesconto));
		ViewUtils.ocultarView(activity.findViewById(R.id.tvValorUnidadeEmbalagem));
		ViewUtils.ocultarView(activity.findViewById(R.id.linearValorUnitarioEmbalagem));
		
	}

	/**
	 * The panel is collapsed with GONE, but the single labels and fields use INVISIBLE, which
	 * keeps their space so the columns beside them stay aligned.
	 */
	void ocultarCamposDeImpostos() {
		this.panelImpostos.setVisibility(View.GONE);

		this.tvValorUnitComImpostos.setVisibility(View.INVISIBLE);
		
		//if in case the layout has to be hide...
		if(this.edtValorUnitVenda.getVisibility() == View.GONE)
			this.edtValorUnitComImpostos.setVisibility(View.GONE);
		else
			this.edtValorUnitComImpostos.setVisibility(View.INVISIBLE);
		
		this.tvValorUnitarioEmbalagemComImpostos.setVisibility(View.INVISIBLE);
		this.edtValorUnidadeEmbalagemComImpostos.setVisibility(View.INVISIBLE);
	}

	/**
	 * Restores only the panel and the unit-with-tax label. The tax-inclusive edit fields and the
	 * package labels set INVISIBLE by ocultarCamposDeImpostos keep their current visibility.
	 */
	void exibirCamposDeImpostos() {
		this.panelImpostos.setVisibility(View.VISIBLE);

		this.tvValorUnitComImpostos.setVisibility(View.VISIBLE);
	}

	void desabilitarSpinnerPrecoPrefixado() {
		spValoresPreFixados.setEnabled(false);
	}

	/**
	 * Opens the prefixed-price spinner's choice list from code, as if the user had tapped it.
	 */
	void exibirDialogPrecoPrefixado() {
		spValoresPreFixados.performClick();
	}
		
	void exibirLinhaValoresPrefixados() {
		linearValoresPreFixados.setVisibility(View.VISIBLE);
	}
	
	void ocultarDadosSaldoFlex() {
		this.linhaSaldoFlex.setVisibility(View.GONE);
	}
	
	void exibirLinhaSaldoFlex() {
		
		linhaSaldoFlex.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Enabled and focusable are switched together so the field both accepts input and can be
	 * reached by focus navigation. desabilitarCampoValorUnitarioComImposto reverses both flags on
	 * the same two fields.
	 */
	void habilitarCampoValorUnitarioComImposto() {
		this.edtValorUnitComImpostos.setEnabled(true);
		this.edtValorUnitComImpostos.setFocusable(true);
		this.edtValorUnidadeEmbalagemComImpostos.setEnabled(true);
		this.edtValorUnidadeEmbalagemComImpostos.setFocusable(true);
	}
	
	void desabilitarCampoValorUnitarioComImposto() {
		this.edtValorUnitComImpostos.setEnabled(false);
		this.edtValorUnitComImpostos.setFocusable(false);
		this.edtValorUnidadeEmbalagemComImpostos.setEnabled(false);
		this.edtValorUnidadeEmbalagemComImpostos.setFocusable(false);
	}
	
	void desabilitarBotaoSalvar(){
		this.btnSalvar.setEnabled(false);	
	}
	
	void habilitarBotaoSalvar() {		
		this.btnSalvar.setEnabled(true);
	}

	/**
	 * selectAll after requestFocus means the next keystroke replaces the current quantity instead
	 * of appending to it.
	 */
	void posisionarFocoNoCampoQtde() {
		this.edtQuantidade.requestFocus();
		this.edtQuantidade.selectAll();
	}
	
	/**
	 * The commission row and the context-menu button are always shown or hidden together by this
	 * method and ocultarLinhaDaComissao.
	 */
	void exibirLinhaDaComissao(){
		linhaValorComissao.setVisibility(View.VISIBLE);
		btnMenuContexto.setVisibility(View.VISIBLE);
	}
	
	void ocultarLinhaDaComissao(){
		linhaValorComissao.setVisibility(View.GONE);
		btnMenuContexto.setVisibility(View.GONE);
	}
	
	/**
	 * Applies the configured rules to the screen in three steps. It caps the observation length,
	 * collapses two containers whose level is hidden/unused, and binds each editable value field
	 * to its label with the required level looked up by the field's name.
	 */
	void setarObrigatoriedadeDosCampos() {
        // Links the observation label and field with the character limit taken from
        // ConfiguracoesAdicionais.
        new CustomLimitChangeListner()
                .setObjTextView(this.tvObservacoes)
                .setObjEditText(this.edtObservacao)
                .setIntLimit(ConfiguracoesAdicionais.obterQtdeCaractersObservacaoPedido())
                .setFilters();
		
		// 3 = campo oculto
		if (ObrigatoriedadeCampo.getObrigatoriedade(activity, "linearAcrescimoDesconto") == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO) {
			this.linearAcrescimoDesconto.setVisibility(View.GONE);
		}
		
        if (ObrigatoriedadeCampo.getObrigatoriedade(activity, "linearListaPrecoEnquadrada") == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO) {
			this.linearListaPrecoEnquadrada.setVisibility(View.GONE);
		}

        // Each setObrigatoriedade call receives the level plus the label that belongs to the
        // field, so the edit view can reflect the level on that label.
        this.edtObservacao.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(activity, this.edtObservacao.getName()),
				this.tvObservacoes);
		
		this.edtValorUnitarioDeTabela.setObrigatoriedade(
				ObrigatoriedadeCampo.getObrigatoriedade(activity, this.edtValorUnitarioDeTabela.getName()),
				this.valorDeTabela);
		this.edtValorPromocional.setObrigatoriedade(
				ObrigatoriedadeCampo.getObrigatoriedade(activity, this.edtValorPromocional.getName()),
				this.valorPromocional);
		// The table price stays non-focusable whatever level was just applied, so focus navigation
		// skips it.
		this.edtValorUnitarioDeTabela.setFocusable(false);
		this.edtValorUnitVenda.setObrigatoriedade(
				ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorUnitVenda.getName()),
				this.tvValorUnitario);
		// The tax-inclusive unit price takes its level from the edtValorUnitVenda key, so both
		// fields follow one setting.
		this.edtValorUnitComImpostos.setObrigatoriedade(
				ObrigatoriedadeCampo.getObrigatoriedade(activity,
				this.edtValorUnitVenda.getName()),
				this.tvValorUnitComImpostos);
        this.edtValorUnidadeEmbalagem.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorUnidadeEmbalagem.getName()),
                this.tvValorUnitarioEmbalagem);
        this.edtValorUnidadeEmbalagemComImpostos.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorUnidadeEmbalagemComImpostos.getName()),
                this.tvValorUnitarioEmbalagemComImpostos);
        this.edtPercentualDescontoAcrescimo.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtPercentualDescontoAcrescimo.getName()),
                this.tvPercentual);
        this.edtValorDescontoAcrescimo.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorDescontoAcrescimo.getName()),
                this.tvValor);
        // Unlike the others, this lookup uses a fixed key and the overload without the activity.
        this.edtValorUnitarioRedespacho.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade("valorUnitarioRedespacho"),
                this.tvValorUnitarioRedespacho);

	}

	/**
	 * Returns true only when none of the three value fields (unit sale price, discount/surcharge
	 * value, unit package price) is visible-optional or required. The checks are nested, so
	 * lookups stop at the first field that fails. For example, if the sale price is hidden but the
	 * discount value is required, the second check fails and the method returns false without
	 * reading the package field.
	 */
	boolean isSetarDescontoDigitadoNoCampoPercDesconto() {

		// Somente quando nenhum dos campos de valor tem obrigatoriedade 1 ou 2
		int obrigaValorUnitVenda = ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorUnitVenda.getName());
		if (obrigaValorUnitVenda != ObrigatoriedadeCampo.OBR_CAMPOS_VISIVEL_NAO_OBRIGATORIO && obrigaValorUnitVenda != ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO) {
			int obrigaValorDescontoAcrescimo = ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorDescontoAcrescimo.getName());
			if (obrigaValorDescontoAcrescimo != ObrigatoriedadeCampo.OBR_CAMPOS_VISIVEL_NAO_OBRIGATORIO && obrigaValorDescontoAcrescimo != ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO) {
				int obrigaValorUnidEmb = ObrigatoriedadeCampo.getObrigatoriedade(activity,this.edtValorUnidadeEmbalagem.getName());
				if (obrigaValorUnidEmb != ObrigatoriedadeCampo.OBR_CAMPOS_VISIVEL_NAO_OBRIGATORIO && obrigaValorUnidEmb != ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * When the product has no price-list entry, the method returns without touching any view, so
	 * the previous visibility stays. Otherwise exactly one pair of table-price label and field is
	 * shown and the other pair is hidden.
	 */
	public void exibirOuOcultarCampoValorTabelaFixo(Produto produto) {
		
		if (produto.getListaPrecoProduto() == null) return;
		
		// In the promotion case the fixed field is filled with the list's table value before it is
		// shown, so the read-only pair never appears empty.
		if (produto.getListaPrecoProduto().isExibirPrecoPromocao()) {
			edtValorUnitarioDeTabelaFixo.setValue(produto.getListaPrecoProduto().getValorTabela());

			ViewUtils.exibirView(valorDeTabelaFixo);
			ViewUtils.exibirView(edtValorUnitarioDeTabelaFixo);
			
			ViewUtils.ocultarView(valorDeTabela);
			ViewUtils.ocultarView(edtValorUnitarioDeTabela);
		} else {
			ViewUtils.ocultarView(valorDeTabelaFixo);
			ViewUtils.ocultarView(edtValorUnitarioDeTabelaFixo);
			
			ViewUtils.exibirView(valorDeTabela);
			ViewUtils.exibirView(edtValorUnitarioDeTabela);
		}
		
	}

}
