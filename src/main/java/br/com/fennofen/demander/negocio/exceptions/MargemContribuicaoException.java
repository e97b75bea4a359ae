/*
 * Reports a contribution margin below a required minimum. Unlike the item validation exceptions,
 * it keeps both numbers and builds its text only when asked.
 */
package br.com.fennofen.demander.negocio.exceptions;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class MargemContribuicaoException extends ETryedExceptionSemSentry {

    private static final long serialVersionUID = 1L;
    private final Double margemContribuicao;
    private final Double margemContribuicaoMinima;

    public MargemContribuicaoException(Double margemContribuicao, Double margemContribuicaoMinima) {
        // The message passed up is empty because getMessage is overridden and rebuilds the text
        // from the two fields on each call.
        super("");
        this.margemContribuicao = margemContribuicao;
        this.margemContribuicaoMinima = margemContribuicaoMinima;
    }

    @Override
    public String getMessage() {
        // Both values are formatted by Formatacao.FormatarPercentual, and they are passed to it as
        // stored, including null.
        return String.format("A margem de contribuição (%1$s) está abaixo do limite permitido (%2$s).",
                Formatacao.FormatarPercentual(margemContribuicao),
                Formatacao.FormatarPercentual(margemContribuicaoMinima));
    }
}
