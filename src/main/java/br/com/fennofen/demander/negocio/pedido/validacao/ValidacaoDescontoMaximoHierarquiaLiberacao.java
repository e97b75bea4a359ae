/*
 * Checks an order's highest discount against the maximum allowed by the logged-in seller's release
 * hierarchy. A use case first decides, from the order type and the seller, whether margin-based
 * hierarchy validation applies; if it does not, executar returns. Otherwise the hierarchy detail
 * with a configured maximum percentage is loaded. Either a missing detail or a discount above that
 * maximum throws with a localized message.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.use_case.UcPrecisaValidarHierarquiaLiberacaPorMargem;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoDescontoMaximoHierarquiaLiberacao {

    private Pedido pedido;
    private ConfigTipoPedido configTipoPedido;

    public ValidacaoDescontoMaximoHierarquiaLiberacao setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ValidacaoDescontoMaximoHierarquiaLiberacao setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public void executar() throws Exception {
        boolean precisaVerificaMargem = new UcPrecisaValidarHierarquiaLiberacaPorMargem()
                .setConfigTipoPedido(configTipoPedido)
                .setVendedor(Util.getVendedorLogado())
                .executar();
        if(!precisaVerificaMargem){
            return;
        }
        HierarquiaLiberacaoDetalhe hierarquiaLiberacaoDetalhe = HierarquiaLiberacaoDetalhe.obterObjComPercMaximoConfigurado(Util.getVendedorLogado().getCodHierarquiaLiberacaoPedido());
        // Without a detail there is no limit to compare against, so the order is rejected rather
        // than allowed.
        if(hierarquiaLiberacaoDetalhe == null){
            String msg = RString.obter(R.string.nenhum_detalhe_liberacao_configurado);
            throw new ETryedExceptionSemSentry(msg);
        }
        double percentualDesconto = pedido.calcularDescontoMaximoDoPedido();

        // The order passes when its discount is at most the detail's maximum, as judged by
        // BooleanUtil; otherwise the message reports the order's own percentage.
        if(!BooleanUtil.compararDoubleMenorOuIgualQue(percentualDesconto, hierarquiaLiberacaoDetalhe.getPercentualDescontoMaximo(), 3)){
            String msg = RString.obter(R.string.nenhum_liberador_de_pedido_configurado_para_perc);
            msg = String.format(msg, Formatacao.FormatarPercentual(percentualDesconto));
            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
