/*
 * Rounds unit sale values according to client settings: a fixed 10-decimal truncation before the
 * first sync succeeds or when there is no client, and otherwise the rule chosen in
 * ConfiguracoesAdicionais. Each public method delegates to arredondar.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.math.BigDecimal;

public class ConfigArredondamento {

	/**
	 * Executar o arredondamento
	 */
	public static BigDecimal executar(Double value) { return arredondar(value); }

	public static BigDecimal executar(BigDecimal value) { return arredondar(value.doubleValue());}

	public static double getDoubleValue(Double value) { return arredondar(value).doubleValue(); }

	private static BigDecimal arredondar(double value) {

		// Without a successful initial sync the client settings cannot be trusted, so a fixed
		// 10-decimal truncation is used.
		if(!Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizacaoInicialSucesso, false) || Util.getClienteFennofen() == null)
			return BigDecimal.valueOf(Calculo.truncar(value, 10));


		// Precision comes from the client's product decimal setting, except the 10-decimal case
		// below.
		int qtdeCasasDecimais = Util.getClienteFennofen().getQtdeCasasDecimaisProduto();
		String tipoArredondamento = ConfiguracoesAdicionais.getInstance().obterComportamentoValorUnitarioDeVenda();
		switch (tipoArredondamento){
			case "4": //Trunca Decimais
				return BigDecimal.valueOf(Calculo.truncar(value, qtdeCasasDecimais));
			case "5": //Arredonda com 10 casas decimais
				return BigDecimal.valueOf(Calculo.arredondar(value, 10));
			case "2": //Arredonda para Baixo
				return BigDecimal.valueOf(Calculo.arredondarParaBaixo(value, qtdeCasasDecimais));
		}
		//Comportamento padrão
		return BigDecimal.valueOf(Calculo.arredondar(value, qtdeCasasDecimais));
	}

}
