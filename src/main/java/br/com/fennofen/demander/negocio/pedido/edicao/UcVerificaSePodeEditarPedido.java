package br.com.fennofen.demander.negocio.pedido.edicao;

import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Enum.Enums;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

/**
 * Verifica se o usuário pode editar o pedido
 * Esta classe verifica algumas regras no pedido, como, por exemplo:
 * pedidos que ainda precisam ser exportados são automaticamente editáveis.
 * pedidos já sincronizados ainda podem ser editáveis, dependendo das configurações adicionais,
 * do tipo de pedido e do status.
 */

public class UcVerificaSePodeEditarPedido {

    private Pedido pedido;

    public UcVerificaSePodeEditarPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    /**
     * A null order, or an order type with no configuration, gives false even when the order still
     * needs export, because the config lookup runs before the export check.
     */
    public boolean executar() {
        if (pedido == null) {
            return false;
        }
        ConfigTipoPedido cfg = ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", this.pedido.getCodTipoPedido());
        if (cfg == null) {
            return false;
        }

        //pedidos que ainda precisam ser exportados são editáveis
        if (this.pedido.getPrecisaExportar()) {
            return true;
        }

        //origem 2: pedido vindo do ERP
        if (this.pedido.getOrigemPedido() == Enums.ORIGEM_PEDIDO_ERP) {
            // Origin 2 orders need this extra permission first and then still go through the
            // general after-sync checks below. Other origins go straight to those checks.
            if (!ConfiguracoesAdicionais.getInstance().isPermitidoEditarPedidosDoERP()) {
                return false;
            }
        }


        //se o erp sincronizou o pedido, verifica se o usuário tem a configuração para edição
        //é possível editar o pedido depois de sincronizado?
        if (!ConfiguracoesAdicionais.isPossibilitarEdicaoPedidosAposSincronizacao()) {
            return false;
        }

        //o tipo de pedido permite a edição depois de sincronizado?
        if (!cfg.isPermiteEdicaoAposSincronizado()) {
            return false;
        }


        //verifica se permite editar o pedido de acordo com o status
        return cfg.permiteEdicaoByStatus(this.pedido.getCodStatus());


    }

}
