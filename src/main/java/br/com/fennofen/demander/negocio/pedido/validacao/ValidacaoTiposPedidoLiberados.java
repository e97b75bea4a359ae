/*
 * Stops a seller from using an order type outside the seller's released list, throwing
 * EValidacaoTiposPedidoIndisponivel. Both setters feed executar, and a missing order type or
 * missing seller skips the check.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoTiposPedidoIndisponivel;

public class ValidacaoTiposPedidoLiberados {

    private ConfigTipoPedido tipoPedido;
    private Vendedor vendedor;

    public ValidacaoTiposPedidoLiberados setTipoPedido(ConfigTipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
        return this;
    }

    public ValidacaoTiposPedidoLiberados setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
        return this;
    }

    public void executar() throws Exception {

        if (tipoPedido == null) {
            return;
        }

        if (vendedor == null) {
            return;
        }

        if (vendedor.obterListaTiposPedidoLiberados().isEmpty()) {
            // se não foi informado, permite tudo
            return;
        }

        // Compares in String form, so order type 3 must appear as "3" in the seller's list; the
        // list is obtained again here rather than reused from the check above.
        if (!vendedor.obterListaTiposPedidoLiberados().contains(String.valueOf(tipoPedido.getCodTipoPedido()))) {
            throw new EValidacaoTiposPedidoIndisponivel(tipoPedido);
        }
    }
}
