/*
 * Exports an order to the remote service on a worker thread. Callers configure the task with the
 * chained setters pedido, quandoTerminar and onError before execute. onPreExecute then shows a
 * progress dialog, and doInBackground exports the client and then the order, publishing a status
 * text before each step. onPostExecute closes the dialog and runs the error callback or the finish
 * callback, when that callback is set.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.sinc.Sincronizacao;
import br.com.fennofen.demander.infraestrutura.util.RString;

public class ExportacaoPedidoTask extends AsyncTask<Void, String, Boolean>
{
    private Context ctx;
    private Handler handler;
    private ProgressDialog progress;
    private String uniqueIDPedido;
    private Pedido pedido;
    private Runnable onError;
    private Runnable onTerminou;

    public ExportacaoPedidoTask(Context ctx, Handler handler)
    {
        this.ctx = ctx;
        this.handler = handler;
    }

    public ExportacaoPedidoTask pedido(Pedido pedido)
    {
        this.pedido = pedido;
        // The unique ID is read here so the background step can use it; a null order throws
        // NullPointerException at this line.
        this.uniqueIDPedido = pedido.getUniqueID();
        return this;
    }

    public ExportacaoPedidoTask quandoTerminar(Runnable onTerminou)
    {
        this.onTerminou = onTerminou;
        return this;
    }

    public ExportacaoPedidoTask onError(Runnable onError)
    {
        this.onError = onError;
        return this;
    }

    @Override
    protected void onPreExecute()
    {
        this.progress = new ProgressDialog(this.ctx);
        this.progress.setTitle(RString.obter(R.string.gerando_nfe));
        this.progress.setMessage(RString.obter(R.string.pegando_informacao_webservice));
        this.progress.show();
    }

    @Override
    protected Boolean doInBackground(Void... parametros)
    {
        try
        {
            // Each published text goes to onProgressUpdate, which replaces the dialog message on
            // the UI thread.
            this.publishProgress(RString.obter(R.string.exportando_cliente));
            Sincronizacao sinc = new Sincronizacao();
            sinc.ExportarCliente(this.pedido);

            this.publishProgress(RString.obter(R.string.exportando_pedido));
            sinc = new Sincronizacao();
            sinc.ExportarPedido(this.uniqueIDPedido);
        }
        catch (Exception exception)
        {
            // A failure in the client export also skips the order export; returning false makes
            // onPostExecute pick onError.
            MetodosBaseActivity.ExibirRunableException(this.ctx, exception, this.handler);
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        // The dialog is closed before either callback runs, so a callback can open its own UI.
        if (this.progress != null && this.progress.isShowing())
        {
            this.progress.dismiss();
        }
        if (!result && this.onError != null)
        {
            this.onError.run();
        }
        if (result && this.onTerminou != null)
        {
            this.onTerminou.run();
        }
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        // Only the first value is shown; progress always exists here because onPreExecute creates
        // it before any update.
        this.progress.setMessage(values[0]);
    }
}
