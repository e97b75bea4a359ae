package br.com.fennofen.framework.util;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener for decimal quantities and prices: digits and the decimal separators "," and ".".
 */
public class NumberKeyDecimalListener extends NumberKeyListener {
    private static final char[] ACEITOS = "0123456789,.".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return ACEITOS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
