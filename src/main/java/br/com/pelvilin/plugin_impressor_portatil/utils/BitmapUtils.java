/*
 * Turns Android bitmaps into printer data. compressPic scales an image to a fixed 384-pixel width
 * on white, and bitmap2bytes packs each row into 48 bytes with dark pixels as 1 bits. getIntArray
 * reads ARGB pixels for the Bluetooth controller's own raster code, and gray levels come from
 * precomputed per-channel tables.
 */
package br.com.pelvilin.plugin_impressor_portatil.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class BitmapUtils{
    private static final int DEFAULT_MAX_WIDTH = 384;
    /**
     * The tables hold truncated 0.299, 0.587 and 0.114 weights per channel value, so white sums to
     * 76+149+29 = 254, not 255.
     */
    private static int[] R_Table;
    private static int[] G_Table;
    private static int[] B_Table;
    static {
        R_Table = new int[256];
        G_Table = new int[256];
        B_Table = new int[256];
        for (int i = 0; i < 256; i++) {
            R_Table[i] = (int)(0.299f * i);
            G_Table[i] = (int)(0.587f * i);
            B_Table[i] = (int)(0.114f * i);
        }
    }

    // scale the picture to the default width on a white background
    public static Bitmap compressPic(Bitmap bitmap)
    {
        int srcWidth = bitmap.getWidth();
        int srcHeigth = bitmap.getHeight();
        // Keeps the aspect ratio with integer division: a 768x1000 source gives 384x500.
        int destHeight = DEFAULT_MAX_WIDTH * srcHeigth / srcWidth;
        Bitmap bitmap2 = Bitmap.createBitmap(DEFAULT_MAX_WIDTH, destHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        // Filling with white first makes transparent areas print as blank.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap,
                new Rect(0, 0, srcWidth, srcHeigth),	// src
                new Rect(0, 0, DEFAULT_MAX_WIDTH, destHeight),	// dst
                null);
        return bitmap2;
    }

    /**
     * Reads x from 0 to 383 on every row, so the bitmap must be at least 384 wide. Doubling the
     * byte and then adding the bit shifts pixels in from the right, leaving the leftmost pixel in
     * the top bit.
     */
    public static byte[] bitmap2bytes(Bitmap bitmap2)
    {
        int srcHeight = bitmap2.getHeight();
        byte[] decodedData = new byte[srcHeight * 48];

        int i = 0;
        for (int j = 0; j < srcHeight; j++) {
            for (int k = 0; k < 48; k++) {
                for (int m = 0; m < 8; m++)
                    decodedData[i] = (byte)(
                            (byte)(decodedData[i] + decodedData[i]) + px2bit(bitmap2.getPixel(k * 8 + m, j)));
                i++;
            }
        }

        return decodedData;
    }

    private static byte px2bit(int pixel)
    {
        // A gray below 190 counts as dark and prints a dot.
        if (RGB2Gray((pixel & 0x00FF0000) >> 16,
                (pixel & 0x0000FF00) >> 8,
                (pixel & 0x000000FF)) < 190) {
            return 0x01;
        } else {
            return 0x00;
        }
    }

    public static int RGB2Gray(int r, int g, int b)
    {
        return R_Table[r] + G_Table[g] + B_Table[b];
    }

    /**
     * Pixels come back row-major with stride imageWidth. Opaque pure red becomes -256
     * (0xFFFFFF00): with the controller's 19/38/7 weights red grays to 75 and prints dark, while
     * the replacement grays to 227 and counts as light.
     */
    public static int[] getIntArray(Bitmap icon, int imageWidth, int imageHeight) {
      Bitmap bitmap = icon.copy(Bitmap.Config.ARGB_8888, true);

      int[] imageIntArray = new int[imageWidth * imageHeight];
      bitmap.getPixels(imageIntArray, 0, imageWidth, 0, 0, imageWidth, imageHeight);

      for (int j = 0; j < imageIntArray.length; ++j) {
        int pixelColor = imageIntArray[j];

        if (pixelColor == 0xFFFF0000) {
          imageIntArray[j] = -256;
        }
      }

      return imageIntArray;
    }
}
