// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// The terminal's built-in printer. No stream is handed to it, so what it is given to print is
// appended to the file getOutputFile() names: "newpos-printer.bin" in the files dir of the context
// given to SDKManager.init. The callback gets PRINT_OK, or PRINT_ERROR when that fails.
package com.pos.device.printer;

import android.content.Context;

import com.pos.device.SDKManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Printer {
    public static final int PRINT_OK = 0;
    public static final int PRINT_ERROR = -1;

    private static Printer instance;

    private Printer() {
    }

    public static synchronized Printer getInstance() {
        if (instance == null) {
            instance = new Printer();
        }
        return instance;
    }

    /** Where the printed bytes go; null before SDKManager.init. */
    public File getOutputFile() {
        Context context = SDKManager.getContext();
        return context == null ? null : new File(context.getFilesDir(), "newpos-printer.bin");
    }

    public void startPrint(PrintTask printTask, PrinterCallback callback) {
        int result = PRINT_ERROR;
        File file = getOutputFile();
        if (file != null && printTask.getPrintBuffer() != null) {
            synchronized (this) {
                try (OutputStream out = new FileOutputStream(file, true)) {
                    out.write(printTask.getPrintBuffer());
                    result = PRINT_OK;
                } catch (IOException e) {
                    result = PRINT_ERROR;
                }
            }
        }
        callback.onResult(result, printTask);
    }

    public interface PrinterCallback {
        void onResult(int result, PrintTask printTask);
    }
}
