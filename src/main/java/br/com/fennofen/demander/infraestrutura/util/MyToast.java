/*
 * Shows styled toasts through one shared static Toast, so a new message replaces the one on screen
 * instead of queueing behind it. The public helpers only choose duration, gravity and a
 * black-on-white or white-on-black color pair. All of them then go through atualizarToast, which
 * styles the toast differently depending on the Android version.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennofen.demander.aplicacao.base.MyApplication;

public class MyToast {

    /**
     * Shared by all calls; the last toast shown is the one cancelled or reused next.
     */
    private static Toast mToast;

    public static void rapidoComFundoPreto(String msg, int gravity) {
        exibirTost(msg, Toast.LENGTH_SHORT, gravity, Color.BLACK, Color.WHITE);
    }

    public static void rapidoComFundoBranco(String msg, int gravity) {
        exibirTost(msg, Toast.LENGTH_SHORT, gravity, Color.WHITE, Color.BLACK);
    }

    public static void longoComFundoPreto(String msg, int gravity) {
        exibirTost(msg, Toast.LENGTH_LONG, gravity, Color.BLACK, Color.WHITE);
    }

    public static void longoComFundoPreto(String msg) {
        exibirTost(msg, Toast.LENGTH_LONG, Gravity.BOTTOM, Color.BLACK, Color.WHITE);
    }

    public static void longoComFundoBranco(String msg, int gravity) {
        exibirTost(msg, Toast.LENGTH_LONG, gravity, Color.WHITE, Color.BLACK);
    }

    public static void exibirTost(String msg, int tempoExibicao, int gravity, int corFundo, int corTexto) {
        atualizarToast(MyApplication.getContext(), msg, tempoExibicao, gravity, corFundo, corTexto);
    }

    private static void atualizarToast(Context context, String msg, int length, int gravity, int corFundo, int corTexto) {
        // From Android 11 on, the color arguments are ignored and the message is only shown in
        // bold through HTML. msg is inserted without escaping, so any markup in it is interpreted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String bodyHtml = "<html><body><strong>" + msg + "</strong></body></html>";
            if (mToast == null) {
                mToast = Toast.makeText(context, Html.fromHtml(bodyHtml), length);
            } else {
                // The previous toast is cancelled before a new one is made, so only the latest
                // message remains visible.
                mToast.cancel();
                mToast = Toast.makeText(context, Html.fromHtml(bodyHtml), length);
            }

            mToast.setGravity(gravity, 0, 0);
            mToast.show();
        } else {

            // Below Android 11 the existing toast is reused with new text, so the length argument
            // only takes effect when the first toast is created.
            if (mToast != null) {
                mToast.setText(msg);
            } else {
                mToast = Toast.makeText(context, msg, length);
            }
            // Tints the toast's default background and restyles its message TextView with the
            // requested colors at 14 dip.
            mToast.getView().getBackground().setColorFilter(corFundo, PorterDuff.Mode.SRC_IN);
            TextView text = (TextView) mToast.getView().findViewById(android.R.id.message);
            text.setTextColor(corTexto);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mToast.setGravity(gravity, 0, 0);
            mToast.show();
        }
    }
}
