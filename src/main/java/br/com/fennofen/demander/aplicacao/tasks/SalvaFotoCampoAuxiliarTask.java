/*
 * Re-saves the temporary camera photo as a JPEG and then opens it in an image viewer tied to a
 * fragment, with a progress dialog shown meanwhile. The task is set up with chained calls.
 * comContext must come before inicializar, because the dialog is built with that context.
 * inicializar must come before execute, because onPreExecute shows pbProcessando. If temp.jpeg is
 * missing, nothing happens beyond the dialog. Errors are reported through the handler given with
 * comHandler.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.ImageUtil;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.VisualizadorDeImagem;

import java.io.File;

public class SalvaFotoCampoAuxiliarTask extends AsyncTask<String, String, String> {
    public ProgressDialog pbProcessando;
    private Fragment fragment;
    private Context context;
    private Handler handler;

    public SalvaFotoCampoAuxiliarTask() {
    }

    /**
     * Builds the dialog from the current context, so a null context here yields a dialog with no
     * context.
     */
    public SalvaFotoCampoAuxiliarTask inicializar() {
        pbProcessando = new ProgressDialog(context);
        pbProcessando.setIndeterminate(true);
        pbProcessando.setCancelable(false);
        pbProcessando.setMessage(RString.obter(R.string.salvando_imagem));
        return this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public SalvaFotoCampoAuxiliarTask comFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public SalvaFotoCampoAuxiliarTask comContext(Context context) {
        this.context = context;
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public SalvaFotoCampoAuxiliarTask comHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pbProcessando.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Always works on the same file under the app's root directory, so each run overwrites
            // the previous photo.
            File diretorio = new File(DirectoryUtils.DiretorioRaizDemander() + "//temp.jpeg");
            if (diretorio.exists()) {
                // FileProvider.getUriForFile throws when no provider is configured for this
                // authority. That lands in the catch below.
                Uri uri = FileProvider.getUriForFile(context, "br.com.fennofen.demander.provider", diretorio);
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);

                // Writes back over the file it was read from, so the viewer opens the re-saved
                // image.
                ImageUtil.saveBitmapToLowQualityJpg(bmp, diretorio, 96);
                new VisualizadorDeImagem()
                        .setFragment(fragment)
                        .setFoto(diretorio)
                        .setExibirEditarSalvar(true)
                        .setRequestCodeForResult(50)
                        .executar();
            }

        } catch (Exception e) {
            // This runs on a background thread, so the error is handed to handler for display.
            MetodosBaseActivity.ExibirRunableException(context, e, handler);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Dismissed once doInBackground returns, whether the file existed, was saved or failed.
        pbProcessando.dismiss();
    }
}
