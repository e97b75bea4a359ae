/*
 * Carries no extra state; it exists so a handler can tell this item validation failure apart by
 * type.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class ProdutoBloqueadoVendedorFilialException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public ProdutoBloqueadoVendedorFilialException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
