/*
 * Only a distinct type for this validation case; the full and the short message go to the base as
 * given.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class PercentualDescontoItemPedidoException extends ValidacaoItemPedidoException {

    private static final long serialVersionUID = 1L;

    public PercentualDescontoItemPedidoException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
