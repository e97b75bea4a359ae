/*
 * Only its type differs from the base; the full and the short message are forwarded unchanged.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class QuebraDeEmbalagemExeption extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public QuebraDeEmbalagemExeption(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
