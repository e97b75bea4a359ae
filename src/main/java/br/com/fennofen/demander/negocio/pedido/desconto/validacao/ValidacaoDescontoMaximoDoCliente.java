package br.com.fennofen.demander.negocio.pedido.desconto.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

/**
 * Rejects an order discount above the client's maximum plus the configured tolerance plus the
 * client's acordo comercial. Throws `ETryedExceptionSemSentry` with both rounded percentages in
 * the message.
 */
public class ValidacaoDescontoMaximoDoCliente {

    private Cliente cliente;
    private double percentualDesconto;

    public ValidacaoDescontoMaximoDoCliente() {
    }

    public ValidacaoDescontoMaximoDoCliente setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public ValidacaoDescontoMaximoDoCliente setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
        return this;
    }

    /**
     * `cliente` must be set. `percentualDesconto` is 0 if its setter was never called.
     */
    public void executar() throws Exception {
        validarParametros();

        //Necessário usar o método Formatacao.ObterDoubleDuasCasas dos dois valores APENAS para arredondar para basixo,
        //para o calculo gerar um valor exatamente correto. Pelo fato do double não ser pricisão a partir das
        //casas decimais, o calculo da porcentagem pode resultar em um número maior ou menor que o esperado (ex: 7.450000001)
        //por isso não iremos considerar esse valor na comparação
        Double percentualMaximoArredondado = Formatacao.ObterDoubleDuasCasas(getPercentualMaximoDoCliente());
        Double percentualDescontoArredondado = Formatacao.ObterDoubleDuasCasas(percentualDesconto);

        // Both sides are the rounded values. The message shows the same rounded numbers that were
        // compared.
        if (BooleanUtil.compararDoubleMenorQue(percentualMaximoArredondado, percentualDescontoArredondado, 3)) {
            String msg = String.format(MyApplication.getContext().getString(R.string.o_desconto_do_pedido_x_passou_do_desconto_configurado_para_este_cliente_x),
                    Formatacao.FormatDouble2Casas(percentualDescontoArredondado), Formatacao.FormatDouble2Casas(percentualMaximoArredondado));
            throw new ETryedExceptionSemSentry(msg);
        }
    }

    private void validarParametros() throws Exception {
        if (cliente == null) {
            throw new ETryedException(MyApplication.getContext().getString(R.string.o_cliente_esta_nulo));
        }
    }

    private double getPercentualMaximoDoCliente() {
        double percentualDescontoMaximoDoCliente = cliente.getPercentualDescontoMaximo();
        // With no configured maximum the limit stays 0, and tolerance and acordo comercial are not
        // added.
        if (percentualDescontoMaximoDoCliente == 0) {
            return 0;
        }
        double percToleranciaMaximoDeDescontoDoCliente =
                ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente();

        // For example, a maximum of 5 with tolerance 1 and acordo 2 gives a limit of 8.
        return percentualDescontoMaximoDoCliente
                + percToleranciaMaximoDeDescontoDoCliente + cliente.getPercAcordoComercial();
    }
}
