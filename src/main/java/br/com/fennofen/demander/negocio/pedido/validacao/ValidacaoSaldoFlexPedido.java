/*
 * Stops an order whose flex consumption exceeds the seller's available flex balance. executar does
 * nothing unless flex balance calculation is enabled in ConfiguracoesAdicionais. It reads the
 * order and its items from the shared PedidoEmEdicao and adds up the flex spent: the negative item
 * movements plus the highlighted discount. When that total is greater than the balance VendedorDAO
 * computes for the logged-in seller and this order, it throws ETryedExceptionSemSentry with a
 * formatted message.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

/**
 * Classe para verificar o saldo Flex que o pedido possui Se o pedido esta tentando
 * consumir mais do que o necessário.
 **/
public class ValidacaoSaldoFlexPedido {

    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public void executar() throws ETryedExceptionSemSentry {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
            return;
        }

        // The fields are filled from PedidoEmEdicao on every run, so they always reflect the order
        // currently being edited.
        pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
        itensDoPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

        double valorFlexUtilizado = calcularValorFlexUtilizadoNessePedido(itensDoPedido);
        // A zero total skips the balance lookup, so an order that spends no flex never queries
        // VendedorDAO.
        if (valorFlexUtilizado == 0) {
            return;
        }

        // The balance is requested for the logged-in seller together with this order's unique ID.
        double saldoFlexDisponivel = VendedorDAO.getInstance().CalcularSaldoFlexDisponivelParaOPedido(Util.getVendedorLogado(), pedido.getUniqueID());

        // Equal amounts pass; only strictly greater use is refused. Example: using 150.00 against
        // a balance of 150.00 passes, while 150.01 throws.
        if (valorFlexUtilizado > saldoFlexDisponivel) {
            String msg = String.format(MyApplication.getContext().getString(R.string.este_pedido_necessita_de_x_de_saldo_flex_mas_voce_tem_apenas_x_de_saldo_flex),
                    String.valueOf(Formatacao.FormatarMoeda(valorFlexUtilizado)), String.valueOf(Formatacao.FormatarMoeda(saldoFlexDisponivel)))
                    + MyApplication.getContext().getString(R.string.para_conseguir_salvar_essePedido_remova_desconto_nos_itens);

            // The message joins the formatted amounts with a second localized sentence about
            // removing item discounts.
            ETryedExceptionSemSentry exception = new ETryedExceptionSemSentry(msg);
            throw exception;
        }
    }

    /**
     * Positive movements add nothing, and each negative movement counts by its absolute value.
     * Example: movements of -10, +5 and -2.5 with a highlighted discount of 3 give 10 + 2.5 + 3 =
     * 15.5.
     */
    private double calcularValorFlexUtilizadoNessePedido(List<ItemPedido> itensDoPedido) {
        double valorFlexUtilizado = 0;

        for (ItemPedido itemPedido : itensDoPedido) {
            //O Valor do saldo já vem com sinal negativo quando um item possui desconto (valorInformado < precoTabela)
            //Logo precisamos remover esse sinal para saber o verdadeiro valor gasto em cada item
            if (itemPedido.getValorFlexMovimentado() < 0)
                valorFlexUtilizado += (itemPedido.getValorFlexMovimentado() * -1);
        }

        // The highlighted discount is read from the shared order in edition, not from the list
        // argument.
        valorFlexUtilizado += PedidoEmEdicao.getInstance().getValorDescontoDestacado();

        return valorFlexUtilizado;
    }
}
