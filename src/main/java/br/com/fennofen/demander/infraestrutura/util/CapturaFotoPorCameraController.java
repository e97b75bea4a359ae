/*
 * Takes a photo with the device camera after a camera permission check and signals the result
 * through a callback. executar builds a permission controller from the activity and the two
 * launchers supplied through the fluent setters, and passes abrirCamera as the action to run when
 * no permission is needed. abrirCamera ensures the temporary file exists, gives the camera app a
 * FileProvider URI to write into and calls sucesso on RESULT_OK. sucesso carries no data, so the
 * photo is whatever the camera app wrote to the file at pathFotoTemp. Exceptions in either step
 * are passed to erro.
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

public class CapturaFotoPorCameraController {

    private Activity activity;
    private String pathFotoTemp;
    private CallbackFotoCapturada callbackFotoCapturada;
    private MyStartActivityResult<Intent, ActivityResult> myStartActivityResult;
    private MyRequestPermissionResult<String, Boolean> myRequestPermissionResult;

    public CapturaFotoPorCameraController setMyRequestPermissionResult(MyRequestPermissionResult<String, Boolean> myRequestPermissionResult) {
        this.myRequestPermissionResult = myRequestPermissionResult;
        return this;
    }

    public CapturaFotoPorCameraController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CapturaFotoPorCameraController setPathFotoTemp(String pathFotoTemp) {
        this.pathFotoTemp = pathFotoTemp;
        return this;
    }

    public CapturaFotoPorCameraController setCallbackFotoCapturada(CallbackFotoCapturada callbackFotoCapturada) {
        this.callbackFotoCapturada = callbackFotoCapturada;
        return this;
    }

    public CapturaFotoPorCameraController setMyStartActivityResult(MyStartActivityResult<Intent, ActivityResult> myStartActivityResult) {
        this.myStartActivityResult = myStartActivityResult;
        return this;
    }

    public void executar() {

        try {
            new PermissaoActivityResultAPIController()
                    .setActivity(this.activity)
                    .setRequestPermissionResult(this.myRequestPermissionResult)
                    .setMyStartActivityResult(this.myStartActivityResult)
                    .setPermissao(Permissao.ACCESS_CAMERA())
                    .setExecutarSeNaoPrecisaPermissao(this::abrirCamera)
                    .executar();

        } catch (Exception e) {
            // callbackFotoCapturada must be set before executar, since errors from the permission
            // step are delivered only through it.
            this.callbackFotoCapturada.erro(e);
        }

    }

    private void abrirCamera() {
        try {
            File f = new File(this.pathFotoTemp);
            if (!f.exists())
                f.createNewFile();

            // ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT makes the camera app write the full-size
            // image to the given URI instead of returning a thumbnail in the result Intent, which
            // is why the handler below never reads getData.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                            this.activity,
                            "br.com.fennofen.demander.provider",
                            f
                    )
            );

            this.myStartActivityResult.launch(intent, resultado -> {

                // A cancelled or failed capture returns without calling either callback. The file
                // created above stays on disk, possibly empty.
                if (resultado.getResultCode() != Activity.RESULT_OK)
                    return;

                this.callbackFotoCapturada.sucesso();


            });


        } catch (Exception e) {
            this.callbackFotoCapturada.erro(e);
        }
    }

    public interface CallbackFotoCapturada {
        void sucesso();

        void erro(Exception e);
    }
}
