/*
 * Rounds, truncates and does arithmetic on BigDecimal values with explicit scales and rounding
 * modes. Each double overload builds a BigDecimal from the double's exact binary value and passes
 * it to the BigDecimal logic. The percentage helpers build on aplicarPercentual.
 */
package br.com.fennofen.framework.util;

import java.math.BigDecimal;

public class BigDecimalUtils {

   /**
    * The double is converted exactly, so its binary value, not the decimal literal, is what gets
    * rounded half up.
    */
   public static BigDecimal Arredondar(double valor, int casasDecimais) {
      return Arredondar(new BigDecimal(valor), casasDecimais);
   }

   public static BigDecimal Arredondar(BigDecimal valor, int casasDecimais) {
      return valor.setScale(casasDecimais, BigDecimal.ROUND_HALF_UP);
   }

   public static BigDecimal arredondarParaCima(BigDecimal valor, int casasDecimais) {
      // Rounds away from zero: -1.231 at two places gives -1.24.
      return valor.setScale(casasDecimais, BigDecimal.ROUND_UP);
   }

   public static BigDecimal arredondarParaBaixo(BigDecimal valor, int casasDecimais) {
      // Rounds toward zero: -1.239 at two places gives -1.23; truncar does the same.
      return valor.setScale(casasDecimais, BigDecimal.ROUND_DOWN);
   }

   public static BigDecimal arredondarParaBaixo(double valor, int casasDecimais) {
      return arredondarParaBaixo(new BigDecimal(valor), casasDecimais);
   }

   public static BigDecimal arredondarParaCima(double valor, int casasDecimais) {
      return arredondarParaCima(new BigDecimal(valor), casasDecimais);
   }

   public static BigDecimal truncar(BigDecimal valor, int casasDecimais) {
      return valor.setScale(casasDecimais, BigDecimal.ROUND_DOWN);
   }

   public static BigDecimal truncar(double valor, int casasDecimais) {
      return new BigDecimal(valor).setScale(casasDecimais, BigDecimal.ROUND_DOWN);
   }

   public static boolean TemToleranciaMaximaDeUmCentavo(BigDecimal valor1, BigDecimal valor2) {
      // Null on either side gives false. The 0.01 limit is rescaled to two places because new
      // BigDecimal(0.01) is not exactly one cent, and a difference equal to it still passes.
      return (valor1 != null) && (valor2 != null) && (valor1.subtract(valor2).abs().compareTo(new BigDecimal(0.01).setScale(2, BigDecimal.ROUND_HALF_UP)) <= 0);
   }

   public static boolean TemToleranciaMaximaDeUmCentavo(double valor1, double valor2) {
      return TemToleranciaMaximaDeUmCentavo(CriarBigDecimalComDuasCasas(valor1), CriarBigDecimalComDuasCasas(valor2));
   }

   public static BigDecimal CriarBigDecimalComDuasCasas(double valor) {
      return CriarBigDecimal(valor, 2);
   }

   public static BigDecimal CriarBigDecimal(double valor, int casasDecimais) {
      return new BigDecimal(valor).setScale(casasDecimais, BigDecimal.ROUND_HALF_UP);
   }

   public static BigDecimal subtrair(double valor1, double valor2) {
      return subtrair(CriarBigDecimalComDuasCasas(valor1), CriarBigDecimalComDuasCasas(valor2));
   }

   public static BigDecimal subtrair(BigDecimal valor1, BigDecimal valor2) {
      return valor1.subtract(valor2);
   }

   public static BigDecimal dividir(BigDecimal valor1, double valor2, int casasDecimais) {
      // The divisor is rounded to two places first; a divisor that rounds to zero makes divide
      // throw ArithmeticException.
      return valor1.divide(CriarBigDecimalComDuasCasas(valor2), casasDecimais, BigDecimal.ROUND_HALF_UP);
   }

   public static BigDecimal multiplicar(double valor1, double valor2, int casasDecimais) {
      // The product is kept exact and rounded only once, half up.
      return Arredondar(new BigDecimal(valor1).multiply(new BigDecimal(valor2)), casasDecimais);
   }

   /**
    * @param valorDeReferencia
    *           é o valor que será usado como base do percentual
    * @param valorASerExpressoEmPercentual
    *           é o valor que será expresso em percentual com base no valor de referencia
    *
    * @return o percentual, com a quantidade de casas decimais informada em scale
    */
   public static BigDecimal calculaPercentualSobreValor(BigDecimal valorDeReferencia, BigDecimal valorASerExpressoEmPercentual, int scale) {
      // A zero reference returns zero at the requested scale instead of dividing by zero.
      if (valorDeReferencia.doubleValue() == 0)
         return CriarBigDecimal(0, scale);
      // The quotient is rounded before the multiplication by 100: reference 3, value 1, scale 2
      // gives 0.33, then 33.00.
      return ((valorASerExpressoEmPercentual.divide(valorDeReferencia, scale, BigDecimal.ROUND_HALF_UP)).multiply(CriarBigDecimal(100, 0)));
   }

   public static BigDecimal somarPercentual(double valor, double percentual) {
      return somarPercentual(new BigDecimal(valor), new BigDecimal(percentual));
   }

   public static BigDecimal somarPercentual(BigDecimal valor, BigDecimal percentual) {
      return valor.add(aplicarPercentual(valor, percentual));
   }

   public static BigDecimal aplicarPercentual(double valor, double percentual) {
      return aplicarPercentual(new BigDecimal(valor), new BigDecimal(percentual));
   }

   public static BigDecimal aplicarPercentual(BigDecimal valor, BigDecimal percentual) {
      // Division by 100 always terminates, so no scale is needed: 200 at 15 gives 3000 / 100 = 30.
      return (valor.multiply(percentual)).divide(new BigDecimal(100));
   }

   public static BigDecimal obterValorAposAplicarPercentual(BigDecimal valor, BigDecimal percentual) {
      // Subtracts the portion: 200 at 10 gives 180, where somarPercentual gives 220.
      return valor.subtract(aplicarPercentual(valor, percentual));
   }

}
