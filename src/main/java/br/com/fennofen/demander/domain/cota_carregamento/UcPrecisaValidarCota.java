/*
 * Decides whether an order needs loading-quota validation: a chain of guard clauses returns false
 * at the first reason to skip, and true only if every check passes. Set the order before calling
 * executar; a null order simply skips. Checks run cheapest first, from order fields to global
 * settings, the registered seller quota and the branch flag. One case throws instead of returning,
 * to force the user to set a delivery forecast.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

public class UcPrecisaValidarCota {

    private Pedido pedido;


    public UcPrecisaValidarCota setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public boolean executar() throws Exception {

        if (pedido == null)
            return false;

        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoValidacaoCotaCarregamento())
            return false;

        if (Util.isEmpty(pedido.getIdSegmento()))
            return false;

        // An order with zero net weight cannot use any quota, so it is skipped.
        if (pedido.getPesoLiquido() == 0)
            return false;

        // The seller code must be numeric; parseInt throws NumberFormatException otherwise.
        if (!CotaCarregamentoVendedor.temCotaCadastradaParaVendedor(
                Integer.parseInt(pedido.getCodVendedor())))
            return false;

        FilialUnidade filial = pedido.getFilialUnidade();

        if (filial == null)
            return false;

        if (!filial.isValidarCotaCarregamento())
            return false;

        // Without a forecast, obterDataDoPedido falls back to the emission date, so an order
        // emitted before today would be checked against a past day's quota; it is rejected with
        // the emission date in the message.
        if (pedido.getPrevisaoEntrega() == null && pedido.getDataEmissao().before(Data.Hoje())) {
            String msg = RString.obter(R.string.o_pedido_emitido_em_data_passada_para_validar_cota_de_carregamento_definir_previsao_de_entrega);
            msg = String.format(msg, Data.DateToStr(pedido.getDataEmissao()));
            throw new ETryedExceptionSemSentry(msg);
        }


        return true;
    }



}
