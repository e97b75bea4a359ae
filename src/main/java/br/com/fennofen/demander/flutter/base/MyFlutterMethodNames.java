/*
 * String constants for the Android–Flutter channel: its name and the method names sent or received
 * over it. Each value equals its field name, and the Dart side must use the same strings exactly,
 * since matching is by plain text.
 */
package br.com.fennofen.demander.flutter.base;

public class MyFlutterMethodNames {

    /**
     * Same value as CustomFlutterViewController.channelName. If the two ever differ, the two base
     * classes would talk on different channels.
     */
    public static final String channelName = "demander";

    public static final String aguardar = "aguardar";
    public static final String enviarAoSentry = "enviarAoSentry";
    public static final String salvarLogImpressaoSucesso = "salvarLogImpressaoSucesso";
    public static final String salvarLogImpressaoErro = "salvarLogImpressaoErro";
    public static final String iniciarModuloPDFRelatorios = "iniciarModuloPDFRelatorios";
    public static final String iniciarModuloImpressaoPedido = "iniciarModuloImpressaoPedido";
    public static final String iniciarModuloImpressaoRelatorios = "iniciarModuloImpressaoRelatorios";

    /**
     * The constants from here on belong to a separate group, apart from the printing and report
     * names above.
     */
    public static final String iniciarModuloGradeProduto = "iniciarModuloGradeProduto";
    public static final String recalcularProdutoGrade = "recalcularProdutoGrade";
    public static final String salvouProdutosGrade = "salvouProdutosGrade";
    public static final String cancelouProdutosGrade = "cancelouProdutosGrade";
}
