// Stand-in for the Datecs printer SDK's Printer (com.datecs.api.printer): the SDK is the printer
// maker's and no registry here serves it; the printer here is Robolectric's Bluetooth socket.
// It writes its commands to the output stream it is handed.
package com.datecs.api.printer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Printer {
    /** ASCII BEL: sounds the printer's buzzer. */
    private static final byte BEEP = 0x07;

    private final OutputStream outputStream;

    public Printer(InputStream inputStream, OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void beep() throws IOException {
        outputStream.write(BEEP);
        outputStream.flush();
    }
}
