/*
 * Loads and renders a product's purchase and stock-count history for a client inside a given view.
 * The setters fill fields in a chained style before execute. onPreExecute empties the row
 * container, doInBackground reads the latest order items from SQLite and stock counts from Realm
 * into the two list fields, and onPostExecute, on the UI thread, merges them into one row per
 * entry. Order rows come from the ItemPedido overload of PreencherHistoricoCompras and count rows
 * from the ContagemEstoque overload, and both append to the linearHistorico layout.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ContagemEstoque;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MySentry;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarregaHistoricoTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Passed to the DAO as the number of most recent purchases to fetch; if it is never set it
     * stays 0.
     */
    private int linhasDeHistoricoCompras;
    /**
     * Reference date that stock counts are compared with; setDataEstoqueCliente replaces null with
     * today, but if that setter is never called the field stays null.
     */
    private Date dataEstoqueCliente;
    private Produto produto;
    private Cliente cliente;
    private View view;
    private Context context;
    /**
     * Filled in doInBackground and read in onPostExecute; each item's observacao is overwritten
     * there with the matching stock quantity or "-".
     */
    private List<ItemPedido> itemPedidos;
    /**
     * Stock counts kept after the day filter, in the order Realm returned them; index i is paired
     * with itemPedidos index i when rendering.
     */
    private List<ContagemEstoque> contagens;

    public CarregaHistoricoTask setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public CarregaHistoricoTask setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public CarregaHistoricoTask setView(View view) {
        this.view = view;
        return this;
    }

    public CarregaHistoricoTask setCtx(Context ctx) {
        this.context = ctx;
        return this;
    }

    public CarregaHistoricoTask setDataEstoqueCliente(Date dataEstoqueCliente) {
        this.dataEstoqueCliente = dataEstoqueCliente;
        if(dataEstoqueCliente == null)
            this.dataEstoqueCliente = Data.Hoje();
        return this;
    }

    public CarregaHistoricoTask setLinhasDeHistoricoCompras(int linhas) {
        this.linhasDeHistoricoCompras = linhas;
        return this;
    }

    @Override
    protected void onPreExecute() {
        // Clearing here, before the background work starts, removes rows from a previous run, so a
        // failed load does not leave old history on screen.
        LinearLayout linearHistorico = view.findViewById(R.id.linearHistorico);
        if(linearHistorico != null)
            linearHistorico.removeAllViews();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The Realm instance is closed when this block exits, so each Realm result needed later is
        // turned into a ContagemEstoque inside it.
        try (Realm realm = RealmUtils.getRealm()) {
            itemPedidos = ItemPedidoDAO.getInstance().ObterUltimasCompras(produto, cliente, linhasDeHistoricoCompras);
            final List<ContagemEstoqueRealm> contagemEstoqueRealms = ContagemEstoqueRealm.obterUltimasContagensDeEstoque(realm, Util.getVendedorSelecionado(), cliente, produto.getCodigo());
            contagens = new ArrayList<>();

            for (ContagemEstoqueRealm contagemEstoqueRealm : contagemEstoqueRealms) {
                // Only counts whose day difference from dataEstoqueCliente is greater than 1 are
                // kept; for example, a difference of 2 is added while 0 or 1 is skipped.
                int diferencaDias = Data.DiferencaDiasEntreDatas(contagemEstoqueRealm.getData(), dataEstoqueCliente);
                if (diferencaDias > 1) {
                    contagens.add(new ContagemEstoque().clone(contagemEstoqueRealm));
                }
            }

            for (ItemPedido itemPedido : itemPedidos) {
                // Looks up the count recorded for this client and product on the order's emission
                // date; getPedido must not be null here, or the exception makes the whole load
                // return false.
                final ContagemEstoqueRealm contagemEstoqueRealm = ContagemEstoqueRealm.obterByClienteProduto(realm,
                        cliente.getCodigo(), itemPedido.getCodProduto(), itemPedido.getPedido().getDataEmissao());

                if (contagemEstoqueRealm != null) {
                    // The stock quantity is stored in observacao so the order row can print it
                    // after "EST: ".
                    itemPedido.setObservacao(Formatacao.AjustarCasaDecimal(contagemEstoqueRealm.getQtdeEmEstoque()));
                } else {
                    itemPedido.setObservacao("-");
                }
            }
            return true;
        } catch (Exception e) {
            // Any failure is sent to MySentry and returns false, which makes onPostExecute skip
            // rendering.
            MySentry.captureException(e);
            return false;
        }
    }


    @Override
    protected void onPostExecute(Boolean result) {
        // A failed load returns here with linearHistorico already emptied by onPreExecute and the
        // historico block left as it was.
        if (result == null || result == false) return;

        LinearLayout historico = view.findViewById(R.id.historico);
        if (historico == null) return;
        historico.setVisibility(View.VISIBLE);
        LinearLayout linearHistorico = view.findViewById(R.id.linearHistorico);
        // Cleared again so the rows added below are the only ones in the container.
        linearHistorico.removeAllViews();

        if (itemPedidos.size() > 0 || contagens.size() > 0) {
            // Children may have been hidden by ExibirMensagemSemHistoricoEncontrado on an earlier
            // run, so all of them are shown again.
            int count = historico.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = historico.getChildAt(i);
                child.setVisibility(View.VISIBLE);
            }

            if (itemPedidos.size() > 0) {
                for (int i = 0; i < itemPedidos.size(); i++) {
                    // Pairs the lists by index: when a count exists at position i and its date is
                    // after that order's emission date, the count row is shown instead of the
                    // order row. For example, with three orders and one count dated after the
                    // first order, the rows are the count, order 2 and order 3, and the first
                    // order is not shown.
                    if (contagens.size() > i && contagens.get(i).getData().after(itemPedidos.get(i).getPedido().getDataEmissao())) {
                        PreencherHistoricoCompras(contagens.get(i));
                    } else {
                        PreencherHistoricoCompras(itemPedidos.get(i));
                    }
                }
            } else if (contagens.size() > 0) {
                // Without orders, at most three counts are shown (i = 0, 1, 2).
                for (int i = 0; i < contagens.size() && i <= 2; i++) {
                    PreencherHistoricoCompras(contagens.get(i));
                }
            }
        } else {
            ExibirMensagemSemHistoricoEncontrado(historico, linearHistorico);
        }

        super.onPostExecute(result);
    }

    /**
     * Hides every child of historico, then makes linearHistorico visible, so it stays shown if it
     * is one of those children.
     */
    private void ExibirMensagemSemHistoricoEncontrado(LinearLayout historico, LinearLayout linearHistorico) {
        int count = historico.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = historico.getChildAt(i);
            child.setVisibility(View.GONE);
        }

        linearHistorico.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one horizontal row of date, optional stock, ordered quantity and unit price; an item
     * whose getPedido is null adds nothing.
     */
    private void PreencherHistoricoCompras(ItemPedido historic) {
        Pedido comanda = historic.getPedido();
        if (comanda != null) {
            LinearLayout linearHistorico = view.findViewById(R.id.linearHistorico);
            LinearLayout linearHistoricoLine = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linearHistoricoLine.setOrientation(LinearLayout.HORIZONTAL);
            linearHistoricoLine.setLayoutParams(params);

            Resources r = context.getResources();
            // Converts the pixel dimension back to a density-independent number, which setTextSize
            // treats as sp; for example, 24 px at density 2 gives 12.
            final int textSize = (int) (r.getDimension(R.dimen.labelPadraoMedium) / r.getDisplayMetrics().density);

            // This one LayoutParams object, with weight 0.3, is set on every TextView of the row.
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = Float.valueOf("0.3");
            TextView tvData = new TextView(context);
            tvData.setText(Data.FormatDate("dd/MM/yy", comanda.getDataEmissao()));
            tvData.setLayoutParams(params);
            tvData.setTextColor(Color.BLACK);
            tvData.setTextSize(textSize);
            linearHistoricoLine.addView(tvData);

            // The stock column is left out when the additional configuration hides the
            // client-stock button, which leaves three columns.
            if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente()) {
                TextView tvEst = new TextView(context);
                tvEst.setText("EST: " + historic.getObservacao());
                tvEst.setLayoutParams(params);
                tvEst.setTextColor(Color.BLACK);
                tvEst.setTextSize(textSize);
                linearHistoricoLine.addView(tvEst);
            }
            TextView tvPed = new TextView(context);
            tvPed.setText("PED: " + Formatacao.AjustarCasaDecimal(historic.getQuantidade()));
            tvPed.setLayoutParams(params);
            tvPed.setTextColor(Color.BLACK);
            tvPed.setTextSize(textSize);
            linearHistoricoLine.addView(tvPed);

            TextView tvReal = new TextView(context);
            tvReal.setText(Formatacao.FormatarMoeda(historic.getValorUnitarioDeVenda()));
            tvReal.setLayoutParams(params);
            tvReal.setTextColor(Color.BLACK);
            tvReal.setTextSize(textSize);
            linearHistoricoLine.addView(tvReal);
            linearHistorico.addView(linearHistoricoLine);
        }
    }

    /**
     * Builds a row with the same layout as the order row, but from a stock count: its date and
     * quantity, with "-" in the order and price columns because a count carries no sale.
     */
    private void PreencherHistoricoCompras(ContagemEstoque contagem) {
        LinearLayout linearHistorico = view.findViewById(R.id.linearHistorico);
        LinearLayout linearHistoricoLine = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearHistoricoLine.setOrientation(LinearLayout.HORIZONTAL);
        linearHistoricoLine.setLayoutParams(params);

        Resources r = context.getResources();
        final int textSize = (int) (r.getDimension(R.dimen.labelPadraoMedium) / r.getDisplayMetrics().density);

        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = Float.valueOf("0.3");
        TextView tvData = new TextView(context);
        tvData.setText(Data.FormatDate("dd/MM/yy", contagem.getData()));
        tvData.setLayoutParams(params);
        tvData.setTextColor(Color.BLACK);
        tvData.setTextSize(textSize);
        linearHistoricoLine.addView(tvData);

        if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente()) {
            TextView tvEst = new TextView(context);
            tvEst.setText("EST: " + Formatacao.AjustarCasaDecimal(contagem.getQtdeEmEstoque()));
            tvEst.setLayoutParams(params);
            tvEst.setTextColor(Color.BLACK);
            tvEst.setTextSize(textSize);
            linearHistoricoLine.addView(tvEst);
        }
        TextView tvPed = new TextView(context);
        tvPed.setText("PED: -");
        tvPed.setLayoutParams(params);
        tvPed.setTextColor(Color.BLACK);
        tvPed.setTextSize(textSize);
        linearHistoricoLine.addView(tvPed);

        TextView tvReal = new TextView(context);
        tvReal.setText("-");
        tvReal.setLayoutParams(params);
        tvReal.setTextColor(Color.BLACK);
        tvReal.setTextSize(textSize);
        linearHistoricoLine.addView(tvReal);
        linearHistorico.addView(linearHistoricoLine);
    }
}
