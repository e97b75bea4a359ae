/*
 * Formats numbers for display, wrapping the framework Formatacao helpers. Currency precision
 * follows the decimals the value actually has, capped by the current client's product decimal
 * setting. Stock quantities follow a configured decimal count, and number-to-words conversion goes
 * through NumeroExtenso.
 */
package br.com.fennofen.demander.infraestrutura.util;

import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

public class Formatacao {

    /**
     * Uses the smaller of the client's product decimals and the value's own decimals, with a floor
     * of 2. Example: a setting of 4 and 3.14159 (5 decimals) gives scale 4, so R$ 3.1416 after
     * HALF_UP rounding; 5.5 has 1 decimal and is raised to 2. Any exception, including a missing
     * current client, falls back to FormatarMoeda.
     */
    public static String formatarMoedaByCasasDecimaisDaEmpresa(double valor) {
        try {
            int QtdeCasasDecimaisProduto = Util.getClienteFennofen().getQtdeCasasDecimaisProduto();

            int QtdeCasasDecimaisValidas = obterQtdeCasasValidasDepoisDaVirgula(valor);

            int QtdeCasas = Math.min(QtdeCasasDecimaisProduto, QtdeCasasDecimaisValidas);

            if (QtdeCasas < 2)
                QtdeCasas = 2;

            BigDecimal bg = BigDecimalUtils.CriarBigDecimal(valor, QtdeCasas);

            return br.com.fennofen.framework.util.Formatacao.FormatDouble("R$ ###,##0.00###", String.valueOf(bg.setScale(QtdeCasas, BigDecimal.ROUND_HALF_UP)));
        } catch (Exception e) {
            return br.com.fennofen.framework.util.Formatacao.FormatarMoeda(valor);
        }
    }

    public static String formatarMilhar(double valor) {
        return br.com.fennofen.framework.util.Formatacao.FormatarCasaMilhar(valor, obterQtdeCasasValidasDepoisDaVirgula(valor));
    }

    public static String formatarMilharParaPeso(double valor) {
        return br.com.fennofen.framework.util.Formatacao.FormatarCasaMilhar(valor, 3);
    }

    /**
     * Counts the characters after the last dot in String.valueOf(valor). For example, 12.345 gives
     * 3, and 10.0 gives 0 because the lone "0" counts as no decimals.
     */
    public static int obterQtdeCasasValidasDepoisDaVirgula(double valor) {
        if (String.valueOf(valor).contains(".")) {
            try {
                String decimais = String.valueOf(valor).substring(String.valueOf(valor).lastIndexOf(".") + 1);
                if (decimais.length() == 1 && decimais.equals("0"))
                    return  0;
                else
                    return decimais.length();
            } catch (Exception ex) {
                return 0;
            }
        } else
            return 0;
    }

    public static String getNumPorExtenso(double valor){
        return new NumeroExtenso(valor).toString();
    }

    public static String getMoedaPorExtenso(double valor){
        return new NumeroExtenso(valor).toMonetario();
    }

    public static String formatarQuantidade(double quantidade){
        return br.com.fennofen.framework.util.Formatacao.AjustarCasaDecimal(quantidade);
    }

    /**
     * The value is first passed through FormatDouble4Casas and parsed back. When the stock setting
     * is above 0, it is then formatted with thousands grouping at that many decimals.
     */
    public static String formatarQuantidadeParaEstoque(double valor) {
        Double valorTratado = br.com.fennofen.framework.util.Formatacao.obterDoubleDaString(br.com.fennofen.framework.util.Formatacao.FormatDouble4Casas(valor));

        if (ConfiguracoesAdicionais.getInstance().getQtdeCasasDecimaisEstoque() > 0) {
            return br.com.fennofen.framework.util.Formatacao.AjustarCasaDecimal(br.com.fennofen.framework.util.Formatacao.FormatarCasaMilhar(valorTratado, ConfiguracoesAdicionais.getInstance().getQtdeCasasDecimaisEstoque()));
        }

        return br.com.fennofen.framework.util.Formatacao.AjustarCasaDecimal(valorTratado);
    }

    public static String formatarPercentualSemZeros(double valor) {
        return br.com.fennofen.framework.util.Formatacao.AjustarCasaDecimal(valor) + "%";
    }
}
