/*
 * Launches the Vero app's main screen with the sale amount as an integer count of centavos.
 */
package br.com.fennofen.integracao.cartaocredito.vero;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.framework.util.Util;
import br.com.fennofen.integracao.cartaocredito.CustomCobrancaCartao;

public class CobrancaVero extends CustomCobrancaCartao {

	public static final int PAGAMENTO_REQUEST_VERO = 7003;

	public CobrancaVero(Activity activity) {
		super(activity);
	}

	@Override
	protected String obterPacotePrincipal() {
		return "br.com.execucao.veromobile";
	}

	@Override
	protected void redirecionarParaAppDeCobranca() throws Exception {
		// Uses this class's own converterParaCentavos, which takes the same steps as Venda's, so
		// "1250" becomes 1250. Integer.parseInt throws NumberFormatException if the text holds
		// anything but digits and an optional sign.
		String valor = converterParaCentavos(valorDaVenda);

		Intent intentVero = Util.obterIntentTelaPrincipalDoApp(activity, obterPacotePrincipal());
		intentVero.putExtra("VALOR", Integer.parseInt(valor));

		activity.startActivityForResult(intentVero, PAGAMENTO_REQUEST_VERO);
	}

	public String converterParaCentavos(double valor) {
		String valorEmString = Util.FormatDoubleDuasCasas(valor);
		valorEmString = valorEmString.replace(",", "").replace(".", "");
		
		return valorEmString;
	}


}
