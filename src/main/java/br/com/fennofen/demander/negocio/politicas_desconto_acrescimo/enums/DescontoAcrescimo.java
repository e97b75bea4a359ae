/*
 * Lists the kinds of discount or surcharge: a percentage, an amount per unit or an amount on the
 * item total. Each kind has the text a spinner shows and a label suffix. fromDescricao reuses the
 * same text constants to convert back, so changing one text affects both directions. Only the two
 * percentage kinds are calculated here.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

import br.com.fennofen.demander.infraestrutura.util.Calculo;

import java.util.ArrayList;
import java.util.List;

public enum DescontoAcrescimo {
    PERC_DESCONTO,
    PERC_ACRESCIMO,
    VALOR_DESCONTO_UNIDADE,
    VALOR_ACRESCIMO_UNIDADE,
    VALOR_DESCONTO_TOTAL,
    VALOR_ACRESCIMO_TOTAL;

    private static final String percDesconto = "Desconto";
    private static final String percAcrescimo = "Acréscimo";
    private static final String valorDescontoUnidade = "Desconto por unidade (R$)";
    private static final String valorAcrescimoUnidade = "Acréscimo por unidade (R$)";
    private static final String valorDescontoTotal = "Desconto no total do item (R$)";
    private static final String valorAcrescimoTotal = "Acréscimo no total do item (R$)";

    /**
     * Only the two percentage kinds are offered, although the amount kinds have descriptions too.
     */
    public static List<DescontoAcrescimo> montarOpcoesDisponiveis() {
        List<DescontoAcrescimo> lista = new ArrayList<>();
        lista.add(PERC_DESCONTO);
        lista.add(PERC_ACRESCIMO);
        return lista;
    }

    /**
     * The sign of valorDesconto is dropped, so the direction comes from the constant alone.
     * PERC_DESCONTO with -10 gives the same result as with 10. The amount kinds return valorBase
     * unchanged.
     */
    public double aplicarCalculoConfigurado(double valorBase, double valorDesconto) {

        if (valorDesconto < 0) {
            valorDesconto = valorDesconto * (-1);
        }

        switch (this) {
            case PERC_DESCONTO:
                return Calculo.subtrairPercentual(valorBase, valorDesconto);
            case PERC_ACRESCIMO:
                return Calculo.acrescentarPercentual(valorBase, valorDesconto);
            default:
                return valorBase;
        }
    }

    public String obterDescricaoSpinner() {
        switch (this) {
            case PERC_DESCONTO:
                return percDesconto;
            case PERC_ACRESCIMO:
                return percAcrescimo;
            case VALOR_DESCONTO_UNIDADE:
                return valorDescontoUnidade;
            case VALOR_ACRESCIMO_UNIDADE:
                return valorAcrescimoUnidade;
            case VALOR_DESCONTO_TOTAL:
                return valorDescontoTotal;
            case VALOR_ACRESCIMO_TOTAL:
                return valorAcrescimoTotal;
        }
        return "Não disponível";
    }

    public String obterDescricaoLabel() {
        switch (this) {
            case PERC_DESCONTO:
            case PERC_ACRESCIMO:
                return "(%)";
            default:
                return "(R$)";
        }
    }

    public boolean isDescontoSelecionado() {
        switch (this) {
            case PERC_DESCONTO:
            case VALOR_DESCONTO_UNIDADE:
            case VALOR_DESCONTO_TOTAL:
                return true;
        }
        return false;
    }

    public boolean isAcrescimoSelecionado() {
        switch (this) {
            case PERC_ACRESCIMO:
            case VALOR_ACRESCIMO_UNIDADE:
            case VALOR_ACRESCIMO_TOTAL:
                return true;
        }
        return false;
    }

    /**
     * Unknown text falls back to PERC_DESCONTO, and a null descricao throws NullPointerException
     * from the String switch.
     */
    public static DescontoAcrescimo fromDescricao(String descricao) {
        switch (descricao) {
            case percDesconto:
                return PERC_DESCONTO;
            case percAcrescimo:
                return PERC_ACRESCIMO;
            case valorDescontoUnidade:
                return VALOR_DESCONTO_UNIDADE;
            case valorAcrescimoUnidade:
                return VALOR_ACRESCIMO_UNIDADE;
            case valorDescontoTotal:
                return VALOR_DESCONTO_TOTAL;
            case valorAcrescimoTotal:
                return VALOR_ACRESCIMO_TOTAL;
            default:
                return PERC_DESCONTO;
        }
    }

    /**
     * The sign picks the direction: zero and negative values give PERC_DESCONTO and positive
     * values give PERC_ACRESCIMO. For example, -5 gives PERC_DESCONTO and 5 gives PERC_ACRESCIMO.
     */
    public static DescontoAcrescimo fromValor(double valor) {
        if (valor == 0) {
            return PERC_DESCONTO;
        }
        return valor < 0 ? PERC_DESCONTO : PERC_ACRESCIMO;
    }
}
