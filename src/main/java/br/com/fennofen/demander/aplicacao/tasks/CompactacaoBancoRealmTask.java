/*
 * Compacts the Realm database off the UI thread, optionally behind a progress dialog the user
 * cannot cancel, then reports the outcome and runs an optional callback. The dialog, the result
 * toast and the callback run in onPreExecute and onPostExecute, while doInBackground only calls
 * RealmUtils.compactarBanco. setContext is needed whenever progress is shown.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.lang.ref.WeakReference;

public class CompactacaoBancoRealmTask extends AsyncTask<Void, String, Boolean> {


    private WeakReference<Context> contextWeakReference;
    private Runnable executarAoFinalizar;
    private ProgressDialog progressDialog;
    /**
     * When false, neither the dialog nor the result toast is shown; only the callback runs.
     */
    private boolean exibirProgress = true;

    public CompactacaoBancoRealmTask setContext(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public CompactacaoBancoRealmTask setExecutarAoFinalizar(Runnable executarAoFinalizar) {
        this.executarAoFinalizar = executarAoFinalizar;
        return this;
    }

    public CompactacaoBancoRealmTask naoExibirProgress() {
        this.exibirProgress = false;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.exibirProgress) {
            this.progressDialog = new ProgressDialog(contextWeakReference.get());
            this.progressDialog.setTitle(RString.obter(contextWeakReference.get(), R.string.compactando_banco_de_dados));
            this.progressDialog.setMessage(RString.obter(contextWeakReference.get(), R.string.aguarde));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // True means the compaction ran; false produces the toast telling the user that open Realm
        // instances prevented it.
        return RealmUtils.compactarBanco();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (this.exibirProgress) {
            // Closes the dialog before the toast so the result message is not hidden behind it.
            Util.fecharProgressDialog(contextWeakReference.get(), this.progressDialog);
            if (success) {
                Toast.makeText(contextWeakReference.get(),
                        "Compactação do banco de dados Realm executada com sucesso.",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(contextWeakReference.get(),
                        "Não foi possível executar a compactação do banco de dados. Existem instância" +
                                " abertas. Tente mais tarde.",
                        Toast.LENGTH_LONG).show();
            }
        }

        // Runs after success and failure alike, with or without the progress display.
        if (this.executarAoFinalizar != null) {
            this.executarAoFinalizar.run();
        }
    }

}
