/*
 * FlutterActivity base that runs on the engine cached under ENGINE_IMPRESSAO, with
 * ImpressaoPortatilPlugin registered on it. At creation it opens the "demander" channel and calls
 * the subclass's method name with its JSON string. Once the first Flutter frame shows, it asks for
 * the location permission through PermissaoController. Each denial shows a toast and asks again
 * with the same request code.
 */
package br.com.fennofen.demander.flutter.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.pelvilin.plugin_impressor_portatil.ImpressaoPortatilPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

abstract public class MyFlutterActivity extends FlutterActivity {

    protected MethodChannel flutterChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, because the engine is only available once
        // FlutterActivity has set it up.
        flutterChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), MyFlutterMethodNames.channelName);
        flutterChannel.invokeMethod(obterMethodName(), obterJsonDadosEnvio());
        conversacaoAndroidFlutter();
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new ImpressaoPortatilPlugin());
    }

    @Override
    public String getCachedEngineId() {
        // FlutterActivity looks this id up in FlutterEngineCache instead of creating an engine, so
        // inicializarCache must have stored it before this activity starts.
        return MyFlutterEngineCache.ENGINE_IMPRESSAO;
    }

    @Override
    public void onFlutterUiDisplayed() {
        // Reports the activity as fully drawn at the moment the Flutter UI first appears.
        reportFullyDrawn();

        PermissaoController permissaoController = new PermissaoController();
        // The request code links the user's answer to onRequestPermissionsResult below.
        permissaoController
            .setExecutarSeNaoPrecisarPermissao(null)
            .exibirDialogSolicitarPermissao(
                this,
                Permissao.ACCESS_LOCATION_IMPRESSAO_PORTATIL(),
                false,
                PermissaoController.REQUEST_ACCESS_LOCATION_IMPRRESSAO_PORTATIL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. An empty result array causes neither a toast nor
        // a new request.
        if (requestCode == PermissaoController.REQUEST_ACCESS_LOCATION_IMPRRESSAO_PORTATIL) {
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    MyToast.longoComFundoPreto(RString.obter(R.string.sem_permissao_location_captura_posicao_cliente), Gravity.BOTTOM);

                    PermissaoController permissaoController = new PermissaoController();
                    // Asking again from the denial branch means every refusal leads to another
                    // request for as long as this activity gets results.
                    permissaoController.setExecutarSeNaoPrecisarPermissao(null)
                        .exibirDialogSolicitarPermissao(
                            this,
                            Permissao.ACCESS_LOCATION_IMPRESSAO_PORTATIL(),
                            false,
                            PermissaoController.REQUEST_ACCESS_LOCATION_IMPRRESSAO_PORTATIL);
                }
            }
        }
    }

    /**
     * The returned string is sent as the argument of the obterMethodName call made in onCreate.
     */
    abstract public String obterJsonDadosEnvio();
    abstract protected void conversacaoAndroidFlutter();
    abstract public String obterMethodName();
}
