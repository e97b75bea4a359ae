/*
 * Checks an order's net weight alone against the seller's available quota in a quota result, as
 * done with the repository result in UcValidarCotaDeCarregamento. Set the result, weight and date
 * before executar. It returns without checking when the seller part does not need validation. A
 * shortfall throws EValidacaoCotaCarregamento, whose message names the selected seller.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoCotaCarregamento;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class UcValidarCotaDoVendedor {

    private CotaCarregamentoRetorno cotaRetorno;
    private double pesoLiquidoDoPedido;
    private Date dataDoPedido;

    public UcValidarCotaDoVendedor setCotaRetorno(CotaCarregamentoRetorno cotaRetorno) {
        this.cotaRetorno = cotaRetorno;
        return this;
    }

    public UcValidarCotaDoVendedor setPesoLiquidoDoPedido(double pesoLiquidoDoPedido) {
        this.pesoLiquidoDoPedido = pesoLiquidoDoPedido;
        return this;
    }

    public UcValidarCotaDoVendedor setDataDoPedido(Date dataDoPedido) {
        this.dataDoPedido = dataDoPedido;
        return this;
    }

    public void executar() throws Exception {

        if(!cotaRetorno.getCotaDoVendedor().isPrecisaValidar())
            return;

        // Unboxes the seller quota; reached only when precisaValidar is true.
        double cotaDisponivel = cotaRetorno.getCotaDoVendedor().getCotaDisponivel();

        double restanteDaCota = cotaDisponivel - pesoLiquidoDoPedido;

        // Negated comparison also rejects NaN. Example: quota 500 with weight 500 leaves 0 and
        // passes; weight 501 leaves -1 and throws.
        if(!(restanteDaCota >= 0)){
            String msg = RString.obter(R.string.mensagem_valicacao_cota_do_vendedor);
            // Message gets the selected seller's code and name, the date, the available quota and
            // the order weight, in that order.
            msg = String.format(msg, Util.getVendedorSelecionado().getCodigoENome(), Data.DateToStr(dataDoPedido),
                    Formatacao.formatarMilharParaPeso(cotaDisponivel)
                    ,Formatacao.formatarMilharParaPeso(pesoLiquidoDoPedido));
            throw new EValidacaoCotaCarregamento(msg);
        }

    }

}
