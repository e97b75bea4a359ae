/*
 * Loads images from file paths at reduced resolution and either re-encodes them as Base64 text or
 * rewrites them in place as JPEG. Both entry points go through decodeSampledBitmapFromResource,
 * which reads the image bounds first and then decodes with the power-of-two sample size from
 * calculateInSampleSize.
 */
package br.com.fennofen.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class ImageUtils {

    public static String ConverterFotoParaBase64(String srcArquivo) throws Exception {
        Bitmap bitmap = decodeSampledBitmapFromResource(srcArquivo, 800, 600);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The suffix check is case-sensitive, so any other path, including one ending in ".PNG",
        // is encoded as JPEG at quality 50.
        if (srcArquivo.endsWith(".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        }
        return Base64Coder.encodeLines(stream.toByteArray());
    }

    public static void redimensionaImagem(String srcArquivo, int width, int height, int qualidade) throws Exception {
        Bitmap bitmap = decodeSampledBitmapFromResource(srcArquivo, width, height);
        if (bitmap == null) {
            throw new Exception("Nao foi possivel decodificar a imagem: " + srcArquivo);
        }

        // Opening the stream truncates the source file, so this step runs only after decoding has
        // succeeded. The file then holds JPEG data whatever its extension.
        FileOutputStream fos = new FileOutputStream(srcArquivo);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualidade, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public static Bitmap decodeSampledBitmapFromResource(String srcArquivo, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; it allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcArquivo, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcArquivo, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubles the factor while both halved dimensions stay above the target, so neither
            // decoded dimension falls below the request. E.g. 4000x3000 against 800x600 goes 1, 2,
            // 4 and stops because 1500/4 is 375, so the image decodes at 1000x750.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
