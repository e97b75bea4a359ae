/*
 * Caches the views of one quick-order list row so an adapter can reach them without repeated
 * lookups. carregarHolder builds a fresh holder, binds every field from the row by id, sets the
 * price field's key listener, shows or hides the discounts/surcharges link from the additional
 * settings, and stores the holder as the row's tag. The other two methods read those bound fields,
 * so they must be called on the instance carregarHolder returned and not on the one it was called
 * on. definirTamanhosFonte rescales text for a chosen font scale. removerTextWatchers detaches the
 * text watchers each edit field keeps in its own tag.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao_tela.EscalonamentoDeView;
import br.com.fennofen.demander.negocio.pedidorapido.edt_preco.EdtPrecoTextWatcher;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada.EdtQtdeDigitadaTextWatcher;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalTextWatcher;
import br.com.fennofen.demander.negocio.pedidorapido.edt_valor_redespacho.EdtValorRedespachoTextWatcher;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.NumberKeyDecimalListener;

import com.google.android.flexbox.FlexboxLayout;

public class PedidoRapidoHolder {

    public RelativeLayout linhaPrincipal;
    public LinearLayout painelPrincipal, llReferencia;
    public RelativeLayout painelQtdeAutoincremento, painelContagemEstoque, painelCentral;
    public View viewJaComprados, viewEmPromocao, viewLancamentos, viewLoteVencendo, viewItemBloqueado, viewTemGrade;
    public TextView tvDescProduto, tvPrecoDeVenda, tvEstoqueProduto, tvReferencia, tvDescricaoReferencia, tvPercMC, tvDescFixaMC, tvDescValorTotalComImpostos;
    public TextView tvDescMarca, tvPrecoDeVendaComImposto, tvValorUnitarioRedespacho, painelProdutoBloqueado, tvDescPrecoQtdeInvalido, tvVerDescontosAcrescimos;
    public TextView tvCampoLivre1, tvCampoLivre2;
    public TextView btnExpandirOcultar;
    public ImageView imgProduto;
    public TableLayout myTableLayoutHistoricoCompras, myTableLayoutGrade;
    public LinearLayout painelPreco, painelPrecoQuantidade, painelMC, painelLegendas, linearValorRedespacho, painelBotaoDescontosAcrescimos;
    public ImageButton btnAnexosProduto;
    public MyEditText edtQtdeContagemEstoque;
    public MyDoubleEditText edtQtdeNovo, edtQtdeAntigo, edtValorUnitarioDeVenda, edtValorUnitarioRedespacho;
    public FrameLayout frameAnexos;
    public TextView tvQtdeAnexos;
    public LinearLayout layoutExpansivelGradeMatriz;
    public FlexboxLayout fbGradeVariacoesTags;

    /**
     * Fills and returns a new holder instead of filling this one, so callers must keep the
     * returned object (or read it back from row.getTag()); the receiver's fields stay untouched.
     * Every id must exist in the row layout: a missing id leaves the field null, and the price
     * field is used right away below.
     */
    public PedidoRapidoHolder carregarHolder(View row) {

        PedidoRapidoHolder carregarHolder = new PedidoRapidoHolder();

        // Plain View fields need no cast; the generic findViewById also lets the flexbox, grid
        // layout and table below be assigned without one.
        carregarHolder.viewItemBloqueado = row.findViewById(R.id.viewItemBloqueado);
        carregarHolder.tvDescProduto = (TextView) row.findViewById(R.id.tvDesc);

        carregarHolder.tvCampoLivre1 = (TextView) row.findViewById(R.id.tvCampoLivre1);
        carregarHolder.tvCampoLivre2 = (TextView) row.findViewById(R.id.tvCampoLivre2);

        carregarHolder.tvReferencia = (TextView) row.findViewById(R.id.tvReferencia);
        carregarHolder.tvDescricaoReferencia = (TextView) row.findViewById(R.id.tvDescRef);
        carregarHolder.tvDescMarca = (TextView) row.findViewById(R.id.tvMarca);
        carregarHolder.tvPrecoDeVenda = (TextView) row.findViewById(R.id.tvPreco);
        carregarHolder.tvEstoqueProduto = (TextView) row.findViewById(R.id.tvEstoqueProd);
        carregarHolder.tvPrecoDeVendaComImposto = (TextView) row.findViewById(R.id.tvValorUnitComImposto);
        carregarHolder.tvValorUnitarioRedespacho = (TextView) row.findViewById(R.id.tvValorUnitarioRedespacho);

        carregarHolder.tvPercMC = (TextView) row.findViewById(R.id.tvPercMargemContribuicaoItem);
        carregarHolder.tvDescValorTotalComImpostos = (TextView) row.findViewById(R.id.tvDescValorTotalComImpostos);

        carregarHolder.tvDescPrecoQtdeInvalido = (TextView) row.findViewById(R.id.tvDescPrecoQtdeInvalido);
        carregarHolder.tvDescFixaMC = (TextView) row.findViewById(R.id.tvDescFixaMC);

        carregarHolder.tvVerDescontosAcrescimos = (TextView) row.findViewById(R.id.tvVerDescontosAcrescimos);

        carregarHolder.myTableLayoutHistoricoCompras = (TableLayout) row.findViewById(R.id.myTableLayout);

        carregarHolder.llReferencia = (LinearLayout) row.findViewById(R.id.llReferencia);
        carregarHolder.linearValorRedespacho = (LinearLayout) row.findViewById(R.id.painelRedespacho);
        carregarHolder.edtValorUnitarioRedespacho = (MyDoubleEditText) row.findViewById(R.id.edtValorUnitarioRedespacho);

        carregarHolder.viewJaComprados = row.findViewById(R.id.vStatus);
        carregarHolder.viewEmPromocao = row.findViewById(R.id.vPromocao);
        carregarHolder.viewLancamentos = row.findViewById(R.id.vLancamento);
        carregarHolder.viewLoteVencendo = row.findViewById(R.id.vVencimento);
        carregarHolder.viewTemGrade = row.findViewById(R.id.viewTemGrade);

        // The variation tags, the expandable grid panel, its table and the expand/hide toggle all
        // belong to products that have a grid; see viewTemGrade above.
        carregarHolder.fbGradeVariacoesTags = row.findViewById(R.id.fbGradeVariacoesTags);
        carregarHolder.layoutExpansivelGradeMatriz = row.findViewById(R.id.layoutExpansivelGradeMatriz);
        carregarHolder.myTableLayoutGrade = row.findViewById(R.id.myTableLayoutGradeMatriz);
        carregarHolder.btnExpandirOcultar = (TextView) row.findViewById(R.id.btnExpandirOcultar);

        carregarHolder.painelCentral = (RelativeLayout) row.findViewById(R.id.painelCentral);

        carregarHolder.btnAnexosProduto = (ImageButton) row.findViewById(R.id.btnAnexosProduto);
        carregarHolder.tvQtdeAnexos = (TextView) row.findViewById(R.id.tvQtdeAnexos);
        carregarHolder.frameAnexos = (FrameLayout) row.findViewById(R.id.frameAnexos);

        carregarHolder.painelContagemEstoque = (RelativeLayout) row.findViewById(R.id.contagem);
        carregarHolder.painelQtdeAutoincremento = (RelativeLayout) row.findViewById(R.id.botoes);
        carregarHolder.painelLegendas = (LinearLayout) row.findViewById(R.id.painelLegendas);

        carregarHolder.painelPrincipal = (LinearLayout) row.findViewById(R.id.painelPrincipal);
        carregarHolder.painelMC = (LinearLayout) row.findViewById(R.id.panelMargemContribuicaoItem);
        carregarHolder.painelPrecoQuantidade = (LinearLayout) row.findViewById(R.id.painelPrecoQuantidade);
        carregarHolder.painelPreco = (LinearLayout) row.findViewById(R.id.painelPreco);
        carregarHolder.painelBotaoDescontosAcrescimos = (LinearLayout) row.findViewById(R.id.painelBotaoDescontosAcrescimos);

        carregarHolder.painelProdutoBloqueado = (TextView) row.findViewById(R.id.painelProdutoBloqueado);

        carregarHolder.imgProduto = (ImageView) row.findViewById(R.id.imgProduto);
        // The field names do not match the ids here: the "old" incremental quantity comes from
        // tvQtdeAdicionada, the stock count from tvQtdeAdicionada2, the unit price from
        // edtPrecoTabela and the "new" typed quantity from edtQtdeDigitada.
        carregarHolder.edtQtdeAntigo = (MyDoubleEditText) row.findViewById(R.id.tvQtdeAdicionada);
        carregarHolder.edtQtdeContagemEstoque = (MyEditText) row.findViewById(R.id.tvQtdeAdicionada2);
        carregarHolder.edtValorUnitarioDeVenda = (MyDoubleEditText) row.findViewById(R.id.edtPrecoTabela);
        carregarHolder.edtQtdeNovo = (MyDoubleEditText) row.findViewById(R.id.edtQtdeDigitada);

        // Replaces whatever key listener the layout set on the price field, so typing goes through
        // the decimal number listener.
        carregarHolder.edtValorUnitarioDeVenda.setKeyListener(new NumberKeyDecimalListener());

        // The setting is read each time a holder is built, so only rows inflated after a settings
        // change pick up the new visibility.
        if (ConfiguracoesAdicionais.getInstance().podeExibirDialogDescontosAcrescimosNoItemPedido())
            carregarHolder.tvVerDescontosAcrescimos.setVisibility(View.VISIBLE);
        else
            carregarHolder.tvVerDescontosAcrescimos.setVisibility(View.GONE);

        // Storing the holder as the row's tag lets a recycled row give its holder back without
        // another round of findViewById calls.
        row.setTag(carregarHolder);

        return carregarHolder;
    }

    /**
     * Scales fonts in three tiers from one factor and leaves fields not listed here at their
     * layout size. For escalaFonte 1.3: title 1.3, data and button text 1.2, smaller texts 1.1,
     * edit fields 1.2. For 0.8: title 0.8, data 0.7, smaller 0.6, edit fields 0.9. Needs the
     * fields bound by carregarHolder.
     */
    public void definirTamanhosFonte(double escalaFonte) {

        // Se a escala de fonte for 100%, não faz nada
        if (escalaFonte == 1)
            return;

        double escalaFonteTituloProduto = escalaFonte;
        double escalaFonteDad_Bot_Desc = escalaFonte - 0.1;
        double escalaFonteTextosMenores = escalaFonte - 0.2;
        // The edit fields do not follow the factor's size. They get a fixed 0.9 when shrinking and
        // a fixed 1.2 when enlarging, whatever the factor.
        double escalaFonteListaPedidoRapido;

        if (escalaFonte < 1) {
            escalaFonteListaPedidoRapido = 0.9;
        } else {
            //> 100% da escala
            escalaFonteListaPedidoRapido = 1.2;
        }

        EscalonamentoDeView.aplicarFonte(tvDescProduto, escalaFonteTituloProduto);

        EscalonamentoDeView.aplicarFonte(edtQtdeNovo, escalaFonteListaPedidoRapido);
        EscalonamentoDeView.aplicarFonte(edtValorUnitarioDeVenda, escalaFonteListaPedidoRapido);
        EscalonamentoDeView.aplicarFonte(edtQtdeContagemEstoque, escalaFonteListaPedidoRapido);
        EscalonamentoDeView.aplicarFonte(edtQtdeAntigo, escalaFonteListaPedidoRapido);

        EscalonamentoDeView.aplicarFonte(tvPrecoDeVenda, escalaFonteDad_Bot_Desc);
        EscalonamentoDeView.aplicarFonte(tvPrecoDeVendaComImposto, escalaFonteDad_Bot_Desc);
        EscalonamentoDeView.aplicarFonte(tvEstoqueProduto, escalaFonteDad_Bot_Desc);
        EscalonamentoDeView.aplicarFonte(tvPercMC, escalaFonteDad_Bot_Desc);
        EscalonamentoDeView.aplicarFonte(tvDescFixaMC, escalaFonteDad_Bot_Desc);
        EscalonamentoDeView.aplicarFonte(tvDescValorTotalComImpostos, escalaFonteDad_Bot_Desc);
        EscalonamentoDeView.aplicarFonte(tvVerDescontosAcrescimos, escalaFonteDad_Bot_Desc);

        EscalonamentoDeView.aplicarFonte(tvCampoLivre1, escalaFonteTextosMenores);
        EscalonamentoDeView.aplicarFonte(tvCampoLivre2, escalaFonteTextosMenores);
        EscalonamentoDeView.aplicarFonte(tvDescMarca, escalaFonteTextosMenores);
    }

    /**
     * Each field's tag must be null or hold exactly the watcher type cast here, or the cast throws
     * ClassCastException. Removing the watchers before the row is reused stops the earlier
     * watchers from reacting to text set later. The tags are not cleared, so a field can still
     * point to a watcher that is no longer attached.
     */
    public void removerTextWatchers() {
        // The incremental quantity and the stock count fields share the
        // EdtQtdeIncrementalTextWatcher type.
        final EdtQtdeIncrementalTextWatcher edtQtdeAntigoTextWatcher = (EdtQtdeIncrementalTextWatcher) edtQtdeAntigo.getTag();
        if (edtQtdeAntigoTextWatcher != null) {
            edtQtdeAntigo.removeTextChangedListener(edtQtdeAntigoTextWatcher);
        }
        final EdtQtdeIncrementalTextWatcher edtQtdeContagemTextWatcher = (EdtQtdeIncrementalTextWatcher) edtQtdeContagemEstoque.getTag();
        if (edtQtdeContagemTextWatcher != null) {
            edtQtdeContagemEstoque.removeTextChangedListener(edtQtdeContagemTextWatcher);
        }
        final EdtQtdeDigitadaTextWatcher edtQtdeNovoTextWatcher = (EdtQtdeDigitadaTextWatcher) edtQtdeNovo.getTag();
        if (edtQtdeNovoTextWatcher != null) {
            edtQtdeNovo.removeTextChangedListener(edtQtdeNovoTextWatcher);
        }
        final EdtPrecoTextWatcher edtPrecoTextWatcher = (EdtPrecoTextWatcher) edtValorUnitarioDeVenda.getTag();
        if (edtPrecoTextWatcher != null) {
            edtValorUnitarioDeVenda.removeTextChangedListener(edtPrecoTextWatcher);
        }
        final EdtValorRedespachoTextWatcher edtValorRedespachoTextWatcher = (EdtValorRedespachoTextWatcher) edtValorUnitarioRedespacho.getTag();
        if (edtValorRedespachoTextWatcher != null) {
            edtValorUnitarioRedespacho.removeTextChangedListener(edtValorRedespachoTextWatcher);
        }
    }

}
