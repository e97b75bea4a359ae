/*
 * Binds the quantity text field on the quick-order screen to an order item and keeps the item's
 * values current as the quantity changes. inicializar must run after setEdtQtde, because it uses
 * edtQtde. It limits input to integers or decimals according to whether the price list allows
 * fractional sales, restores any saved item, and sets up the grade dialog when the product has
 * one. It then shows the stored quantity. Each later edit goes through onAlterarText, which loads
 * or creates the item, stores the quantity and recalculates and validates it.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.grade.GradePrimeiraGeracaoController;
import br.com.fennofen.demander.negocio.itempedido.novo.CriacaoNovoItemPedidoRapido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedidorapido.EdtPedidoRapidoCustomController;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.NumberKeyDecimalListener;
import br.com.fennofen.framework.util.NumberKeyIntegerListener;

public class EdtQtdeDigitadaController extends EdtPedidoRapidoCustomController {

    public MyDoubleEditText edtQtde;

    /**
     * Returns this so the call can be chained before inicializar.
     */
    public EdtQtdeDigitadaController setEdtQtde(MyDoubleEditText pEdtQtde) {
        edtQtde = pEdtQtde;
        return this;
    }

    @Override
    public void recalcularItem() throws Exception {
        new EdtQtdeDigitadaCalculo(this).recalcularValoresDoItem(super.itemPedido, PedidoEmEdicao.getInstance().getConfigTipoPedido());
    }

    @Override
    public void inicializar() throws Exception {
        if (produto.getListaPrecoProduto().getPermiteVendaFracionaria())
            edtQtde.setKeyListener(new NumberKeyDecimalListener());
        else
            edtQtde.setKeyListener(new NumberKeyIntegerListener());

        // The null check below covers the case where no saved item comes back.
        itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(realm, itemPedido, produto.getCodigo());

        inicializarEdtParaGradeSimples();

        if (itemPedido != null) {
            // Shows at most two decimals and turns a comma separator into a dot. For example, 3,5
            // becomes 3.5 and 2.0 becomes 2.
            String vQtde = Formatacao.FormatDouble("0.##", itemPedido.getQuantidade()).replace(",", ".");
            edtQtde.setText(vQtde);
            produto.setItemPedido(itemPedido);
            recalcularEValidarItem();
        } else
            edtQtde.setText("0");

    }

    @Override
    public void onAlterarText(String pValue) {
        try {
            this.carregarItemPedidoDoBanco();
            // With redispatch enabled, an existing item is restored from the database again
            // through the forcing call.
            if (itemPedido != null && ConfiguracoesAdicionais.getInstance().utilizarRedespacho())
                itemPedido = ItemPedidoRealmModel.forcarResturauracaoDoItemDoBanco(realm, itemPedido, produto.getCodigo());

            if (itemPedido == null) {
                // No item exists yet, so a new one is created with no prefixed option or value,
                // the list's locked price, and the unit price currently in the price field.
                itemPedido = new CriacaoNovoItemPedidoRapido()
                        .setProduto(produto)
                        .setNumOpcaoPrefixado(0)
                        .setValorTravado(produto.getListaPrecoProduto().getPrecoTravado())
                        .setValorPreFixado(null)
                        .setRealm(realm)
                        .executar();
                itemPedido.setValorUnitarioDeVenda(edtValorUnitarioDeVenda.getValue());
            }

            double newParsedValue = Formatacao.obterDoubleDaString(pValue);
            // Negative input is stored as zero, so -3 gives quantity 0.
            if (newParsedValue < 0) newParsedValue = 0;

            itemPedido.setQuantidade(newParsedValue);

            recalcularEValidarItem();
        } catch (Exception e) {
            // Failures are shown as an alert instead of escaping the text callback.
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    private void inicializarEdtParaGradeSimples() {
        // A product with a grade hands the field to the grade controller, whose saved total
        // re-enters onAlterarText as if it had been typed. Otherwise any click handler is removed.
        if (produto.temGrade())
            gradePrimeiraGeracaoController = new GradePrimeiraGeracaoController()
                    .setActivity(activity)
                    .setProduto(produto)
                    .setItemPedidoEdicao(itemPedido)
                    .setEdtQuantidade(edtQtde)
                    .setExecutarAoSalvar(qtdeTotal -> onAlterarText(String.valueOf(qtdeTotal)))
                    .inicializar();
        else
            edtQtde.setOnClickListener(null);
    }
}
