/*
 * Lists the orders linked to the order being edited, then shows what is left of the order total
 * after subtracting them. The caller sets the context, the layout block and the
 * AplicacaoDescontoRateio through the chained setters; the context and the block are held as weak
 * references. onPreExecute looks up the list container and the total text view inside the block,
 * then shows a progress dialog. doInBackground queries PedidoDAO by the original order's unique
 * ID, and onPostExecute adds one row per order and writes the remaining total.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.desconto.AplicacaoDescontoRateio;
import br.com.fennofen.framework.util.Formatacao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExibicaoPedidosVinculadosTask extends AsyncTask<Void, Void, List<Pedido>> {
    /**
     * Filled by doInBackground and read again on the UI thread by onPostExecute and
     * exibirListaPedidos, instead of the result parameter.
     */
    private List<Pedido> lista = new ArrayList<>();
    private ProgressDialog progress;
    /**
     * Sum of the listed orders' totals, built while the rows are added.
     * exibirValorTotalPedidosVinculados depends on it being filled first.
     */
    private double valorTotalPedidosRelacionados = 0;

    private LinearLayout llListaPedidosVinculados;
    private TextView tvValorTotalPedidosVinculados;
    private WeakReference<LinearLayout> llBlocoPedidosVinculadosWeakReference;
    private AplicacaoDescontoRateio calculoDescontoPedido;
    private WeakReference<Context> contextWeakReference;

    public ExibicaoPedidosVinculadosTask setContext(Context context) {
        contextWeakReference = new WeakReference<>(context);

        return this;
    }

    /**
     * The block must contain the views tvValorTotalPedidosVinculados and llListaPedidosVinculados,
     * which onPreExecute looks up.
     */
    public ExibicaoPedidosVinculadosTask setLinearBlocoPedidosVinculados(LinearLayout llBlocoPedidosVinculados) {
        llBlocoPedidosVinculadosWeakReference = new WeakReference<>(llBlocoPedidosVinculados);

        return this;
    }

    public ExibicaoPedidosVinculadosTask setCalculoDescontoPedido(AplicacaoDescontoRateio calculoDescontoPedido) {
        this.calculoDescontoPedido = calculoDescontoPedido;

        return this;
    }

    @Override
    protected void onPreExecute () {
        tvValorTotalPedidosVinculados = llBlocoPedidosVinculadosWeakReference.get().findViewById(R.id.tvValorTotalPedidosVinculados);
        llListaPedidosVinculados = llBlocoPedidosVinculadosWeakReference.get().findViewById(R.id.llListaPedidosVinculados);

        progress = new ProgressDialog (contextWeakReference.get());

        progress.setTitle ( RString.obter ( R.string.pedidos_vinculados ) );
        progress.setMessage ( RString.obter ( R.string.pesquisando_pedidos_vinculados ) );

        progress.show ();

        super.onPreExecute ();
    }

    @Override
    protected List<Pedido> doInBackground ( Void... params ) {
        // With no original order, the result is an empty list, which onPostExecute treats as
        // nothing to show.
        if ( PedidoEmEdicao.getInstance().getPedidoOriginal () == null ) {
            lista = new ArrayList<> ();
        } else {
            String uniqueId = PedidoEmEdicao.getInstance().getPedidoOriginal ().getUniqueID ();

            lista = PedidoDAO.getInstance ().listarPedidosVinculados ( uniqueId );
        }

        return lista;
    }

    @Override
    protected void onPostExecute(List<Pedido> pedidos) {
        super.onPostExecute(pedidos);

        if ( progress != null && progress.isShowing () ) {
            progress.dismiss ();
        }

        // caso nao tenha nenhum pedido encerra a operacao
        if ( lista.isEmpty () ) {
            return;
        }

        // The order of these two calls matters: exibirListaPedidos accumulates
        // valorTotalPedidosRelacionados, and the total display then subtracts it.
        exibirListaPedidos ();

        exibirValorTotalPedidosVinculados ();
    }

    private void exibirListaPedidos () {
        // The block is made visible only here, so with no linked orders it keeps whatever
        // visibility it already had.
        llBlocoPedidosVinculadosWeakReference.get().setVisibility ( View.VISIBLE );

        for ( Pedido pedido : lista ) {
            LinearLayout llPedido = criarLinearLayoutRowPedido ( pedido );

            llListaPedidosVinculados.addView ( llPedido );

            valorTotalPedidosRelacionados += pedido.getValorTotalPedido ();
        }
    }

    /**
     * Shows the edited order's total minus the linked orders' sum. For example, a total of 500
     * with linked orders of 120 and 80 shows "R$ " followed by 300 formatted by
     * Formatacao.FormatDouble2Casas.
     */
    private void exibirValorTotalPedidosVinculados () {
        double totalPedido = calculoDescontoPedido.getTotalPedido ();
        double total = totalPedido - valorTotalPedidosRelacionados;

        tvValorTotalPedidosVinculados.setText ( String.format ( "R$ %s", Formatacao.FormatDouble2Casas ( total ) ) );
    }

    /**
     * Each row is a horizontal layout holding the order number on the left and its total on the
     * right, both in the Cadastro style. A weight of 1 on each splits the row width equally
     * between them.
     */
    private LinearLayout criarLinearLayoutRowPedido ( Pedido pedido ) {
        LinearLayout ll = new LinearLayout (contextWeakReference.get());
        ll.setLayoutParams ( new LinearLayout.LayoutParams (
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ) );
        ll.setOrientation ( LinearLayout.HORIZONTAL );

        TextView tvNumeroPedidoVinculado = new TextView ( new ContextThemeWrapper ( contextWeakReference.get (), R.style.Cadastro ) );
        TextView tvValorPedidoVinculado = new TextView ( new ContextThemeWrapper ( contextWeakReference.get (), R.style.Cadastro ) );

        tvNumeroPedidoVinculado.setLayoutParams ( new TableLayout.LayoutParams (
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1
        ) );
        tvValorPedidoVinculado.setLayoutParams ( new TableLayout.LayoutParams (
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1
        ) );

        tvNumeroPedidoVinculado.setGravity ( Gravity.CENTER_VERTICAL | Gravity.LEFT );
        tvValorPedidoVinculado.setGravity ( Gravity.CENTER_VERTICAL | Gravity.RIGHT );

        tvNumeroPedidoVinculado.setText ( String.format ( "%s: %s", RString.obter ( R.string.NumeroPedido ), pedido.getCodigo () ) );
        tvValorPedidoVinculado.setText ( String.format ( "R$ %s", Formatacao.FormatDouble2Casas ( pedido.getValorTotalPedido () ) ) );

        ll.addView ( tvNumeroPedidoVinculado );
        ll.addView ( tvValorPedidoVinculado );

        return ll;
    }
}
