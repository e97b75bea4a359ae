/*
 * Recalculates the items of the order currently being edited, with a progress dialog that is only
 * shown while the activity is still open. It is set up with chained calls (setContext,
 * setActivity, comExecutarAoFinalizar, recarregarLPP) before execute. setActivity is required
 * because onPostExecute reads activityWeakReference without a guard. The order and its items are
 * read from PedidoEmEdicao in the background, and the work is skipped when there is nothing to
 * recalculate. Errors are passed to MyException rather than shown. The optional callback runs on
 * the UI thread after the dialog closes, whether or not the recalculation ran.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecalculoItensDoPedidoTask extends AsyncTask<Void, Void, Void> {

    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private ProgressDialog progress;
    /**
     * Null by default, in which case nothing runs after the task finishes.
     */
    private Runnable executarAoFinalizar = null;
    /**
     * Forwarded as is to RecculoItensDoPedido.recarregarLPP; false unless set.
     */
    private boolean recarregarLPP = false;

    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public Context getContext() {
        return contextWeakReference.get();
    }

    public RecalculoItensDoPedidoTask setContext(Context context) {
        contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public RecalculoItensDoPedidoTask setActivity(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        return this;
    }

    public RecalculoItensDoPedidoTask comExecutarAoFinalizar(Runnable executarAoFinalizar) {
        this.executarAoFinalizar = executarAoFinalizar;
        return this;
    }

    public RecalculoItensDoPedidoTask recarregarLPP(boolean recarregar) {
        this.recarregarLPP = recarregar;
        return this;
    }

    @Override
    protected void onPreExecute() {
        try {
            progress = new ProgressDialog(contextWeakReference.get());
            progress.setMessage(RString.obter(contextWeakReference.get(), R.string.recalculando_itens));
            progress.setCancelable(false);
            // A dialog shown over a finishing activity would have no window to attach to, so it is
            // only shown while the activity is open.
            if (!activityWeakReference.get().isFinishing()) {
                progress.show();
            }

            super.onPreExecute();
        } catch (Exception ex) {
            // This catch also covers a missing context or activity reference, so the task
            // continues without a dialog.
            MyException.capturarException(ex);
        }

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The order and items are read when the task runs, not when it is built, so they
            // reflect the edit state at that moment.
            pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
            itensDoPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

            // A true result means there is nothing to recalculate. The task returns early, but
            // onPostExecute and the callback still run.
            if (validarParametros()) {
                return null;
            }

            RecalculoItensDoPedido recalculo = new RecalculoItensDoPedido();
            recalculo.recarregarLPP(recarregarLPP)
                    .executar();
        } catch (Exception e) {
            MyException.capturarException(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Closes the dialog through the activity reference, whether or not it was shown.
        Util.fecharProgressDialog(activityWeakReference.get(), progress);

        if (executarAoFinalizar != null) {
            executarAoFinalizar.run();
        }
    }

    /**
     * Returns true, meaning skip, when there is no order or the item list is null or empty. For
     * example, an order with zero items gives true.
     */
    private boolean validarParametros() {
        if (pedido == null) {
            return true;
        }
        return (itensDoPedido == null || itensDoPedido.isEmpty());
    }
}
