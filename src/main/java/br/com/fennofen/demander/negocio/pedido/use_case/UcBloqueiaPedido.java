/*
 * Decides whether an order is released or blocked for approval, and each path ends in exactly one
 * call to liberarPedido or bloquearPedido. The order and its item list must be set first. When the
 * logged-in salesman has no approval hierarchy, the order is released. Otherwise the order type's
 * hierarchy kind drives a chain of checks: always-block above a minimum value, contribution
 * margin, and maximum discount. The combined margin-and-discount kind runs the margin check first
 * and then the discount check.
 */
package br.com.fennofen.demander.negocio.pedido.use_case;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

public class UcBloqueiaPedido {


    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public UcBloqueiaPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public UcBloqueiaPedido setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() {
        if(Util.getVendedorLogado().temHierarquiaDeLiberacaoConfigurada()){
            ConfigTipoPedido configTipoPedido = pedido.getConfigTipoPedido();

            // An order without a type config has nothing to enforce, so it is released.
            if(configTipoPedido == null){
                pedido.liberarPedido();
                return;
            }

            if(configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_NENHUMA){
                pedido.liberarPedido();
                return;
            }

            if(configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_SEMPRE){

                // Orders whose discounted total is below the type's minimum skip the always-block
                // rule; for example, a minimum of 1000 and a total of 800 releases the order.
                if(configTipoPedido.getValorMinimoHierarquia() > pedido.getValorProdutosComDescAcres()){
                    pedido.liberarPedido();
                    return;
                }

                String mensagem = "Todos os pedidos do tipo "
                        + configTipoPedido.getCodigoAndDescricao()
                        + " precisam de liberação.";
                pedido.bloquearPedido(mensagem);
                return;

            }

            if (configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_MARGIM_CONTRIBUICAO
                    || configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAX_E_MARGIM) {

                // The margin is computed from the item list given to setItensDoPedido.
                MargemContribuicaoController margemController = new MargemContribuicaoController().calcularESetarPercMargemDoPedido(itensDoPedido);

                // When the margin is acceptable, the margin-only type falls through to the release
                // at the end, while the combined type goes on to the discount check.
                if(!margemController.estaDentroDaMargemMinima()) {
                    String mensagem = String.format("A margem de contribuição (%1$s) está abaixo do limite permitido (%2$s).",
                            Formatacao.FormatarPercentual(pedido.getPercMargemContribuicao().doubleValue()),
                            Formatacao.FormatarPercentual(margemController.getPercMargemContribuicaoMinima()));
                    pedido.bloquearPedido(mensagem);
                    return;
                }

            }

            if (configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAXIMO
                    || configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAX_E_MARGIM) {

                String msgBloqueiosNoItens = montarMensagemBloqueioNosItens();

                // The order is released only when neither any item nor the order itself carries a
                // block reason.
                if (Util.isEmpty(msgBloqueiosNoItens) && Util.isEmpty(pedido.getMotivoBloqueio())) {
                    pedido.liberarPedido();
                    return;
                }

                // The order's existing reason goes first, separated from the item reasons by a
                // blank line.
                if (Util.isEmpty(msgBloqueiosNoItens)) {
                    msgBloqueiosNoItens = pedido.getMotivoBloqueio();

                } else if (!Util.isEmpty(pedido.getMotivoBloqueio())) {
                    msgBloqueiosNoItens = pedido.getMotivoBloqueio() + "\n\n" + msgBloqueiosNoItens;
                }

                pedido.bloquearPedido(msgBloqueiosNoItens);
                return;
            }

        }
        // Reached when the salesman has no hierarchy, when the margin check passes for the
        // margin-only type, or for a hierarchy kind not handled above.
        pedido.liberarPedido();
    }

    /**
     * Joins every non-empty item block reason, each followed by a blank line, and returns an empty
     * string when no item has one.
     */
    private String montarMensagemBloqueioNosItens() {
        String mensagem = "";
        for(ItemPedido itemPedido : itensDoPedido){
            if(Util.isNotEmpty(itemPedido.getMotivoBloqueio())){
                mensagem +=  itemPedido.getMotivoBloqueio();
                mensagem += "\n\n";
            }
        }
        return mensagem;
    }
}
