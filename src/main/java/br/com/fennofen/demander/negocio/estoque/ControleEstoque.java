/*
 * Holds the three stock-control modes, converts stored integer codes into them, and offers one
 * predicate per mode. The two converters agree on codes 1 and 2 but differ in what they return for
 * any other code.
 */
package br.com.fennofen.demander.negocio.estoque;

import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public enum ControleEstoque {

    ESTOQUE_PRODUTO, ESTOQUE_FILIAL, ESTOQUE_PRONTA_ENTREGA;

    /**
     * Maps an order type's behaviour code: 0 is product stock, 1 is branch stock and 2 is
     * ready-delivery stock. Any other value, such as 5, defers to the mode held in the additional
     * settings.
     */
    public static ControleEstoque fromTipoPedido(int valor) {
        switch (valor) {
            case 1:
                return ESTOQUE_FILIAL;
            case 0:
                return ESTOQUE_PRODUTO;
            case 2:
                return ESTOQUE_PRONTA_ENTREGA;
            default:
                return ConfiguracoesAdicionais.getInstance().obterControleEstoque();
        }
    }

    /**
     * Maps a settings value. Codes 1 and 2 match fromTipoPedido, but every other value, including
     * 0 and negatives, yields ESTOQUE_PRODUTO, so this conversion never reads other settings.
     */
    public static ControleEstoque fromConfigChaveValor(int valor) {
        switch (valor) {
            case 1:
                return ESTOQUE_FILIAL;
            case 2:
                return ESTOQUE_PRONTA_ENTREGA;
            default:
                return ESTOQUE_PRODUTO;
        }
    }

    public boolean isEstoqueProduto(){
        return this == ESTOQUE_PRODUTO;
    }

    public boolean isEstoqueFilial(){
        return this == ESTOQUE_FILIAL;
    }

    public boolean isEstoqueProntaEntrega(){
        return this == ESTOQUE_PRONTA_ENTREGA;
    }

}
