/*
 * Runs a caller-supplied AplicacaoDescontoRateio on a background thread behind a non-cancellable
 * progress dialog, then runs an optional callback. The object must be set with
 * setAplicacaoDescontoRateio before execute, because doInBackground only gives it a fresh Realm
 * and calls executar. setContext is needed for the dialog.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.pedido.desconto.AplicacaoDescontoRateio;

import io.realm.Realm;

public class AplicacaoDescontoRateioTask extends AsyncTask<Void, Void, Void> {

    private Context ctx;
    private ProgressDialog progress;
    private Runnable executarAoFinalizar;
    private Handler handler;
    /**
     * Configured by the caller. The only thing this task adds to it is the Realm, and that Realm
     * is closed when doInBackground returns.
     */
    private AplicacaoDescontoRateio aplicacaoDescontoRateio;

    public AplicacaoDescontoRateioTask setContext(Context c) {
        this.ctx = c;
        return this;
    }

    public AplicacaoDescontoRateioTask setExecutarAoFinalizar(Runnable executarAoFinalizar) {
        this.executarAoFinalizar = executarAoFinalizar;
        return this;
    }

    public AplicacaoDescontoRateioTask setAplicacaoDescontoRateio(AplicacaoDescontoRateio aplicacaoDescontoRateio)
    {
        this.aplicacaoDescontoRateio = aplicacaoDescontoRateio;
        return this;
    }

    @Override
    protected void onPreExecute() {

        handler = new Handler();
        progress = new ProgressDialog(this.ctx);
        progress.setTitle(RString.obter(R.string.aguarde_));
        progress.setMessage(RString.obter(R.string.rateando_desconto_itens_pedido));
        progress.setCancelable(false);
        progress.show();

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        try (Realm realm = RealmUtils.getRealm()) {
            aplicacaoDescontoRateio.setRealm(realm)
                    .executar();
        } catch (Exception ex) {
            // Exceptions, including the one from an unset AplicacaoDescontoRateio, are reported
            // through the handler created in onPreExecute. The callback in onPostExecute still
            // runs afterwards.
            MetodosBaseActivity.ExibirRunableException(this.ctx, ex, handler);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (progress != null && progress.isShowing())
            progress.dismiss();

        //Executa o método passado (se houver).
        if (executarAoFinalizar != null)
            executarAoFinalizar.run();

        super.onPostExecute(aVoid);
    }
}
