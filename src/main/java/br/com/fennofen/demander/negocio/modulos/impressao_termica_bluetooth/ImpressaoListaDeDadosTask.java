/*
 * Runs a Bluetooth print job off the UI thread while a progress dialog reports each stage.
 * onPreExecute opens the dialog with the initial text; doInBackground connects through
 * ImpressaoListaDeDadosController, asks the selector for lines formatted to the detected width,
 * and publishes stage texts; onPostExecute closes the dialog and hands the outcome to the
 * success-or-error callback. Any exception in the background is returned as the task result
 * instead of thrown, so the callback always runs on the UI thread. Context, activity, selector and
 * callback must be set before execute.
 */
package br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.infraestrutura.interfaces.ISeletorListaImpressao;
import br.com.fennofen.demander.infraestrutura.interfaces.ISucessoOuErro;

import java.lang.ref.WeakReference;

public class ImpressaoListaDeDadosTask extends AsyncTask<Void, String, Exception> {

    /**
     * Weak references keep a pending task from holding the screen alive; get() returns null once
     * the object has been collected.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private Handler handler;
    private ProgressDialog progress;
    private ISeletorListaImpressao seletorListaImpressao;
    /**
     * These default messages apply unless setFluxoMensagensImpressao replaces them.
     */
    private FluxoMensagensImpressao fluxoMensagensImpressao = new FluxoMensagensImpressao();
    private ISucessoOuErro sucessoOuErro;


    public ImpressaoListaDeDadosTask setContextWeakReference(Context contextWeakReference) {
        this.contextWeakReference = new WeakReference<>(contextWeakReference);
        return this;
    }

    public ImpressaoListaDeDadosTask setActivity(Activity activityWeakReference) {
        this.activityWeakReference = new WeakReference<>(activityWeakReference);
        return this;
    }

    public ImpressaoListaDeDadosTask setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ImpressaoListaDeDadosTask setSeletorListaImpressao(ISeletorListaImpressao seletorListaImpressao) {
        this.seletorListaImpressao = seletorListaImpressao;
        return this;
    }

    public ImpressaoListaDeDadosTask setFluxoMensagensImpressao(FluxoMensagensImpressao fluxoMensagensImpressao) {
        this.fluxoMensagensImpressao = fluxoMensagensImpressao;
        return this;
    }

    public ImpressaoListaDeDadosTask setSucessoOuErro(ISucessoOuErro sucessoOuErro) {
        this.sucessoOuErro = sucessoOuErro;
        return this;
    }

    @Override
    protected void onPreExecute() {
        progress = new ProgressDialog(contextWeakReference.get());
        progress.setMessage(fluxoMensagensImpressao.getTextoInicial());
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected Exception doInBackground(Void... params) {

        try {

            publishProgress(fluxoMensagensImpressao.getTextoConexaoImpressora());
            ImpressaoListaDeDadosController impressaoListaDeDadosController =
                    new ImpressaoListaDeDadosController()
                            .setActivity(activityWeakReference.get())
                            .setHandler(handler)
                            .inicializar();

            ECaracteresPorLinha eCaracteresPorLinha = impressaoListaDeDadosController.obterQtdeCaracteresDaImpressoraConectada();
            publishProgress(fluxoMensagensImpressao.getTextoImpressaoEmAndamento());
            // Only the two widths can reach this point, since the lookup throws instead of
            // returning IMPRESSORA_NAO_PERMITIDA.
            if (eCaracteresPorLinha == ECaracteresPorLinha.QTDE_32) {
                impressaoListaDeDadosController.imprimir(seletorListaImpressao.montarListaPara32Caracteres());
            } else if (eCaracteresPorLinha == ECaracteresPorLinha.QTDE_47) {
                impressaoListaDeDadosController.imprimir(seletorListaImpressao.montarListaPara47Caracteres());
            }
        } catch (Exception e) {
            // Returned to onPostExecute, which routes it to sucessoOuErro.erro.
            return e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Exception e) {

        // The dialog is closed before either callback runs.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }

        if (e == null) {
            sucessoOuErro.sucesso(fluxoMensagensImpressao.getTextoConclusaoSucesso());
        } else {
            sucessoOuErro.erro(e);
        }
        super.onPostExecute(e);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // Each publishProgress call carries one message, so only the first value is shown.
        progress.setMessage(values[0]);
    }
}
