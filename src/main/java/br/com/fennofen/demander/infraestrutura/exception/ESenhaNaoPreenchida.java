/*
 * Exception whose message is a fixed text, read through RString from a string resource at
 * construction.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ESenhaNaoPreenchida extends ETryedExceptionSemSentry {
    private static final long serialVersionUID = 1L;

    public ESenhaNaoPreenchida() {
        super( RString.obter(R.string.informe_a_sua_senha) );
    }
}
