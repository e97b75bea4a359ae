/*
 * Runs AutenticacaoVendedor with the given password and optional e-mail on a background thread
 * behind a progress dialog. When requested, it first wipes local tables and preferences.
 * doInBackground returns the caught exception instead of throwing it, so onPostExecute can route
 * it to onError on the UI thread or call onSucess when it is null. setContext and
 * setiOnPostExecute must be called before execute.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.infraestrutura.interfaces.IOnPostExecute;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.autenticacao.AutenticacaoVendedor;

import java.lang.ref.WeakReference;

public class AutenticarVendedorTask extends AsyncTask<Void, Void, Exception> {

    private String email;
    private String senhaDescriptografada;
    private IOnPostExecute iOnPostExecute;
    /**
     * Held weakly so the task does not keep the context alive. onPreExecute and doInBackground
     * read it through get(), which can return null once the context has been collected.
     */
    private WeakReference<Context> contextWeakReference;
    private ProgressDialog progress;
    private boolean limparDadosExistentes = false;

    public AutenticarVendedorTask setContext(Context c) {
        this.contextWeakReference = new WeakReference<>(c);
        return this;
    }

    public AutenticarVendedorTask setEmail(String email) {
        this.email = email;
        return this;
    }

    public AutenticarVendedorTask setSenhaDescriptografada(String senhaDescriptografada) {
        this.senhaDescriptografada = senhaDescriptografada;
        return this;
    }

    public AutenticarVendedorTask setiOnPostExecute(IOnPostExecute iOnPostExecute) {
        this.iOnPostExecute = iOnPostExecute;
        return this;
    }

    public AutenticarVendedorTask setLimparDadosExistentes(boolean limparDadosExistentes) {
        this.limparDadosExistentes = limparDadosExistentes;
        return this;
    }

    @Override
    protected void onPreExecute() {
        this.progress = new ProgressDialog(contextWeakReference.get());
        this.progress.setTitle(RString.obter(contextWeakReference.get(), R.string.autenticacao));
        this.progress.setMessage(RString.obter(contextWeakReference.get(), R.string.autenticando_usuario_no_servidor));
        this.progress.setCancelable(false);
        this.progress.show();
        super.onPreExecute();
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {

            if (limparDadosExistentes) {
                // Read before the wipe, because clearing tables and preferences would lose the
                // logged-in seller. It stays empty when nobody is logged in.
                String senhaAnterior = "";
                if(Util.getVendedorLogado() != null){
                    senhaAnterior = Util.getVendedorLogado().getSenha();
                }

                VendedorDAO.getInstance().LimparTodasTabelas();
                Preferences.limparPreferences();

                //Guarda a senha anterior para autenticar após limpar base.
                Preferences.SavePreference(Preferences.Config.senhaCriptoParaLoginPosLimparBase, senhaAnterior);
            }

            AutenticacaoVendedor autenticacaoVendedor = new AutenticacaoVendedor()
                    .setSenhaDescriptografada(senhaDescriptografada)
                    .setContext(contextWeakReference.get());

            // Without a non-empty e-mail, setEmail is not called.
            if (Util.isNotEmpty(email))
                autenticacaoVendedor.setEmail(email);

            // The sincronizouSenhaMestre and sincronizouSenhaMestrePrceiro preferences are reset
            // to null before every authentication, whether or not data was wiped.
            Preferences.SavePreference(Preferences.Config.sincronizouSenhaMestre, null);
            Preferences.SavePreference(Preferences.Config.sincronizouSenhaMestrePrceiro, null);

            autenticacaoVendedor.executar();

        } catch (Exception ex) {
            // Any failure, from the wipe or from the authentication, becomes the task's result
            // rather than being thrown.
            return ex;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Exception ex) {

        if (this.progress != null && this.progress.isShowing())
            this.progress.dismiss();

        if (ex != null)
            iOnPostExecute.onError(ex);
        else
            iOnPostExecute.onSucess();

        super.onPostExecute(ex);
    }
}
