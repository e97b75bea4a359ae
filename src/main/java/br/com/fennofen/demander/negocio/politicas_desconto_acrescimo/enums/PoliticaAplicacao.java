/*
 * Tells whether a price policy applies to the item alone or is applied on the order and spread
 * over its items. It converts to and from the integer codes 1 and 2.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

import br.com.fennofen.demander.infraestrutura.util.Util;

public enum PoliticaAplicacao {
    APLICA_NO_ITEM,
    APLICA_PEDIDO_RATEIA_NOS_ITENS;

    public int toInt() {
        switch (this) {
            case APLICA_PEDIDO_RATEIA_NOS_ITENS:
                return 2;
            default:
                //aplica no item
                return 1;
        }
    }

    public static PoliticaAplicacao fromInt(Integer tipoAplicacao) {
        // Values Util.isEmptyOuZero accepts give APLICA_NO_ITEM, and so does every code other than
        // 2.
        if (Util.isEmptyOuZero(tipoAplicacao)) return APLICA_NO_ITEM;

        switch (tipoAplicacao) {
            case 2:
                return APLICA_PEDIDO_RATEIA_NOS_ITENS;
            default:
            case 1:
                return APLICA_NO_ITEM;
        }
    }

    public boolean isAplicaSomenteItem() {
        return this == APLICA_NO_ITEM;
    }

    public boolean isAplicaPedidoRateioNoItem() {
        return this == APLICA_PEDIDO_RATEIA_NOS_ITENS;
    }

    /**
     * Order-level policies sort first (1) and item-level ones second (2), the reverse of their
     * toInt codes.
     */
    public int obterOrdenacaoHierarquia() {
        switch (this) {
            case APLICA_NO_ITEM:
                return 2;
            default:
                return 1;
        }
    }
}
