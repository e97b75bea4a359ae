/*
 * Exception for an applied discount percentage that is above the configured maximum. The applied
 * and maximum percentages are formatted with Formatacao.formatarPercentualSemZeros into the
 * superclass message.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions;

import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EDescontoMaxExcedidoPoliticaPreco extends ETryedExceptionSemSentry {
    public EDescontoMaxExcedidoPoliticaPreco(double percAplicado, double percMaximo){
        super(String.format("Percentual de desconto aplicado de %s é maior que o percentual máximo de %s configurado.",
                Formatacao.formatarPercentualSemZeros(percAplicado),
                Formatacao.formatarPercentualSemZeros(percMaximo)
        ));
    }
}
