/*
 * Parses and formats numbers with DecimalFormat patterns such as ###,##0.00. DecimalFormat(String)
 * takes its separators from the default locale, so 1234.5 prints as 1.234,50 under a Brazilian
 * locale. The parsing helpers accept either a comma or a dot as the decimal mark.
 */
package br.com.fennofen.framework.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Formatacao {

	public static String FormatDouble2Casas(String valor) {
		return FormatDouble("###,##0.00", valor);
	}
	
	public static String FormatDouble2Casas(double valor) {
		return FormatDouble("###,##0.00", valor);
	}

	public static String FormatDouble4Casas(double valor) {
		return FormatDouble("###,##0.0000", valor);
	}

	public static Double obterDoubleDaString(String valor) {
		try {
			String casaDecimal = valor.substring(0, 1);
			if (casaDecimal == ".")
				valor = valor.replace(".", "0.");

			valor = valor.replace("%", "");
			valor = valor.replace(" ", "");
			valor = valor.replace("R$", "");
			valor = valor.replace("$", "");

			// When both separators are present, the dot is grouping and the comma is the decimal
			// mark, so R$ 1.234,56 becomes 1234.56; a lone comma becomes the decimal point. Any
			// failure, including null or empty text, returns 0.
			if (valor.contains(".") && valor.contains(",")) {
				valor = valor.replace(".", "");
				valor = valor.replace(",", ".");
			} else {
				valor = valor.replace(",", ".");
			}
			return Double.parseDouble(valor);
		} catch (Exception e) {
			return 0d;
		}
	}
	
	public static String FormatDouble(String formato, String valor) {
		return FormatDouble(formato, Double.parseDouble(valor));
	}

	public static String FormatDouble(String formato, double valor) {
		DecimalFormat format = new DecimalFormat(formato);
		return format.format(valor);
	}
	
	public static String FormatDouble(double valor) {
		return FormatDouble("0.##", valor);
	}

	public static Double ObterDoubleDuasCasas(double valor) {
		if (Double.isInfinite(valor))
			valor = 0d;
		// Rounds to at most two decimals through text, then turns a locale comma back into a dot
		// for parseDouble, so 3.14159 becomes 3.14; infinity becomes 0 first.
		String valorStr = FormatDouble("0.##", valor);
		valorStr = valorStr.replace(",", ".");
		return Double.parseDouble(valorStr);
	}

	public static String FormatarCasaMilhar(double valor, int qtdCasas) {
		return FormatDouble(ObterMascaraMilhar(qtdCasas), valor);
	}

	public static String ObterMascaraMilhar(int qtdCasas) {
		if (qtdCasas == 0)
			return "###,##0";

		StringBuffer sb = new StringBuffer("###,##0.");
		for (int i = 0; i < qtdCasas; i++) {
			sb.append("0");
		}

		return sb.toString();
	}

	public static String FormatarCasaMilhar(double valor) {
		return FormatDouble("###,##0.###", valor);
	}

	public static String FormatarMoeda(Double valor) {
		// BigDecimal rounds half-up to two places before the pattern applies, so 2.345 shows as R$
		// 2,35 instead of following DecimalFormat's half-even rounding.
		return FormatDouble("R$ ###,##0.00", String.valueOf(BigDecimal.valueOf(valor).setScale(2, BigDecimal.ROUND_HALF_UP)));
	}

	public static String FormatarMoedaPorCasasDecimais(Double valor, int qtdCasasDecimais) {
		// The value is rounded to qtdCasasDecimais places, but the pattern always prints two, e.g.
		// 2.5 with 0 places becomes R$ 3,00.
		BigDecimal decimal = BigDecimal.valueOf(valor).setScale(qtdCasasDecimais, BigDecimal.ROUND_HALF_UP);
		return FormatDouble("R$ ###,##0.00", String.valueOf(decimal));
	}

	public static String AjustarCasaDecimal(String valor) {
		String sub = valor.substring(valor.length() - 2, valor.length());
		return sub.equals(".0") ? valor.substring(0, valor.length() - 2) : valor;
	}

	public static String AjustarCasaDecimal(Double valor) {
		String decimal = String.valueOf(valor);
		// 5.0 becomes 5 by dropping the .0; otherwise the dot becomes a comma, so 5.25 becomes
		// 5,25.
		String toReplace = decimal.endsWith(".0") ? ".0" : ".";
		String replace = decimal.endsWith(".0") ? "" : ",";
		decimal = decimal.replace(toReplace, replace);
		return decimal;
	}

	public static int FormatarModulo(int valor) {
		// Squaring and then taking the square root gives the absolute value, e.g. -3 gives 9.0 and
		// then 3.
		return (int) Math.sqrt(Math.pow(valor, 2));
	}

	public static String FormatarPercentual(double percentual) {
		return FormatDouble2Casas(percentual) + "%";
	}
}
