/*
 * Shows and saves a product's redispatch unit value for an order item. inicializar loads the
 * stored item and fills the field, and each text passed to alterarValorRedespacho writes the new
 * value back to Realm and to the order being edited. The chained setters must supply the Realm,
 * product, field, panel and Activity before inicializar runs.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_valor_redespacho;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

public class EdtValorRedespachoController {

    public MyDoubleEditText edtValorRedespacho;
    public Activity context;
    public LinearLayout linearRedespacho;
    private Realm realm;
    private Produto produto;
    private ItemPedido itemPedido;
    /**
     * Created in inicializar and passed to the error display, so alterarValorRedespacho must not
     * run before inicializar.
     */
    private Handler mHandler;


    public EdtValorRedespachoController setEdtValorRedespacho(MyDoubleEditText edtValorRedespacho) {
        this.edtValorRedespacho = edtValorRedespacho;
        return this;
    }

    public EdtValorRedespachoController setLinearRedespacho(LinearLayout linearRedespacho) {
        this.linearRedespacho = linearRedespacho;
        return this;
    }

    public EdtValorRedespachoController setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public EdtValorRedespachoController setContext(Activity context) {
        this.context = context;
        return this;
    }

    public EdtValorRedespachoController setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public void inicializar() throws Exception {
        mHandler = new Handler();
        restaurarValor();
    }

    private void restaurarValor() throws Exception {
        // Reloads this product's item from Realm by product code; null means the product is not
        // yet in the order, and the price-list default is shown instead.
        this.itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(realm, this.itemPedido, produto.getCodigo());

        double valor = 0;

        if (this.itemPedido != null)
            valor = this.itemPedido.getValorUnitarioRedespacho();
        else
            valor = produto.getListaPrecoProduto().getValorUnitarioRedespacho();

        edtValorRedespacho.setText(valor);

        // The panel is visible only for an item with quantity above zero, so an existing item with
        // quantity 0 still hides it.
        if (this.itemPedido != null && this.itemPedido.getQuantidade() > 0)
            ViewUtils.exibirView(linearRedespacho);
        else
            ViewUtils.ocultarView(linearRedespacho);
    }

    public void alterarValorRedespacho(String texto) {
        // Cleared text saves 0 instead of being parsed.
        if (texto.isEmpty())
            salvarValorRedespachoNoItemRealm(0);
        else
            salvarValorRedespachoNoItemRealm(Formatacao.obterDoubleDaString(texto));
    }

    private void salvarValorRedespachoNoItemRealm(double valor) {
        try {
            // Reloads on every save, so a product added to the order after inicializar is picked
            // up here.
            this.itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(realm, this.itemPedido, produto.getCodigo());
            // With no item the typed value is discarded, neither saved nor kept for later.
            if (this.itemPedido == null) return;
            this.itemPedido.setValorUnitarioRedespacho(valor);
            // Realm is written first, then the same item goes to the order object from
            // getInstance; any exception from either step is shown through the Activity and
            // handler rather than thrown.
            ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB(realm, this.itemPedido);
            PedidoEmEdicao.getInstance().adicionarItemPedido(this.itemPedido);
        } catch (Exception e) {
            MetodosBaseActivity.ExibirRunableException(context, e, mHandler);
        }
    }

}
