/*
 * Turns an image into a list of ESC/POS bit-image command chunks for a thermal printer, with
 * helpers to scale bitmaps and read their pixels. getBytes takes the image file or the given
 * bitmap and scales it to 250 dots wide. It reads the pixels into a row-major matrix, then walks
 * it in 24-row bands, building each column's three bytes with recollectSlice and shouldPrintColor.
 * The two getIntArray instance methods are separate pixel readers that getBytes does not use.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImpressaoBitmapUtils {

    private static final char ESC_CHAR = 0x1B;
    private static final char GS = 0x1D;
    /**
     * ESC * with mode 33; the nL nH width bytes are sent after it as a separate chunk.
     */
    private static byte[] SELECT_BIT_IMAGE_MODE = {0x1B, 0x2A,33};

    /**
     * ESC 3 n sets the line spacing; 24 matches the 24-dot band height, and 30 is applied once the
     * image ends.
     */
    private static final byte[] SET_LINE_SPACE_24 = new byte[]{ESC_CHAR, 0x33, 24};
    private static final byte[] SET_LINE_SPACE_30 = new byte[]{ESC_CHAR, 0x33, 30};

    /**
     * Works on a mutable ARGB_8888 copy, so the source is never changed; only pixels exactly equal
     * to opaque Color.RED become Color.YELLOW.
     */
    public int[] getIntArray(Bitmap source) {
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        int size = copy.getWidth() * copy.getHeight();
        int[] intArray = new int[size];
        copy.getPixels(intArray, 0, copy.getWidth(), 0, 0,
                copy.getWidth(), copy.getHeight());
        for (int i = 0; i < intArray.length; ++i) {
            if (intArray[i] == Color.RED) {
                intArray[i] = Color.YELLOW;
            }
        }
        return intArray;
    }



    /**
     * Reads only the width x height region from the top-left corner; Android's getPixels throws if
     * that region exceeds the bitmap.
     */
    public int[] getIntArray(Bitmap source , int width , int height) {
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        int size = width * height;
        int[] intArray = new int[size];
        copy.getPixels(intArray, 0, width, 0, 0,
                width, height);
        for (int i = 0; i < intArray.length; ++i) {
            if (intArray[i] == Color.RED) {
                intArray[i] = Color.YELLOW;
            }
        }
        return intArray;
    }

    //Read the bitmap and convert it into ESC/POS bit-image commands
    public static List<byte[]> getBytes(File image , Bitmap imagemBitmap) {
        List<byte []> arrays = new ArrayList<>();
        try {
            Bitmap bitmap =  imagemBitmap;
            // An existing file takes priority over imagemBitmap; a null or missing file falls back
            // to the bitmap passed in.
            if (image != null && image.exists()) {
                bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
            }
            if (bitmap == null) {
                return null;
            }
            // Width becomes 250 and height keeps the ratio: a 500x300 image becomes 250x150, which
            // gives 7 bands at rows 0, 24 … 144, the last holding only 6 real rows.
            bitmap = getProportionalBitmap(bitmap ,250 ,"X");

            int[][] pixels = getPixelsSlow(bitmap); //Convert bitmap to 2D matrix of pixel colors

            //Step through the pixel 24 rows at a time (byte is made up of 8 bits and 3 bytes makes 24bits)
            arrays.add(SET_LINE_SPACE_24);
            // For a 250-dot width the width chunk is nL=250, nH=0.
            for (int pixelPosition = 0; pixelPosition < pixels.length; pixelPosition += 24) {
                //Select bit-image mode for 3 times 8-bit density
                arrays.add(SELECT_BIT_IMAGE_MODE);

                //Image width in dots
                arrays.add(new byte[]{(byte) (pixels[pixelPosition].length & 0xFF),
                        (byte) ((pixels[pixelPosition].length >> 8) & 0xFF)}); //nL nH

                //Print each 24 rows of pixels, using 'pixel' to iterate over columns
                for (int pixel = 0; pixel < pixels[pixelPosition].length; pixel++) {
                    // Each column adds one 3-byte chunk, so a 250-wide band contributes 250 chunks
                    // before its line feed.
                    arrays.add(recollectSlice(pixelPosition, pixel, pixels));
                }
                arrays.add(new byte[]{0x0A});
            }
            arrays.add(SET_LINE_SPACE_30);
            return arrays;
        }catch (Exception e){
            // Any exception yields null, the same result as an image that could not be decoded.
            return null;
        }

    }

    //Scale the bitmap proportionally so that the given axis ("x" or "y") has newSize pixels
    public static Bitmap getProportionalBitmap(Bitmap bitmap, double newSize ,String eixo) {
        // The double is truncated toward zero before scaling.
        return getProportionalBitmap(bitmap,(int)newSize ,eixo);
    }
    /**
     * The axis is compared case-insensitively; any value other than "x" or "y" returns the bitmap
     * unscaled. For "y", 400x200 scaled to 100 gives a factor of 0.5 and a width of 200, with the
     * other side truncated by the int cast.
     */
    public static Bitmap getProportionalBitmap(Bitmap bitmap, int newSize ,String eixo) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newSize) / width;
        float scaleHeight = ((float) newSize) / height;

        if (eixo.toLowerCase().equals("x")){
            scaleHeight = scaleWidth;

            height =(int)(bitmap.getHeight() * scaleHeight);
            bitmap = Bitmap.createScaledBitmap(bitmap, newSize, height, true);
        }else if(eixo.toLowerCase().equals("y")){
            scaleWidth = scaleHeight;

            width =(int)(bitmap.getWidth() * scaleWidth);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, newSize, true);
        }
        return bitmap;
    }
    /**
     * Bit 7 of each byte is the topmost pixel of its 8-row group, and rows past the image bottom
     * stay 0. With pixelPosition 144 and height 150, byte 0 covers rows 144–151, so rows 150 and
     * 151 are blank.
     */
    private static byte[] recollectSlice(int pixelPosition, int pixel, int[][] pixels) {
        byte[] slices = new byte[]{0, 0, 0};
        for (int j = 0, pos = pixelPosition; pos < pixelPosition + 24 && j < 3; pos += 8, j++) {
            //Slice represents a single byte (which can be represented by eight bits i.e. eight pixels)
            byte slice = 0;
            for (int b = 0; b < 8; b++) {
                int y = pos + b;
                if (y < pixels.length) {
                    int bit = shouldPrintColor(pixels[y][pixel]) ? 1 : 0;
                    slice |= (byte) (bit << (7 - b));
                }
            }
            slices[j] = slice;
        }
        return slices;
    }

    /**
     * Indexed [row][col], so the outer length is the height and each row's length is the width.
     */
    private static int[][] getPixelsSlow(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[][] result = new int[height][width];

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                result[row][col] = bitmap.getPixel(col, row);
            }
        }
        return result;
    }

    /**
     * Only fully opaque pixels can print. Luminance uses the 0.299/0.587/0.114 weights, so gray
     * 128 gives 128 and is skipped, while gray 100 gives 100 and prints.
     */
    private static boolean shouldPrintColor(int colorInt) {
        int threshold = 127;
        int a, r, g, b, luminance;
        a = (colorInt >> 24) & 0xff;
        if (a != 0xff) {// Ignore pixels that are transparent (alpha < 255)
            return false;
        }

        r = (colorInt >> 16) & 0xff;
        g = (colorInt >> 8) & 0xff;
        b = colorInt & 0xff;

        luminance = (int) (0.299 * r + 0.587 * g + 0.114 * b);
        return luminance < threshold;
    }
}
