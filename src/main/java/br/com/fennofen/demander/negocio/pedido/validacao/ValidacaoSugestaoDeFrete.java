/*
 * Requires the freight value given through setValorFrete to be at least the freight that
 * CalculoFreteSugeridoPedido computes from the items, and throws ETryedExceptionSemSentry
 * otherwise. Both values are rounded to two decimals before the comparison, so a difference
 * smaller than a cent does not fail the check.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoFreteSugeridoPedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoSugestaoDeFrete {

    private double valorFrete;

    /**
     * If this is never called the value stays 0.0, which fails whenever the suggested freight
     * rounds above zero.
     */
    public ValidacaoSugestaoDeFrete setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
        return this;
    }

    public void executar() throws Exception {

        double custoFreteAutomatico = CalculoFreteSugeridoPedido.calcularValorFreteDosItens();
        double custoFreteAutomaticoComDuasCasas = Calculo.arredondarB(custoFreteAutomatico, 2).doubleValue();

        double valorFreteComDuasCasas = Calculo.arredondarB(valorFrete, 2).doubleValue();

        // Example: a suggested 10.004 and an entered 10.00 both round to 10.00 and pass; an
        // entered 9.99 fails.
        if(valorFreteComDuasCasas < custoFreteAutomaticoComDuasCasas){

            // The message shows the suggested value before rounding, formatted as currency.
            String msg = String.format(MyApplication.getContext().getString(R.string.Valor_do_frete_nao_pode_ser_menor_que_X_conforme_sugerido),
                    Formatacao.FormatarMoeda(Double.valueOf(custoFreteAutomatico)));

            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
