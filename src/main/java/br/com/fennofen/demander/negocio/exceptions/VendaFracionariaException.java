/*
 * Adds no logic; callers catch it by type, and both messages pass to the base.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class VendaFracionariaException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public VendaFracionariaException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
