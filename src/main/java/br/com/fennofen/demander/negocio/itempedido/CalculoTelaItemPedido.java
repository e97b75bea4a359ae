/*
 * Recalculates an order item from what is typed on the item screen and writes the results back to
 * the screen. The controller supplies the screen and the item; the recalculation comes from the
 * inherited flow. Results are then pushed to the fields, the subclass adjustment hook runs, and
 * the contribution margin is set last. Commission is computed in a background task whose callback
 * updates the commission text and the item. No field is written while it holds the edit focus, so
 * the user's typing is not overwritten.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.fennofen.demander.aplicacao.tasks.CalcularComissaoTask;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostosBuilder;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

/**
 *
 * Responsável em calcular os valores do pedido baseados na tela
 */
public abstract class CalculoTelaItemPedido extends CalculoItemPedidoSemRateio {

	/**
	 * Source of the screen, the extracted item, the activity and handler, and the listener
	 * switches.
	 */
	protected ItemPedidoControler controler;
	protected CamposTelaItemPedido tela;
	/**
	 * Field being edited; setarValorNoEdit never writes to it, and when it is null no edit field
	 * is written at all.
	 */
	private EditText edtComFoco;
	/**
	 * construtor. No parâmetro [@param edtComFoco] coloque o componente de tela que contem o foco de edição para que, na tela, ele não seja atualizado
	 * @param controler
	 * @param edtComFoco
	 */
	CalculoTelaItemPedido(ItemPedidoControler controler , EditText edtComFoco ){
		this.controler = controler;
		this.tela = controler.getTela();
		this.edtComFoco = edtComFoco;
	}

	@Override
	protected CalculoImpostos criarCalculoImposto(ItemPedido itemPedido) {
		// Taxes are built from the item plus the controller's screen state rather than from a
		// stored order.
		return new CalculoImpostosBuilder(itemPedido, controler).construirCalculoImpostos();
	}

	public void executar() throws Exception {
		// Listeners are detached so the values written back below do not fire new recalculations;
		// the finally block reattaches them even when the calculation throws.
		controler.removerTextChangeListners();
		try{
			this.executarSemAlterarEventos();
		}finally {
			controler.adicionarTextChangeListeners();
		}
	}

	/**
	 * Package-private entry that leaves listener handling to the caller; executar is the variant
	 * that detaches them.
	 */
	void executarSemAlterarEventos() throws Exception{
		// recebe o item da tela
		ItemPedido item = controler.extrairItemDaTela();

		// calcula valores
		if(item.getQuantidade()==0)
			item.setQuantidade(1);

		// Must precede the recalculation and the commission scenario, which reads the inherited
		// produto field.
		this.setProduto(item.getProduto());

		recalcularValoresDoItem(item, PedidoEmEdicao.getInstance().getConfigTipoPedido());

		// seta na interface do usuario
		preencherDadosNaTela(item);
		// Hook runs after all standard fields are filled so subclasses can override what was just
		// written.
		executarAjusteAdicionalNaTela();

		// Done last so the margin reflects the fully recalculated item.
		atualizarPercMargemContribuicao(item);
	}

	private void atualizarPercMargemContribuicao(ItemPedido itemPedido) throws Exception {
		MargemContribuicaoController margemController = new MargemContribuicaoController();
		margemController.calcularESetarPercMergemDoItemPedido(itemPedido, tela.tvPercMargemContribuicao);
	}

	/**
	 * Ajustar a tela .. seta todos os valores na tela
	 */
	private void preencherDadosNaTela(final ItemPedido itemPedido) throws Exception {

		// Starts the commission task first; it runs serially in the background while the fields
		// below are filled.
		atualizarValorDaComissao(itemPedido);

		//seta na tela
		setarValorNoEdit(tela.edtValorUnitarioDeTabela, itemPedido.getValorUnitarioDeTabela());
		setarValorNoEdit(tela.edtValorUnitVenda, itemPedido.getValorUnitarioDeVenda()) ;
		setarValorNoEdit(tela.edtValorUnidadeEmbalagem, itemPedido.CalculaValorUnidadeEmbalagem()) ;
		setarValorNoEdit(tela.edtValorUnidadeEmbalagemComImpostos, itemPedido.CalculaValorUnidadeEmbalagemComImposto()) ;
		setarValorNoEdit(tela.edtValorUnitComImpostos, itemPedido.getValorUnitarioComImpostos()) ;

		setarValorNoEdit(tela.edtValorUnitarioSemDescontoSobreDesconto_oculto, itemPedido.getValorUnitarioSemDescontoSobreDesconto()) ;
		// The discount-over-discount total is cut to two decimals before display.
		setarValorNoEdit(tela.edtValorTotalDescontoSobreDesconto, Formatacao.ObterDoubleDuasCasas(itemPedido.calcularValorTotalDoDSD())) ;
		setarValorNoEdit(tela.edtPercentualDescontoSobreDesconto, PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto()) ;
		setarValorNoEdit(tela.edtValorUnitarioRedespacho, itemPedido.getValorUnitarioRedespacho()) ;

		//seta somente no display
		tela.tvValorProdutos.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalProdutosComDescontoRateado()));
		// Read-only labels are written directly and are not subject to the focus check.
		tela.tvValorTotalRedespacho.setText(Formatacao.FormatarMoeda(itemPedido.obterValorTotalRedespacho()));

		//atualiza o switch de acordo o desconto ou acrescimo
		ajustarCamposDeDesconto(itemPedido);

		tela.atualizarFlexMovimentado(itemPedido.getValorFlexMovimentado());

		// impostos
		exibirValorImposto(tela.tvValorIPI, itemPedido.getValorTotalIPI());
		// Tax labels keep the raw double in the view tag alongside the formatted text.
		exibirValorImposto(tela.tvValorIcmsProprio, itemPedido.getValorTotalICMSProprio());
		exibirValorImposto(tela.tvValorIcmsSt, itemPedido.getValorTotalICMSST());
		exibirValorImposto(tela.tvValorTaxaAdicional, itemPedido.getValorTaxaAdicional());

		//valor total com impostos
		exibirValorImposto(tela.tvTotalComImpostos, itemPedido.getValorTotalComImpostos());

		// Weight views are only made visible here, never hidden.
		if(ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido()){
			tela.lineValorPesoBruto.setVisibility(View.VISIBLE);
			tela.lineValorPesoLiquido.setVisibility(View.VISIBLE);
			tela.tvValorPesoLiquido.setVisibility(View.VISIBLE);
			tela.tvValorPesoBruto.setVisibility(View.VISIBLE);
			tela.tvValorPesoLiquido.setText(Formatacao.FormatDouble4Casas(itemPedido.getPesoLiquido()));
			tela.tvValorPesoBruto.setText(Formatacao.FormatDouble4Casas(itemPedido.getPesoBruto()));
		}

		if(ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido()){
			tela.lineValorCubagem.setVisibility(View.VISIBLE);
			tela.tvValorCubagem.setVisibility(View.VISIBLE);
			tela.tvValorCubagem.setText(Formatacao.FormatDouble4Casas(itemPedido.getCubagem()));
		}

		// Unless the client uses reverse calculation and the subclass reports the value with taxes
		// unchanged, the field is written once more at the end.
		if(!Util.getClienteFennofen().isFazerCalculoReversivo() || calculoImplicaAlteracaoDoValorUnitarioComImposto()){
			setarValorNoEdit(tela.edtValorUnitComImpostos, itemPedido.getValorUnitarioComImpostos());
		}

		// The ICMS ST warning is only shown here, never hidden.
		if(itemPedido.isCalculoIcmsStInvalido())
			ViewUtils.exibirView(tela.tvMensagemIcmsStInvalido);

		if(ConfiguracoesAdicionais.isExibitBCPedidoPrincipal()){
			tela.lineValorAbaterBCPedidoVinculado.setVisibility(View.VISIBLE);
			tela.tvValorAbaterBCPedidoVinculado.setText(Formatacao.FormatarMoeda(itemPedido.getValorAbaterBCComissao()));
		}else
			tela.lineValorAbaterBCPedidoVinculado.setVisibility(View.GONE);

	}

	/**
	 * Does nothing when the commission module is off; otherwise the scenario uses the original
	 * order and the unit sale value less the commission base discount.
	 */
	private void atualizarValorDaComissao(final ItemPedido itemPedido) {
		if(!Util.getClienteFennofen().isHabilitarModuloComissionamento())
			return;

		CenarioComissao cenario = new CenarioComissao()
				.doPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
				.doProduto(produto)
				.comQtde(itemPedido.getQuantidade())
				.comValorUnitarioDeTabela(itemPedido.getValorUnitarioDeTabela())
				.comValorUnitarioDeVenda(itemPedido.obterValorUnitarioDeVendaSubtraidoPeloDescontoBCComissao());

		OnIdentificaComissao onIdentificaComissao = getOnIdentificaComissao(itemPedido);
		// SERIAL_EXECUTOR runs these tasks one at a time in submission order, so results of
		// successive recalculations arrive in that order.
		new CalcularComissaoTask(controler.getActivity(), controler.getHandler())
				.comCenario(cenario)
				.AoEncontrarComissao(onIdentificaComissao)
				.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Callback for the commission task; the view is captured now so the lambda writes to the same
	 * label later.
	 */
	private OnIdentificaComissao getOnIdentificaComissao(final ItemPedido itemPedido) {
		final TextView tvValorComissao = tela.tvValorComissao;
		return configComissao -> {
			// While editing is blocked the item's stored percentage is shown and the item is left
			// untouched.
			if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()){
				tvValorComissao.setText(String.format("%s%%", Formatacao.FormatDouble2Casas(itemPedido.getPercComissao()) ));
				return;
			}

			// No matching commission setting shows zero without changing the item.
			if (configComissao == null) {
				tvValorComissao.setText("0.0%");
				return;
			}

			if(PedidoEmEdicao.getInstance().isEdicaoBloqueada())
				return;

			// Otherwise both the label and the item receive the found percentage, and the item's
			// commission total is recalculated from that setting.
			final double percComissao = configComissao.getPercentualComissao();
			tvValorComissao.setText(String.format("%s%%", Formatacao.FormatDouble2Casas(percComissao) ));
			itemPedido.setPercComissao(percComissao);
			itemPedido.setValorTotalComissao(itemPedido.calcularValorComissao(configComissao));
		};
	}

	private void exibirValorImposto(TextView tv, double valor){
		tv.setText(Formatacao.FormatarMoeda(valor));
		tv.setTag(valor);
	}

	/**
	 * valorDesconto holds the discount total and valorAcrescimo the surcharge total, both with two
	 * decimals. A positive discount takes precedence over a surcharge.
	 */
	private void ajustarCamposDeDesconto(ItemPedido itemPedido) {

		//recupera o valor do DSC e ACR calculado
		double valorDesconto = Formatacao.ObterDoubleDuasCasas(itemPedido.calcularValorTotalDescontoSemDSD());
		double valorAcrescimo = Formatacao.ObterDoubleDuasCasas(itemPedido.calcularValorTotalDeAcrescimo());

		//se for desconto
		if( valorDesconto > 0){
			//seta a tela do desconto
			setarValorNoEdit(tela.edtValorDescontoAcrescimo, valorDesconto) ;

			// The screen decides whether the percentage field echoes the typed discount or the one
			// computed from values.
			if(tela.isSetarDescontoDigitadoNoCampoPercDesconto())
				setarValorNoEdit(tela.edtPercentualDescontoAcrescimo, itemPedido.getPercDescontoDigitado());
			else
				setarValorNoEdit(tela.edtPercentualDescontoAcrescimo, itemPedido.calcularPercentualDescontoSemDSD());

			//ajusta o switch para desconto
			controler.selecionarDescontoEAjustarTela();

		}else{
			//se for acrescimo ... a mesma logica
			if( valorAcrescimo > 0 ){
				// Reached only when there is no positive discount; the surcharge fills the same
				// shared fields and switches the screen to surcharge mode.
				setarValorNoEdit(tela.edtValorDescontoAcrescimo, valorAcrescimo) ;
				setarValorNoEdit(tela.edtPercentualDescontoAcrescimo, itemPedido.getPercentualAcrescimo() );
				controler.selecionarAcrescimoEAjustarTela();

				//nao tem desconto, nem acrescimo ... limpa os campos
			}else{
				// Neither case clears both fields but leaves the discount/surcharge switch as it
				// was.
				setarValorNoEdit(tela.edtValorDescontoAcrescimo, 0);
				setarValorNoEdit(tela.edtPercentualDescontoAcrescimo, 0);
			}
		}

		tela.ajustarTelaConformeDescontoOuAcrescimo();
	}

	/**
	 * Writes a value into an edit field unless the field is null, no focused field was given, or
	 * the field is the one being edited.
	 */
	private void setarValorNoEdit(MyEditText edt, double valor){
		if(edt==null) return;
		if(this.edtComFoco==null) return;
		if(! edt.equals(this.edtComFoco))
			edt.setValue(valor);
	}

	/**
	 * Subclasses return false when the calculation must leave the typed value with taxes alone
	 * under reverse calculation.
	 */
	protected boolean calculoImplicaAlteracaoDoValorUnitarioComImposto() {
		return true;
	}


	/**
	 * Executa uma açao adicional na tela quando necessário.
	 */
	protected void executarAjusteAdicionalNaTela(){ }
}
