/*
 * Maps an integer setting to how the price-policy module behaves: 1 gives
 * HABILITADO_ADD_REGRA_MANUAL, 2 gives DESABILITADO_ADD_REGRA_MANUAL, and any other value gives
 * DESABILITADO.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

public enum ComportamentoPoliticaDePreco {
    DESABILITADO,
    HABILITADO_ADD_REGRA_MANUAL,
    DESABILITADO_ADD_REGRA_MANUAL;

    public static ComportamentoPoliticaDePreco fromInt(int valor) {

        switch (valor) {
            case 1:
                return HABILITADO_ADD_REGRA_MANUAL;
            case 2:
                return DESABILITADO_ADD_REGRA_MANUAL;
            default:
                return DESABILITADO;
        }
    }

    /**
     * Only DESABILITADO counts as off, so DESABILITADO_ADD_REGRA_MANUAL still reports enabled
     * here.
     */
    public boolean estaHabilitado() {
        return this != DESABILITADO;
    }

    public boolean estaDesabilitado() {
        return this == DESABILITADO;
    }

    public boolean permiteAddRegraManual() {
        return this == HABILITADO_ADD_REGRA_MANUAL;
    }

    public boolean naoPermiteAddRegraManual() {
        return this == DESABILITADO_ADD_REGRA_MANUAL;
    }
}
