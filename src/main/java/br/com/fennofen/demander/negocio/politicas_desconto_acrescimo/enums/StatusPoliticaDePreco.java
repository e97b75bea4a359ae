/*
 * Status of a price-policy record, with one-letter codes: "P" for CADASTRO_WS, "A" for
 * CADASTRO_WS_ALTERADO and "I" for DIGITADO. INVALIDA has no code of its own; obterDescricao
 * writes it as "P", so it reads back as CADASTRO_WS.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

public enum StatusPoliticaDePreco {
    CADASTRO_WS,
    CADASTRO_WS_ALTERADO,
    DIGITADO,
    INVALIDA;

    private static final String cadastradoWs = "P";
    private static final String cadastradoWsAlterado = "A";
    private static final String digitado = "I";

    public boolean isStatusDigitado() {
        return this == DIGITADO;
    }

    /**
     * Every status but DIGITADO answers true, INVALIDA included.
     */
    public boolean isStatusCadastradoWS() {
        return this != DIGITADO;
    }

    public String obterDescricao() {
        switch (this) {
            case CADASTRO_WS_ALTERADO:
                return cadastradoWsAlterado;
            case DIGITADO:
                return digitado;
            default:
                return cadastradoWs;
        }
    }

    /**
     * Unknown codes give CADASTRO_WS, and a null descricao throws NullPointerException from the
     * String switch.
     */
    public static StatusPoliticaDePreco fromDescricao(String descricao) {
        switch (descricao) {
            case cadastradoWsAlterado:
                return CADASTRO_WS_ALTERADO;
            case digitado:
                return DIGITADO;
            default:
                return CADASTRO_WS;
        }
    }
}
