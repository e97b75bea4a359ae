/*
 * Exception raised when an order's summed item quantity stays below the order type's minimum; its
 * message reports both the minimum and the reached unit count.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

class EQtdeMinimaUnidadesNaoAtingida extends ETryedExceptionSemSentry {

    EQtdeMinimaUnidadesNaoAtingida(int minimo, int atingido) {
        super("A quantidade mínima de unidades não foi atingida.\n" +
                "Mínimo: " + minimo + " unidades.\n" +
                "Atingido: " + atingido + " unidades.\n");
    }

}
