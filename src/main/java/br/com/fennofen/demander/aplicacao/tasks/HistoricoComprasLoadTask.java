/*
 * Fetches a client's two most recent purchases of a product and writes them into the item-order
 * screen fields held by CamposTelaItemPedido. doInBackground stores the results in ultimaCompra
 * and penultimaCompra. onPostExecute then either fills the last and second-to-last purchase rows
 * or shows the no-history message. Each filled row also reads its parent order from PedidoDAO to
 * get the order's date and number.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.itempedido.CamposTelaItemPedido;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public class HistoricoComprasLoadTask extends AsyncTask<Void, Void, Void> {
    private Produto produto;
    private Cliente cliente;
    private CamposTelaItemPedido tela;
    /**
     * Stays null when no purchase was found or the query failed; onPostExecute uses that to choose
     * the no-history layout.
     */
    private ItemPedido ultimaCompra;
    private ItemPedido penultimaCompra;
    private Handler handler;
    private Activity activity;

    public HistoricoComprasLoadTask setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public HistoricoComprasLoadTask setTela(CamposTelaItemPedido camposTela) {
        this.tela = camposTela;
        return this;
    }

    public HistoricoComprasLoadTask setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public HistoricoComprasLoadTask setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public HistoricoComprasLoadTask setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            ItemPedidoDAO itemDAO = ItemPedidoDAO.getInstance();
            // The first element is treated as the latest purchase and the second as the one before
            // it; a list of one sets only ultimaCompra.
            List<ItemPedido> ultimasCompras = itemDAO.ObterDuasUltimasCompras(produto, cliente);
            if (ultimasCompras.size() >= 1) {
                ultimaCompra = ultimasCompras.get(0);
            }

            if (ultimasCompras.size() >= 2) {
                penultimaCompra = ultimasCompras.get(1);
            }
        } catch (Exception e) {
            // The error is passed to ExibirRunableException with the activity and handler, and
            // both purchase fields stay null, so the screen falls back to the no-history layout.
            MetodosBaseActivity.ExibirRunableException(activity, e, handler);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        try {
            if (ultimaCompra != null) {
                ajustarTelaParaHistoricoEncontrado();
            } else {
                ajustarTelaParaNenhumHistoricoEncontrado();
            }
        } catch (Exception e) {
            // Errors while filling the screen are only printed, which can leave the fields partly
            // updated.
            e.printStackTrace();
        }
        super.onPostExecute(aVoid);
    }

    private void ajustarTelaParaHistoricoEncontrado() {
        ViewUtils.ocultarView(tela.tvNaoExisteHistorico);
        PreencherCamposCompra(tela.tvDataUltimaCompra, tela.tvQtdUltimaCompra, ultimaCompra);

        if (penultimaCompra != null) {
            PreencherCamposCompra(tela.tvDataPenultimaCompra, tela.tvQtdPenultimaCompra, penultimaCompra);
        } else {
            // With a single purchase, the whole second-to-last row is hidden rather than left with
            // empty texts.
            tela.LinearPenultimaCompra.setVisibility(View.GONE);
        }
    }

    private void ajustarTelaParaNenhumHistoricoEncontrado() {
        ViewUtils.ocultarView(tela.LinearUltimaCompra);
        ViewUtils.ocultarView(tela.LinearPenultimaCompra);
        ViewUtils.ocultarView(tela.tvHistoricoCompras);
        ViewUtils.exibirView(tela.tvNaoExisteHistorico);
    }

    private void PreencherCamposCompra(TextView tvData, TextView tvQtd, ItemPedido ultimaCompra) {
        PedidoDAO pedidoDao = PedidoDAO.getInstance();
        // Loads the order by the item's unique order id; the result is used without a null check,
        // and any exception here reaches the catch in onPostExecute.
        Pedido pedido = pedidoDao.FindOneByUniqueID(ultimaCompra.getUniqueIDPedido());
        tvData.setText(Data.DateToStrCurto(pedido.getDataEmissao()));

        tvQtd.setText(obterTextoHistorico(ultimaCompra, pedido));
    }

    private String obterTextoHistorico(ItemPedido ultimaCompra, Pedido pedido) {

        String qtd = Formatacao.AjustarCasaDecimal(ultimaCompra.getQuantidade());
        String valor = Formatacao.FormatarMoeda(ultimaCompra.getValorUnitarioDeVenda());

        // Joins the three formatted resource strings with single spaces, in this order: the
        // quantity text, the unit price text, then the order number text.
        return String.format("%s %s %s",
                RString.obter(R.string.qtde_x, qtd),
                RString.obter(R.string.rs_unit_x, valor),
                RString.obter(R.string.pedido_x, pedido.getNumPedido())
        );
    }
}
