/*
 * Reacts to a payment method chosen for the order under edit by showing it, clearing it or
 * rejecting it, and decides whether the order must be recalculated. The caller supplies the
 * activity, the method, the handler that fills or clears the field and an optional callback
 * through the fluent setters, then calls executar. executar works through its checks in a fixed
 * order: blocked edit, snapshot of the previous percentage, null or inactive method, allowed list,
 * fill, recalculation. A rejection for the order type is raised as ETryedExceptionSemSentry and
 * shown as a toast.
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.app.Activity;
import android.view.Gravity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.interfaces.IHandlerCondicaoFormaPagamento;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ExibicaoBtnFormaPagamento {

	private Activity activity;
	private FormaPagamento formaPagamento;
	private Runnable aoAlterarDados;
	private IHandlerCondicaoFormaPagamento iCondicaoFormaPagamento;
	/**
	 * Percentage read from the order before this run touches the field; isPrecisaRecalcular
	 * compares the chosen method's percentage against it.
	 */
	private double percAnterior;

	// ==========================================================

	public ExibicaoBtnFormaPagamento setiCondicaoFormaPagamento(IHandlerCondicaoFormaPagamento iCondicaoFormaPagamento) {
		this.iCondicaoFormaPagamento = iCondicaoFormaPagamento;
		return this;
	}

	// ==========================================================

	public ExibicaoBtnFormaPagamento setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}

	// ==========================================================

	public ExibicaoBtnFormaPagamento setFormaPagamento(FormaPagamento formaPagamento) {
		this.formaPagamento = formaPagamento;
		return this;
	}

	// ==========================================================

	public ExibicaoBtnFormaPagamento setAoAlterarDados(Runnable aoAlterarDados) {
		this.aoAlterarDados = aoAlterarDados;
		return this;
	}

	// ==========================================================

	public void executar() throws Exception {
		try {
			// A blocked order still shows its method, but it skips the allowed-list check and
			// never triggers a recalculation.
			if (isEdicaoBloqueada())
				return;

			// Taken before any clear or fill, so the later comparison uses the value the order
			// held when executar started.
			setarJurosAnterior();

			if (isFormaNaoPermitida())
				return;

			// formaPagamento is non-null here because isFormaNaoPermitida returned false for it.
			verificarSeFormaEstaRestrita();

			iCondicaoFormaPagamento.preencherFormaPagamento(formaPagamento);

			recalcularPedidoSePrecisar();

		} catch (ETryedExceptionSemSentry ex) {
			// Only this exception type is caught; any other exception, such as one from the DAO
			// query, passes to the caller of executar.
			MyToast.longoComFundoPreto(ex.getMessage(), Gravity.BOTTOM);
		}
	}

	// ==========================================================

	private void setarJurosAnterior() {
		this.percAnterior = PedidoEmEdicao.getInstance().getPercDescontoFormaPagamento();
	}

	// ==========================================================

	private boolean isEdicaoBloqueada() {
		if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada())
			return false;

		if (formaPagamento != null)
			iCondicaoFormaPagamento.preencherFormaPagamento(formaPagamento);
		else
			iCondicaoFormaPagamento.limparFormaPagamento();

		return true;
	}

	// ==========================================================

	private boolean isFormaNaoPermitida() {

		// A null or inactive method clears the field. With a null method, isPrecisaRecalcular
		// treats the new percentage as zero.
		if (formaPagamento != null && formaPagamento.getAtivo())
			return false;

		iCondicaoFormaPagamento.limparFormaPagamento();
		recalcularPedidoSePrecisar();

		return true;
	}

	// ==========================================================

	private void verificarSeFormaEstaRestrita() throws Exception {
		FormaPagamentoDAO dao = FormaPagamentoDAO.getInstance();

		// Lists the methods allowed for the current client, order type and payment condition, with
		// an empty text filter; the chosen method passes if any entry has an equal code.
		for (FormaPagamento forma : dao.listarFormasPagamento("", PedidoEmEdicao.getInstance().getCliente(), PedidoEmEdicao.getInstance().getConfigTipoPedido(),
				PedidoEmEdicao.getInstance().getCondicaoPagamento()).getLista()) {

			if (forma.getCodigo().equals(formaPagamento.getCodigo()))
				return;

		}

		iCondicaoFormaPagamento.limparFormaPagamento();

		ConfigTipoPedido tipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido();

		// With no order type the field is cleared but nothing is thrown, so executar goes on to
		// fill it again and may recalculate.
		if (tipoPedido != null) {

			String msg = String.format(activity.getString(R.string.forma_pagamento_nao_permitida_para_o_tipo_pedido_x), tipoPedido.getDescTipoPedido());
			throw new ETryedExceptionSemSentry(msg);

		}
	}

	// ==========================================================

	private void recalcularPedidoSePrecisar() {

		if (!isPrecisaRecalcular())
			return;

		if (this.aoAlterarDados == null)
			return;

		this.aoAlterarDados.run();

	}

	// ==========================================================

	private boolean isPrecisaRecalcular() {
		try {
			// With the price policy module enabled, every call asks for a recalculation, whatever
			// the percentages are.
			if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado())
				return true;

			double percNovo = this.formaPagamento != null ? this.formaPagamento.getPercJurosDesconto() : 0;
			// Example: a previous percentage of 0 and a new one of 2.5 on an order with at least
			// one item gives true; an equal percentage or an empty order gives false.
			if (this.percAnterior != percNovo) {

				if (PedidoEmEdicao.getInstance().temItensAdicionado())
					return true;

			}
		} catch (Exception e) {
			// A failure while reading the configuration or the order suppresses the recalculation.
			return false;
		}

		return false;
	}

}
