/*
 * Base for launching an external card-payment app for a sale: each subclass names the app's
 * package and builds the launch. abrirAplicativoDeCobranca checks the installation, validates the
 * amount and then calls the subclass. Set the amount and the sale with the chained setters before
 * calling it.
 */
package br.com.fennofen.integracao.cartaocredito;

import android.app.Activity;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Util;

public abstract class CustomCobrancaCartao {

	protected Activity activity;
	protected Venda venda;

	protected static final Double VALOR_MINIMO_COBRANCA = 1.00;
	protected Double valorDaVenda = 0.00;
	

	public CustomCobrancaCartao(Activity activity) {
		this.activity = activity;
	}

	public CustomCobrancaCartao comValorDeVenda(double valorDaVenda) {
		this.valorDaVenda = valorDaVenda;
		
		return this;
	}

	public CustomCobrancaCartao comVenda(Venda venda) {
		this.venda = venda;
		
		return this;
	}
	
	protected abstract String obterPacotePrincipal();

	/**
	 * When the app is missing, this only opens its store page. No validation runs and nothing is
	 * thrown.
	 */
	public void abrirAplicativoDeCobranca() throws Exception {

		if (!isAppInstalado()) {
			abrirAppNoGooglePlay();
		} else {
			efetuarValidacoes();
			redirecionarParaAppDeCobranca();
		}

	}

	protected abstract void redirecionarParaAppDeCobranca() throws Exception;

	protected void efetuarValidacoes() throws Exception {
		if (!isValorDaVendaValido()) {
			throw new ETryedExceptionSemSentry(
					"Para posibilitar cobrança via cartão de crédido o valor da venda deve ser superior a R$ " + VALOR_MINIMO_COBRANCA);
		}
	}

	private void abrirAppNoGooglePlay() {
		Util.abrirAplicativoNoGooglePlay(activity, obterPacotePrincipal());
	}

	private boolean isAppInstalado() {
		return Util.isAplicativoInstalado(activity, obterPacotePrincipal());
	}

	/**
	 * Amounts equal to VALOR_MINIMO_COBRANCA pass and 0.99 fails. The default 0.00 fails when
	 * comValorDeVenda was never called.
	 */
	private boolean isValorDaVendaValido() {
		return !(valorDaVenda < VALOR_MINIMO_COBRANCA);
	}

}
