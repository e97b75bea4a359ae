package br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils;

/**
 * ESC/POS commands written straight to a printer stream.
 */
public class PrinterCommands {

    public static final byte[] ESC_ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] ESC_ALIGN_CENTER = {0x1B, 0x61, 0x01};
    public static final byte[] FEED_LINE = {0x0A};
}
