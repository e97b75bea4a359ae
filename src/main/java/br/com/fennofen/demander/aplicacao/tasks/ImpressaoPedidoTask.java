/*
 * Prints an order on a background thread and ends with an alert saying whether it worked. The
 * caller sets the order, context, activity and handler through chained setters before execute, and
 * onPreExecute needs the context to show the progress dialog. doInBackground runs ImpressaoPedido,
 * which sends status text through iAtualizaMensagemProgresso into publishProgress and so into the
 * dialog. It returns either null or the exception that stopped it. onPostExecute closes the dialog
 * and shows the success text or the exception's message under the same title.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido.ImpressaoPedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;

import java.lang.ref.WeakReference;

public class ImpressaoPedidoTask extends AsyncTask<Void, String, Exception> {

    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private Pedido pedido;
    private ProgressDialog progress;
    /**
     * Bridges status text from the print code to publishProgress, which may be called off the UI
     * thread; onProgressUpdate then applies the text on the UI thread.
     */
    private IAtualizaMensagemProgresso iAtualizaMensagemProgresso = new IAtualizaMensagemProgresso(){
        @Override
        public void atualizar(String mensagem) {
            publishProgress(mensagem);
        }
    };
    private Handler handler;

    public ImpressaoPedidoTask setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoPedidoTask setContextWeakReference(Context contextWeakReference) {
        this.contextWeakReference = new WeakReference<Context>(contextWeakReference);
        return this;
    }

    public ImpressaoPedidoTask setActivity(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        return this;
    }

    public ImpressaoPedidoTask setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {

        progress = new ProgressDialog(this.contextWeakReference.get());
        progress.setMessage(RString.obter(contextWeakReference.get(), R.string.conectando_dispositivo));
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {

            // When the setting blocks thermal printing of unsynced orders and this order still
            // needs syncing, the task fails before printing and the alert shows the sync message.
            if (ConfiguracoesAdicionais.isBloqueadoImpressaoTermicaSemSincronizar() && pedido.isSincronizar())
                throw new ETryedExceptionSemSentry(RString.obter(R.string.erro_sincronize_para_imprimir));

            new ImpressaoPedido()
                    .setPedido(pedido)
                    .setActivity(activityWeakReference.get())
                    .setHandler(handler)
                    .setIAtualizaMensagemProgresso(iAtualizaMensagemProgresso)
                    .executar();

            return null;

        } catch (Exception ex) {
            // Returning the exception instead of throwing carries it to the UI thread, where its
            // message becomes the alert text.
            return ex;
        }
    }

    @Override
    protected void onPostExecute(Exception e) {

        if (progress != null && progress.isShowing())
            progress.dismiss();

        if (e == null)
            Messages.ExibeAlertDialog(contextWeakReference.get(), obterTituloConclusao(), obterMensagemSucesso());
        else
            Messages.ExibeAlertDialog(contextWeakReference.get(), obterTituloConclusao(), e.getMessage());

        super.onPostExecute(e);
    }

    private String obterMensagemSucesso() {
        return RString.obter(contextWeakReference.get(), R.string.impressao_concluida_com_sucesso);
    }

    private String obterTituloConclusao() {
        return RString.obter(contextWeakReference.get(), R.string.impressao_do_pedido);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        progress.setMessage(values[0]);
    }
}
