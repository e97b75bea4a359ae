/*
 * Holds the views of a detailed order row and fills them with findViewById in carregarHolder,
 * which binds into this instance and does not tag the row. setarIdentificadorPedidoERP then uses
 * the bound ERP number view to show or hide the order's ERP number.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.ViewUtils;

public class RawPedidoDetalhadoViewHolder {

    public TextView tvDescValorTotalPedidos, tvDescNumPedido, tvRazaoSocial, tvDescCidade, tvNomeFantasia, tvVendedor, tvVendedorEmissaor, tvDescFilialUnidade;
    public TextView tvDescDataEmissao, tvDescCPFCNPJ, tvDescDataEntrega, tvDescCondicaoPagamento, tvDescValorTotal, tvDescValorFrete, tvDescValorIpiIcmsSt, tvStatus;
    public TextView tvNumPedidoERP, tvDescValorAproxComissao;
    public ImageView imgPedidoCancelado, imgStatus, imgOutroVendedor, imgObservacaoIntegracao;

    /**
     * Unlike the quick-order holder, this binds into the receiver and does not call row.setTag.
     * Whoever creates it must keep the holder themselves.
     */
    public void carregarHolder(View row) {

        imgObservacaoIntegracao = (ImageView) row.findViewById(R.id.imgObservacaoIntegracao);
        this.tvDescValorTotalPedidos = (TextView) row.findViewById(R.id.tvDescValorTotalPedidos);
        this.tvDescNumPedido = (TextView) row.findViewById(R.id.tvDescNumPedido);
        this.tvRazaoSocial = (TextView) row.findViewById(R.id.tvRazaoSocial);
        this.tvDescCidade = (TextView) row.findViewById(R.id.tvDescCidade);
        this.tvNomeFantasia = (TextView) row.findViewById(R.id.tvNomeFantasia);
        this.tvDescDataEmissao = (TextView) row.findViewById(R.id.tvDescDataEmissao);
        this.tvDescCPFCNPJ = (TextView) row.findViewById(R.id.tvDescCPFCNPJ);
        this.tvDescDataEntrega = (TextView) row.findViewById(R.id.tvDescDataEntrega);
        this.tvDescCondicaoPagamento = (TextView) row.findViewById(R.id.tvDescCondicaoPagamento);
        this.tvDescValorTotal = (TextView) row.findViewById(R.id.tvDescValorTotal);
        this.tvDescValorFrete = (TextView) row.findViewById(R.id.tvDescValorFrete);
        this.tvDescValorIpiIcmsSt = (TextView) row.findViewById(R.id.tvDescValorIpiIcmsSt);
        this.tvStatus = (TextView) row.findViewById(R.id.tvStatus);
        this.imgPedidoCancelado = (ImageView) row.findViewById(R.id.imgPedidoCancelado);
        this.imgStatus = (ImageView) row.findViewById(R.id.imgStatus);
        this.imgOutroVendedor = (ImageView) row.findViewById(R.id.imgOutroVendedor);
        this.tvDescValorAproxComissao = (TextView) row.findViewById(R.id.tvDescValorAproxComissao);
        this.tvNumPedidoERP = (TextView) row.findViewById(R.id.tvDescNumPedidoERP);
        this.tvVendedor = (TextView) row.findViewById(R.id.tvVendedor);
        this.tvVendedorEmissaor = (TextView) row.findViewById(R.id.tvVendedorEmissaor);
        this.tvDescFilialUnidade = (TextView) row.findViewById(R.id.tvDescFilialUnidade);
    }

    /**
     * If the view is missing from the layout, the order is never read and dadoVO may be null.
     * Otherwise dadoVO must be non-null. An empty ERP number hides the view; a non-empty one is
     * put into the string resource's placeholder and shown.
     */
    public void setarIdentificadorPedidoERP(Pedido dadoVO) {
        if (tvNumPedidoERP == null || !Util.isNotEmpty(dadoVO.getNumPedidoERP())) {
            ViewUtils.ocultarView(tvNumPedidoERP);
        } else {
            ViewUtils.preencherTextView(tvNumPedidoERP, String.format(RString.obter(R.string.n_mero_do_pedido_no_erp_s), dadoVO.getNumPedidoERP()));
        }
    }
}
