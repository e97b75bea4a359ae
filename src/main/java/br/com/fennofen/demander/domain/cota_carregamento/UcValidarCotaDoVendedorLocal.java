/*
 * Checks the seller quota on the device by also counting same-day orders already recorded there,
 * unlike UcValidarCotaDoVendedor, which compares the order weight alone. Set the result, the day's
 * prior weight, the order weight and the date before executar. It returns without checking when
 * the seller part does not need validation. The error message reports the quota left after earlier
 * orders, not the full quota.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoCotaCarregamento;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class UcValidarCotaDoVendedorLocal {

    private CotaCarregamentoRetorno cotaRetorno;
    private double pesoLiquidoPedidosDoDia;
    private double pesoLiquidoDoPedido;
    private Date dataDoPedido;

    public UcValidarCotaDoVendedorLocal setCotaRetorno(CotaCarregamentoRetorno cotaRetorno) {
        this.cotaRetorno = cotaRetorno;
        return this;
    }

    public UcValidarCotaDoVendedorLocal setPesoLiquidoPedidosDoDia(double pesoLiquidoPedidosDoDia) {
        this.pesoLiquidoPedidosDoDia = pesoLiquidoPedidosDoDia;
        return this;
    }

    public UcValidarCotaDoVendedorLocal setPesoLiquidoDoPedido(double pesoLiquidoDoPedido) {
        this.pesoLiquidoDoPedido = pesoLiquidoDoPedido;
        return this;
    }

    public UcValidarCotaDoVendedorLocal setDataDoPedido(Date dataDoPedido) {
        this.dataDoPedido = dataDoPedido;
        return this;
    }

    public void executar() throws Exception {

        if(!cotaRetorno.getCotaDoVendedor().isPrecisaValidar())
            return;

        double cotaDisponivel = cotaRetorno.getCotaDoVendedor().getCotaDisponivel();


        // Quota left after the day's earlier orders, before this order is counted.
        double restanteDaCota = cotaDisponivel - pesoLiquidoPedidosDoDia;

        // Example: quota 1000, earlier orders 700, this order 400 gives 300 - 400 = -100 and
        // throws; an order of 300 gives 0 and passes.
        if(!(restanteDaCota - pesoLiquidoDoPedido >= 0)){

            String msg = RString.obter(R.string.mensagem_valicacao_cota_do_vendedor);
            // Shows the remaining 300, not the full 1000, as the available quota.
            msg = String.format(msg, Util.getVendedorSelecionado().getCodigoENome(), Data.DateToStr(dataDoPedido),
                    Formatacao.formatarMilharParaPeso(restanteDaCota)
                    ,Formatacao.formatarMilharParaPeso(pesoLiquidoDoPedido));
            throw new EValidacaoCotaCarregamento(msg);
        }

    }

}
