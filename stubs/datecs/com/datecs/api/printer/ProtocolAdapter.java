// Stand-in for the Datecs printer SDK's ProtocolAdapter (com.datecs.api.printer): the SDK is the
// printer maker's and no registry here serves it; the printer here is Robolectric's Bluetooth
// socket. The adapter holds the streams it is handed. It speaks no framed protocol, only the raw
// streams, so isProtocolEnabled() is false and a channel carries the raw streams.
package com.datecs.api.printer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProtocolAdapter {
    private final InputStream inputStream;
    private final OutputStream outputStream;

    public ProtocolAdapter(InputStream inputStream, OutputStream outputStream) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    public boolean isProtocolEnabled() {
        return false;
    }

    public Channel getChannel(int channel) {
        return new Channel();
    }

    public InputStream getRawInputStream() {
        return inputStream;
    }

    public OutputStream getRawOutputStream() {
        return outputStream;
    }

    /** Sends what is pending and releases the streams it was handed. */
    public void close() throws IOException {
        try {
            outputStream.flush();
        } finally {
            outputStream.close();
            inputStream.close();
        }
    }

    public class Channel {
        public InputStream getInputStream() {
            return inputStream;
        }

        public OutputStream getOutputStream() {
            return outputStream;
        }
    }
}
