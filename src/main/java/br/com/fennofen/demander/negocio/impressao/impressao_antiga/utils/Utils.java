package br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Screen size and bitmap-to-printer conversion.
 */
public class Utils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The bitmap as an ESC/POS raster image (GS v 0): one bit a pixel, set where the pixel is
     * darker than mid grey; transparent pixels count as white.
     */
    public static byte[] decodeBitmap(Bitmap bitmap) {
        int largura = bitmap.getWidth();
        int altura = bitmap.getHeight();
        int bytesLinha = (largura + 7) / 8;
        byte[] comando = new byte[8 + bytesLinha * altura];
        comando[0] = 0x1D;
        comando[1] = 0x76;
        comando[2] = 0x30;
        comando[3] = 0x00;
        comando[4] = (byte) bytesLinha;
        comando[5] = (byte) (bytesLinha >> 8);
        comando[6] = (byte) altura;
        comando[7] = (byte) (altura >> 8);
        for (int y = 0; y < altura; y++) {
            for (int x = 0; x < largura; x++) {
                int cor = bitmap.getPixel(x, y);
                int cinza = (Color.red(cor) * 299 + Color.green(cor) * 587 + Color.blue(cor) * 114) / 1000;
                if (Color.alpha(cor) >= 128 && cinza < 128) {
                    comando[8 + y * bytesLinha + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return comando;
    }
}
