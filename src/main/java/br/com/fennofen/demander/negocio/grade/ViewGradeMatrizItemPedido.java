/*
 * Order-item variant of the grid view. It finds the temporary order items whose product shares the
 * current item's main product code, draws the grid table for them, and fills the item holder's
 * summary fields. The summary shows totals summed over those items: quantity, value after
 * discount, discount or surcharge, tax totals, and flex values when flex is enabled.
 */
package br.com.fennofen.demander.negocio.grade;

import android.graphics.Color;
import android.graphics.Typeface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewGradeMatrizItemPedido extends ViewGradeMatrizCustom {
    @Override
    protected boolean naoTemGradePorMatrizValida() { return itemPedido.getProduto() == null ? true : !itemPedido.getProduto().temGradePorMatrizValida(); }
    
    @Override
    public void ajustarVisibilidadeDeCampos() {
        ViewUtils.exibirView(itemPedidoHolder.llQtde);
        ViewUtils.exibirView(itemPedidoHolder.llValorTotal);
        
        ViewUtils.ocultarView(itemPedidoHolder.llQtdeCancelado);
        ViewUtils.ocultarView(itemPedidoHolder.llQtdeFaturado);
        ViewUtils.ocultarView(itemPedidoHolder.llValorTabela);
        ViewUtils.ocultarView(itemPedidoHolder.llValorUnitario);
        ViewUtils.ocultarView(itemPedidoHolder.llFaturamentoPendente);
        ViewUtils.ocultarView(itemPedidoHolder.llValorUnitEmbalagem);
        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
            ViewUtils.ocultarView(itemPedidoHolder.llValorSaldoFlex);
            ViewUtils.ocultarView(itemPedidoHolder.llFlexBloqueado);
        }
    
        itemPedidoHolder.myTableLayoutGrade.removeAllViews();
    }
    
    @Override
    public List<ItemPedido> obterListaItensDoPedido() {
        if(itemPedido.getProduto() == null) {
            return new ArrayList<>();
        }
        
        String codProdutoPrincipal = itemPedido.getProduto().getCodProdutoPrincipal();
        List<Produto> listaProdutos = ItemPedidoTempDAO.getInstance().obterListaProdutosPorCodPrdoutoPrincipal(codProdutoPrincipal);
        List<String> codsProdutos = ListUtils.obterListaCodProdutos(listaProdutos);
    
        ItemPedidoTempDAO itemPedidoTempDAO = ItemPedidoTempDAO.getInstance();
        return itemPedidoTempDAO.ListarInColunaValor("codProduto", ListUtils.converterListStringParaStringSql(codsProdutos), "dataHoraCadastro ASC ");
    }
    
    @Override
    protected void montarLeiauteExpansivelGrade() throws Exception {
        List<ItemPedido> itens = obterListaItensDoPedido();
        if(itens.isEmpty()) { return; }
        
        ViewUtils.exibirView(itemPedidoHolder.layoutExpansivelGradeMatriz);
        // When no main product is found, tvDescProduto is not filled here.
        Produto produtoPricipal = itemPedido.getProduto().obterProdutoPrincipal();
        if (produtoPricipal != null) {
            ViewUtils.preencherTextView(itemPedidoHolder.tvDescProduto, produtoPricipal.getCodigoEDescricao());
        }
    
        construirTabela();
        
        itemPedidoHolder.tvDescProduto.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemPedidoHolder.tvDescProduto.setTextColor(Color.BLACK);

        double totalQtde = 0, totalValorIPI = 0, totalValorICMSST = 0, totalvalorComImpostos = 0;
        double totalFlexBloqueado = 0, totalFlexMovimentado = 0;
        double totalFaturamendoPendente = 0;
        double valorTotalProdutoSemDesconto = 0, valorTotalProdutoComDesconto = 0;
        
        String unidadeVenda = "";
        // Every item's product must be non-null. unidadeVenda ends as the unit of the last item's
        // product.
        for (ItemPedido item : itens) {
            totalQtde += item.getQuantidade();
            unidadeVenda = item.getProduto().getUnidadeVenda();
            totalValorIPI += item.getValorTotalIPI();
            totalValorICMSST += item.getValorTotalICMSST();
            totalvalorComImpostos += item.getValorTotalComImpostos();
            totalFaturamendoPendente += item.getFaturamentoPendente();
            
            totalFlexMovimentado += item.getValorFlexMovimentado();
            totalFlexBloqueado += item.getValorFlexBloqueado();
    
            valorTotalProdutoSemDesconto += item.calcularValorTotalProdutosSemDesconto();
            valorTotalProdutoComDesconto += item.getValorTotalProdutosComDesconto();
        }
        
        // Falls back to "UN" when the last item's product has no unit.
        if(unidadeVenda == null || unidadeVenda.isEmpty()) { unidadeVenda = "UN"; }
        String strQtde = String.format("%s %s", Formatacao.formatarMilhar(totalQtde), unidadeVenda);
        
        ViewUtils.preencherTextView(itemPedidoHolder.tvDescQtde, strQtde);
        // The headline total is the product value after discount, without taxes.
        ViewUtils.preencherTextView(itemPedidoHolder.tvDescValorTotal, br.com.fennofen.framework.util.Formatacao.FormatarMoeda(valorTotalProdutoComDesconto));
        
        // Example: without discount 200 and with discount 180 give 100 - 90 = 10% and 20 off. A
        // value of 220 gives -10%, which is shown as a surcharge. A zero base gives 0% and avoids
        // division by zero.
        double pctDescontoAplicado = valorTotalProdutoSemDesconto == 0 ? 0 : 100 - ((valorTotalProdutoComDesconto * 100) / valorTotalProdutoSemDesconto);
        double valorDescontoAplicado = valorTotalProdutoSemDesconto - valorTotalProdutoComDesconto;
        preencherDescontoOuAcrescimo(pctDescontoAplicado, valorDescontoAplicado);

        // With tax calculation on, the IPI and ICMS ST totals appear in parentheses before the
        // items total; otherwise only the items total is shown.
        if (Util.getClienteFennofen().isCalcularImpostos()) {
            String valorItem =
                String.format("(%s: %s %s: %s) %s: %s",
                              RString.obter(R.string.ipi_total),
                              br.com.fennofen.framework.util.Formatacao.FormatarMoeda(totalValorIPI),
                              RString.obter(R.string.icms_st_total),
                              br.com.fennofen.framework.util.Formatacao.FormatarMoeda(totalValorICMSST),
                              RString.obter(R.string.total_dos_itens),
                              br.com.fennofen.framework.util.Formatacao.FormatarMoeda(totalvalorComImpostos)
                             );
            ViewUtils.preencherTextView(itemPedidoHolder.tvDescIpiIcms, valorItem);
        } else {
            String valorItem = String.format("%s: %s", RString.obter(R.string.total_dos_itens), br.com.fennofen.framework.util.Formatacao.FormatarMoeda(totalvalorComImpostos));
            ViewUtils.preencherTextView(itemPedidoHolder.tvDescIpiIcms, valorItem);
        }
        
        if(ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
            // The pending amount is filled only when it is positive. It is formatted with up to
            // five decimals and followed directly by the current item's unit, with no space
            // between them.
            if(totalFaturamendoPendente > 0) {
                String strFaturaPendente = String.format("%1$s%2$s", br.com.fennofen.framework.util.Formatacao.FormatDouble("0.#####", totalFaturamendoPendente), itemPedido.getProduto().getUnidadeVenda());
                ViewUtils.preencherTextView(itemPedidoHolder.tvDescFaturaPendente, strFaturaPendente);
            }
            
            Util.SetarVermelhoVerdePretoEmValores(itemPedidoHolder.tvDescFlexTotal, itemPedidoHolder.tvDescFlexTotal, totalFlexMovimentado);
            Util.SetarVermelhoVerdePretoEmValores(itemPedidoHolder.tvDescFlexTotal, itemPedidoHolder.tvDescFlexBloqueado, totalFlexBloqueado);
            
        }
    }
    
    /**
     * All four views are hidden first, so they stay hidden on either early return.
     */
    private void preencherDescontoOuAcrescimo(double percentualDesconto, double valorDescontoAplicado) {
        ViewUtils.ocultarView(itemPedidoHolder.tvDescontoAcrescimo);
        ViewUtils.ocultarView(itemPedidoHolder.tvDescDescontoAcrescimo);
        ViewUtils.ocultarView(itemPedidoHolder.tvTituloValorDescontoAcrescimo);
        ViewUtils.ocultarView(itemPedidoHolder.tvValorRsDescontoAcrescimo);
        if (ConfiguracoesAdicionais.getInstance().isOcultarLabelDescontoNoItem()) { return; }
        // A percentage closer to zero than 0.001, such as 0.0005, counts as no discount.
        if (Math.abs(percentualDesconto) < 0.001) { return; }
    
        String labelDescontoOuAcrescimo = RString.obter(R.string.desconto_);
        // A negative percentage becomes a surcharge label, and both numbers are negated: -10% and
        // -20 are shown as 10% and 20.
        if(percentualDesconto < 0) {
            labelDescontoOuAcrescimo = RString.obter(R.string.acrescimo_);
            percentualDesconto *= -1;
            valorDescontoAplicado *= -1;
        }
    
        ViewUtils.preencherTextView(itemPedidoHolder.tvDescontoAcrescimo, labelDescontoOuAcrescimo);
        ViewUtils.preencherTextView(itemPedidoHolder.tvTituloValorDescontoAcrescimo, labelDescontoOuAcrescimo);
        ViewUtils.preencherTextView(itemPedidoHolder.tvDescDescontoAcrescimo, br.com.fennofen.framework.util.Formatacao.FormatarPercentual(percentualDesconto));
        ViewUtils.preencherTextView(itemPedidoHolder.tvValorRsDescontoAcrescimo, br.com.fennofen.framework.util.Formatacao.FormatarMoeda(valorDescontoAplicado));
    }
}
