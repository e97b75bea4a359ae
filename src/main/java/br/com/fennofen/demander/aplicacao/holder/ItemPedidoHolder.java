/*
 * Caches the views of an order item row so they can be reached without repeated lookups. Row
 * containers (ll...) sit next to the text views they belong to, and a separate group covers the
 * expandable grid table. carregarHolder does all the lookups in a given row view and tags that
 * view with the holder it builds.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;

public class ItemPedidoHolder {

    // titulo do produto
    public TextView tvDescProduto;

    //referencia do produto
    public LinearLayout llReferencia;
    /**
     * Bound from R.id.tvRef and R.id.tvDescRef, whose names differ from these fields.
     */
    public TextView tvReferencia;
    public TextView tvDescricaoReferencia;

    //quantidade
    public LinearLayout llQtde;
    public TextView tvDescQtde;

    /**
     * Per-packaging-unit value row: its container, its value text and its label.
     */
    public LinearLayout llValorUnitEmbalagem;
    public TextView tvValorPorUnidadeEmbalagem;
    public TextView tvDescValorPorUnidadeEmbalagem;

    /**
     * Contribution margin row and its percentage text.
     */
    public LinearLayout llMargemContribuicao;
    public TextView tvPercMargemContribuicao;

    //Titulo desconto acrescimo
    public TextView tvTituloValorDescontoAcrescimo;

    public TextView tvDescontoAcrescimo;
    public TextView tvDescDescontoAcrescimo;

    public LinearLayout llValorUnitario;
    public TextView tvDescValorUnitario;
    /**
     * Container looked up from R.id.llFaturamentoPendente; its text view is tvFaturaPendente
     * further down.
     */
    public LinearLayout llFaturamentoPendente;

    public LinearLayout llValorTabela;
    public TextView tvDescPrecoTabela;
    public TextView tvPrecoTabela;

    public LinearLayout llValorTotal;
    public TextView tvDescValorTotal;
    public TextView tvDescIpiIcms;

    public LinearLayout llQtdeFaturado;
    public TextView tvDescQtdeFaturado;

    public LinearLayout llQtdeCancelado;
    public TextView tvDescQtdeCancelado;

    /**
     * Flex balance row; the pending-billing, blocked-flex and total-flex texts and the R$
     * discount/surcharge value are grouped under it here.
     */
    public LinearLayout llValorSaldoFlex;
    public TextView tvDescFaturaPendente;
    public TextView tvDescFlexBloqueado;
    public TextView tvDescFlexTotal;
    public TextView tvFaturaPendente;
    public TextView tvValorRsDescontoAcrescimo;
    public LinearLayout llFlexBloqueado;

    //layout para a grade matriz
    public LinearLayout layoutExpansivelGradeMatriz;
    /**
     * Bound from R.id.myTableLayoutGradeMatriz; btnExpandirOcultar is bound as a TextView, so its
     * layout element must be a TextView or a subclass.
     */
    public TableLayout myTableLayoutGrade;
    public TextView btnExpandirOcultar;

    /**
     * Returns a fresh holder instead of filling this instance, so the object it is called on keeps
     * null fields and callers must use the returned one.
     */
    public ItemPedidoHolder carregarHolder(View convertView) {

        ItemPedidoHolder holder = new ItemPedidoHolder();

        // findViewById returns null for any id missing from the inflated layout, so a layout
        // without some rows leaves those fields null; a view of an incompatible type would make
        // its cast throw.
        holder.tvDescProduto = (TextView) convertView.findViewById(R.id.tvDescProduto);
        holder.tvReferencia = (TextView) convertView.findViewById(R.id.tvRef);
        holder.tvDescricaoReferencia = (TextView) convertView.findViewById(R.id.tvDescRef);
        holder.tvDescQtde = (TextView) convertView.findViewById(R.id.tvDescQtde);
        holder.tvDescontoAcrescimo = (TextView) convertView.findViewById(R.id.tvDescontoAcrescimo);
        holder.tvDescDescontoAcrescimo = (TextView) convertView.findViewById(R.id.tvDescDescontoAcrescimo);
        holder.tvDescValorUnitario = (TextView) convertView.findViewById(R.id.tvDescValorUnitario);
        holder.tvDescPrecoTabela = (TextView) convertView.findViewById(R.id.tvDescPrecoTabela);
        holder.tvPrecoTabela = (TextView) convertView.findViewById(R.id.tvPrecoTabela);
        holder.tvDescValorTotal = (TextView) convertView.findViewById(R.id.tvDescValorTotal);
        holder.tvDescIpiIcms = (TextView) convertView.findViewById(R.id.tvDescIpiIcms);
        holder.tvDescQtdeFaturado = (TextView) convertView.findViewById(R.id.tvDescQtdeFaturado);
        holder.tvDescQtdeCancelado = (TextView) convertView.findViewById(R.id.tvDescQtdeCancelado);
        holder.tvDescFaturaPendente = (TextView) convertView.findViewById(R.id.tvDescFaturaPendente);
        holder.tvDescFlexBloqueado = (TextView) convertView.findViewById(R.id.tvDescFlexBloqueado);
        holder.tvDescFlexTotal = (TextView) convertView.findViewById(R.id.tvDescFlexTotal);
        holder.tvFaturaPendente = (TextView) convertView.findViewById(R.id.tvFaturaPendente);
        holder.tvTituloValorDescontoAcrescimo = (TextView) convertView.findViewById(R.id.tvTituloValorDescontoAcrescimo);
        holder.tvValorRsDescontoAcrescimo = (TextView) convertView.findViewById(R.id.tvValorRsDescontoAcrescimo);
        holder.llFlexBloqueado = (LinearLayout) convertView.findViewById(R.id.llFlexBloqueado);
        holder.tvValorPorUnidadeEmbalagem = (TextView) convertView.findViewById(R.id.tvValorPorUnidadeEmbalagem);
        holder.tvDescValorPorUnidadeEmbalagem = (TextView) convertView.findViewById(R.id.tvDescValorPorUnidadeEmbalagem);
        holder.llMargemContribuicao = (LinearLayout) convertView.findViewById(R.id.llMargemContribuicao);
        holder.tvPercMargemContribuicao = (TextView) convertView.findViewById(R.id.tvPercMargemContribuicao);
        holder.layoutExpansivelGradeMatriz = (LinearLayout) convertView.findViewById(R.id.layoutExpansivelGradeMatriz);
        holder.myTableLayoutGrade = (TableLayout) convertView.findViewById(R.id.myTableLayoutGradeMatriz);
        holder.btnExpandirOcultar = (TextView) convertView.findViewById(R.id.btnExpandirOcultar);
        holder.llReferencia = (LinearLayout) convertView.findViewById(R.id.llReferencia);
        holder.llQtde = (LinearLayout) convertView.findViewById(R.id.llQtde);
        holder.llValorUnitario = (LinearLayout) convertView.findViewById(R.id.llValorUnitario);
        holder.llQtdeFaturado = (LinearLayout) convertView.findViewById(R.id.llQtdeFaturado);
        holder.llValorUnitEmbalagem = (LinearLayout) convertView.findViewById(R.id.llValorUnitEmbalagem);
        holder.llValorSaldoFlex = (LinearLayout) convertView.findViewById(R.id.llValorSaldoFlex);
        holder.llFaturamentoPendente = (LinearLayout) convertView.findViewById(R.id.llFaturamentoPendente);
        holder.llQtdeCancelado = (LinearLayout) convertView.findViewById(R.id.llQtdeCancelado);
        holder.llValorTabela = (LinearLayout) convertView.findViewById(R.id.llValorTabela);
        holder.llValorTotal = (LinearLayout) convertView.findViewById(R.id.llValorTotal);


        // Tags the row view with the new holder so code that holds the view can get it back
        // through getTag instead of repeating these lookups.
        convertView.setTag(holder);

        return holder;
    }

}
