/*
 * Static entry points that open actAppDemanderPageGenerica with a route stored under
 * PARAM_REDIRECT_FLUTTER. One opens exibicao-video-nova-marca at most once, gated by stored
 * preferences and delayed on the main looper. The others start formulario-lead for result with the
 * caller's request code, or ficha-produto with its product code.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander.page_generica;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class AbrirPageGenerica {

	/**
	 * Example: JaSincronizou true, jaTrocouParaNovoLogo false and precisaAssistirVideoNovaMarca
	 * true open the page; any other combination returns without doing anything.
	 */
	public static void atualizacaoNovoIcone(final Activity activity) {
		try {
			// ainda não sincronizou os dados iniciais ou já trocou
			if(!Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou, false)) {
				return;
			}

			if (Preferences.getPreferenceAsBoolean(Preferences.Config.jaTrocouParaNovoLogo, false)) {
				return;
			}

			if (!Preferences.getPreferenceAsBoolean(Preferences.Config.precisaAssistirVideoNovaMarca, false)) {
				return;
			}

			// Clearing the flag before opening means later calls return at the third check, so the
			// route is launched only once.
			Preferences.SavePreference(Preferences.Config.precisaAssistirVideoNovaMarca, false);
			abrir(activity, "exibicao-video-nova-marca", 400, RequestCode.TELA_ATUALIZACAO_LOGO, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void formularioLead(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, actAppDemanderPageGenerica.class);
		intent.putExtra(actAppDemanderPageGenerica.PARAM_REDIRECT_FLUTTER, "formulario-lead");
		activity.startActivityForResult(intent, requestCode);
	}

	public static void abrirFichaDeProduto(Activity activity, String codProduto) {
		Intent intent = new Intent(activity, actAppDemanderPageGenerica.class);
		intent.putExtra(actAppDemanderPageGenerica.PARAM_REDIRECT_FLUTTER, "ficha-produto");
		intent.putExtra("codProduto", codProduto);
		activity.startActivity(intent);
	}

	private static void abrir(Activity activity, String urlRedirectFlutter, int delay, int requestCode, Runnable callback) {
		// não permite delay negativo
		if (delay < 0) {
			throw new IllegalArgumentException("O delay n\u00ef\u00bf\u00bdo pode ser negativo");
		}

		// requestCode é obrigatório
		if (requestCode == 0) {
			throw new IllegalArgumentException("Precisa passar um requestcode");
		}

		// Posting to the main looper defers the launch by delay milliseconds, 400 from
		// atualizacaoNovoIcone; the callback runs right after the start request.
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			Intent intent = new Intent(activity, actAppDemanderPageGenerica.class);
			intent.putExtra(actAppDemanderPageGenerica.PARAM_REDIRECT_FLUTTER, urlRedirectFlutter);
			activity.startActivityForResult(intent, requestCode);

			if (callback != null) {
				callback.run();
			}

		}, delay);
	}
}
