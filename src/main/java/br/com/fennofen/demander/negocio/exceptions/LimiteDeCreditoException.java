/*
 * Lets callers catch this item validation case on its own; both messages go to the base unchanged.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class LimiteDeCreditoException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public LimiteDeCreditoException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
