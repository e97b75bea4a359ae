/*
 * Chooses how interest and discount percentages combine: summed, or applied as discount on
 * discount. converter maps 1 to DESCONTO_SOBRE_DESCONTO and every other integer to SOMAR.
 */
package br.com.fennofen.demander.negocio.configuracao;

public enum ComportamentoJurosDesconto {
    SOMAR, DESCONTO_SOBRE_DESCONTO;

    public boolean isSomarPercentuais() {
        return this == SOMAR;
    }

    public boolean isDescontoSobreDesconto() {
        return this == DESCONTO_SOBRE_DESCONTO;
    }

    public static ComportamentoJurosDesconto converter(int tipo) {
        switch (tipo) {
            case 1:
                return DESCONTO_SOBRE_DESCONTO;
            default:
                return SOMAR;
        }
    }
}
