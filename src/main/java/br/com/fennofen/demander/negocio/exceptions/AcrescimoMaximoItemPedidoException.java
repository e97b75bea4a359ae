/*
 * Adds no behavior of its own; a separate subtype of ValidacaoItemPedidoException that passes both
 * messages straight through.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class AcrescimoMaximoItemPedidoException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public AcrescimoMaximoItemPedidoException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
