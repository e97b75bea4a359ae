/*
 * Generic Flutter screen whose route comes from the PARAM_REDIRECT_FLUTTER intent extra and which
 * sends precisaFazerAutenticacao and precisaBuscarConfiguracoes as false.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander.page_generica;

import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderCustom;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;

import org.json.JSONObject;

public class actAppDemanderPageGenerica extends actAppDemanderCustom {
	public static final String PARAM_REDIRECT_FLUTTER = "PARAM_REDIRECT_FLUTTER";

	@Override
	protected String construirParametros() throws Exception {
		String paramRedirectFlutter = getIntent().getStringExtra(PARAM_REDIRECT_FLUTTER);

		// A missing or empty route throws, and the base class shows that as an exception alert.
		if (Util.isEmpty(paramRedirectFlutter)) {
			throw new ETryedException("Parametro de intent '" + PARAM_REDIRECT_FLUTTER + "' n\u00e3o repassado.");
		}

		JSONObject parameter = construirJSONParametros();
		parameter.put("redirect", paramRedirectFlutter);
		parameter.put("precisaFazerAutenticacao", false);
		parameter.put("precisaBuscarConfiguracoes", false);

		String codProduto = getIntent().getStringExtra("codProduto");
		// Only abrirFichaDeProduto sets codProduto, so other routes send no such key.
		if(Util.isNotEmpty(codProduto)) {
			parameter.put("codProduto", codProduto);
		}

		return parameter.toString();
	}
}
