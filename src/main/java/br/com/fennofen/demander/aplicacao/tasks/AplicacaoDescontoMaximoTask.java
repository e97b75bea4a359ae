/*
 * Applies an overall discount percentage to the items of the order being edited, off the UI thread
 * and behind a non-cancellable progress dialog. Callers chain setContext, setPercentualDesconto
 * and optionally setExecutarAoFinalizar before execute. onPreExecute needs the context to build
 * the dialog, and doInBackground runs AplicacaoDescontoMaximo inside its own Realm. onPostExecute
 * closes the dialog and then runs the callback.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.desconto.AplicacaoDescontoMaximo;

import io.realm.Realm;

public class AplicacaoDescontoMaximoTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private ProgressDialog progress;
    private Runnable executarAoFinalizar;
    private Handler handler;
    /**
     * Stays 0 when setPercentualDesconto is not called.
     */
    private double percentualDesconto;

    public AplicacaoDescontoMaximoTask setContext(Context c) {
        this.context = c;
        return this;
    }

    public AplicacaoDescontoMaximoTask setExecutarAoFinalizar(Runnable executarAoFinalizar) {
        this.executarAoFinalizar = executarAoFinalizar;
        return this;
    }

    public AplicacaoDescontoMaximoTask setPercentualDesconto(double percentualDesconto)
    {
        this.percentualDesconto = percentualDesconto;
        return this;
    }

    @Override
    protected void onPreExecute() {

        // Created in onPreExecute, which runs on the UI thread, so the handler is bound to that
        // thread's looper and errors from the background can be posted back to it.
        handler = new Handler();
        progress = new ProgressDialog(context);
        progress.setTitle(context.getString(R.string.desconto_geral));
        progress.setMessage(context.getString(R.string.aplicando_desconto_geral_no_pedido));
        progress.setCancelable(false);
        progress.show();

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // try-with-resources closes the Realm opened for this worker thread whether the discount
        // succeeds or fails.
        try (Realm realm = RealmUtils.getRealm()) {

            new AplicacaoDescontoMaximo()
                    .setRealm(realm)
                    .setPercentualDesconto(this.percentualDesconto)
                    .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                    .executar();

        } catch (Exception ex) {
            MetodosBaseActivity.ExibirRunableException(context, ex, handler);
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
