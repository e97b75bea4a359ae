/*
 * Compresses and rotates photos on disk with the Android bitmap and EXIF APIs. One path rotates a
 * bitmap to match its file's EXIF orientation, writes it as a quality-25 JPEG and stamps a DPI
 * into the JFIF header. The other path shrinks a file in place, downsampling and re-encoding it at
 * lower quality until it is under a size limit.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * Size limit in megabytes, 2 by default; it is not final, so any caller can change it.
     */
    public static int MAX_IMAGEM_SIZE_MB = 2;

    public static void saveBitmapToLowQualityJpg(Bitmap bitmap, File file, int dpi)throws Exception{
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Rotation reads the EXIF of the file as it is now, so it must run before the write below
        // replaces that file with JPEG bytes that carry no EXIF.
        bitmap = rotacionarImagem(file, bitmap);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream);

        byte[] byteArray = stream.toByteArray();


        // The bytes are patched in memory after compression and before the write, so the DPI ends
        // up in the saved file.
        setDpi(byteArray, dpi);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(byteArray);
        }
    }

    // Grava a unidade e as densidades X/Y no cabeçalho JFIF
    private static void setDpi(byte[] imageData, int dpi) {
        // Offset 13 is the JFIF density-units byte: 2 bytes SOI, 2 APP0 marker, 2 length, 5
        // identifier, 2 version. It assumes the encoder writes a JFIF APP0 segment first.
        int offset = 13;

        // Unit 1 means dots per inch; each density is a big-endian 16-bit value, so dpi 300
        // (0x012C) is written as bytes 1 and 44.
        imageData[offset] = 1;
        imageData[offset+1] = (byte)(dpi>>8);
        imageData[offset+2] = (byte)(dpi&0xff);
        imageData[offset+3] = (byte)(dpi>>8);
        imageData[offset+4] = (byte)(dpi&0xff);
    }

    public static Bitmap rotacionarImagem(File file, Bitmap bitmap) throws  Exception{
        Bitmap rotatedBitmap = null;
        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());

        // A missing tag gives UNDEFINED, which falls into the default branch and returns the
        // bitmap unchanged.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotate(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotate(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotate(bitmap, 270);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                rotatedBitmap = bitmap;
                break;
        }

        return rotatedBitmap;
    }

    /**
     * Same mapping as rotacionarImagem, but it reads EXIF from the Uri's path and defaults a
     * missing tag to NORMAL; both cases return the input bitmap.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, Uri uri) throws IOException {
        Bitmap rotatedBitmap = null;
        ExifInterface ei = new ExifInterface(uri.getPath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotate(img, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotate(img, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotate(img, 270);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                rotatedBitmap = img;
                break;
        }

        return rotatedBitmap;
    }

    public static Bitmap rotate(Bitmap img, int degree) {
        int w = img.getWidth();
        int h = img.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);

        // createBitmap with the matrix returns a new bitmap with swapped width and height for 90
        // and 270; the last argument turns on filtering.
        return Bitmap.createBitmap(img, 0, 0, w, h, mtx, true);
    }

    /**
     * Returns the same File object, shrunk in place, or null when the input is null or any step
     * throws.
     */
    public static File comprimirFotoSePrecisar(File foto, double tamanhoMaxMb) {
        if (foto == null)
            return null;

        try {
            int qualidadeFoto = 90;

            // Quality steps 90, 80, down to 10, so there are at most nine passes. Each pass
            // re-reads the file the previous pass wrote, so the downsampling compounds.
            while (ImageUtil.isFotoMaiorQue(foto, tamanhoMaxMb) && qualidadeFoto > 0) {
                foto = comprimir(foto, qualidadeFoto);
                qualidadeFoto -= 10;
            }
        } catch (Exception ex) {
            return null;
        }

        return foto;
    }

    private static File comprimir(File foto, int qualidadeFoto) throws Exception {
        File arquivo = foto;

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        // With inJustDecodeBounds, only outWidth and outHeight are filled and no pixels are
        // decoded.
        bfo.inJustDecodeBounds = true;
        bfo.inSampleSize = 6;

        FileInputStream fin = new FileInputStream(arquivo);

        BitmapFactory.decodeStream(fin, null, bfo);
        fin.close();

        int scale = 1;

        // Doubles scale while half the scaled size stays at least 75 px on both sides. For
        // 1000x800: scale 2 (250,200 after halving), 4 (125,100), 8 (62 stops), so the image
        // decodes at 125x100.
        while (((bfo.outWidth / scale) / 2) >= 75 && ((bfo.outHeight / scale) / 2) >= 75) {
            scale *= 2;
        }

        BitmapFactory.Options opcoesDecodificacao = new BitmapFactory.Options();
        opcoesDecodificacao.inSampleSize = scale;

        fin = new FileInputStream(arquivo);

        Bitmap bitmap = BitmapFactory.decodeStream(fin, null, opcoesDecodificacao);
        fin.close();
        if (bitmap == null) {
            throw new Exception("Nao foi possivel decodificar a imagem: " + arquivo.getPath());
        }

        // Gravando imagem final
        arquivo.createNewFile();
        FileOutputStream out = new FileOutputStream(arquivo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, qualidadeFoto, out);
        out.close();

        return arquivo;
    }
    private static boolean isFotoMaiorQue(File foto, double tamanhoMaxMb) {
        if (foto == null)
            return false;

        // The limit is compared in bytes, so 2 MB is 2097152; a file exactly at the limit still
        // counts as larger.
        return Long.valueOf(foto.length()).doubleValue() >= (tamanhoMaxMb * 1024 * 1024);
    }
}
