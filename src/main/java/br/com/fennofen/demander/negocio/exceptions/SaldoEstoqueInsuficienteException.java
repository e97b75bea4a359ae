/*
 * Marks this item validation case by type alone; the constructor just passes both messages to the
 * base.
 */
package br.com.fennofen.demander.negocio.exceptions;

public class SaldoEstoqueInsuficienteException extends ValidacaoItemPedidoException {
    private static final long serialVersionUID = 1L;

    public SaldoEstoqueInsuficienteException(String mensagem, String mensagemResumida) {
        super(mensagem, mensagemResumida);
    }
}
