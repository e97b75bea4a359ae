/*
 * Adds nothing to ValidacaoItemPedidoException except its type, which lets callers catch this case
 * alone.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class PromocaoItemPedidoException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public PromocaoItemPedidoException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
