/*
 * Exception for an applied surcharge percentage that is above the configured maximum. Both
 * percentages are formatted with Formatacao.formatarPercentualSemZeros into a Portuguese message
 * passed to the superclass.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions;

import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EAcrescimoMaxExcedidoPoliticaPreco extends ETryedExceptionSemSentry {
    public EAcrescimoMaxExcedidoPoliticaPreco(double percAplicado, double percMaximo){
        super(String.format("Percentual de acréscimo aplicado de %s é maior que o percentual máximo de %s configurado.",
                Formatacao.formatarPercentualSemZeros(percAplicado),
                Formatacao.formatarPercentualSemZeros(percMaximo)
        ));
    }
}
