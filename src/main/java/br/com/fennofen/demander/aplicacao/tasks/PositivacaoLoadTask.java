/*
 * Decides in the background which flag icon to show for a client and applies it to the given
 * ImageView. A green flag marks an order within the configured number of days, and a red flag
 * marks a visit without sale in that period. With neither, the image is hidden. The order check
 * runs first, so a client with both gets green.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VisitaSemVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class PositivacaoLoadTask extends AsyncTask<Void, Void, Integer> {

    private Cliente cliente;
    private ImageView img;

    public PositivacaoLoadTask(Cliente cliente, ImageView img) {
        this.cliente = cliente;
        this.img = img;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... voids) {

        try {
            // With no ClienteFennofen set, no flag is shown.
            if (ClienteFennofenDAO.getInstance().getClienteFennofen() != null) {
                // Both checks use the same day count from obterValorDiasOcultarClienteRota.
                if (PedidoDAO.getInstance().clienteFezPedidoNosUltimosDias(cliente, ConfiguracoesAdicionais.getInstance().obterValorDiasOcultarClienteRota())) {
                    return R.drawable.bandeira_verde;
                } else if (VisitaSemVendaDAO.getInstance().VerificaVisitaSemVenda(cliente, ConfiguracoesAdicionais.getInstance().obterValorDiasOcultarClienteRota())) {
                    return R.drawable.bandeira_vermelha;
                }
            }
        } catch (Exception ignored) {
        }

        // Reached with no match or after any exception, which is swallowed; onPostExecute then
        // hides the image.
        return null;
    }

    @Override
    protected void onPostExecute(Integer idImagem) {

        // GONE also removes the view from layout, so no space is kept for the icon.
        if (idImagem == null)
            img.setVisibility(View.GONE);
        else
            img.setImageResource(idImagem);
    }
}
