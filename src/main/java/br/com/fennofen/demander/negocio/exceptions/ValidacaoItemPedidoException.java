/*
 * Base type for the item validation exceptions. The full message goes to the superclass, and a
 * short form is kept beside it.
 */
package br.com.fennofen.demander.negocio.exceptions;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoItemPedidoException extends ETryedExceptionSemSentry {

    private static final long serialVersionUID = 1L;
    /**
     * The field is public and mutable, so callers can read or overwrite it directly as well as
     * through getMensagemResumida.
     */
    public String mensagemResumida;

    public ValidacaoItemPedidoException(String mensagem, String mensagemResumida) {
        super(mensagem);
        this.mensagemResumida = mensagemResumida;
    }

    public String getMensagemResumida() {
        return mensagemResumida;
    }
}
