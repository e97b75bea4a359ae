/*
 * Exception whose message is a fixed text, read from a string resource through RString when the
 * exception is constructed.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ECodigoInformadoInvalido extends ETryedExceptionSemSentry {
    private static final long serialVersionUID = 1L;

    public ECodigoInformadoInvalido() {
        super(RString.obter(R.string.c_digo_informado_inv_lido));
    }
}
