/*
 * Works out which stock-control mode applies to an order. The no-argument form uses the order type
 * of the order being edited. The int form looks that code up through ConfigTipoPedidoDAO. Both end
 * in the record form, which falls back to the additional settings when there is no record and
 * otherwise maps the record's behaviour value through ControleEstoque.fromTipoPedido.
 */
package br.com.fennofen.demander.negocio.estoque;

import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ConfiguracaoControleEstoque {

    public static ControleEstoque obter() {
        return obter(PedidoEmEdicao.getInstance().getConfigTipoPedido());
    }

    public static ControleEstoque obter(int codTipoPedido) {
        return obter(ConfigTipoPedidoDAO.getInstance().FindOneByCodigo(codTipoPedido));
    }

    public static ControleEstoque obter(ConfigTipoPedido configTipoPedido) {
        if (configTipoPedido == null) {
            return ConfiguracoesAdicionais.getInstance().obterControleEstoque();
        } else {
            return ControleEstoque.fromTipoPedido(configTipoPedido.getComportamentoControleEstoque());
        }
    }
}
