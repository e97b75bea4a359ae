package br.com.fennofen.demander;

import android.app.Activity;

/**
 * Classe para executar tarefas em segundo plano numa Thread, no lugar das classes AsyncTask
 */
public abstract class MyBackgroundTask<T> {
    protected Activity activity;

    public MyBackgroundTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Metodo para ser executado dentro da tarefa em segundo plano
     */
    protected abstract T doInBackground();

    /**
     * Método que será executado após a tarefa em segundo plano terminar Ex: Atualizar a lista
     */
    protected abstract void onPostExecute(T resultado);

    /**
     * Each call starts a new thread. If doInBackground throws, that thread ends and onPostExecute
     * is never called.
     */
    private void startBackground(){
        new Thread(()->{
            T resultado = doInBackground();
            // The result is handed back on the activity's UI thread, so onPostExecute can update
            // views.
            activity.runOnUiThread(()->onPostExecute(resultado));
        }).start();
    }

    public void execute(){
        startBackground();
    }

}
