/*
 * Decides whether an order may still be edited, based on its order-type configuration, export
 * flag, synchronization settings and pending card charge.
 */
package br.com.fennofen.demander.negocio.pedido.edicao;

import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.LogPagamentoCartaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class VerificacaoEdicao {
    private Pedido pedido;

    public VerificacaoEdicao setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public boolean naoPermiteEditar() {
        return !(permiteEditar());
    }

    /**
     * The checks run in order and the first match decides. A missing order or type configuration
     * refuses editing, and an order still pending export allows it. A synchronized order needs the
     * global setting plus the type's flag and status rule. A pending card charge allows editing
     * only while LogPagamentoCartaoDAO reports no charge made, and anything else refuses.
     */
    public boolean permiteEditar() {
        if(this.pedido == null)
            return false;

        ConfigTipoPedido configTipoPedido = ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor(
                "codTipoPedido",
                this.pedido.getCodTipoPedido());

        if(configTipoPedido == null)
            return false;

        // Pedido ainda não exportado
        if(this.pedido.getPrecisaExportar())
            return true;

        // Possibilitar edição após sincronização
        if(ConfiguracoesAdicionais.isPossibilitarEdicaoPedidosAposSincronizacao() &&
            configTipoPedido.isPermiteEdicaoAposSincronizado() &&
            configTipoPedido.permiteEdicaoByStatus(this.pedido.getCodStatus()))
            return true;

        // Configuração é cobrança por cartão, porem ainda nao realizou a cobrança
        if(this.pedido.isPrecisaFazerCobrancaPorCartao())
            return LogPagamentoCartaoDAO.getInstance().naoEfetuouCobranca(this.pedido);

        return false;
    }
}
