package br.com.pelvilin.plugin_impressor_portatil.controllers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.pelvilin.plugin_impressor_portatil.utils.BitmapUtils;

import com.pos.device.printer.PrintTask;
import com.pos.device.printer.Printer;

public class NewPosPrinterController {

    // method to print an image from given path
    public void imprimirImagem(String filepath) {
        // Create a print task
        PrintTask mPrintTask = new PrintTask();
        // Decode the image to an image object
        Bitmap mBitmap = BitmapFactory.decodeFile(filepath);
        if (mBitmap == null) {
            throw new IllegalArgumentException("Unable to decode image for printing: " + filepath);
        }
        // Pre-process picture for better print effect
        Bitmap bitmapSrc = BitmapUtils.compressPic(mBitmap);
        // Convert the bitmap to byte[] data
        byte[] compressDecodeData = BitmapUtils.bitmap2bytes(bitmapSrc);
        // Set the byte[] data for printing
        mPrintTask.setPrintBuffer(compressDecodeData);
        // start print
        Printer.getInstance().startPrint(mPrintTask, (i, printTask) -> {
        });
    }
}
