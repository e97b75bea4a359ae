/*
 * Checks that an order's flex debit fits within the seller's available flex balance, throwing a
 * localized message when it does not. The debit is the negative flex moved by the items plus the
 * highlighted discount value. executar returns early when flex balance calculation is disabled and
 * may offset the debit with the items' positive flex. It queries the seller DAO only when the
 * resulting total is negative. The item list must be set before executar, while the highlighted
 * discount comes from the PedidoEmEdicao singleton rather than from the set order.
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

public class UcValidaSaldoFlexDoPedido extends CustomValidacao {

    private Pedido pedido;
    private List<ItemPedido> itensDoPedido;

    public UcValidaSaldoFlexDoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public UcValidaSaldoFlexDoPedido setItensDoPedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public void executar() throws Exception {
        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex())
            return;
        double totalFlexDebitoComDescontoDestacado;
        // When the order's own credit may be used, positive item flex offsets the debit; for
        // example, a debit of -50 and a credit of 30 give a total of -20.
        if(ConfiguracoesAdicionais.getInstance().podeUtilizarFlexCreditoDoPedidoNoPedido()){
            double flexCreditoDoPedido = calcularFlexCreditoDoPedido();
            double flexDebito = calcularFlexDebitoComDescontoDestacadoDoPedido();
            totalFlexDebitoComDescontoDestacado = flexDebito + flexCreditoDoPedido;
        }
        else{
            totalFlexDebitoComDescontoDestacado = calcularFlexDebitoComDescontoDestacadoDoPedido();
        }

        // A zero or positive total needs no balance, so the seller balance is never queried in
        // that case.
        if(totalFlexDebitoComDescontoDestacado >= 0d){
            return;
        }

        double saldoFlexDisponivel = VendedorDAO.getInstance().CalcularSaldoFlexDisponivelParaOPedido(Util.getVendedorSelecionado(), pedido.getUniqueID());

        // A balance that is already negative fails whatever amount is needed; the message shows
        // the unrounded total, negated so that it reads as a positive amount needed.
        if(saldoFlexDisponivel < 0d){
            String mensagem = montarMensagem(saldoFlexDisponivel, totalFlexDebitoComDescontoDestacado * -1);
            throw new ETryedExceptionSemSentry(mensagem);
        }

        // Both values are rounded to the configured decimal places, so the final comparison works
        // at that precision rather than on raw doubles.
        double arredondarFlexUtilizado  = arredondar(totalFlexDebitoComDescontoDestacado);
        double arredondarFlexNecessario = arredondar(saldoFlexDisponivel);

        // The sum of balance and (negative) total must not go below zero; for example, a balance
        // of 80 and a total of -100 sum to -20 and throw, with the message showing 100 needed and
        // 80 available.
        if((arredondarFlexNecessario + arredondarFlexUtilizado) >= 0){
            return;
        }
        String mensagem = montarMensagem(arredondarFlexNecessario, arredondarFlexUtilizado * -1);
        throw new ETryedExceptionSemSentry(mensagem);
    }

    private double calcularFlexDebitoComDescontoDestacadoDoPedido(){
        double valorFlexDebito = 0d;
        // Only negative item flex movements count as debit; the highlighted discount value from
        // PedidoEmEdicao is then added to that sum.
        for(ItemPedido pedido : itensDoPedido){
            double valorFlexMovimentado = pedido.getValorFlexMovimentado();
            if(valorFlexMovimentado < 0){
                valorFlexDebito += valorFlexMovimentado;
            }
        }
        double descontoDestacadoDoPedido = PedidoEmEdicao.getInstance().getValorDescontoDestacado();
        return valorFlexDebito + descontoDestacadoDoPedido;
    }

    private double calcularFlexCreditoDoPedido(){
        double valorFlexCredito = 0d;
        // Mirrors the debit loop but sums only positive flex movements.
        for(ItemPedido pedido : itensDoPedido){
            double valorFlexMovimentado = pedido.getValorFlexMovimentado();
            if(valorFlexMovimentado > 0){
                valorFlexCredito += valorFlexMovimentado;
            }
        }
        return valorFlexCredito;
    }

    /**
     * Fills the localized template with the needed amount first and the balance second, although
     * the parameters arrive in the opposite order. Both are formatted as currency, and a line
     * telling how to save the order is appended.
     */
    private String montarMensagem(double saldo, double necessario){
        String msg = MyApplication.getContext().getString(R.string.este_pedido_necessita_de_x_de_saldo_flex_mas_voce_tem_apenas_x_de_saldo_flex);
        String necessarioFormatado = Formatacao.FormatarMoeda(necessario);
        String saldoFormatado = Formatacao.FormatarMoeda(saldo);
        msg = String.format(msg, necessarioFormatado, saldoFormatado);
        msg += String.format("\n%s", MyApplication.getContext().getString(R.string.para_conseguir_salvar_essePedido_remova_desconto_nos_itens));
        return msg;
    }
}
