/*
 * Checks that a negative flex movement on an order item can be covered by the selected seller's
 * available flex balance. When it cannot, it throws an exception with a currency-formatted
 * message. The item and the order unique id are set through chained setters before executar.
 * VendedorDAO computes the balance for the seller, the order and the item's product.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.exceptions.SaldoFlexException;
import br.com.fennofen.demander.negocio.pedido.validacao.CustomValidacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

public class UcValidaSaldoFlexDoItemPedido extends CustomValidacao {

    private ItemPedido itemPedido;
    private String uniqueIdPedido;

    public UcValidaSaldoFlexDoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public UcValidaSaldoFlexDoItemPedido setUniqueIdPedido(String uniqueIdPedido) {
        this.uniqueIdPedido = uniqueIdPedido;
        return this;
    }


    /**
     * Returns without checking in three cases: flex balance calculation is disabled, order-credit
     * flex may be used within the order, or the rounded movement is zero or positive. Only debits
     * are validated.
     */
    public void executar() throws Exception {
        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()){
            return;
        }

        if(ConfiguracoesAdicionais.getInstance().podeUtilizarFlexCreditoDoPedidoNoPedido()){
            return;
        }

        double valorFlexMovimentado = arredondar(this.itemPedido.getValorFlexMovimentado());

        if(valorFlexMovimentado >= 0){
            return;
        }

        double saldoFlex = VendedorDAO.getInstance().CalcularSaldoFlexDisponivel(
                Util.getVendedorSelecionado(),
                this.uniqueIdPedido,
                this.itemPedido.getCodProduto()
        );

        // A balance already below zero fails at once with ETryedExceptionSemSentry, before any
        // comparison with the movement. The message shows the debit as a positive amount by
        // flipping its sign.
        if(saldoFlex < 0){
            throw new ETryedExceptionSemSentry(montarMensagem(saldoFlex, (valorFlexMovimentado * -1)));
        }

        valorFlexMovimentado = arredondar(valorFlexMovimentado);
        saldoFlex = arredondar(saldoFlex);

        // The debit fits when the balance plus the negative movement stays at or above zero. A
        // balance of 10.00 with a movement of -15.00 gives -5.00 and throws SaldoFlexException; a
        // balance of 20.00 gives 5.00 and passes.
        if(saldoFlex + valorFlexMovimentado >= 0){
            return;
        }

        throw new SaldoFlexException(
                montarMensagem(saldoFlex, (valorFlexMovimentado * -1)),
                "Saldo flex insuficiente.");
    }

    private String montarMensagem(double saldoFlex, double valor){
        return String.format("O Saldo Flex disponível de %s não é suficiente para compensar o Flex débito gerado de %s.",
                Formatacao.FormatarMoeda(saldoFlex),
                Formatacao.FormatarMoeda(valor));
    }
}
