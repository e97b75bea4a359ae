/*
 * Groups four public int constants with the ORIGEM_PEDIDO prefix, numbered 1 to 4, so no constant
 * has the value 0.
 */
package br.com.fennofen.demander.infraestrutura.util.Enum;

public class Enums {
    public static final int ORIGEM_PEDIDO_ANDROID = 1;
    public static final int ORIGEM_PEDIDO_ERP = 2;
    public static final int ORIGEM_PEDIDO_LA = 3;
    public static final int ORIGEM_PEDIDO_WEB = 4;
}
