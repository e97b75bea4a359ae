/*
 * Rejects an order's redispatch carrier when it is inactive or when its type code is 1, throwing
 * ETryedExceptionSemSentry with a localized message that names the carrier. setPedido must be
 * called before executar, and an order without a redispatch carrier passes.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Transportadora;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoRedespacho {

    private Pedido pedido;

    public ValidacaoRedespacho setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public void executar() throws Exception {
        Transportadora redespacho = pedido.getRedespacho();

        if(redespacho == null)
            return;

        if(!redespacho.getAtivo()){
            String msg = RString.obter(R.string.a_transpotadora_de_redespacho_x_nao_pode_ser_utilizada_pois_est_inativa, redespacho.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(msg);
        }


        // Tested after the active flag, so an inactive carrier of type 1 reports inactivity first.
        if(redespacho.getCodTipoTransportadora() == 1){
            throw new ETryedExceptionSemSentry(RString.obter(R.string.a_transportadora_x_nao_oferece_servico_de_redespacho, redespacho.getCodigoAndDescricao()));
        }
    }
}
