/*
 * Checks that a discount recorded on an item as negative flex movement is covered by the selected
 * seller's available flex balance, throwing SaldoFlexException when it is not; does nothing while
 * flex calculation is disabled in the additional settings.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.exceptions.SaldoFlexException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.BigDecimalUtils;
import br.com.fennofen.framework.util.Formatacao;

import java.math.BigDecimal;

public class ValidacaoSaldoFlexItemPedido {
    private ItemPedido itemPedido;

    public ValidacaoSaldoFlexItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }
    public void executar() throws Exception {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex())
            return;

        // Both the movement and the balance are rounded to five decimal places before they are
        // compared.
        BigDecimal valorFlexMovimentado = BigDecimalUtils.Arredondar(itemPedido.getValorFlexMovimentado(), 5);

        // Zero or positive movement consumes no balance, so it passes.
        if (valorFlexMovimentado.compareTo(new BigDecimal(0)) >= 0)
            return;

        BigDecimal valorFLexItem = valorFlexMovimentado.multiply(new BigDecimal(-1));

        BigDecimal saldoDisponivel = BigDecimalUtils.Arredondar(obterSaldoFlexDisponivel(), 5);

        // Example: a movement of -12.5 needs 12.5; with a balance of 10.00 the item is rejected,
        // while a balance of exactly 12.5 passes.
        if (valorFLexItem.compareTo(saldoDisponivel) > 0) {
            String messageValidacaoCampos = String.format(RString.obter(R.string.saldo_flex_disponivel_x_nao_suficiente_para_cobrir_desconto_deste_item), Formatacao.FormatarMoeda(saldoDisponivel.doubleValue()));

            String mensagemAlternativa = String.format("Saldo flex insuficiente.");

            throw new SaldoFlexException(messageValidacaoCampos, mensagemAlternativa);
        }
    }

    /**
     * The balance comes from VendedorDAO for the selected seller, the current order's unique id
     * and this item's product code.
     */
    private double obterSaldoFlexDisponivel() throws Exception {
        double saldoFlexDisponivel = VendedorDAO.getInstance().CalcularSaldoFlexDisponivel(Util.getVendedorSelecionado(),
                                                PedidoEmEdicao.getInstance().getUniqueIdPedido(),
                                                itemPedido.getCodProduto());
        return saldoFlexDisponivel;
    }
}
