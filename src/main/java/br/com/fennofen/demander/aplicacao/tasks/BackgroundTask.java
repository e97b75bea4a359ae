/*
 * Offers a minimal AsyncTask-style flow: executar calls onPreExecute on the caller's thread and
 * runs doInBackground on a new Thread. The result is then posted to onPostExecute through the
 * activity's runOnUiThread. Subclasses can wrap the work with exibirLoading and ocultarLoading,
 * which share one ProgressDialog field.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;

public abstract class BackgroundTask {

    private Activity activity;
    private ProgressDialog progress;

    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void onPreExecute();
    public abstract Object doInBackground();
    public abstract void onPostExecute(Object result);

    private void startBackground() {
        new Thread(() -> {
            Object result = doInBackground();

            //Post execution in UI Thread
            activity.runOnUiThread(() -> onPostExecute(result));
        }).start();
    }

    public void executar() {
        onPreExecute();

        startBackground();
    }

    public void exibirLoading(String title, String message, boolean cancelable) {
        this.progress = new ProgressDialog(activity);
        this.progress.setTitle(title);
        this.progress.setMessage(message);
        this.progress.setCancelable(cancelable);
        this.progress.show();
    }

    /**
     * Does nothing when no dialog was shown or the dialog is already hidden.
     */
    public void ocultarLoading() {
        if(this.progress != null && this.progress.isShowing()) {
            this.progress.dismiss();
        }
    }

}
