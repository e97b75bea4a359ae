/*
 * Hosts a Flutter screen inside an Android activity and links the two over a MethodChannel whose
 * name is also the Dart entrypoint. When the engine is configured, a handler is registered for the
 * calls Dart makes, and then the subclass's JSON parameters are pushed to Dart; Dart can also ask
 * for them through the same call. A progress dialog the user cannot cancel opens in onCreate and
 * stays up until Dart asks to close it or sends an unknown call. A sync request launches the sync
 * activity for result, and a successful return restarts this activity with its original intent.
 */
package br.com.fennofen.demander.flutter.negocio.app_demander;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public abstract class actAppDemanderCustom extends FlutterActivity {
	/**
	 * Set in configureFlutterEngine and null before that.
	 */
	protected MethodChannel channel;
	private ProgressDialog progressDialog;

	/**
	 * retorna o nome do entry point do dart
	 * @return String
	 */
	protected String obterChannelEntryPointName(){
		// Used both as the channel name and as the Dart entrypoint function, so overriding it
		// changes both together.
		return "appDemanderPageGenerica";
	}

	/**
	 * Metodo onde constroi os parametro que serao enviados do Android para Flutter
	 * Como construir o JSON
	 *
	 * <pre>
	 * {@code
	 *
	 * 	JSONObject parameter = construirJSONParametros();
	 * 	parameter.put("redirect", "emissao-pedido");
	 * 	parameter.put("uniqueIdCliente", getIntent().getStringExtra("uniqueIdCliente"));
	 * 	return parameter.toString();
	 * }
	 * </pre>
	 */
	protected abstract String construirParametros() throws Exception;

	@Override
	public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
		try {
			super.configureFlutterEngine(flutterEngine);
			BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();
			channel = new MethodChannel(binaryMessenger, obterChannelEntryPointName());
			channel.setMethodCallHandler((call, result) -> {
				try {
					if (call.method.equals("inicializarAppDemander")) {
						// Dart pulls the same JSON string that is pushed at the end of
						// configureFlutterEngine, and it is rebuilt on every request.
						result.success(construirParametros());
					} else if (call.method.equals("onClickVoltar")) {
						result.success(true);
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

					} else if (call.method.equals("onClickConfirmar")) {
						result.success(true);
						// RESULT_OK tells the caller the user confirmed; the back branch finishes
						// with the default RESULT_CANCELED instead.
						setResult(RESULT_OK);
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

					} else if (call.method.equals("onClickSincronizar")) {
						result.success(true);
						chamarSincronizacao();

					} else if (call.method.equals("onAconteceuErro")) {//aconteceu algum erro na tela do dart
						result.success(true);
						MetodosBaseActivity.ExibeMensagemAlert(this, call.arguments.toString());

					} else if (call.method.equals("onFecharLoading")) {
						result.success(true);
						fecharLoading();
					} else {
						// Any other call also closes the loading dialog, so an unexpected message
						// does not leave the screen covered.
						result.notImplemented();
						fecharLoading();
					}
				} catch (Exception e) {
					// Failures here, including those from construirParametros, are shown as an
					// alert instead of escaping the handler.
					MetodosBaseActivity.ExibeExceptionAlert(this, e);
				}
			});
			// Pushes the parameters right after the handler is registered; if construirParametros
			// throws, the outer catch shows the error and this push is skipped.
			channel.invokeMethod("inicializarAppDemander", construirParametros());
		} catch (Exception e) {
			MetodosBaseActivity.ExibeExceptionAlert(this, e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The user cannot dismiss the dialog; it closes only through fecharLoading.
		inicializarProgressDialog();
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	@Override
	public String getDartEntrypointFunctionName() {
		//Se tiver uma entrypoint especifica para a tela
		return obterChannelEntryPointName();
	}

	/**
	 * Método que constroi o JSON parametros padrao
	 *
	 * @return JSONObject
	 */
	protected JSONObject construirJSONParametros() {
		// Example: with no logged seller, apiToken is the placeholder string and idEmpresa is -1;
		// any exception yields an empty object, so subclasses then add only their own keys.
		try {
			JSONObject parameter = new JSONObject();
			parameter.put("ambiente", "producao");
			parameter.put("hostSistema", "https://app.vendas.example/".replace("example/", "example"));
			parameter.put("hostInsideMobile", "https://inside-mobile.vendas.example/".replace("example/", "example"));
			parameter.put("urlFotosCamposAuxiliares", "https://s3-sa-east-1.amazonaws.com/fotos-campos-auxiliares/");

			Vendedor vendedorLogado = Util.getVendedorLogado();

			if (vendedorLogado != null) {
				parameter.put("apiToken", Preferences.getPreference(Preferences.Config.apiToken));
				parameter.put("idEmpresa", vendedorLogado.getIdClienteFennofen());

			} else {//mandar um apitoken invalido pro dart
				parameter.put("apiToken", "apiTokenInvalido");
				parameter.put("idEmpresa", -1);
			}
			return parameter;
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1111 is the request code used by chamarSincronizacao; after a successful sync the
		// activity is finished and relaunched with the same intent, so the new instance builds its
		// parameters again.
		if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
			Intent currentIntent = getIntent();
			finish();
			startActivity(currentIntent);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//---------------- Private --------------------------------//

	private void chamarSincronizacao() {
		Intent irSincronizar = new Intent(this, actSincronizacao.class);
		irSincronizar.putExtra("sincronizar", true);
		startActivityForResult(irSincronizar, 1111);
	}

	private void inicializarProgressDialog() {
		try {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void fecharLoading() {
		try {
			// The null and visibility checks let this run when the dialog was never created or is
			// already closed.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
