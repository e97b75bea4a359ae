/*
 * Row holder for a product list. It extends BaseHolder with product image and status icons, price,
 * stock and free-text fields, and an attachments button with its count. It also keeps references
 * to the background tasks that load stock balance, purchase history, lot-expiry alerts and
 * client-product data for the row. isMesmoProduto compares a product code with the code kept in
 * BaseHolder.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.aplicacao.tasks.AlertaVencimentoLoteTask;
import br.com.fennofen.demander.aplicacao.tasks.CarregaHistoricoComprasTask;
import br.com.fennofen.demander.aplicacao.tasks.ProdutoClienteLoadTask;
import br.com.fennofen.demander.aplicacao.tasks.SaldoEmEstoqueTask;

public class ProdutoHolder extends BaseHolder {

    public ImageView fotoProduto, imgStatus, imgPromocao, imgLancamento, imgVencimento;
    public TextView tvPrecoUnitario, tvEstoque, tvReferencia, tvMarca, tvDescGrupoProduto, tvValorUnidadeEmbalagem, tvCampoLivre1, tvCampoLivre2, tvCampoLivre3, tvQtdeAnexos, tvEstoqueTipoPedidoVendedor;
    public View fundo;
    public ImageView btnAnexosProduto;
    public FrameLayout frameAnexos;
    public SaldoEmEstoqueTask saldoEmEstoqueTask;
    public CarregaHistoricoComprasTask carregaHistoricoTask;
    public AlertaVencimentoLoteTask alertaVencimentoTask;
    public ProdutoClienteLoadTask produtoClienteLoadTask;

    /**
     * Calls equals on the argument, so a null codProduto throws NullPointerException, while a null
     * stored codigo simply gives false.
     */
    public boolean isMesmoProduto(String codProduto) {
        return codProduto.equals(codigo);
    }
}
