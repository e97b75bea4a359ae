/*
 * Downloads product photos in the background while a non-cancelable progress dialog shows status
 * messages. DownloadFotosProduto reports status through a callback that calls publishProgress, so
 * each message reaches onProgressUpdate on the UI thread. When the download finishes, the progress
 * dialog closes and an alert shows the number of imported photos.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.fotos.DownloadFotosProduto;

import java.lang.ref.WeakReference;

public class SincronizaFotosProdutoTask extends AsyncTask<Void, String, Void> {

    private WeakReference<Context> contextWeakReference;
    private ProgressDialog progress;

    /**
     * Stays 0 if the download throws, because it is only assigned from a successful executar()
     * result.
     */
    private int fotosImportadas = 0;
    /**
     * Bridges the downloader's status messages to publishProgress, so the dialog text can change
     * from the background thread.
     */
    private IAtualizaMensagemProgresso iAtualizaMensagemProgresso = new IAtualizaMensagemProgresso() {
        @Override
        public void atualizar(String msg) {
            publishProgress(msg);
        }
    };

    public SincronizaFotosProdutoTask setContext(Context contextWeakReference){
        this.contextWeakReference = new WeakReference<>(contextWeakReference);
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progress = new ProgressDialog(contextWeakReference.get());
        progress.setTitle(RString.obter(contextWeakReference.get(), R.string.download_fotos_produto));
        progress.setMessage(RString.obter(contextWeakReference.get(), R.string.conectando_no_servidor));
        progress.setCancelable(false);
        progress.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            DownloadFotosProduto downloadFotosProduto = new DownloadFotosProduto()
                    .setContext(contextWeakReference.get())
                    .setiAtualizaMensagemProgresso(iAtualizaMensagemProgresso);

            fotosImportadas = downloadFotosProduto.executar();

        } catch (Exception ex) {
            // Errors are only captured, so the summary dialog still appears, reporting 0 photos.
            MyException.capturarException(ex);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(contextWeakReference.get());
        builder.setTitle(RString.obter(contextWeakReference.get(), R.string.download_fotos_produto));
        builder.setMessage(String.format(RString.obter(contextWeakReference.get(), R.string.fotos_importadas_x), fotosImportadas));
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // Each publishProgress call passes exactly one message, so only values[0] is read.
        progress.setMessage(values[0]);
    }
}
