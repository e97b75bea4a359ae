/*
 * Checks that the sum of every item's discounted total matches the order's products value with
 * discount and surcharge, within 0.02 either way. executar reads both the item list and the order,
 * so both must be set. The opening guard only rejects the case where neither is.
 */
package br.com.fennofen.demander.negocio.gambiarras;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

public class UcValidarValorPedidoItens {
    private List<ItemPedido> itensDoPedido;
    private Pedido pedido;

    public UcValidarValorPedidoItens dosItensDePedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public UcValidarValorPedidoItens doPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {
        if (pedido == null && itensDoPedido == null)
            throw new ETryedException("É necessário passar o parâmetro 'itemPedido' ou 'itensDoPedido'.");

        // Adds getValorTotalProdutosComDesconto over all items; an empty list sums to 0.
        double somaValorTotalItensCDesc = itensDoPedido.stream().mapToDouble(ItemPedido::getValorTotalProdutosComDesconto).sum();

        // Each side is rounded to two places, and so is their difference, so float noise cannot
        // push an exact 0.02 gap outside the tolerance.
        double diferenca = Calculo.arredondar(Calculo.arredondar(somaValorTotalItensCDesc, 2) - Calculo.arredondar(pedido.getValorProdutosComDescAcres(), 2), 2);

        // Bounds are inclusive: items 100.02 against order 100.00 gives 0.02 and passes, while
        // 100.05 gives 0.05 and throws.
        if (!(diferenca >= -0.02 && diferenca <= 0.02)) {
            String mensagem = "A soma do valor dos itens do pedido '%s' está diferente do valor do pedido '%s'." +
                              "\nSalve um Item de Pedido novamente.";
            mensagem = String.format(
                mensagem,
                Formatacao.FormatarMoeda(somaValorTotalItensCDesc),
                Formatacao.FormatarMoeda(pedido.getValorProdutosComDescAcres())
            );
            throw new ETryedException(mensagem);
        }
    }
}
