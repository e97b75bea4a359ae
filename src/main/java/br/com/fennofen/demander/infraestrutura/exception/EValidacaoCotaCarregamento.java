/*
 * Validation exception that only passes the caller's message to its parent.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EValidacaoCotaCarregamento extends ETryedExceptionSemSentry {
    public EValidacaoCotaCarregamento(String mensagem) {
        super(mensagem);
    }
}
