/*
 * Checks an order's discount against the volume-of-sale percentage tier for its product segment
 * and throws ETryedException when the discount is higher. Callers set the item list, which is
 * required, and the order or a typed discount through the chained setters, then call executar or
 * one of the percentage getters. Each entry point first runs precisaValidar, which counts distinct
 * segments and, as a side effect, fills quantidadeItens and codSegmento before ValorVolumeVenda is
 * queried with them. The last computed percentages stay in fields so getMensagem can describe the
 * failure.
 */
package br.com.fennofen.demander.negocio.pedido.desconto.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.ValorVolumeVenda;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Formatacao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ValidacaoDescontoPorValorVolumeDeVenda {

    private double percentualValorVolumeVenda;
    private String codSegmento;
    /**
     * Total item quantity across items that have a product. It is reset on every segment count, so
     * repeated calls do not accumulate.
     */
    private double quantidadeItens = 0;
    private List<ItemPedido> itensDoPedido;
    private Pedido pedido;
    private double percentualPedido;
    /**
     * Zero means no typed discount, and executar() then falls back to the order's computed maximum
     * discount.
     */
    private double descontoDigitado = 0;

    public ValidacaoDescontoPorValorVolumeDeVenda setDescontoDigitado(double descontoDigitado) {
        this.descontoDigitado = descontoDigitado;
        return this;
    }

    public ValidacaoDescontoPorValorVolumeDeVenda setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ValidacaoDescontoPorValorVolumeDeVenda setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() throws Exception {
        validarParametros();

        if(!precisaValidar())
            return;

        this.percentualValorVolumeVenda = ValorVolumeVenda.getPercentualEnquadrado(this.codSegmento, this.quantidadeItens);
        // With descontoDigitado at 0, pedido.calcularDescontoMaximoDoPedido() is used, so
        // setPedido must have been called first. A typed value such as 7.5 is used as-is.
        this.percentualPedido = this.descontoDigitado == 0.0 ? pedido.calcularDescontoMaximoDoPedido() : this.descontoDigitado;

        // Throws when BooleanUtil.compararDoubleMenorQue finds the tier percentage below the order
        // percentage. For example, tier 5 with order 6 throws, while tier 6 with order 5 passes.
        if(BooleanUtil.compararDoubleMenorQue(this.percentualValorVolumeVenda, this.percentualPedido, 3)) {
            throw new ETryedException(getMensagem());
        }
    }

    /**
     * Validates a percentage supplied by the caller and ignores both descontoDigitado and the
     * order's maximum discount.
     */
    public void executar(double percentualPedido) throws Exception {
        validarParametros();

        if(!precisaValidar())
            return;

        this.percentualPedido = percentualPedido;
        this.percentualValorVolumeVenda = ValorVolumeVenda.getPercentualEnquadrado(this.codSegmento, this.quantidadeItens);

        if(BooleanUtil.compararDoubleMenorQue(this.percentualValorVolumeVenda, this.percentualPedido, 3)) {
            throw new ETryedException(getMensagem());
        }
    }

    public double getPercentualEnquadrado() throws ETryedException {
        validarParametros();

        // Returns 0 instead of a tier percentage when there is not exactly one segment or no tier
        // matches.
        if(!precisaValidar())
            return 0;

        this.percentualValorVolumeVenda = ValorVolumeVenda.getPercentualEnquadrado(this.codSegmento, this.quantidadeItens);

        return this.percentualValorVolumeVenda;
    }

    public double getPercentualMaximoComToleranciaEAcordoComercial() throws ETryedException {

        Cliente cliente = PedidoEmEdicao.getInstance().getCliente();

        if(cliente != null)
        {
            // Example: tier 5, the client's commercial agreement 2 and a configured tolerance of 1
            // give 8. Without a client only the tier and the tolerance are summed, and a tier of 0
            // leaves just the other terms.
            return getPercentualEnquadrado() + cliente.getPercAcordoComercial() + ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente();
        }else {
            return getPercentualEnquadrado() + ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente();
        }
    }

    private void validarParametros() throws ETryedException {
        if(itensDoPedido == null)
            throw new ETryedException(MyApplication.getContext().getString(R.string.itens_do_pedido_esta_nulo));
    }

    public boolean precisaValidar() {
        // Só valida quando todos os itens pertencem a um único segmento
        if(getQuantidadeSegmentosEncontrados() != 1)
            return false;

        // This is reached only with a single segment, so codSegmento and quantidadeItens describe
        // the whole order here.
        return ValorVolumeVenda.existeValorVolumeVendaEnquadrado(this.codSegmento, this.quantidadeItens);
    }

    /**
     * Items whose product is null are skipped and add neither a segment nor quantity. Example:
     * items of 3 and 5 units, both in segment A, give one segment and quantidadeItens 8. Adding an
     * item in segment B gives 2 segments, and precisaValidar then skips validation.
     */
    private int getQuantidadeSegmentosEncontrados() {
        Set<String> codSegmentos = new HashSet<>();

        this.quantidadeItens = 0;

        for(ItemPedido item : itensDoPedido) {
            Produto produto = item.getProduto();

            if(produto != null) {
                codSegmentos.add(produto.getSegmentosRelacionados());
                this.quantidadeItens += item.getQuantidade();
                // Overwritten on every item, so it holds the last product's segment, which is the
                // only segment when the set size is 1.
                this.codSegmento = produto.getSegmentosRelacionados();
            }
        }

        return codSegmentos.size();
    }

    /**
     * Reads the percentages stored by the last executar call, so it only describes a validation
     * that has already run.
     */
    public String getMensagem() {
        return String.format("O percentual de desconto aplicado no pedido %1$s%% é maior que o percentual por volume de venda %2$s%%.",
                Formatacao.FormatDouble2Casas(this.percentualPedido), Formatacao.FormatDouble2Casas(this.percentualValorVolumeVenda));
    }
}
