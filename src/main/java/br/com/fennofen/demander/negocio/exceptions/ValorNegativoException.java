/*
 * Forwards both messages unchanged; its own type is all it adds to ValidacaoItemPedidoException.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class ValorNegativoException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public ValorNegativoException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
