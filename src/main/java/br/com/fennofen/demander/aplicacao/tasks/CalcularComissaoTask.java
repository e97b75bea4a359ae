/*
 * Looks up the ComissaoConfig for the CenarioComissao set with comCenario through
 * ComissaoConfigDAO on a background thread. It then passes the result, or null, to the
 * OnIdentificaComissao listener on the UI thread.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.ComissaoConfigDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ComissaoConfig;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;
import br.com.fennofen.demander.negocio.itempedido.OnIdentificaComissao;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class CalcularComissaoTask extends AsyncTask<Void, Void, ComissaoConfig> {
    private Context context;
    private Handler handler;
    private CenarioComissao cenario;
    private OnIdentificaComissao eventoIdentificacao;

    public CalcularComissaoTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public CalcularComissaoTask comCenario(CenarioComissao cenario) {
        this.cenario = cenario;
        return this;
    }

    public CalcularComissaoTask AoEncontrarComissao(OnIdentificaComissao eventoIdentificacao) {
        this.eventoIdentificacao = eventoIdentificacao;
        return this;
    }

    @Override
    protected ComissaoConfig doInBackground(Void... values) {
        // A NumberFormatException is swallowed and yields null. Other errors are shown as a toast
        // through the handler and also yield null.
        try {
            // While editing of the current order is blocked, no lookup is made and the listener
            // receives null.
            if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
                return null;

            return ComissaoConfigDAO.getInstance().ObterConfiguracaoDeComissao(this.cenario);
        } catch (NumberFormatException ex) {
            // ignorado.
        } catch (Exception ex) {
            MetodosBaseActivity.ExibirRunableToastException(context, ex, handler);
        }

        return null;
    }

    @Override
    protected void onPostExecute(ComissaoConfig config) {
        try {
            // The listener is called even when config is null, so it has to handle the case of no
            // configuration. Errors it throws are reported through the handler.
            if (eventoIdentificacao != null)
                eventoIdentificacao.encontrouConfiguracao(config);
        } catch (Exception ex) {
            MetodosBaseActivity.ExibirRunableException(context, ex, handler);
        }
    }
}
