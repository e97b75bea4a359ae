/*
 * Shows a plain Android toast with the given text, for either the platform's short or its long
 * duration.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;
import android.widget.Toast;

public class Mensagem {

    public static void exibeToastShort(Context context, String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show();
    }

    public static void exibeToastLong(Context context, String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_LONG).show();
    }
}
