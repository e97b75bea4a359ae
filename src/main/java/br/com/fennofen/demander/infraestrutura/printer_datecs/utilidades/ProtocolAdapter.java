package br.com.fennofen.demander.infraestrutura.printer_datecs.utilidades;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sits on the Bluetooth socket streams of a DPP-350. In protocol mode the printer reports its
 * state on its own: it has sent a status byte by the time the adapter is built, and sends another
 * each time the state changes. Every byte it sends is a status byte (bit 0 thermal head overheated,
 * bit 1 out of paper, bit 2 low battery); the listener hears each change. Printing goes through
 * channel 1, which is the socket's own streams. Without a status byte waiting the printer only
 * takes commands, and the raw streams are used.
 */
public class ProtocolAdapter {

    private static final int CANAL_IMPRESSORA = 1;
    private static final int STATUS_SUPERAQUECIDA = 0x01;
    private static final int STATUS_SEM_PAPEL = 0x02;
    private static final int STATUS_POUCA_BATERIA = 0x04;

    private final InputStream inputStream;
    private final OutputStream outputStream;
    private final boolean protocoloHabilitado;
    private int status;
    private PrinterListener printerListener;
    private Thread leituraStatus;

    public ProtocolAdapter(InputStream inputStream, OutputStream outputStream) throws IOException {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.protocoloHabilitado = inputStream.available() > 0;
        if (protocoloHabilitado) {
            status = inputStream.read();
        }
    }

    public boolean isProtocolEnabled() {
        return protocoloHabilitado;
    }

    /**
     * Tells the listener the state the printer reported on connecting, then each change it sends,
     * until the adapter is closed.
     */
    public synchronized void setPrinterListener(PrinterListener listener) {
        this.printerListener = listener;
        if (!protocoloHabilitado || leituraStatus != null) {
            return;
        }
        int inicial = status;
        status = 0;
        alterarStatus(inicial);
        leituraStatus = new Thread(() -> {
            try {
                int lido;
                while ((lido = inputStream.read()) != -1) {
                    alterarStatus(lido);
                }
            } catch (IOException e) {
                // Stream closed: the connection is over.
            }
        }, "ProtocolAdapter-status");
        leituraStatus.setDaemon(true);
        leituraStatus.start();
    }

    private synchronized void alterarStatus(int novo) {
        int mudou = status ^ novo;
        status = novo;
        if (printerListener == null) {
            return;
        }
        if ((mudou & STATUS_SUPERAQUECIDA) != 0) {
            printerListener.onThermalHeadStateChanged((novo & STATUS_SUPERAQUECIDA) != 0);
        }
        if ((mudou & STATUS_SEM_PAPEL) != 0) {
            printerListener.onPaperStateChanged((novo & STATUS_SEM_PAPEL) != 0);
        }
        if ((mudou & STATUS_POUCA_BATERIA) != 0) {
            printerListener.onBatteryStateChanged((novo & STATUS_POUCA_BATERIA) != 0);
        }
    }

    public Channel getChannel(int canal) throws IOException {
        if (!protocoloHabilitado || canal != CANAL_IMPRESSORA) {
            throw new IOException("Canal " + canal + " indisponivel");
        }
        return new Channel();
    }

    public InputStream getRawInputStream() {
        return inputStream;
    }

    public OutputStream getRawOutputStream() {
        return outputStream;
    }

    /**
     * Stops listening; the socket that owns the streams is closed by its holder.
     */
    public synchronized void close() {
        printerListener = null;
        if (leituraStatus != null) {
            leituraStatus.interrupt();
            leituraStatus = null;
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

    public interface PrinterListener {

        void onThermalHeadStateChanged(boolean overheated);

        void onPaperStateChanged(boolean noPaper);

        void onBatteryStateChanged(boolean lowBattery);
    }
}
