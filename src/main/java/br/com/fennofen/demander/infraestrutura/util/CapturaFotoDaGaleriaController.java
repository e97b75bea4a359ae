/*
 * Lets the user pick an image from the device gallery after a gallery permission check, and
 * reports the outcome through a callback. The fluent setters must be called before executar, which
 * hands the activity, both launchers and the gallery permission to a permission controller.
 * abrirGaleria is passed to that controller as the action to run when no permission is needed.
 * abrirGaleria makes sure the temporary file exists, exposes it through a FileProvider, launches a
 * chooser and forwards the returned Intent to sucesso. Exceptions raised in either step go to
 * erro.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoActivityResultAPIController;

import java.io.File;

public class CapturaFotoDaGaleriaController {

    private Activity activity;
    private String pathFotoTemp;
    private CallbackFotoCapturada callbackFotoCapturada;
    private MyStartActivityResult<Intent, ActivityResult> myStartActivityResult;
    private MyRequestPermissionResult<String, Boolean> myRequestPermissionResult;

    public CapturaFotoDaGaleriaController setMyRequestPermissionResult(MyRequestPermissionResult<String, Boolean> myRequestPermissionResult) {
        this.myRequestPermissionResult = myRequestPermissionResult;
        return this;
    }

    public CapturaFotoDaGaleriaController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CapturaFotoDaGaleriaController setPathFotoTemp(String pathFotoTemp) {
        this.pathFotoTemp = pathFotoTemp;
        return this;
    }

    public CapturaFotoDaGaleriaController setCallbackFotoCapturada(CallbackFotoCapturada callbackFotoCapturada) {
        this.callbackFotoCapturada = callbackFotoCapturada;
        return this;
    }

    public CapturaFotoDaGaleriaController setMyStartActivityResult(MyStartActivityResult<Intent, ActivityResult> myStartActivityResult) {
        this.myStartActivityResult = myStartActivityResult;
        return this;
    }

    public void executar() {

        try {

            new PermissaoActivityResultAPIController()
                    .setActivity(this.activity)
                    .setRequestPermissionResult(this.myRequestPermissionResult)
                    .setMyStartActivityResult(this.myStartActivityResult)
                    .setPermissao(Permissao.ACCESS_GALLERY())
                    .setExecutarSeNaoPrecisaPermissao(this::abrirGaleria)
                    .executar();

        } catch (Exception e) {
            // Any exception from building or running the permission controller is reported instead
            // of thrown, so callbackFotoCapturada must already be set or this line itself throws a
            // NullPointerException.
            this.callbackFotoCapturada.erro(e);
        }

    }

    private void abrirGaleria() {
        try {

            // Creates an empty file at pathFotoTemp when it is absent. FileProvider.getUriForFile
            // needs a File whose path lies inside a location configured for that provider
            // authority; otherwise it throws IllegalArgumentException, which the catch below sends
            // to erro.
            File f = new File(this.pathFotoTemp);
            if (!f.exists())
                f.createNewFile();

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                            this.activity,
                            "br.com.fennofen.demander.provider",
                            f
                    )
            );

            // When the user cancels or no data comes back, the result is dropped silently, so
            // neither sucesso nor erro is called in those cases.
            this.myStartActivityResult.launch(Intent.createChooser(intent, "Selecionar foto"), resultado -> {

                if (resultado.getResultCode() != Activity.RESULT_OK)
                    return;

                if (resultado.getData() == null)
                    return;

                this.callbackFotoCapturada.sucesso(resultado.getData());


            });


        } catch (Exception e) {
            this.callbackFotoCapturada.erro(e);
        }
    }

    public interface CallbackFotoCapturada {
        void sucesso(Intent data);

        void erro(Exception e);
    }
}
