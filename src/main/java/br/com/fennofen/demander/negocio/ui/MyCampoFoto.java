/*
 * Manages a single photo field. The caller wires the activity, views, permission and
 * activity-result helpers and the destination folder through chained setters, then tirarFoto hands
 * a temporary file to CapturaFotoPorCameraController. On success the callback runs
 * onActivityResultFotoTirada, which decodes the temp file through the FileProvider, rotates it
 * with ImageUtil, writes it to pathDestinoFotoTirada/nomeFoto.png, deletes the temp file and shows
 * the result. fotoTemp and fotoCapturada are the shared state: removal and viewing act only while
 * fotoCapturada exists.
 */
package br.com.fennofen.demander.negocio.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.extensoes.MPicasso;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.CapturaFotoPorCameraController;
import br.com.fennofen.demander.infraestrutura.util.ImageUtil;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.VisualizadorDeImagem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class MyCampoFoto {

    private Activity activity;
    private TextView tvLabel;
    private ImageView ivFotoTirada;
    private ImageButton ibTirarFoto, ibRemoverImagem;

    private MyStartActivityResult<Intent, ActivityResult> myStartActivityResult;
    private MyRequestPermissionResult<String, Boolean> myRequestPermissionResult;

    /**
     * nomeFoto and fotoTemp are stored by tirarFoto and read back when the capture succeeds.
     * fotoCapturada is the saved file that the image view displays.
     */
    private String nomeFoto;
    private File fotoTemp;
    private File fotoCapturada;
    private String pathDestinoFotoTirada;

    public MyCampoFoto() {
    }

    public MyCampoFoto setMyStartActivityResult(MyStartActivityResult<Intent, ActivityResult> myStartActivityResult) {
        this.myStartActivityResult = myStartActivityResult;
        return this;
    }

    public MyCampoFoto setMyRequestPermissionResult(MyRequestPermissionResult<String, Boolean> myRequestPermissionResult) {
        this.myRequestPermissionResult = myRequestPermissionResult;
        return this;
    }

    public MyCampoFoto setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MyCampoFoto setTvLabel(TextView tvLabel) {
        this.tvLabel = tvLabel;
        return this;
    }

    public MyCampoFoto setIvFotoTirada(ImageView ivFotoTirada) {
        this.ivFotoTirada = ivFotoTirada;
        return this;
    }

    public MyCampoFoto setIbTirarFoto(ImageButton ibTirarFoto) {
        this.ibTirarFoto = ibTirarFoto;
        return this;
    }

    public MyCampoFoto setIbRemoverImagem(ImageButton ibRemoverImagem) {
        this.ibRemoverImagem = ibRemoverImagem;
        return this;
    }

    public MyCampoFoto setPathDestinoFotoTirada(String pathDestinoFotoTirada) {
        this.pathDestinoFotoTirada = pathDestinoFotoTirada;
        return this;
    }

    /**
     * Both buttons must have been set beforehand, otherwise this throws NullPointerException.
     */
    public void setEnabled(boolean b) {
        ibRemoverImagem.setEnabled(b);
        ibTirarFoto.setEnabled(b);
    }

    public void setTitulo(String b) {
        tvLabel.setText(b);
    }

    /**
     * Creates the temp file if it is missing so the camera has a target. The name and file are
     * stored before capture starts because the success callback reads them later.
     */
    public void tirarFoto(String nomeFoto, File fotoTemp) throws Exception {
        if (!fotoTemp.exists()) {
            fotoTemp.createNewFile();
        }

        this.nomeFoto = nomeFoto;
        this.fotoTemp = fotoTemp;

        new CapturaFotoPorCameraController()
                .setActivity(activity)
                .setMyRequestPermissionResult(myRequestPermissionResult)
                .setMyStartActivityResult(myStartActivityResult)
                .setPathFotoTemp(this.fotoTemp.getAbsolutePath())
                .setCallbackFotoCapturada(callbackFotoCapturada)
                .executar();
    }

    /**
     * Success continues through the same public method a caller could invoke directly. Errors are
     * shown in an alert on the configured activity.
     */
    private final CapturaFotoPorCameraController.CallbackFotoCapturada callbackFotoCapturada = new CapturaFotoPorCameraController.CallbackFotoCapturada() {
        @Override
        public void sucesso() {
            onActivityResultFotoTirada();
        }

        @Override
        public void erro(Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    };

    public void onActivityResultFotoTirada() {
        try {
            // Returns without doing anything if no capture has been started through tirarFoto.
            if (fotoTemp == null) return;

            if (!fotoTemp.exists())
                throw new Exception("A foto temp não existe.");

            // The authority string must match the FileProvider declared by the app, or
            // getUriForFile throws IllegalArgumentException, which is caught below.
            Uri outputFileUri = FileProvider.getUriForFile(activity, "br.com.fennofen.demander.provider", fotoTemp);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), outputFileUri);

            // Define o caminho onde a foto pode ser salva.
            File destino = new File(pathDestinoFotoTirada);
            // The result of mkdirs is not checked; if the folder cannot be created, the write
            // below fails and ends in the alert.
            if (!destino.exists()) {
                destino.mkdirs();
            }

            // Define o nome do arquivo e cria
            String pathFile = destino.getAbsolutePath() + "/" + nomeFoto + ".png";

            // ImageUtil.rotacionarImagem receives both the temp file and the decoded bitmap and
            // returns the image that gets saved.
            Bitmap imagem = ImageUtil.rotacionarImagem(fotoTemp, bitmap);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The bytes are JPEG at quality 75, regardless of the .png name given to the file.
            imagem.compress(Bitmap.CompressFormat.JPEG, 75, bytes);
            byte[] bitmapdata = bytes.toByteArray();

            // try-with-resources closes the stream even if the write throws. In that case the
            // catch shows an alert and the temp file is not deleted.
            try (FileOutputStream out = new FileOutputStream(pathFile)) {
                out.write(bitmapdata);
            }

            // The temp file is deleted only after the final file has been written.
            fotoTemp.delete();
            fotoCapturada = new File(pathFile);

            atualizarImageView();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Returns silently when there is no saved photo; otherwise asks for confirmation first. On
     * "Sim" it deletes both files and refreshes the view. fotoCapturada keeps pointing at the
     * deleted file, so the refresh finds no file to load.
     */
    public void removerFoto(Context ctx) throws Exception {
        if (fotoCapturada == null) return;
        if (!fotoCapturada.exists()) return;

        AlertDialog.Builder alerta = new AlertDialog.Builder(ctx);
        alerta.setTitle(R.string.excluir);
        alerta.setMessage(RString.obter(R.string.deseja_excluir_esta_foto));
        alerta.setPositiveButton(R.string.Sim, (dialog, which) -> {
            if (fotoCapturada != null && fotoCapturada.exists()) {
                fotoCapturada.delete();
            }
            if (fotoTemp != null && fotoTemp.exists()) {
                fotoTemp.delete();
            }
            atualizarImageView();
        });
        // A null listener means "Nao" only closes the dialog.
        alerta.setNegativeButton(R.string.Nao, null);
        alerta.show();
    }

    /**
     * Does nothing unless a saved photo exists on disk.
     */
    public void visualizarFoto(Activity activity, boolean podeEditar) {
        if (fotoCapturada != null && fotoCapturada.exists()) {
            new VisualizadorDeImagem()
                    .setActivity(activity)
                    .setFoto(fotoCapturada)
                    .setPodeEditar(podeEditar)
                    .executar();
        }
    }

    public void atualizarImageView() {
        try {
            ivFotoTirada.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Picasso loads the saved file asynchronously and shows imagem_indisponivel if loading
            // fails.
            MPicasso.getInstance().picasso().load(fotoCapturada)
                    .error(R.drawable.imagem_indisponivel)
                    .into(ivFotoTirada);
            ivFotoTirada.invalidate();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }
}
