/*
 * Calls UltimosValoresVendaTempDAO.moverItensDoSqlLiteParaRealm for the chosen client on a
 * background thread while a non-cancellable progress dialog is shown, then dismisses the dialog.
 * setContext must be called before execute because onPreExecute builds the dialog from it. A null
 * client makes the task do nothing.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.UltimosValoresVendaTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.RString;

public class AtualizarSugestaoPrecoTask extends AsyncTask<Void, Void, Void> {

    private Cliente cliente;
    private Context context;
    private ProgressDialog dialog;

    public AtualizarSugestaoPrecoTask setContext(Context context) {
        this.context = context;
        return this;
    }

    public AtualizarSugestaoPrecoTask setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = new ProgressDialog(context);
        dialog.setTitle(RString.obter(R.string.aguarde_));
        dialog.setMessage(RString.obter(R.string.calculando_sugestoes_venda));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // With no client the background step returns at once, and the dialog is simply
            // dismissed in onPostExecute.
            if (cliente == null)
                return null;

            new UltimosValoresVendaTempDAO(cliente).moverItensDoSqlLiteParaRealm();

        } catch (Exception e) {
            // A Handler on the main looper is built here because this code runs on the worker
            // thread, which has no looper of its own.
            MetodosBaseActivity.ExibirRunableException(context, e, new Handler(Looper.getMainLooper()));
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (this.dialog != null) this.dialog.dismiss();
        super.onPostExecute(aVoid);
    }
}
