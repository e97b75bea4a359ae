/*
 * Hosts a Flutter screen for portable printing and turns its print results into log records. The
 * data payload and the Flutter method name come from the launching Intent's extras. When Flutter
 * reports a print success or failure over the channel, the handler saves a log through
 * LogImpressaoPortatilController. Each log uses the log type and the extra info that were also
 * read from the Intent.
 */
package br.com.fennofen.demander.flutter.negocio.impressao_portatil;

import android.os.Bundle;

import br.com.fennofen.demander.flutter.base.MyFlutterActivity;
import br.com.fennofen.demander.negocio.logs.impressao_portatil.LogImpressaoPortatilController;

public class actImpressaoPortatilFlutter extends MyFlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String obterJsonDadosEnvio() {
        return getIntent().getStringExtra("jsonDados");
    }

    @Override
    public String obterMethodName() {
        return getIntent().getStringExtra("methodName");
    }

    protected int obterIdTipoLogImpressao() {
        // If the Intent has no "idTipoLogFuncionalidade" extra, the log type falls back to 1.
        return getIntent().getIntExtra("idTipoLogFuncionalidade", 1);
    }

    protected String obterInfoAdicionalDeImpressao() {
        return getIntent().getStringExtra("infoAdicional");
    }

    @Override
    protected void conversacaoAndroidFlutter() {
        // Both known methods save a log only when Flutter sends "nomeImpressora". Every call,
        // including unknown methods or a missing printer name, is still answered with
        // success(true).
        flutterChannel.setMethodCallHandler(
            (call, result) -> {
                if (call.method.equals("salvarLogImpressaoSucesso")) {
                    if (call.hasArgument("nomeImpressora")) {
                        String nomeImpressora = call.argument("nomeImpressora");
                        LogImpressaoPortatilController.salvarLogSucesso(obterIdTipoLogImpressao(), nomeImpressora, obterInfoAdicionalDeImpressao());
                    }
                } else if (call.method.equals("salvarLogImpressaoErro")) {
                    if (call.hasArgument("nomeImpressora")) {
                        String nomeImpressora = call.argument("nomeImpressora");
                        // An error log can still be saved when "erro" is absent, because the
                        // handler only checks for "nomeImpressora".
                        String erro = call.argument("erro");
                        LogImpressaoPortatilController.salvarLogErro(obterIdTipoLogImpressao(), nomeImpressora, obterInfoAdicionalDeImpressao(), erro);
                    }
                }
                result.success(true);
            }
        );

    }


}
