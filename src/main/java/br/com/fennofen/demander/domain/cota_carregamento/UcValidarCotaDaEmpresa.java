/*
 * Checks an order's net weight against the company's available quota taken from a quota result.
 * Set the result, weight and date before executar. It returns without checking when either the
 * seller part or the company part does not need validation, so the company check only runs where
 * the seller check applies too. A shortfall throws EValidacaoCotaCarregamento with a localized
 * message.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoCotaCarregamento;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class UcValidarCotaDaEmpresa {

    private CotaCarregamentoRetorno cotaRetorno;
    private double pesoLiquidoDoPedido;
    private Date dataDoPedido;

    public UcValidarCotaDaEmpresa setCotaRetorno(CotaCarregamentoRetorno cotaRetorno) {
        this.cotaRetorno = cotaRetorno;
        return this;
    }

    public UcValidarCotaDaEmpresa setPesoLiquidoDoPedido(double pesoLiquidoDoPedido) {
        this.pesoLiquidoDoPedido = pesoLiquidoDoPedido;
        return this;
    }

    public UcValidarCotaDaEmpresa setDataDoPedido(Date dataDoPedido) {
        this.dataDoPedido = dataDoPedido;
        return this;
    }

    public void executar() throws Exception {

        if (!cotaRetorno.getCotaDoVendedor().isPrecisaValidar())
            return;

        if (!cotaRetorno.getCotaDaEmpresa().isPrecisaValidar())
            return;

        // Unboxes the company quota; reached only when both flags are true.
        double cotaDisponivel = cotaRetorno.getCotaDaEmpresa().getCotaDisponivel();

        double restanteDaCota = cotaDisponivel - pesoLiquidoDoPedido;

        // The negated form also rejects NaN, since any comparison with NaN is false. Example:
        // quota 1000 and weight 1200 give -200 and throw; weight exactly 1000 gives 0 and passes.
        if (!(restanteDaCota >= 0)) {
            String msg = RString.obter(R.string.mensagem_cota_caregamento_diario);
            msg = String.format(msg, Data.DateToStr(dataDoPedido), Formatacao.formatarMilharParaPeso(cotaDisponivel)
                    , Formatacao.formatarMilharParaPeso(pesoLiquidoDoPedido));
            throw new EValidacaoCotaCarregamento(msg);
        }

    }

}
