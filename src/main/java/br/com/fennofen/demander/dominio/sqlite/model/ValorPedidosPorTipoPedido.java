/*
 * Sums order totals per order type. getListaValorResumoPedidos builds one entry per distinct
 * codTipoPedido, in the order each type first appears, and fills it with the chaining com...
 * setters. Each entry keeps the description of the first order of its type.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.ArrayList;
import java.util.List;

public class ValorPedidosPorTipoPedido extends IdObject
{

    private int codTipoPedido;
    private String DescTipoPedido;
    private Double valorTotal;
    private ValorPedidosPorTipoPedido resumo;

    public String getDescTipoPedido()
    {
        return DescTipoPedido;
    }

    public ValorPedidosPorTipoPedido comDescTipoPedido(String descTipoPedido)
    {
        this.DescTipoPedido = descTipoPedido;
        return this;
    }

    public int getCodTipoPedido()
    {
        return codTipoPedido;
    }

    public ValorPedidosPorTipoPedido comCodTipoPedido(int codTipoPedido)
    {
        this.codTipoPedido = codTipoPedido;
        return this;
    }

    public Double getValorTotal()
    {
        return valorTotal;
    }

    public ValorPedidosPorTipoPedido comValorTotal(Double valorTotal)
    {
        this.valorTotal = valorTotal;
        return this;
    }

    // Soma o valor total dos pedidos agrupando por tipo de pedido
    public List<ValorPedidosPorTipoPedido> getListaValorResumoPedidos(List<Pedido> pedidos){
        List<ValorPedidosPorTipoPedido> result = new ArrayList<>();

        // For each order, the inner loop scans the summaries built so far. On a match it adds to
        // that entry's total and jumps to the next order; with no match it falls through and
        // appends a new entry. For example, types 1, 2, 1 with totals 10, 5, 3 yield [1: 13, 2:
        // 5], and an empty list yields an empty result.
        loopPedidos:
        for(Pedido pedido:pedidos){
            int codTipoPedido = pedido.getCodTipoPedido();
            String descricaoTipoPedido = pedido.getDescricaoTipoPedido();
            Double valorTotalPedido = pedido.getValorTotalPedido();
            int index = 0;
            for (ValorPedidosPorTipoPedido resumoTipo:result){
                if (codTipoPedido == resumoTipo.getCodTipoPedido()){
                    // index tracks the position of resumoTipo, so this updates that same entry. A
                    // null total on either side throws NullPointerException when unboxed.
                    result.get(index).comValorTotal(result.get(index).getValorTotal() + valorTotalPedido);
                    continue loopPedidos;
                }
                index++;
            }
            resumo = new ValorPedidosPorTipoPedido().comCodTipoPedido(codTipoPedido).comDescTipoPedido(descricaoTipoPedido).comValorTotal(valorTotalPedido);
            result.add(resumo);
        }
        return result;
    }
}
