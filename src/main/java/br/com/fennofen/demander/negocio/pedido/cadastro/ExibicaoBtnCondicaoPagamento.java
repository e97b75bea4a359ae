/*
 * Applies a payment condition chosen for the order being edited. executar runs these steps in
 * order: stop if editing is locked, record the current condition percentage, reject a null or
 * inactive condition, check that the order type allows it, and check it against any payment-form
 * restrictions. It then passes the condition to the IHandlerCondicaoFormaPagamento handler, clears
 * the form if the restriction check asked for it, and runs aoAlterarDados when totals need
 * recalculating. An order-type rejection is thrown as ETryedExceptionSemSentry and shown as a
 * toast; other exceptions reach the caller.
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.app.Activity;
import android.view.Gravity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.interfaces.IHandlerCondicaoFormaPagamento;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ExibicaoBtnCondicaoPagamento {
	private IHandlerCondicaoFormaPagamento iCondicaoFormaPagamento; 
	private Activity activity;
	private CondicaoPagamento condicaoPagamento; 
	private Runnable aoAlterarDados;
	/**
	 * Condition percentage stored in PedidoEmEdicao before this change, compared by
	 * isPrecisaRecalcular with the new one.
	 */
	private double percAnterior; 
  	/**
  	 * Set by the form-restriction check and read after the condition is filled, so the form is
  	 * cleared only once the new condition is in place.
  	 */
  	private boolean precisaLimparFormaPagamento = false;

	public ExibicaoBtnCondicaoPagamento setiCondicaoFormaPagamento(IHandlerCondicaoFormaPagamento iCondicaoFormaPagamento) {
		this.iCondicaoFormaPagamento = iCondicaoFormaPagamento;
		return this;
	}
	
	public ExibicaoBtnCondicaoPagamento setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}
	
	public ExibicaoBtnCondicaoPagamento setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
		return this;
	}

	public ExibicaoBtnCondicaoPagamento setAoAlterarDados(Runnable aoAlterarDados) {
		this.aoAlterarDados = aoAlterarDados;
		return this;
	}
	
	public void executar() throws Exception {
		try {
			// When editing is locked nothing is validated or recalculated; the handler only
			// redisplays the given condition.
			if(isEdicaoBloqueada())
				return ;
			
			// Taken before any step that can clear the condition, so a rejected or inactive
			// condition is still compared with the previous percentage.
			setarJurosAnterior();
			
			if(isCondicaoNaoPermitida())
				return ;
			
			verificarSeCondicaoEstaPermitidaParaTipoPedido();
			
			verificarSeCondicaoEstaPermitidaParaFormaPag();
			
			iCondicaoFormaPagamento.preencherCondicaoPagamento(condicaoPagamento);		
			
			if(precisaLimparFormaPagamento)
				iCondicaoFormaPagamento.limparFormaPagamento();
			
			recalcularPedidoSePrecisar(); 
		} catch (ETryedExceptionSemSentry e) { 
			MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
		} 
	}

	private void setarJurosAnterior() {
		percAnterior = PedidoEmEdicao.getInstance().getPercDescontoCondicaoPagamento();	
	}

	private boolean isEdicaoBloqueada() {
		if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()) { 
			if(condicaoPagamento != null)
				iCondicaoFormaPagamento.preencherCondicaoPagamento(condicaoPagamento);
			else
				iCondicaoFormaPagamento.limparCondicaoPagamento();
			return true;
		}
		
		return false;
	}
	
	private boolean isCondicaoNaoPermitida() {
		// With a null condition, isPrecisaRecalcular treats the new percentage as zero. So a
		// recalculation also happens when the order has items and the previous percentage was
		// nonzero.
		if(condicaoPagamento == null || !condicaoPagamento.getAtivo()) { 
			iCondicaoFormaPagamento.limparCondicaoPagamento();
			recalcularPedidoSePrecisar();
			return true;
		}
		
		return false;
	}
	
	/**
	 * An order without a type accepts any condition. Otherwise the condition's code must appear in
	 * the list CondicaoPagamentoDAO returns for the current client, order type and price list. If
	 * it is not found, the condition is cleared and the rejection is thrown with the type's
	 * description.
	 */
	private void verificarSeCondicaoEstaPermitidaParaTipoPedido() throws Exception {
		ConfigTipoPedido tipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido();
		
		if(tipoPedido == null) 
			return ;
	 
		String codListaPreco = PedidoEmEdicao.getInstance().getCodListaPreco();
		ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(codListaPreco); 
		
		for (CondicaoPagamento condicaoPagTipoPedido : CondicaoPagamentoDAO.getInstance().listar(
				null, PedidoEmEdicao.getInstance().getCliente(), tipoPedido, listaPreco).getLista()) { 
			if(condicaoPagTipoPedido.getCodigo().equals(condicaoPagamento.getCodigo()))
				return ; 
		} 
	
		iCondicaoFormaPagamento.limparCondicaoPagamento();
		String msg = String.format(activity.getString(R.string.cond_pag_nao_permitida_para_o_tipo_pedido_x), tipoPedido.getDescTipoPedido());
		
		throw new ETryedExceptionSemSentry(msg);
	}

	/**
	 * Skipped when the restriction table is empty or no form is selected. It is also skipped when
	 * the client has a default form code and either blocks changing the form or has the selected
	 * form as its own. Otherwise the selected form must be among the forms freed for this
	 * condition code. For example, condition forms {"1","2"} with form "3" selected keeps the
	 * condition, flags the form for clearing and shows a toast.
	 */
	private void verificarSeCondicaoEstaPermitidaParaFormaPag() throws Exception {
		if(!CondicaoFormaPagamentoRestricao.existeRegistroNaTabela())
			return ;
		
		FormaPagamento formaPagamentoSelecionada = PedidoEmEdicao.getInstance().getFormaPagamento();
		
		if(formaPagamentoSelecionada == null) 
			return ;
		
		Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
		
		if(cliente != null && 
				Util.isNotEmpty(cliente.getCodFormaPagamento()) && 
				(cliente.getBloqueiaFormaPagamento() || formaPagamentoSelecionada.getCodigo().equals(cliente.getCodFormaPagamento())))
			return ;
		
		String codFormaPagamentoSelecionada = formaPagamentoSelecionada.getCodigo();
		
		for (String codFormaPagamentoLiberada : CondicaoFormaPagamentoRestricao.obterCodFormasLiberadasByCondicaoPagamento(condicaoPagamento.getCodigo())) {  
			if(codFormaPagamentoLiberada.equals(codFormaPagamentoSelecionada))
				return ; 
		} 
		
		precisaLimparFormaPagamento = true;
		
		MyToast.longoComFundoPreto(
				String.format(RString.obter(R.string.cond_nao_permitida_by_forma_pag),
						condicaoPagamento.getCodigoAndDescricao(),
						formaPagamentoSelecionada.getCodigoAndDescricao()) ,
				Gravity.BOTTOM);
		
	}
	
	private void recalcularPedidoSePrecisar() {
		if(isPrecisaRecalcular() && aoAlterarDados != null) 
			aoAlterarDados.run();
	}

	/**
	 * An enabled price-policy module always forces a recalculation. Otherwise it happens only when
	 * the percentage changed and the order has items; for example, 0 before and 2.5 now with items
	 * gives true, and with no items gives false. Any exception here counts as no recalculation.
	 */
	private boolean isPrecisaRecalcular() {
		boolean precisaRecalcular = false;
		try {
			if(ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado()) 
				return true;
			
			double percNovo = condicaoPagamento != null ? condicaoPagamento.getPercJurosDesconto() : 0;
			if(percAnterior != percNovo)
				if(PedidoEmEdicao.getInstance().temItensAdicionado())
					precisaRecalcular = true;  
			
		} catch (Exception e) { }
		
		return precisaRecalcular;
	} 
	 
}
