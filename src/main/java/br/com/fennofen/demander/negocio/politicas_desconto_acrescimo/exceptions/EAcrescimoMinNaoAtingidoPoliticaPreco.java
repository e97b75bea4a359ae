/*
 * Exception for an applied surcharge percentage that is below the configured minimum. Both values
 * are formatted with Formatacao.formatarPercentualSemZeros into the superclass message.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions;

import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EAcrescimoMinNaoAtingidoPoliticaPreco extends ETryedExceptionSemSentry {
    public EAcrescimoMinNaoAtingidoPoliticaPreco(double percAplicado, double percMinimo){
        super(String.format("Percentual de acréscimo aplicado de %s é menor que o percentual mínimo de %s configurado.",
                Formatacao.formatarPercentualSemZeros(percAplicado),
                Formatacao.formatarPercentualSemZeros(percMinimo)
        ));
    }
}
