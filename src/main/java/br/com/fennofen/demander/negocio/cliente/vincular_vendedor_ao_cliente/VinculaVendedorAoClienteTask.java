/*
 * Runs the seller-to-client link request off the main thread while a non-cancelable progress
 * dialog is shown, then passes the parsed reply to a callback. setContext, setOnJSONResult and
 * setuniqueIdCliente must be called before execute(). onPreExecute dereferences the context, and
 * onPostExecute calls the callback without null checks. The context is held through a weak
 * reference, so this task does not keep it alive. Any failure in the request reaches the callback
 * as a null result rather than as an exception.
 */
package br.com.fennofen.demander.negocio.cliente.vincular_vendedor_ao_cliente;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

// AsyncTask<Parâmetros de entrada, Status do andamento da execução, Retorno de execução>
public class VinculaVendedorAoClienteTask extends AsyncTask<Void, String, JSONObject> {

    private WeakReference<Context> contextWeakReference;
    private ProgressDialog progress;
    private OnVinculaVendedorClienteResult onJSONResult;
    private String uniqueIdCliente;

    public VinculaVendedorAoClienteTask setContext(Context context){
        contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public VinculaVendedorAoClienteTask setOnJSONResult(OnVinculaVendedorClienteResult onJSONResult) {
        this.onJSONResult = onJSONResult;
        return this;
    }

    public VinculaVendedorAoClienteTask setuniqueIdCliente(String uniqueIdCliente) {
        this.uniqueIdCliente = uniqueIdCliente;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // get() returns null if the context was already collected; no check is made here.
        progress = new ProgressDialog(contextWeakReference.get());
        progress.setTitle(RString.obter(R.string.alterando_cliente));
        progress.setMessage(RString.obter(R.string.adicionando_cliente_a_sua_carteira_de_clientes));
        progress.setCancelable(false);
        progress.show();
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        // Every exception, whether from the network or from JSON parsing, becomes null, so
        // onPostExecute still runs and the dialog is still dismissed.
        try {
            JSONObject retorno = new VinculaVendedorAoCliente()
                    .setuniqueIdCliente(uniqueIdCliente)
                    .executar();

            return retorno;
        } catch (Exception ex) {
            // executa o callback para o processamento ser finalizado
            return null;
        }
    }

    // metodo é chamado no final da execução do doInBackground
    // e retorna o resultado (JSONObject) para a classe que instancia
    @Override
    protected void onPostExecute(JSONObject resultado) {
        super.onPostExecute(resultado);
        // Guards against a dialog that was never created or is already closed.
        if(progress!=null && progress.isShowing()) {
            progress.dismiss();
        }

        // A null result means the request failed, and the callback has to handle that case.
        onJSONResult.retorno(resultado);
    }
}
