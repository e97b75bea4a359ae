/*
 * Checks a scenario's applied value against its minimum and maximum and throws the matching
 * discount or surcharge exception when the value is out of range. setCenario must be called before
 * executar, because executar reads cenario without a null check. A range with a negative minimum
 * and a positive maximum is checked as signed limits. Otherwise the selected type chooses signed
 * comparisons for surcharges and the Positivo getters for discounts.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.validacao;

import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions.EAcrescimoMaxExcedidoPoliticaPreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions.EAcrescimoMinNaoAtingidoPoliticaPreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions.EDescontoMaxExcedidoPoliticaPreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.exceptions.EDescontoMinNaoAtingidoPoliticaPreco;

public class ValidacaoValorAplicadoDescAcres {
    private CenarioPoliticaDePreco cenario;

    public ValidacaoValorAplicadoDescAcres setCenario(CenarioPoliticaDePreco cenario) {
        this.cenario = cenario;
        return this;
    }

    public void executar() throws Exception{
        // Scenarios with typed status return at once, with no range check.
        if(cenario.getStatusPoliticaDePreco().isStatusDigitado())
            return;

        // CASO O MINIMO SEJA NEGATIVO E O MAXIMO POSITIVO, O VENDEDOR PODE APLICAR
        // TANTO UM DESCONTO (ATE O MINIMO) QUANTO UM ACRESCIMO (ATE O MAXIMO)
        if(cenario.getMinimo() < 0 && cenario.getMaximo() > 0){
            // In the mixed range, values below zero are discounts. For example, minimum -5 and
            // applied -8 is below the minimum and raises the discount-exceeded exception.
            if(cenario.getValorAplicado() < cenario.getMinimo())
                throw new EDescontoMaxExcedidoPoliticaPreco(cenario.getValorAplicadoPositivo(),
                        cenario.getMinimoPositivo());

            // Only the two outer limits are checked here, so any value between the negative
            // minimum and the positive maximum passes, zero included.
            if(cenario.getValorAplicado() > cenario.getMaximo())
                throw new EAcrescimoMaxExcedidoPoliticaPreco(cenario.getValorAplicadoPositivo(),
                        cenario.getMaximoPositivo());
        } else {
            // Outside the mixed range, the selected type decides which exceptions apply and
            // whether signed or Positivo values are compared.
            if (cenario.getPoliticaDescAcresTipo().isAcrescimoSelecionado()) {
                if (cenario.getValorAplicado() < cenario.getMinimo())
                    throw new EAcrescimoMinNaoAtingidoPoliticaPreco(cenario.getValorAplicadoPositivo(),
                            cenario.getMinimoPositivo());

                if (cenario.getValorAplicado() > cenario.getMaximo())
                    throw new EAcrescimoMaxExcedidoPoliticaPreco(cenario.getValorAplicadoPositivo(),
                            cenario.getMaximoPositivo());
            } else {
                // Discount checks compare the Positivo getters of the applied value and both
                // limits, not the signed values used for surcharges.
                if (cenario.getValorAplicadoPositivo() < cenario.getMinimoPositivo())
                    throw new EDescontoMinNaoAtingidoPoliticaPreco(cenario.getValorAplicadoPositivo(),
                            cenario.getMinimoPositivo());

                if (cenario.getValorAplicadoPositivo() > cenario.getMaximoPositivo())
                    throw new EDescontoMaxExcedidoPoliticaPreco(cenario.getValorAplicadoPositivo(),
                            cenario.getMaximoPositivo());
            }
        }
    }
}
