/*
 * Recalculates a whole order off the UI thread behind a progress dialog the user cannot cancel.
 * The constructor is private, so callers go through the static RecalcularPedido, which builds the
 * task with the order's own items and starts it. The context is held weakly. Any recalculation
 * error is kept and shown as an alert once the dialog is closed.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalcularPedido;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecalcularPedidoTask extends AsyncTask<Void, Void, Void> {

    /**
     * Held weakly so the task does not keep a screen alive, which is why onPostExecute checks the
     * context for null before alerting.
     */
    private WeakReference<Context> contextWeakReference;
    private ProgressDialog progress;
    private Pedido pedido;
    private List<ItemPedido> itens;
    private Exception erro;

    private RecalcularPedidoTask(Context context, Pedido pedido, List<ItemPedido> itens) throws Exception {
        this.contextWeakReference = new WeakReference<>(context);
        this.pedido = pedido;
        this.itens = itens;
        // This runs after the fields are set, and the localized message reaches the user through
        // the catch in RecalcularPedido.
        if (pedido == null) {
            throw new Exception(RString.obter(R.string.pedido_nao_pode_ser_nulo));
        }
    }

    @Override
    protected void onPreExecute() {
        progress = new ProgressDialog(this.contextWeakReference.get());
        progress.setMessage(RString.obter(R.string.recalculando_pedido));
        progress.setCancelable(false);
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Any failure during recalculation is kept and shown in onPostExecute, which still runs, so
        // the dialog is always closed.
        try {
            RecalcularPedido recalcular = new RecalcularPedido(this.pedido, this.itens);
            recalcular.executar();
        } catch (Exception e) {
            this.erro = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Guards against a dialog that was never created or is already gone.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        Context context = this.contextWeakReference.get();
        if (this.erro != null && context != null) {
            MetodosBaseActivity.ExibeExceptionAlert(context, this.erro);
        }
        super.onPostExecute(aVoid);
    }

    public static void RecalcularPedido(Context context, Pedido pedido) {

        if (pedido == null) {
            return;
        }
        try {
            // The item list is read from the order now, when the task is created, not later when
            // doInBackground runs.
            RecalcularPedidoTask task = new RecalcularPedidoTask(context, pedido, pedido.getItensPedido());
            task.execute();

        } catch (Exception e) {
            // Only construction can fail here, so the alert covers a rejected order and nothing
            // else.
            MetodosBaseActivity.ExibeExceptionAlert(context, e);
        }
    }

}
