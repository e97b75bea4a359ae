/*
 * A subtype with no added logic; both messages go to the base constructor as received.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class QuantidadeAbaixoDaMinimaException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public QuantidadeAbaixoDaMinimaException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
