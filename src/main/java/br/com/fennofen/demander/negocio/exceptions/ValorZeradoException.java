/*
 * A subclass with no extra code, distinguishing this validation case by type alone.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class ValorZeradoException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public ValorZeradoException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
