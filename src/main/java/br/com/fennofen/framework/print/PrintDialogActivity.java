/*
 * Hands a PDF to the system print service without parsing it. onCreate starts a job with the
 * adapter field. The framework then calls onLayout, then onWrite, which copies the bytes behind
 * the intent's data Uri unchanged into the print destination, and finally onFinish, which closes
 * the activity. The Uri must be readable through the content resolver.
 */
package br.com.fennofen.framework.print;

import android.app.Activity;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import br.com.fennofen.framework.ui.Messages;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints the PDF given as the intent's data (a content or file Uri) through Android's print
 * service, with the "title" extra as the job name. The screen closes when the print dialog ends.
 */
public class PrintDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String titulo = getIntent().getStringExtra("title");
            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
            // A missing title becomes an empty job name; the adapter is already built because
            // field initialisers run before onCreate.
            PrintJob job = printManager.print(titulo == null ? "" : titulo, documento, null);
            // No print service on the device: nothing will call onFinish.
            if (job == null) finish();
        } catch (Exception e) {
            // Errors from starting the job are shown in an alert instead of being thrown, and the
            // activity stays open.
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    private final PrintDocumentAdapter documento = new PrintDocumentAdapter() {
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            String titulo = getIntent().getStringExtra("title");
            // No page count is set, so the print service counts the pages from the written file;
            // true reports the layout as changed, so onWrite follows.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder((titulo == null ? "documento" : titulo) + ".pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
                 OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                // Copies in 8 KB chunks and checks for cancellation before each write, so a
                // cancelled job stops within one chunk.
                byte[] buffer = new byte[8192];
                int lidos;
                while ((lidos = in.read(buffer)) > 0) {
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        return;
                    }
                    out.write(buffer, 0, lidos);
                }
                // The whole file is written whatever pages were asked for, so ALL_PAGES is
                // reported.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (Exception e) {
                // Any exception from opening or copying becomes a write failure carrying the
                // exception's message.
                callback.onWriteFailed(e.getMessage());
            }
        }

        @Override
        public void onFinish() {
            // Runs when the print dialog ends, printed or cancelled, so the activity closes with
            // it.
            finish();
        }
    };
}
