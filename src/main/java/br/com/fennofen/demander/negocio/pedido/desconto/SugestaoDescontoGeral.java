/*
 * Suggests an order-wide discount, either as a percentage or as an amount over the products' table
 * price. It checks three sources in a fixed priority: a discount configured on the client of the
 * order being edited, then the order-value discount table, then the per-order maximum from the
 * company settings. The first source that applies wins, and a short Toast tells the user which
 * source was used. Both getters read the open order from the PedidoEmEdicao singleton at call
 * time, and they return 0 when no source applies.
 */
package br.com.fennofen.demander.negocio.pedido.desconto;

import android.content.Context;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Formatacao;

public class SugestaoDescontoGeral {

    /**
     * Used only to show the Toasts and read their strings, so it must be set before either getter
     * reaches a branch that matches.
     */
    private Context context;
    /**
     * Base for the amount suggestion; it stays 0 until setPrecoTabelaProdutos is called, and
     * getValorDescontoSugerido returns 0 for any value at or below zero.
     */
    private double precoTabelaProdutos;


    public SugestaoDescontoGeral() {
    }

    public SugestaoDescontoGeral setContext(Context context) {
        this.context = context;
        return this;
    }

    public SugestaoDescontoGeral setPrecoTabelaProdutos(double precoTabelaProdutos) {
        this.precoTabelaProdutos = precoTabelaProdutos;
        return this;
    }

    /**
     * The order of the checks sets the priority: a client with a configured discount takes
     * precedence over the table and the per-order limit, even when both of those also exist.
     */
    public double getPercentualDescontoSugerido(){
        //1-Desconto Configurado do Cliente

        Cliente cliente = PedidoEmEdicao.getInstance().getCliente();

        if(cliente != null && cliente.existeDescontoConfigurado()) {
            Toast.makeText(context, context.getString(R.string.percentual_sugestao_desconto_cliente), Toast.LENGTH_SHORT).show();
            return cliente.getPercentualDescontoMaximo();
        }

        //2-Regras de desconto via tabela
        if(DescontoValorPedido.existeRegistroNaTabela()){
            Toast.makeText(context, context.getString(R.string.percentual_sugestao_desconto_tabela), Toast.LENGTH_SHORT).show();
            // The table is looked up by the original order's total before discount, so the
            // suggestion changes with the range that total falls in.
            return DescontoValorPedido.getPercentualMaximoComToleranciaEAcordoComercial(
                    PedidoEmEdicao.getInstance().getPedidoOriginal().getValorTotalPedidoSemDesconto());
        }


        //3-Desconto Máximo por Pedido
        if(Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoPedido()){
            Toast.makeText(context, context.getString(R.string.percentual_sugerido_desconto_pedido), Toast.LENGTH_SHORT).show();
            return Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido();
        }

        return 0;
    }

    public double getValorDescontoSugerido(){
        // This guard runs before any source is checked, so no Toast appears when there is no price
        // to apply a percentage to.
        if(precoTabelaProdutos <= 0){
            return 0;
        }

        //1-Desconto Configurado do Cliente
        Cliente cliente = PedidoEmEdicao.getInstance().getCliente();

        if(cliente != null && cliente.existeDescontoConfigurado()){
            Toast.makeText(context, context.getString(R.string.valor_sugestao_desconto_cliente), Toast.LENGTH_SHORT).show();
            // The client's maximum percentage is turned into an amount over precoTabelaProdutos
            // and kept to two decimal places through Formatacao.
            return  Formatacao.ObterDoubleDuasCasas(Calculo.obterValorByPercentual(precoTabelaProdutos,cliente.getPercentualDescontoMaximo()));
        }

        //2- Desconto Via Tabela

        if(DescontoValorPedido.existeRegistroNaTabela()){
            Toast.makeText(context, context.getString(R.string.valor_sugestao_desconto_tabela), Toast.LENGTH_SHORT).show();
            // The lookup matches the one in the percentage method and is keyed by the original
            // order's pre-discount total, not by precoTabelaProdutos.
            return Formatacao.ObterDoubleDuasCasas(Calculo.obterValorByPercentual(precoTabelaProdutos, DescontoValorPedido.getPercentualMaximoComToleranciaEAcordoComercial(
                PedidoEmEdicao.getInstance().getPedidoOriginal().getValorTotalPedidoSemDesconto()
            )));
        }



        //3-Desconto Máximo por Pedido
        if(Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoPedido()){
            Toast.makeText(context, context.getString(R.string.valor_sugestao_desconto_pedido), Toast.LENGTH_SHORT).show();
            double descontoPedido = Util.getClienteFennofen().getPercentualDescontoMaximoPorPedido();
            return Formatacao.ObterDoubleDuasCasas(Calculo.obterValorByPercentual(precoTabelaProdutos,descontoPedido));
        }

        // No source applies, so no Toast is shown and no discount is suggested.
        return 0;
    }
}
