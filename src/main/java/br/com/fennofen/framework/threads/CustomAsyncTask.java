/*
 * Base for background jobs that show an indeterminate, non-cancelable "Aguarde.." dialog while a
 * subclass's doInBackground runs, then close it and run an optional callback. aoTerminar and
 * comHandler return this so they can be chained before execute. handler is only stored for
 * subclasses, and strings passed to publishProgress replace the dialog text.
 */
package br.com.fennofen.framework.threads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

public abstract class CustomAsyncTask extends AsyncTask<Void,String,Void>{

    protected Activity contexto;
    private ProgressDialog loading;
    protected Runnable aoTerminar;
    protected Handler handler;

    public CustomAsyncTask(Activity contexto) {
        this.contexto = contexto;
    }

    public CustomAsyncTask aoTerminar(Runnable aoTerminar) {
        this.aoTerminar = aoTerminar;
        return this;
    }

    public CustomAsyncTask comHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loading = new ProgressDialog(contexto);
        loading.setMessage("Aguarde..");
        loading.setIndeterminate(true);
        loading.setCancelable(false);
        loading.show();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Called before and after the callback; the second call does nothing if the dialog is
        // already hidden.
        fecharLoading();

        if (aoTerminar != null)
            aoTerminar.run();

        fecharLoading();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // loading is created in onPreExecute; only the first value is shown.
        loading.setMessage(values[0]);
    }

    private void fecharLoading(){
        if (loading == null)
            return;
        if (!loading.isShowing()) {
            return;
        }
        // Skips dismiss while the activity is finishing, so it does not dismiss a dialog whose
        // window is going away.
        if (contexto.isFinishing()) {
            return;
        }
        loading.dismiss();
    }
}
