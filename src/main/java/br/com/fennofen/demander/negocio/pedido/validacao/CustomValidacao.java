/*
 * Base for validations that round values to the client's configured product decimal places, read
 * once when each instance is constructed.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class CustomValidacao {

    public final int maxCasasParaArredondar =  Util.getClienteFennofen().getQtdeCasasDecimaisProduto();

    public double arredondar(double valor){
        return Calculo.arredondarB(valor, maxCasasParaArredondar).doubleValue();
    }

}
