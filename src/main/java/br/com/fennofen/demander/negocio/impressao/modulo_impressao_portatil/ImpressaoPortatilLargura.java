/*
 * Print-width constants as doubles; PEQUENO_MEDIO groups MM384 and MM575, while MEDIO holds only
 * MM575.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil;

public class ImpressaoPortatilLargura {

    public static  final double MM384 = 384;
    public static  final double MM575 = 576;
    public static  final double MM832 = 832;

    public static  final double[] PEQUENO_MEDIO = { MM384, MM575 };
    public static  final double[] MEDIO = { MM575 };

}
