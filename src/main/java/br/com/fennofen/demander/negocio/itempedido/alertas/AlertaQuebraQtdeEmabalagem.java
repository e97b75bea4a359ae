/*
 * Warns the user, one second later through a toast, when a product that cannot be sold in
 * fractions has a quantity that does not match its allowed packaging multiples, unless the order
 * type says to skip the check. The chained setters supply the product and its price-list entry,
 * the handler and the quantity, and then executar runs its guards in order. The pending timer is
 * static, so each new call to executar cancels a toast still waiting from any earlier instance.
 * Without setProduto the price-list entry stays null and executar returns without a toast.
 */
package br.com.fennofen.demander.negocio.itempedido.alertas;

import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.Timer;
import java.util.TimerTask;

public class AlertaQuebraQtdeEmabalagem {
    private ListaPrecoProduto listaPrecoProduto;
    private Produto produto;
    private Handler mTimerHandler;
    private double quantidadeComparacao;
    /**
     * Shared by all instances, so only the latest check's toast can still be pending.
     */
    private static Timer mTimer;

    public AlertaQuebraQtdeEmabalagem setProduto(Produto produto) {
        this.produto = produto;
        this.listaPrecoProduto = produto.getListaPrecoProduto();
        return this;
    }

    public AlertaQuebraQtdeEmabalagem setmTimerHandler(Handler mTimerHandler) {
        this.mTimerHandler = mTimerHandler;
        return this;
    }

    public AlertaQuebraQtdeEmabalagem setQuantidadeComparacao(double quantidadeComparacao) {
        this.quantidadeComparacao = quantidadeComparacao;
        return this;
    }

    public void executar() throws Exception {
        // Cancelling before the guards means a quantity that is now valid also discards the
        // warning scheduled for the previous entry.
        if (mTimer != null) {
            mTimer.cancel();
        }

        if (listaPrecoProduto == null)
            return;

        if (produto.permiteVendaFracionada())
            return;

        if (listaPrecoProduto.isQtdeVendaCompativelComEmbalagem(quantidadeComparacao))
            return;

        if (PedidoEmEdicao.getInstance().getConfigTipoPedido().naoValidarQuebraEmbalagem())
            return;

        // The alert-only mode and the block-sale mode both just show the toast here; nothing in
        // this method stops the sale.
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido().somenteAlertarQuebraEmbalagem())
            exibirToast();

        if (PedidoEmEdicao.getInstance().getConfigTipoPedido().impedirVendaComQuebraEmbalagem())
            exibirToast();
    }

    private void exibirToast() {
        // The task runs on the timer's own thread, so the toast is posted through the handler
        // rather than shown directly; the delay is 1000 ms.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimerHandler.post(() -> MyToast.rapidoComFundoPreto(getMensagem(), 80));
            }
        }, 1000);
    }

    /**
     * Fills the string resource with the product's code and description and the list of allowed
     * multiples from the price-list entry.
     */
    private String getMensagem() {
        return String.format(MyApplication.getContext().getString(R.string.ProdutoMultiplosNaoValidos),
                produto.getCodigoEDescricao(),
                listaPrecoProduto.obterTodosMultiplosPermitidosParaMsg());
    }
}
