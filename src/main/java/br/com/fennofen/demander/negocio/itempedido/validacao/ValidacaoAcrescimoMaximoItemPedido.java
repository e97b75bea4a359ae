/*
 * Validates that an order item's surcharge percentage does not exceed its allowed maximum plus the
 * client's maximum discount tolerance. On failure it throws AcrescimoMaximoItemPedidoException
 * with a full message and a short message, both showing the combined limit. The item is set
 * through a chained setter before executar is called.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.exceptions.AcrescimoMaximoItemPedidoException;
import br.com.fennofen.framework.util.Formatacao;

import java.math.BigDecimal;

public class ValidacaoAcrescimoMaximoItemPedido {

    private ItemPedido itemPedido;


    public ValidacaoAcrescimoMaximoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public void executar() throws Exception{

        if(!ConfiguracoesAdicionais.getInstance().isHabilitadaValidacaoAcrescimo()){
            return;
        }

        // A negative maximum means there is no limit, so the check is skipped.
        double percAcrescimoMaximoItem = this.itemPedido.obterPercAcrescimoMaximoPermitido();

        if (percAcrescimoMaximoItem < 0){
            return;
        }

        // All three percentages are rounded to 5 places with Calculo.arredondarB, so the limit sum
        // and the comparison use BigDecimal arithmetic. With a maximum of 10 and a tolerance of 2
        // the limit is 12: 12.00001 fails and 12 passes.
        BigDecimal percAcrescimoAplicado = Calculo.arredondarB(this.itemPedido.getPercentualAcrescimo(),5);
        BigDecimal percAcrescimoMaximo = Calculo.arredondarB(percAcrescimoMaximoItem,5);
        BigDecimal percToleranciaDesconto = Calculo.arredondarB(ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente(),5);

        BigDecimal percAcrescimoMaximoComTolerancia = percAcrescimoMaximo.add(percToleranciaDesconto);

        if (percAcrescimoAplicado.compareTo(percAcrescimoMaximoComTolerancia) > 0 ) {
            String msgErro = "O percentual de acréscimo máximo para o produto ["+this.itemPedido.getDescProduto()+"] é "+ Formatacao.FormatarPercentual(percAcrescimoMaximoComTolerancia.doubleValue())+"!";
            String msgMaxPerc = String.format("Acréscimo máximo permitido é %s", Formatacao.FormatarPercentual(percAcrescimoMaximoComTolerancia.doubleValue()));
            throw new AcrescimoMaximoItemPedidoException(msgErro,msgMaxPerc);
        }
    }
}
