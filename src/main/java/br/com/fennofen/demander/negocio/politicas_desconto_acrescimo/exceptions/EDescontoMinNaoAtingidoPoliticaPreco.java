/*
 * Exception for an applied discount percentage that is below the configured minimum. Both
 * percentages are formatted with Formatacao.formatarPercentualSemZeros before being placed in the
 * superclass message.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions;

import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EDescontoMinNaoAtingidoPoliticaPreco extends ETryedExceptionSemSentry {
    public EDescontoMinNaoAtingidoPoliticaPreco(double percAplicado, double percMinimo){
        super(String.format("Percentual de desconto aplicado de %s é menor que o percentual mínimo de %s configurado.",
                Formatacao.formatarPercentualSemZeros(percAplicado),
                Formatacao.formatarPercentualSemZeros(percMinimo)
        ));
    }
}
