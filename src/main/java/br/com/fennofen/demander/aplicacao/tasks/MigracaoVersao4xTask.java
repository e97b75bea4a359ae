/*
 * Runs the one-time move of app folders from the old layout to the new one behind a progress
 * dialog that cannot be cancelled. onPreExecute shows the dialog, and doInBackground copies the
 * company and order-backup folders and then removes old data. onPostExecute closes the dialog and
 * runs the optional quandoTerminar callback.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.base.MetodosBaseActivity;

public class MigracaoVersao4xTask extends AsyncTask<Void, String, Boolean> {
    private Context context;
    private Handler handler;
    private ProgressDialog progress;
    private Runnable onTerminou;

    public MigracaoVersao4xTask setContext(Context context) {
        this.context = context;
        return this;
    }

    public MigracaoVersao4xTask setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public MigracaoVersao4xTask quandoTerminar(Runnable runnable) {
        this.onTerminou = runnable;
        return this;
    }

    @Override
    protected void onPreExecute() {
        progress = new ProgressDialog(context);
        progress.setTitle("Migração");
        progress.setMessage("Migrando app para versão 4..");
        progress.setCancelable(false);
        progress.show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            DirectoryUtils.copiarAntigaPastaEmpresaParaNovoLocal();
            DirectoryUtils.copiarAntigaPastaBackupPedidosParaNovoLocal();

            // When the whole old folder may go, it is removed at once; otherwise only the old
            // company folder and the old database backups are removed.
            if (DirectoryUtils.podeRemoverAntigaPastaDemander())
                DirectoryUtils.removerAntigaPastaDemander();
            else {
                DirectoryUtils.removerAntigaPastaEmpresa();
                DirectoryUtils.removerAntigosBackupsDosBancos();
            }
        } catch (Exception e) {
            // A failure stops the remaining copy and removal steps, but not the lines below.
            MetodosBaseActivity.ExibirRunableException(context, e, handler);
        }
        // The migration flag is cleared even when a step above threw, and the task returns true in
        // every case.
        Preferences.SavePreference(Preferences.Config.estaMigrandoDaVersao3XPara4X, false);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean resultado) {
        // The callback runs after the dialog is closed.
        Util.fecharProgressDialog(context, progress);
        if (onTerminou != null)
            this.onTerminou.run();
    }
}
