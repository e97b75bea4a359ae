/*
 * Quick-order variant of the grid view, working from a product instead of an order item. When the
 * Realm holds order items for the product's grid variations, it shows the expandable table.
 * Otherwise it shows the price range and one tag per variation, and sizes the tag container from
 * an estimated text width.
 */
package br.com.fennofen.demander.negocio.grade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewGradeMatrizPedidoRapido extends ViewGradeMatrizCustom {
    @Override
    protected boolean naoTemGradePorMatrizValida() { return !produto.temGradePorMatrizValida(); }
    
    @Override
    public void ajustarVisibilidadeDeCampos() throws Exception {
        pedidoRapidoHolder.painelContagemEstoque.setVisibility(View.GONE);
        pedidoRapidoHolder.painelQtdeAutoincremento.setVisibility(View.GONE);
        pedidoRapidoHolder.edtQtdeAntigo.setVisibility(View.GONE);
        pedidoRapidoHolder.edtQtdeContagemEstoque.setVisibility(View.GONE);
        pedidoRapidoHolder.tvPrecoDeVenda.setVisibility(View.GONE);
        
        pedidoRapidoHolder.tvEstoqueProduto.setVisibility(View.GONE);
        pedidoRapidoHolder.fbGradeVariacoesTags.setVisibility(View.GONE);
        pedidoRapidoHolder.layoutExpansivelGradeMatriz.setVisibility(View.GONE);

        pedidoRapidoHolder.painelPrecoQuantidade.setVisibility(View.GONE);
        pedidoRapidoHolder.tvCampoLivre1.setVisibility(View.GONE);
        pedidoRapidoHolder.tvCampoLivre2.setVisibility(View.GONE);
        pedidoRapidoHolder.tvDescMarca.setVisibility(View.GONE);
        pedidoRapidoHolder.linearValorRedespacho.setVisibility(View.GONE);
    
        pedidoRapidoHolder.myTableLayoutGrade.removeAllViews();
        pedidoRapidoHolder.fbGradeVariacoesTags.removeAllViews();
    }
    
    @Override
    public List<ItemPedido> obterListaItensDoPedido() throws Exception {
        List<Produto> produtos = produto.obterListaProdutosGradeVariacoes();
        List<String> codProdutos  = ListUtils.obterListaCodProdutos(produtos);
        
        if(codProdutos.isEmpty()) {
            preencherViewTagsDaGrade();
            return  new ArrayList<>();
        }
        
        return ItemPedidoRealmModel.listarItensPedido(realm, codProdutos);
    }
    
    @Override
    protected void montarLeiauteExpansivelGrade() throws Exception {
        List<ItemPedido> itens = obterListaItensDoPedido();
        if(itens.isEmpty()) {
            preencherViewTagsDaGrade();
            return;
        }
        
        pedidoRapidoHolder.layoutExpansivelGradeMatriz.setVisibility(View.VISIBLE);
        construirTabela();
    }

    /**
     * Each tag shows the first variation's description, a space, then the second's; a missing
     * variation is left out.
     */
    private void preencherViewTagsDaGrade() {
        pedidoRapidoHolder.tvPrecoDeVenda.setVisibility(View.VISIBLE);
        pedidoRapidoHolder.tvPrecoDeVenda.setText(produto.obterDescMenorEMaiorPrecoGradeVariacoes(realm));
    
        pedidoRapidoHolder.fbGradeVariacoesTags.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        List<View> viewsGradePorMatrizTags = new ArrayList<>();
        float estimativaLarguraTotal = 0;
        for(Produto produto : produto.obterListaProdutosGradeVariacoes()) {
            View view = inflater.inflate(R.layout.tabela_grade_produto_matriz_tag, null);
            
            TipoGradeVariacao variacao1 = produto.obterTipoGradeVariacao1(realm);
            TipoGradeVariacao variacao2 = produto.obterTipoGradeVariacao2(realm);
            
            String strTag = "";
            if(variacao1 != null) { strTag = strTag + String.format("%s ", variacao1.getDescTipoGradeVariacao()); }
            if(variacao2 != null) { strTag = strTag + variacao2.getDescTipoGradeVariacao(); }
            
            TextView textView = view.findViewById(R.id.tvDescVariacaoTag);
            textView.setText(strTag);
            
            // Largura do texto mais uma margem fixa por tag
            estimativaLarguraTotal = estimativaLarguraTotal + textView.getPaint().measureText(strTag) + 80;
            
            viewsGradePorMatrizTags.add(view);
        }
    
        ViewGroup.LayoutParams layoutParams = pedidoRapidoHolder.fbGradeVariacoesTags.getLayoutParams();
        // The container's original width is stored once in a view tag keyed by
        // R.id.tvDescVariacaoTag. Later loads restore that width instead of reducing an already
        // reduced one.
        Object larguraOriginal = pedidoRapidoHolder.fbGradeVariacoesTags.getTag(R.id.tvDescVariacaoTag);
        if(larguraOriginal == null) {
            larguraOriginal = layoutParams.width;
            pedidoRapidoHolder.fbGradeVariacoesTags.setTag(R.id.tvDescVariacaoTag, larguraOriginal);
        }
        // Example: an estimate of 500 sets the width to 250, which makes the tags wrap onto about
        // two lines. An estimate of 300 or less restores the original width.
        if(estimativaLarguraTotal > 300) {
            layoutParams.width = ((int) estimativaLarguraTotal) / 2;
        } else {
            layoutParams.width = (Integer) larguraOriginal;
        }
        
        for(View t : viewsGradePorMatrizTags) {
            pedidoRapidoHolder.fbGradeVariacoesTags.addView(t);
        }
    }
}
