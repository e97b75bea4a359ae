/*
 * Sends a contact form (name, email, phone, company) to a fixed web service endpoint as a POST on
 * a background thread. It reports the outcome through an optional IPostExecute callback. The
 * setters chain before execute, and doInBackground builds the parameters on top of the defaults
 * from Util and then runs the request.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.os.AsyncTask;

import br.com.fennofen.demander.infraestrutura.interfaces.IPostExecute;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EnvioFormularioTask extends AsyncTask<Void, Void, Boolean> {
    private String nome;
    private String email;
    private String telefone;
    private String empresa;
    private IPostExecute<Boolean> iPostExecute;

    public EnvioFormularioTask setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public EnvioFormularioTask setEmail(String email) {
        this.email = email;
        return this;
    }

    public EnvioFormularioTask setTelefone(String telefone) {
        this.telefone = telefone;
        return this;
    }

    public EnvioFormularioTask setEmpresa(String empresa) {
        this.empresa = empresa;
        return this;
    }

    public EnvioFormularioTask setIPostExecute(IPostExecute<Boolean> postExecute) {
        this.iPostExecute = postExecute;
        return this;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            final List<NameValuePair> parametros = Util.getDefaultPostParameters();
            parametros.add(new BasicNameValuePair("nome", nome));
            parametros.add(new BasicNameValuePair("emailClienteDemo", email));
            parametros.add(new BasicNameValuePair("telefone", telefone));
            parametros.add(new BasicNameValuePair("empresa", empresa));
            // origemContato is sent as the string "10".
            parametros.add(new BasicNameValuePair("origemContato", String.valueOf(10)));
            new MyRequisicaoPost()
                    .setUrlRequisicao("https://mobile.servidor.example/app/producao/webservice/integracao/common/clientes_demo.php")
                    .setListaParametros(parametros)
                    .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                    .executar();
            return true;
        } catch (Exception e) {
            // doInBackgroundError runs on the background thread, not the UI thread.
            if (iPostExecute != null)
                iPostExecute.doInBackgroundError(e);
            // Cancelling the task makes AsyncTask call onCancelled rather than onPostExecute, so
            // on failure the callback gets only doInBackgroundError and never
            // onPostExecute(false).
            this.cancel(true);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs only when doInBackground finished without the task being cancelled, so the result
        // here is true.
        if (iPostExecute != null)
            iPostExecute.onPostExecute(result);
    }
}
