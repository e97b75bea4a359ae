/*
 * Maps an integer setting to where the discount/surcharge popup is offered: 1 for order and item,
 * 2 for item only, 3 for order only, and any other value, including 0, for none.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

public enum ComportamentoPopupDescAcres {
    DESABILITADO,
    PEDIDO_E_ITEM,
    SOMENTE_ITEM,
    SOMENTE_PEDIDO;

    public static ComportamentoPopupDescAcres fromInt(int valor) {

        switch (valor) {
            case 1:
                return PEDIDO_E_ITEM;
            case 2:
                return SOMENTE_ITEM;
            case 3:
                return SOMENTE_PEDIDO;
            default:
                return DESABILITADO;
        }
    }

    public boolean estaDesabilitado() {
        return this == DESABILITADO;
    }

    /**
     * PEDIDO_E_ITEM answers true both here and in isHabilitadoParaPedido.
     */
    public boolean isHabilitadoParaItemPedido() {
        return this == PEDIDO_E_ITEM || this == SOMENTE_ITEM;
    }

    public boolean isHabilitadoParaPedido() {
        return this == PEDIDO_E_ITEM || this == SOMENTE_PEDIDO;
    }
}
