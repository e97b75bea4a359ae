package br.com.fennofen.framework.util;

import android.util.Base64;

/**
 * Base64 text of binary data (photos sent to the server).
 */
public class Base64Coder {

    /** Base64 in lines of 76 characters, each ended by a line break. */
    public static String encodeLines(byte[] dados) {
        return Base64.encodeToString(dados, Base64.DEFAULT);
    }
}
