/*
 * Builds the purchase history for one product and client by merging past order items from SQLite
 * with stock counts stored in Realm. doInBackground fetches both, records on each order item the
 * stock counted on its issue date, and then picks for each row either a stock count or the
 * purchase itself. onPostExecute routes the result to OnCarregarHistoricoComprasListener as found
 * or not found. Cliente, produto and the listener must be set before execute; any failure yields
 * an empty list and therefore the not-found callback.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.os.AsyncTask;

import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ContagemEstoque;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.CenarioHistoricoCompra;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarregaHistoricoComprasTask extends AsyncTask<Void, Void, List<CenarioHistoricoCompra>> {

    private Cliente cliente;
    private Produto produto;
    private OnCarregarHistoricoComprasListener onCarregarHistoricoComprasListener;
    /**
     * Reference date for filtering stock counts; the setter replaces null with today.
     */
    private Date dataEstoqueCliente;
    /**
     * Limit passed to the DAO for how many past purchases to load.
     */
    private int linhasDeHistoricoCompras;

    public CarregaHistoricoComprasTask setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public CarregaHistoricoComprasTask setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public CarregaHistoricoComprasTask
    setOnCarregarHistoricoComprasListener(OnCarregarHistoricoComprasListener onCarregarHistoricoComprasListener) {
        this.onCarregarHistoricoComprasListener = onCarregarHistoricoComprasListener;
        return this;
    }

    public CarregaHistoricoComprasTask setDataEstoqueCliente(Date dataEstoqueCliente) {
        this.dataEstoqueCliente = dataEstoqueCliente;
        if (this.dataEstoqueCliente == null) this.dataEstoqueCliente = Data.Hoje();
        return this;
    }

    public CarregaHistoricoComprasTask setLinhasDeHistoricoCompras(int linhasDeHistoricoCompras) {
        this.linhasDeHistoricoCompras = linhasDeHistoricoCompras;
        return this;
    }

    @Override
    protected List<CenarioHistoricoCompra> doInBackground(Void... voids) {
        // The Realm is opened by try-with-resources and closed on return or on exception.
        try(
                Realm realm = RealmUtils.getRealm()) { List<CenarioHistoricoCompra> cenariosHistoricoCompra;
            List<ItemPedido> ultimasCompras = ItemPedidoDAO.getInstance()
                    .ObterUltimasCompras(produto, cliente, linhasDeHistoricoCompras);

            List<ContagemEstoque> contagemEstoqueCliente = new ArrayList<>();
            List<ContagemEstoqueRealm> contagensDeEstoqueRealmDoCliente = ContagemEstoqueRealm
                    .obterUltimasContagensDeEstoque(
                            realm,
                            Util.getVendedorSelecionado(),
                            cliente,
                            produto.getCodigo()
                    );

            // Keeps only counts whose day difference from dataEstoqueCliente is above 1, copying
            // each into a ContagemEstoque.
            for (ContagemEstoqueRealm contagemEstoqueRealmDoCliente : contagensDeEstoqueRealmDoCliente)
                if (Data.DiferencaDiasEntreDatas(contagemEstoqueRealmDoCliente.getData(), dataEstoqueCliente) > 1)
                    contagemEstoqueCliente.add(new ContagemEstoque().clone(contagemEstoqueRealmDoCliente));

            // For each purchase, observacao receives the stock counted for that client and product
            // on its order's issue date, or "-" when no such count exists.
            for (ItemPedido itemPedido : ultimasCompras) {

                ContagemEstoqueRealm contagemEstoqueRealm = ContagemEstoqueRealm.obterByClienteProduto(
                        realm,
                        cliente.getCodigo(),
                        itemPedido.getCodProduto(),
                        itemPedido.getPedido().getDataEmissao()
                );

                if (contagemEstoqueRealm != null) {
                    itemPedido.setObservacao(
                            Formatacao.AjustarCasaDecimal(contagemEstoqueRealm.getQtdeEmEstoque())
                    );
                } else {
                    itemPedido.setObservacao("-");
                }
            }

            cenariosHistoricoCompra = new ArrayList<>();
            // Without purchases, up to three counts become rows: indices 0, 1 and 2 are added and
            // the loop breaks at 3.
            if (ultimasCompras.isEmpty()) {
                for (int i = 0; i < contagemEstoqueCliente.size(); i++) {
                    if (i > 2) break;
                    cenariosHistoricoCompra.add(criarCenarioComContagemEstoque(contagemEstoqueCliente.get(i)));
                }
            } else {
                // Rows pair by index: count i replaces purchase i only if it is later than that
                // order's issue date. For example, counts on days 10 and 1 with purchases on days
                // 5 and 3 give the day-10 count, then the day-3 purchase.
                for (int i = 0; i < ultimasCompras.size(); i++) {
                    if (contagemEstoqueCliente.size() > i &&
                            contagemEstoqueCliente.get(i).getData().after(ultimasCompras.get(i).getPedido().getDataEmissao())) {
                        cenariosHistoricoCompra.add(criarCenarioComContagemEstoque(contagemEstoqueCliente.get(i)));
                    } else {
                        cenariosHistoricoCompra.add(ultimasCompras.get(i).obterCenarioHistoricoCompras());
                    }
                }
            }

            return cenariosHistoricoCompra;
        } catch (Exception e) {
            MyException.capturarException(e);
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<CenarioHistoricoCompra> cenarioHistoricoCompras) {
        // An empty list, whether from no data or from a caught exception, goes to
        // onHistoricoNaoEncontrado.
        if (cenarioHistoricoCompras.isEmpty()) {
            onCarregarHistoricoComprasListener.onHistoricoNaoEncontrado();
            return;
        }
        onCarregarHistoricoComprasListener.onHistoricoEncontrado(cenarioHistoricoCompras);
    }

    /**
     * Builds a row holding only the date and quantity of a stock count.
     */
    private CenarioHistoricoCompra criarCenarioComContagemEstoque(ContagemEstoque contagemEstoque) {
        return new CenarioHistoricoCompra(contagemEstoque.getData(), contagemEstoque.getQtdeEmEstoque());
    }

    public interface OnCarregarHistoricoComprasListener {
        void onHistoricoEncontrado(List<CenarioHistoricoCompra> cenarioHistoricoCompras);
        void onHistoricoNaoEncontrado();
    }

}
