/*
 * Checks before saving that an order agrees with its items. After the null checks it compares the
 * order's stored net weight, gross weight and cubage with the sums over the items, then runs the
 * order-type item validation. Both setters must be called first. Each failure throws
 * ETryedException with a message naming the measure that differs.
 */
package br.com.fennofen.demander.negocio.pedido;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoItemPedidoPorConfigTipoPedido;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.util.List;

public class FluxoValidacaoSalvarPedido {
    private Pedido pedido;
    private List<ItemPedido> itensPedido;

    public FluxoValidacaoSalvarPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public FluxoValidacaoSalvarPedido setItensDoPedido(List<ItemPedido> itensPedido) {
        this.itensPedido = itensPedido;
        return this;
    }

    public void executar() throws Exception {
        if (pedido == null) {
            throw new ETryedException("Pedido não pode ser nulo.");
        }

        if (itensPedido == null) {
            throw new ETryedException("Itens do Pedido não pode ser nulo.");
        }

        validarPesos();

        // This validator receives only the order's type configuration, not the items.
        new ValidacaoItemPedidoPorConfigTipoPedido()
                .setConfigTipoPedido(pedido.getConfigTipoPedido())
                .executar();
    }

    /**
     * Sums each of the three measures over all items and compares each total with the order's
     * value. Both sides go through the same rounding first, so only differences that remain after
     * Calculo.arredondar with precision 1 fail. The measures are checked in order (net weight,
     * gross weight, cubage), and the first mismatch throws. With an empty item list every sum is
     * 0, so the order's values must round to the same as zero.
     */
    private void validarPesos() throws Exception {
        double pesoLiquidoItens = 0;
        double pesoBrutoItens = 0;
        double cubagemItens = 0;

        for (ItemPedido itemPedido : itensPedido) {
            pesoLiquidoItens += itemPedido.getPesoLiquido();
            pesoBrutoItens += itemPedido.getPesoBruto();
            cubagemItens += itemPedido.getCubagem();
        }

        if (arredondar(pesoLiquidoItens) != arredondar(pedido.getPesoLiquido())) {
            throw new ETryedException("O peso líquido do pedido não corresponde ao peso líquido dos itens.");
        }

        if (arredondar(pesoBrutoItens) != arredondar(pedido.getPesoBruto())) {
            throw new ETryedException("O peso bruto do pedido não corresponde ao peso bruto dos itens.");
        }

        if (arredondar(cubagemItens) != arredondar(pedido.getCubagem())) {
            throw new ETryedException("A cubagem do pedido não corresponde a cubagem dos itens.");
        }
    }

    private double arredondar(double valor) {
        return Calculo.arredondar(valor, 1);
    }
}
