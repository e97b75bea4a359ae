// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// One print job: the bytes to print.
package com.pos.device.printer;

public class PrintTask {
    private byte[] printBuffer;

    public void setPrintBuffer(byte[] printBuffer) {
        this.printBuffer = printBuffer;
    }

    public byte[] getPrintBuffer() {
        return printBuffer;
    }
}
