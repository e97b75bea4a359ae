/*
 * Generates database backup files on a worker thread, optionally compressed, and optionally shares
 * them by email. Call setContext, and optionally podeCompartilhar and compactar, before execute.
 * Progress texts from the backup generator travel through atualizaMensagemProgresso to
 * publishProgress and then onProgressUpdate. A failure is kept in the exception field and reported
 * in onPostExecute, as a toast in background mode or as an alert otherwise.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.backup.GeracaoBackupDatabases;
import br.com.fennofen.demander.negocio.compartilhamento.Email;
import br.com.fennofen.framework.ui.Messages;

import java.io.File;
import java.lang.ref.WeakReference;

public class GeracaoBackupDatabasesTask extends AsyncTask<Void, String, File[]>
{

    private ProgressDialog progressDialog;
    // Para evitar leak
    private WeakReference<Context> contextWeakReference;
    private Exception exception;
    private boolean precisaCompartilhar = false;
    private boolean precisaCompactar = false;
    //caso esteja em true, o progress não exibe nada no screen.
    private boolean isTaskInBackground = true;
    /**
     * Lets the generator, running on the worker thread, report texts that are then shown on the UI
     * thread.
     */
    private IAtualizaMensagemProgresso atualizaMensagemProgresso = new IAtualizaMensagemProgresso() {
        @Override
        public void atualizar(String mensagem) {
            publishProgress(mensagem);
        }
    };

    /**
     * Every phase reads the context through this reference, so it must be set before execute.
     */
    public GeracaoBackupDatabasesTask setContext(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public GeracaoBackupDatabasesTask podeCompartilhar() {
        this.precisaCompartilhar = true;
        this.isTaskInBackground = false;
        return this;
    }

    public GeracaoBackupDatabasesTask compactar(){
        this.precisaCompactar = true;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!this.isTaskInBackground) {
            this.progressDialog = new ProgressDialog(this.contextWeakReference.get());
            this.progressDialog.setTitle(RString.obter(R.string.aguarde_));
            this.progressDialog.setMessage(RString.obter(R.string.gerando_backup));
            this.progressDialog.setCancelable(false);

            this.progressDialog.show();
        }
    }

    @Override
    protected File[] doInBackground(Void... voids) {
        File[] file = null;
        try {
            file = new GeracaoBackupDatabases().
                    setContext(this.contextWeakReference.get()).
                    precisaCompactar(this.precisaCompactar).
                    setAtualizaMensagemProgresso(this.atualizaMensagemProgresso).
                    executar();

        } catch (Exception e) {
            MyException.capturarException(e);
            this.exception = e;
            // A null result together with the stored exception tells onPostExecute that generation
            // failed.
            return null;
        }
        return file;
    }

    @Override
    protected void onPostExecute(File[] file) {
        // The dialog is closed first, whatever the outcome.
        Util.fecharProgressDialog(this.contextWeakReference.get(), this.progressDialog);

        if (this.exception != null && this.isTaskInBackground) {
            Toast.makeText(this.contextWeakReference.get(), this.exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } else if (this.exception != null) {
            Messages.ExibeExceptionAlert(this.contextWeakReference.get(), this.exception);
        }

        if (file == null) {
            return;
        }

        // A single null entry stops everything; for example, with two files where the second is
        // null, nothing is shared.
        for (File f : file){
            if (f == null){
                return;
            }
        }

        if (this.precisaCompartilhar) {
            Email.compartilharBackupsPorEmail(this.contextWeakReference.get(), file);
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // In background mode no dialog was created, so messages are dropped.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(values[0]);
        }
    }
}
