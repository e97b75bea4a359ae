/*
 * Starts the card app's main activity directly by package and class name, passing the sale amount.
 * The outcome arrives in the caller's onActivityResult under PAGAMENTO_REQUEST_PAG_SEGURO. The
 * sale object is not used; only valorDaVenda is sent.
 */
package br.com.fennofen.integracao.cartaocredito.pagseguro;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.integracao.cartaocredito.CustomCobrancaCartao;

import java.math.BigDecimal;

public class CobrancaPagSeguro extends CustomCobrancaCartao {

	public static final String PAG_SEGURO_PACKAGE_NAME = "br.com.uol.ps";
	public static final String PAG_SEGURO_CLASS_NAME = "br.com.uol.ps.app.MainActivity";
	/**
	 * Differs from the Cielo and Vero codes, 7002 and 7003, so a result can be told apart by its
	 * request code.
	 */
	public static final int PAGAMENTO_REQUEST_PAG_SEGURO = 7001;

	// Campos de resposta a solicitação de venda
	public static final String FLAG_RESULT_ERROR_MESSAGE = "FLAG_RESULT_ERROR_MESSAGE";
	public static final String FLAG_RESULT_ERROR_CODE = "FLAG_RESULT_ERROR_CODE";
	public static final String FLAG_APP_PAYMENT_VALUE = "FLAG_APP_PAYMENT_VALUE";
	public static final String FLAG_INSTALLMENT_NUMBER = "FLAG_INSTALLMENT_NUMBER";
	public static final String FLAG_CARD_BRAND = "FLAG_CARD_BRAND";
	public static final String FLAG_CARD_HOLDER = "FLAG_CARD_HOLDER";
	public static final String FLAG_TRANSACTION_CODE = "FLAG_TRANSACTION_CODE";
	public static final String FLAG_PAYMENT_TIME = "FLAG_PAYMENT_TIME";
	public static final String FLAG_PAYMENT_INSTALLMENT = "FLAG_PAYMENT_INSTALLMENT";
	public static final String FLAG_PAYMENT_METHOD = "FLAG_PAYMENT_METHOD";
	public static final String FLAG_PAYMENT_AMOUNT = "FLAG_PAYMENT_AMOUNT";

	public CobrancaPagSeguro(Activity activity) {
		super(activity);
	}

	@Override
	protected String obterPacotePrincipal() {
		return PAG_SEGURO_PACKAGE_NAME;
	}

	@Override
	protected void redirecionarParaAppDeCobranca() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClassName(PAG_SEGURO_PACKAGE_NAME, PAG_SEGURO_CLASS_NAME);
		// Sent in reais as a BigDecimal built from the double, unlike the centavo text used
		// elsewhere, so 12.5 gives a BigDecimal of 12.5.
		intent.putExtra(FLAG_APP_PAYMENT_VALUE, new BigDecimal(valorDaVenda));
		activity.startActivityForResult(intent, PAGAMENTO_REQUEST_PAG_SEGURO);
	}

}
