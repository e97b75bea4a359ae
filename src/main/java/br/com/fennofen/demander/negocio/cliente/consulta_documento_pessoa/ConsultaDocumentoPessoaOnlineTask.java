/*
 * Runs the online document query off the main thread and hands the parsed reply, or null, to a
 * callback. setContext, setDocumento and setOnJSONResult must be called before execute().
 * onPreExecute reads the context and onPostExecute calls the callback without checking either one.
 * A non-cancelable progress dialog is shown for the whole query and dismissed before the callback
 * runs.
 */
package br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ConsultaDocumentoPessoaOnlineTask extends AsyncTask<Void, String, JSONObject> {

    /**
     * The context is held weakly so the task does not keep an Activity alive; get() may return
     * null if the Activity has been collected before onPreExecute runs.
     */
    private WeakReference<Context> contextWeakReference;
    private ProgressDialog progress;
    private OnConsultaDocPessoaResult onJSONResult;
    private String documento;

    public ConsultaDocumentoPessoaOnlineTask setContext(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public ConsultaDocumentoPessoaOnlineTask setOnJSONResult(OnConsultaDocPessoaResult onJSONResult) {
        this.onJSONResult = onJSONResult;
        return this;
    }

    public ConsultaDocumentoPessoaOnlineTask setDocumento(String documento) {
        this.documento = documento;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = new ProgressDialog(contextWeakReference.get());
        progress.setTitle(RString.obter(R.string.consultando_documento));
        progress.setMessage(RString.obter(R.string.consultando_documento_online));
        progress.setCancelable(false);
        progress.show();
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {

        // Em caso de falha na consulta, retorna null
        try {
            // The default 45-second timeout is used, since no timeout is set here.
            ConsultaDocumentoPessoaOnline online = new ConsultaDocumentoPessoaOnline();
            return online
                    .setDocumento(documento)
                    .executar();
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);
        if (progress != null && progress.isShowing())
            progress.dismiss();

        // Runs on the main thread after the dialog is dismissed, and receives null when
        // doInBackground caught a failure.
        onJSONResult.retorno(jsonObject);
    }

}
