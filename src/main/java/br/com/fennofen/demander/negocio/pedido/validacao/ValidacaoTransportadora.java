/*
 * Rejects the order's main carrier when it is inactive or when its type code is 2, throwing
 * ETryedExceptionSemSentry with a localized message naming the carrier. An order without a carrier
 * passes, and setPedido must be called first.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Transportadora;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoTransportadora {

    private Pedido pedido;

    public ValidacaoTransportadora setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {

        Transportadora transportadora = pedido.getTransportadora();

        if(transportadora == null) {
            return;
        }

        if(!transportadora.getAtivo()){
            String msg = RString.obter(R.string.a_transpotadora_x_esta_inativa, transportadora.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(msg);
        }

        // Code 2 is refused as the main carrier, while ValidacaoRedespacho refuses code 1 as the
        // redispatch carrier, so the two checks exclude different codes.
        if(transportadora.getCodTipoTransportadora() == 2){
            String msg = RString.obter(R.string.a_transportadora_x_somente_pode_ser_usada_para_servico_de_redespacho, transportadora.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
