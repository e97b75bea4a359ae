/*
 * Builds a table of an order's grade variations, with a button that switches between a short view
 * and an expanded view. A caller sets a holder, context, item or product and an optional Realm
 * through the chained setters, then calls carregar. Subclasses decide whether the grid applies,
 * which fields are visible and which order items are listed. construirTabela then writes one
 * header row and one row per item into the holder's TableLayout. Every row builder reads through
 * the shared Realm, which is opened and closed here when the caller supplied none.
 */
package br.com.fennofen.demander.negocio.grade;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.holder.ItemPedidoHolder;
import br.com.fennofen.demander.aplicacao.holder.PedidoRapidoHolder;
import br.com.fennofen.demander.dominio.realm.model.TipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.util.List;

public abstract class ViewGradeMatrizCustom {
    private TableLayout tableLayout;
    private TextView btnExpandirOcultar;
    public Activity context;
    public Produto produto;
    public ItemPedido itemPedido;
    public ItemPedidoHolder itemPedidoHolder;
    public PedidoRapidoHolder pedidoRapidoHolder;
    public Realm realm;
    public boolean mudarCorDaLinha = false;
    /**
     * Toggle state for the button; false means only the first item's row is on screen.
     */
    public boolean isTabelaExpandida = false;
    /**
     * True only when carregar opened the Realm itself, so a Realm supplied by the caller is left
     * open.
     */
    private boolean precisaFecharRealm = false;
    private int indexColunaStretch = 3;
    
    /**
     * One of the two holder setters must run before construirTabela, because tableLayout and
     * btnExpandirOcultar are assigned only here. If both are called, the later call wins.
     */
    public ViewGradeMatrizCustom setItemPedidoHolder(ItemPedidoHolder itemPedidoHolder) {
        this.itemPedidoHolder = itemPedidoHolder;
        tableLayout = itemPedidoHolder.myTableLayoutGrade;
        btnExpandirOcultar = itemPedidoHolder.btnExpandirOcultar;
        return this;
    }
    
    public ViewGradeMatrizCustom setPedidoRapidoHolder(PedidoRapidoHolder pedidoRapidoHolder) {
        this.pedidoRapidoHolder = pedidoRapidoHolder;
        tableLayout = pedidoRapidoHolder.myTableLayoutGrade;
        btnExpandirOcultar = pedidoRapidoHolder.btnExpandirOcultar;
        return this;
    }
    
    public ViewGradeMatrizCustom setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    
    public ViewGradeMatrizCustom setContext(Activity context) {
        this.context = context;
        return this;
    }
    
    public ViewGradeMatrizCustom setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }
    
    public ViewGradeMatrizCustom setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }
    
    public ViewGradeMatrizCustom setMudarCorDaLinha(boolean mudarCorDaLinha) {
        this.mudarCorDaLinha = mudarCorDaLinha;
        return this;
    }
    
    /**
     * The validity check runs before any Realm is opened, so a product without a grid changes no
     * views and has nothing to close. Any exception from the steps is shown in an alert built from
     * context, so context should be set first.
     */
    public void carregar() {
        try {
            if(naoTemGradePorMatrizValida()) {                          return; }
            if (realm == null) {
                realm = RealmUtils.getRealm();
                precisaFecharRealm = true;
            }
            ajustarVisibilidadeDeCampos();
            montarLeiauteExpansivelGrade();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(context, e);
        } finally {
            // Só fecha o Realm quando ele foi aberto aqui
            if(precisaFecharRealm && realm != null) { realm.close(); }
        }
    }
    
    protected abstract boolean naoTemGradePorMatrizValida() throws Exception;
    protected abstract void ajustarVisibilidadeDeCampos() throws Exception;
    protected abstract void montarLeiauteExpansivelGrade() throws Exception;
    protected abstract List<ItemPedido> obterListaItensDoPedido() throws Exception;
    
    /**
     * Example: with five items the short view shows a header and the first item, and the button
     * reads "Ver mais (+4)". With zero, one or two items the button is hidden and every row is
     * drawn; zero items draw no header at all.
     */
    protected void construirTabela() throws Exception {
        tableLayout.removeAllViews();
        List<ItemPedido> itens = obterListaItensDoPedido();
        // Exactly two items still count as small and are shown in full, with no button.
        if(itens.size() > 2) {
            preencherTabelaOculta(itens.get(0));
            String textoVerMais = "Ver mais (+" + (itens.size() - 1) + ")";
            btnExpandirOcultar.setVisibility(View.VISIBLE);
            btnExpandirOcultar.setText(textoVerMais);
            // The listener keeps the list fetched now, so clicks redraw those items and do not
            // query again.
            btnExpandirOcultar.setOnClickListener(view -> {
                // When carregar opened the Realm, it has already closed it by the time of a click,
                // and the field still holds the closed instance. The click therefore opens a new
                // Realm and closes it in finally.
                boolean abriuRealm = (realm == null || realm.isClosed());
                if(abriuRealm) { realm = RealmUtils.getRealm(); }
                try {
                    if(isTabelaExpandida) {
                        tableLayout.removeAllViews();
                        preencherTabelaOculta(itens.get(0));
                        btnExpandirOcultar.setText(textoVerMais);
                    } else {
                        tableLayout.removeAllViews();
                        preecnherTabelaExpandida(itens);
                        btnExpandirOcultar.setText("Ocultar");
                    }
                    // The flag flips only after the table was rebuilt without an exception, so the
                    // label and the state stay in step.
                    isTabelaExpandida = !isTabelaExpandida;
                } finally {
                    if(abriuRealm) { realm.close(); }
                }
            });
        } else {
            btnExpandirOcultar.setVisibility(View.GONE);
            preecnherTabelaExpandida(itens);
        }
        tableLayout.setColumnStretchable(0, true);
        tableLayout.setColumnStretchable(1, true);
    }
    
    /**
     * Short view: a header built from this item's product plus that single item's row. The value
     * uses the decimal places configured for the client.
     */
    private void preencherTabelaOculta(ItemPedido itemPedido) {
        preencherLinhaCabecalhoGrade(itemPedido.getProduto(), realm);
    
        preencherLinhaGrade(itemPedido.getProduto(),
                            realm,
                            itemPedido.getQuantidadeUnidade(),
                            Formatacao.FormatarMoedaPorCasasDecimais(itemPedido.getValorTotalComImpostos(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto())
        );
    }
    
    /**
     * The header columns come from the first item's product only, while each row still adds cells
     * for its own product's variations.
     */
    private void preecnherTabelaExpandida(List<ItemPedido> itens) {
        boolean isPrimeiroItem = true;
        for (ItemPedido itemPedido : itens) {
            Produto produto = itemPedido.getProduto();
        
            if (isPrimeiroItem) {
                preencherLinhaCabecalhoGrade(produto, realm);
                isPrimeiroItem = false;
            }
            preencherLinhaGrade(produto,
                                realm,
                                itemPedido.getQuantidadeUnidade(),
                                Formatacao.FormatarMoedaPorCasasDecimais(itemPedido.getValorTotalComImpostos(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto())
            );
        }
    }
    
    /**
     * With both grade types present the header has four columns; with one of them present it has
     * three: the type description, then Qtde and Valor total.
     */
    private void preencherLinhaCabecalhoGrade(Produto produto, Realm realm) {
        TipoGrade tipoGrade1 = produto.obterTipoGrade1(realm);
        TipoGrade tipoGrade2 = produto.obterTipoGrade2(realm);
    
        TableRow tr2 = new TableRow(context);
        if(tipoGrade1 != null) { adicionarCelulaBold(tr2, tipoGrade1.getDescTipoGrade()); }
        if(tipoGrade2 != null) { adicionarCelulaBold(tr2, tipoGrade2.getDescTipoGrade()); }
        adicionarCelulaBold(tr2, "Qtde");
        adicionarCelulaValorBold(tr2, "Valor total");
        indexColunaStretch = (tipoGrade1 != null && tipoGrade2 != null ? 3 : 2);
    
        tableLayout.addView(tr2);
    }
    
    /**
     * Variation cells are left-aligned and the quantity and value cells are right-aligned. Cells
     * line up with the header only when this product has the same variations present as the
     * header's product.
     */
    private void preencherLinhaGrade(Produto produto, Realm realm, String quantidade, String valorTotal) {
        TipoGradeVariacao tipoGradeVariacao1 = produto.obterTipoGradeVariacao1(realm);
        TipoGradeVariacao tipoGradeVariacao2 = produto.obterTipoGradeVariacao2(realm);
    
        TableRow tr = new TableRow(context);
        if(tipoGradeVariacao1 != null) { adicionarCelula(tr, tipoGradeVariacao1.getDescTipoGradeVariacao()); }
        if(tipoGradeVariacao2 != null) { adicionarCelula(tr, tipoGradeVariacao2.getDescTipoGradeVariacao()); }
        adicionarCelulaValor(tr, quantidade);
        adicionarCelulaValor(tr, valorTotal);
    
        tableLayout.addView(tr);
    }
    
    private void adicionarCelula(TableRow tableRow, String texto) {
        adicionarCelula(tableRow, texto, Gravity.LEFT, Typeface.NORMAL);
    }
    
    private void adicionarCelulaBold(TableRow tableRow, String texto) {
        adicionarCelula(tableRow, texto, Gravity.LEFT, Typeface.BOLD);
    }
    
    private void adicionarCelulaValor(TableRow tableRow, String texto) {
        adicionarCelula(tableRow, texto, Gravity.RIGHT, Typeface.NORMAL);
    }
    
    private void adicionarCelulaValorBold(TableRow tableRow, String texto) {
        adicionarCelula(tableRow, texto, Gravity.RIGHT, Typeface.BOLD);
    }
    
    /**
     * Inflates a fresh TextView for each cell, so context must be set. Text is limited to one line
     * and long text is cut in the middle.
     */
    private void adicionarCelula(TableRow tableRow, String texto, int cellGravity, int typeFaceStyle) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView textView = (TextView) inflater.inflate(R.layout.textview_table_historico_compras, null);
        
        textView.setGravity(cellGravity);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setText(texto);
        textView.setMaxLines(1);
        textView.setTextSize(13);
        textView.setTypeface(Typeface.defaultFromStyle(typeFaceStyle));
        textView.setPadding(12,6,12,6);
        
        tableRow.addView(textView);
    }
    
}
