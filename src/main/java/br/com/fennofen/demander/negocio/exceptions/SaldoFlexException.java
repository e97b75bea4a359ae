/*
 * A type-only subclass of the item validation exception, forwarding both messages unchanged.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class SaldoFlexException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public SaldoFlexException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
