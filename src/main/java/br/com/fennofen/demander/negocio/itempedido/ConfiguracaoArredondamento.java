/*
 * Rounds prices to the client's product decimal places using the configured unit-price behavior.
 * It falls back to truncation at 10 places until the configuration can be read.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;

public class ConfiguracaoArredondamento {

    /**
     * Sets the decimal places used before setup completes and by behavior '5'.
     */
    private static int casasDecimaisPadrao = 10;

    public static BigDecimal executar(Double valor) {
        return get(valor);
    }

    public static BigDecimal executar(BigDecimal valor) {
        // The value goes through double, so digits beyond double precision are lost before
        // rounding.
        return get(valor.doubleValue());
    }

    public static double getDoubleValue(Double valor) {
        return get(valor).doubleValue();
    }

    private static BigDecimal get(double valor) {
        // Client settings are consulted only after the initial sync has succeeded and a client
        // record exists.
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizacaoInicialSucesso, false))
            return BigDecimalUtils.truncar(valor, casasDecimaisPadrao);

        if (Util.getClienteFennofen() == null)
            return BigDecimalUtils.truncar(valor, casasDecimaisPadrao);

        int casaDecimais = Util.getClienteFennofen().getQtdeCasasDecimaisProduto();

        // Code '0' rounds, '2' rounds down, '3' rounds up and '4' truncates, all at the client's
        // places, while '5' rounds at 10 places. Codes not listed, such as '1', fall through to
        // Calculo.arredondar at the client's places.
        switch (ConfiguracoesAdicionais.getInstance().obterComportamentoValorUnitarioDeVenda()) {
            //Padrão
            case "0":
                return BigDecimalUtils.Arredondar(valor, casaDecimais);

            //Arredondar para baixo
            case "2":
                return BigDecimalUtils.arredondarParaBaixo(valor, casaDecimais);

            //Arredondar para cima
            case "3":
                return BigDecimalUtils.arredondarParaCima(valor, casaDecimais);

            //Truncar
            case "4":
                return BigDecimalUtils.truncar(valor, casaDecimais);

            //Para ser compativel com decimal
            case "5":
                return BigDecimalUtils.Arredondar(valor, casasDecimaisPadrao);
        }

        //nas outras situações caso não atraves nos retornos
        return BigDecimal.valueOf(Calculo.arredondar(valor, casaDecimais));
    }
}
